/*
 * Runs a firmware update for the Bluetooth device held by the scanner repository. A matching
 * firmware zip is copied from the app assets into the cache directory and handed to the Nordic DFU
 * service through DfuServiceInitiator. DFU progress callbacks feed the progress LiveData of
 * DevicesConfigurationViewModel; when the upload completes, the stored firmware version is updated
 * and non-Access_Intercom_LFP types pop the navigation graph. For Access_Intercom_LFP the upload
 * fills only the lower half of the bar. The fragment then reconnects through ConnectionViewModel
 * and polls the device's DFU status over mesh vendor messages, mapping its progress into 50–100
 * until it reports a final status. Pending handler work, the polling timer and the DFU listener
 * are cleared in onDestroyView.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import com.talraren.p406.NavDevicesFwoptionsDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.dfu.DfuService
import com.talraren.p406.ble.dfu.models.ConnectionState
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.DfuStatusResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getFirmwareUpdateAnimation
import com.talraren.p406.databinding.DevicesConfigurationFragmentBinding
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DevicesConfigurationViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileOutputStream
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import timber.log.Timber

/**
 * Serves its own DispatchingAndroidInjector through HasAndroidInjector, and its injected fields
 * (scannerViewModel, meshViewModel) are filled in onAttach, so they are usable only from onAttach
 * onward.
 */
class DevicesFwOptionsConfigurationFragment : WizardBaseFragment(), HasAndroidInjector  {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var mBinding: DevicesConfigurationFragmentBinding
    /**
     * Device being updated, read once in onViewCreated. The listener and upload code dereference
     * it with !!, so they rely on onViewCreated having passed its null check.
     */
    private var mDevice: ExtendedBluetoothDevice? = null
    private val args: DevicesFwOptionsConfigurationFragmentArgs by navArgs()
    private lateinit var mViewModel: DevicesConfigurationViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * Main-thread handler for the delayed reconnect, notification cleanup and post-completion
     * steps. onDestroyView removes everything still queued, so no posted block runs against a
     * destroyed view.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Status-polling timer. It is replaced in startPolling and cancelled on a final status, on a
     * non-network error and in onDestroyView.
     */
    var mTimer: CountDownTimer? = null

    /**
     * Scoped to the nav_devices_fwoptions graph, so fragments in that graph share this instance
     * and it outlives this view while the graph stays on the back stack.
     */
    private val messageViewModel: VendorMessageViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        VendorMessageViewModel.Factory(requireActivity().application)
    }

    /**
     * Same graph scope; it owns the disconnect, scan and connect used after the upload to reach
     * the device for polling.
     */
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        ConnectionViewModel.Factory(requireActivity().application)
    }

    /**
     * Used for failures before any upload starts: both buttons simply leave the flow.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            onBackPressed()
        }
    }

    /**
     * Used for DFU errors. Retry repeats the connection-state watch and the whole asset copy and
     * upload for the same device.
     */
    private val mErrorUploadCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            connectToDeviceAndDFU(requireActivity() as MainActivity, mDevice!!)
        }
    }

    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            // Access_Intercom_LFP keeps the upper half of the bar for the device-side install
            // reported by polling, so its upload maps 0–100 onto 0–50; for example, 80% shows as
            // 40.
            val deviceType = DeviceType.valueOfName(mDevice!!.name)!!
            val progress = if (deviceType == DeviceType.Access_Intercom_LFP) {
                percent / 2
            } else {
                percent
            }
            mViewModel.progress.postValue(progress)
        }

        // The observer is attached before updateDeviceFwVersion is called. Once the flag is true,
        // 500 ms later the DFU notification is dropped, and the flow either moves to status
        // polling or resets progress and pops the graph.
        override fun onDfuCompleted(deviceAddress: String) {
            val deviceType = DeviceType.valueOfName(mDevice!!.name)!!
            mViewModel.devicesFwUpdated.observe(viewLifecycleOwner) { isUpdated ->
                if (isUpdated) {
                    mHandler.postDelayed({
                        val manager = requireActivity().getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                        manager.cancel(DfuBaseService.NOTIFICATION_ID)
                        if (deviceType == DeviceType.Access_Intercom_LFP) {
                            // The device's mesh record supplies the unicast address that
                            // readDFUStatus sends to, so polling starts only after deviceMesh
                            // emits.
                            mViewModel.getDeviceMesh(args.updateFirmwareInfo.deviceId)
                            mViewModel.deviceMesh.observe(viewLifecycleOwner) {
                                proceedToPollUpdateProgress()
                            }
                        } else {
                            mViewModel.progress.postValue(0)
                            navigate(DevicesFwOptionsConfigurationFragmentDirections.actionDevicesFwoptionsPop())
                        }
                    }, 500)
                }
            }
            mViewModel.updateDeviceFwVersion(
                args.updateFirmwareInfo.deviceId,
                args.updateFirmwareInfo.fwCompatibleVersion
            )
        }

        // An abort only shows a toast and drops the DFU notification; the screen stays where it
        // is.
        override fun onDfuAborted(deviceAddress: String) {
            mHandler.postDelayed({
                showToast("Upload del file cancellato")
                val manager = requireActivity().getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                manager.cancel(DfuBaseService.NOTIFICATION_ID)
            }, 200)
        }

        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String
        ) {
            // The notification is cancelled 200 ms later, while the error dialog is shown at once.
            mHandler.postDelayed({
                val manager = requireActivity().getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                manager.cancel(DfuBaseService.NOTIFICATION_ID)
            }, 200)
            showErrorDialog(
                getString(R.string.error_descr_err_0041),
                mErrorUploadCallback
            )
        }

        override fun onDeviceConnecting(deviceAddress: String) {}
        override fun onDeviceDisconnecting(deviceAddress: String) {}
        override fun onDfuProcessStarting(deviceAddress: String) {}
        override fun onEnablingDfuMode(deviceAddress: String) {}
        override fun onFirmwareValidating(deviceAddress: String) {}
    }

    companion object {
        fun newInstance(): DevicesFwOptionsConfigurationFragment {
            return DevicesFwOptionsConfigurationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner so its LiveData-bound views update only while
        // this view exists.
        mBinding = DevicesConfigurationFragmentBinding.inflate(inflater)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        val vmTb =
            ToolbarModel(
                getString(R.string.help_screen_update_mesh_toolbar_title)
            )
        val vmPg = ProgressModel(
            50,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )
        // Unlike the two graph-scoped view models, this one is scoped to the fragment and carries
        // the toolbar title, progress model and hint text the layout binds to.
        mViewModel = ViewModelProvider(
            this,
            DevicesConfigurationViewModel.Factory(
                requireActivity().application,
                vmTb,
                vmPg,
                0,
                100,
                getString(R.string.devices_configuration_hint_text),
                "",
                ApplicationType.None,
                DeviceType.Deviatore
            )
        )[DevicesConfigurationViewModel::class.java]
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            )
        )
        mViewModel.setToolbarInteractions(this)
        mViewModel.visClose.postValue(false)
        mBinding.setViewModel(mViewModel)
        mViewModel.setToolbarInteractions(this)
        val act = (requireActivity() as MainActivity)

        mDevice = scannerViewModel.scannerRepository.standardDevice.value
        // Without a device already picked by the scanner, the screen stays idle: no listener is
        // registered and no upload starts.
        if (mDevice == null) return

        mBinding.messageSubheader.text = getString(R.string.download_new_firmware)
        val animation = Utils.getAnimationFromDeviceType(DeviceType.valueOfName(mDevice!!.name)!!)
        mBinding.circularProgressbar.setAnimation(animation)
        // The listener is registered before the upload starts, so no progress or completion event
        // from DfuService is missed. It is unregistered in onDestroyView.
        DfuServiceListenerHelper.registerProgressListener(act, mDfuProgressListener)

        connectToDeviceAndDFU(act, mDevice!!)
    }

    private fun connectToDeviceAndDFU(act: MainActivity, device: ExtendedBluetoothDevice) {
        // Only error code 0x85 is acted on here; every other state is just logged.
        meshViewModel.getConnectionState().observe(viewLifecycleOwner) { connectionState: ConnectionState ->
            Timber.i("CONNECTION STATE - %s", connectionState.message)
            if (connectionState.hasError() && connectionState.errorCode != null) {
                if (connectionState.errorCode == 0x85) {
                    Timber.e(
                        "CONNECTION STATE - %s - %s",
                        connectionState.errorCode,
                        connectionState.message
                    )
                    // isConnected counts as true only when the LiveData and its value are both
                    // non-null and the value is true. A reconnect is scheduled 1500 ms later only
                    // when the LiveData exists and is not true.
                    val isConnected =
                        meshViewModel.isConnected != null && meshViewModel.isConnected.value != null && meshViewModel.isConnected.value!!
                    if (meshViewModel.isConnected != null && !isConnected) {
                        mHandler.postDelayed({
                            meshViewModel.connect(context, device, false)
                        }, 1500)
                    }
                }
            }
        }
        // Runs right away without waiting on a connection state; the observer above covers only
        // reconnects.
        updateFirmwareSelectedDevice(act, device)
    }

    private fun updateFirmwareSelectedDevice(act: MainActivity, device: ExtendedBluetoothDevice?) {
        if (device == null) return
        try {
            val deviceType = DeviceType.valueOfName(mDevice!!.name)!!
            val firmwareInfo = fwInfo.fromDeviceType(deviceType)

            val fwInfoPath: String?
            val fwInfoVersion: String?

            when (args.updateFirmwareInfo.firmwareTypeToUpdate) {
                // Only COMPATIBLE updates are handled. Every other firmware type returns with no
                // dialog and no upload.
                AvailableFirmwareType.COMPATIBLE -> {
                    fwInfoPath = firmwareInfo.compatibleFWPath
                    fwInfoVersion = args.updateFirmwareInfo.fwCompatibleVersion
                }


                else -> {
                    return
                }
            }

            if (fwInfoVersion == null) return
            // The returns inside this lambda are non-local because also is inline, so they leave
            // updateFirmwareSelectedDevice, not just the lambda.
            requireContext().assets.also { assets ->
                if (fwInfoPath == null) return
                // Asset file names carry the version with "_" separators after a non-digit prefix
                val fwFileName = assets.list(fwInfoPath)?.toList()?.filter { fileName ->
                    val regex = "\\D+\\D".toRegex()
                    // \D+\D strips runs of two or more non-digits, while a single _ between digits
                    // survives and becomes a dot. For example, fw_1_2_3.zip becomes 1_2_3 and then
                    // 1.2.3, which must equal fwInfoVersion exactly. The first match wins.
                    val splitFileName = regex.replace(fileName, "").replace("_", ".")
                    splitFileName == fwInfoVersion
                }?.firstOrNull()

                // The DFU service is given a file Uri and path, and assets are not plain files, so
                // the zip is copied into the cache directory first.
                val newFile = File("${act.cacheDir}/" + fwFileName)
                val icon =
                    deviceType?.getFirmwareUpdateAnimation()
                // A device type without an update animation stops here, before any file is
                // written.
                if (icon == null) {
                    showErrorDialog(getString(R.string.error_mesh_download_fw_from_cloud), mErrorDialogCB)
                    return
                }

                // Copies in 4096-byte chunks until read returns -1. use closes both streams even
                // when a read or write throws, and that exception then reaches the catch below.
                act.assets.open("$fwInfoPath/$fwFileName").use { inputStream ->
                    FileOutputStream(newFile).use { outputStream ->
                        val buffer = ByteArray(4096)
                        var read: Int
                        while (inputStream.read(buffer).also { read = it } != -1) {
                            outputStream.write(buffer, 0, read)
                        }
                        outputStream.flush()
                    }
                }
                if (!newFile.exists()) {
                    Timber.e("DFU - FW FILE NOT FOUND")
                    showErrorDialog(getString(R.string.error_mesh_download_fw_from_cloud), mErrorCallback)
                    return
                }

                val path = Uri.fromFile(newFile)
                val filename: String = newFile.absolutePath
                uploadFileUpdateFirmware(act, device, path, filename)
            }
        } catch (e: Exception) {
            // Any exception, such as a missing asset or an unknown device name hitting !!, ends in
            // the generic provisioning error dialog.
            Timber.e(e)
            showErrorDialog(getString(R.string.error_mesh_provisioning_base), mErrorCallback)
        }
    }

    private fun uploadFileUpdateFirmware(act: MainActivity, device: ExtendedBluetoothDevice, fileStreamUri: Uri, filePath: String) {
        // Only one DFU run at a time: if DfuService is already running, the user gets the cancel
        // dialog instead of a second start.
        if (BleConnection.isDfuServiceRunning(act)) {
            BleConnection.showUploadCancelDialog(act)
            return
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(act)
        val keepBond = preferences.getBoolean("settings_keep_bond", false)
        var forceDfu = preferences.getBoolean("settings_assume_dfu_mode", false)
        val enablePRNs = preferences.getBoolean("settings_packet_receipt_notification_enabled", false)
        val valueStr = preferences.getString("settings_number_of_packets", "12")
        val deviceType = DeviceType.valueOfName(mDevice!!.name)!!
        // The packet count is stored as a string. A missing or non-numeric value keeps the
        // default, so "abc" fails toInt and 12 is used.
        var numberOfPackets = 12
        if (valueStr != null) {
            try {
                numberOfPackets = valueStr.toInt()
            } catch (e: NumberFormatException) {
                // no op
            }
        }
        // Access_Intercom_LFP always uses forced DFU mode, whatever the stored setting says.
        if(deviceType == DeviceType.Access_Intercom_LFP) {
            forceDfu = true
        }

        val starter = DfuServiceInitiator(device.address)
            .setDeviceName(device.name)
            .setKeepBond(keepBond)
            .setForceDfu(forceDfu)
            .setPacketsReceiptNotificationsEnabled(enablePRNs)
            .setPacketsReceiptNotificationsValue(numberOfPackets)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter.setZip(fileStreamUri, filePath)
        // start hands the work to DfuService, and results come back only through
        // mDfuProgressListener.
        starter.start(act, DfuService::class.java)
    }

    fun proceedToPollUpdateProgress() {
        connect()
    }

    fun connect() {
        // Dropping any existing link first means isConnected reports the fresh connection. Each
        // call attaches new observers, and the retry path calls connect again.
        connectionViewModel.disconnect()
        connectionViewModel.scanAndConnect(this)

        connectionViewModel.isConnected.observe(viewLifecycleOwner) { isReady: Boolean ->
            if (isReady) {
                startPolling()
            }
        }

        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)
            // A scan timeout gets the no-device-found text; other errors show the manager's own
            // message.
            val message = if (errorMsg.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.no_device_found)
            } else {
                errorMsg.message
            }

            showChoiceActionComposeDialog(
                ChoiceActionData(message = message),
                onRetry = {
                    connect()
                },
                onCancel = {
                    popBackStack()
                }
            )
        }
    }

    private fun startPolling() {
        mTimer?.cancel()
        // 2,000,000 ms with a 7,000 ms interval gives about 285 status reads over roughly 33
        // minutes, and onFinish reports failure if no final status arrives. Cancelling first keeps
        // a repeated connect from running two timers.
        mTimer = object : CountDownTimer(2000000, 7000) {
            override fun onTick(millisUntilFinished: Long) {
                readDFUStatus()
            }

            override fun onFinish() {
                showDfuFailed()
            }
        }.start()
    }

    private fun readDFUStatus() {
        // Nothing is sent while deviceMesh has no unicast address; that tick simply passes.
        val dest = mViewModel.deviceMesh.value?.unicast_address
        val pidList = ArrayList<ByteArray>().apply {
            add(Constants.DFU_STATUS_PID)
        }

        val callback: (Result<*>) -> Unit = { result ->
            if (result.isSuccess) {
                // The request carries a DfuStatusResponse, so a successful result is cast back to
                // that type here.
                val resp = result.getOrNull() as DfuStatusResponse
                Utils.dfuLogFlow("DFU SUCCESS " + resp.dfuResponse)
                when (resp.dfuResponse) {

                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_OK -> {
                        // Success and failure cancel the timer before setDfuDone, so no further
                        // reads are sent.
                        mTimer?.cancel()
                        mViewModel.progress.postValue(100)
                        setDfuDone(true)
                    }
                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_KO -> {
                        mTimer?.cancel()
                        setDfuDone(false)
                    }
                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_RUNNING -> {
                        // Device progress fills the upper half of the bar: for example, 60 becomes
                        // 60 / 2 + 50 = 80.
                        mViewModel.progress.postValue((resp.dfuResponse.progress / 2) + 50)
                    }
                    else -> {}
                }
            }

            result.exceptionOrNull()?.let { error ->
                Utils.dfuLogFlow("DFU FAIL")
                // An UnknownHostException is tolerated and polling continues on the next tick; any
                // other error stops the timer and reports failure.
                if (error !is UnknownHostException) {
                    mTimer?.cancel()
                    showDfuFailed()
                }
            }
        }

        if (dest != null && pidList.isNotEmpty()) {
            val request = messageViewModel.messageManager.getRequest(dest, pidList, Constants.GET_OP_CODE)
            if (request != null) {
                // The response object is attached to the request with the same pid list the
                // request was built from.
                val response: MeshResponse = DfuStatusResponse().apply {
                    this.parseResponse()
                    this.pids = pidList
                }
                request.response = response
                request.callback = callback
                messageViewModel.messageManager.sendRequest(request)
            }
        }
    }

    private fun setDfuDone(succedeed: Boolean) {
        // Writes four 170 bytes to the DFU status pid at the same unicast address before reporting
        // the outcome. The write's result callback is empty.
        val parameterValue = VendorMessageViewModel.ParameterValue(
            Constants.DFU_STATUS_PID,
            byteArrayOf(170.toByte(), 170.toByte(), 170.toByte(), 170.toByte())
        )
        val dest = mViewModel.deviceMesh.value?.unicast_address
        messageViewModel.setRequestParameter(dest, parameterValue) {

        }

        if(!succedeed){
            Utils.dfuLogFlow("DFU DONE FAIL")
            showDfuFailed()
        }else{
            Utils.dfuLogFlow("DFU DONE SUCCESS")
            // isAdded guards the UI work because the reply can arrive after the fragment has left
            // its activity.
            if (isAdded) {
                mViewModel.setProgressValue(100)
                mBinding.messageSubheader.text = getString(R.string.updating_completed)
                // Waits 2 s off the main thread, then shows the success dialog on Main. The
                // coroutine belongs to the view lifecycle and is cancelled along with the view.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                    delay(2000)
                    withContext(Dispatchers.Main) {
                        showSuccessDialog {
                            navigate(DevicesFwOptionsConfigurationFragmentDirections.actionDevicesFwoptionsPop())
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons pop the graph; this dialog offers no real retry.
     */
    private fun showDfuFailed() {
        showErrorDialog(
            message = "Firmware Update Failed",
            callback = object : ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(DevicesFwOptionsConfigurationFragmentDirections.actionDevicesFwoptionsPop())
                }

                override fun onRetryButton() {
                    navigate(DevicesFwOptionsConfigurationFragmentDirections.actionDevicesFwoptionsPop())
                }
            },
        )
    }


    override fun onClosePressed() {
        super.onClosePressed()
        onBackPressed()
    }

    /**
     * Back, close and several error paths all leave through the graph-level pop action.
     */
    override fun onBackPressed() {
        navigate(NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Queued handler blocks and the timer are stopped before observers go, so no late callback
        // reaches the view after this point.
        mHandler.removeCallbacksAndMessages(null)
        mTimer?.cancel()
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), mDfuProgressListener)
        unregisterObservers()

    }

    /**
     * Removes this view's observers from the scanner and mesh LiveData, skipping any getter that
     * returns null, and from devicesFwUpdated.
     */
    private fun unregisterObservers() {
        if (scannerViewModel.getScannerRepository().getScannerState() != null) scannerViewModel.getScannerRepository().getScannerState()
            .removeObservers(viewLifecycleOwner)
        if (meshViewModel.isDeviceReady() != null) meshViewModel.isDeviceReady()
            .removeObservers(viewLifecycleOwner)
        if (meshViewModel.getUnProvisionedMeshNode() != null) meshViewModel.getUnProvisionedMeshNode()
            .removeObservers(viewLifecycleOwner)
        if (meshViewModel.getProvisionedMeshNode() != null) meshViewModel.getProvisionedMeshNode()
            .removeObservers(viewLifecycleOwner)
        if (meshViewModel.getProvisionedNodes() != null) meshViewModel.getProvisionedNodes()
            .removeObservers(viewLifecycleOwner)
        if (meshViewModel.getConnectionState() != null) meshViewModel.getConnectionState()
            .removeObservers(viewLifecycleOwner)
        mViewModel.devicesFwUpdated.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger.android expects, so injected fields are
        // set before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
