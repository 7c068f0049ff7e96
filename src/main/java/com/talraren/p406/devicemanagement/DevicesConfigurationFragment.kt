/*
 * Walks a wizard screen through a Bluetooth firmware update of one device using the Nordic DFU
 * library. When the view is created, it takes the device already held by the scanner repository,
 * or else scans and waits for `deviceFound`. The chosen device then goes through
 * `updateFirmwareSelectedDevice`, which picks a firmware folder from the navigation args, copies
 * the matching asset into the cache dir and hands it to `uploadFileUpdateFirmware` to start
 * `DfuService`. `mDfuProgressListener` is registered in `onViewCreated` and unregistered in
 * `onDestroyView`; it drives the progress bar. On success it either stores the new version and
 * pops once `devicesFwUpdated` turns true (`fromThermo`) or pops directly. The `version` field
 * carries the chosen version from the file selection to that completion step.
 */
package com.talraren.p406.devicemanagement

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.dfu.DfuService
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getFirmwareUpdateAnimation
import com.talraren.p406.databinding.DevicesConfigurationFragmentBinding
import com.talraren.p406.firebase.Analytics
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DevicesConfigurationViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import timber.log.Timber

class DevicesConfigurationFragment : WizardBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {
    companion object {
        fun newInstance(): DevicesConfigurationFragment {
            return DevicesConfigurationFragment()
        }
    }

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    private lateinit var mBinding: DevicesConfigurationFragmentBinding
    private lateinit var mViewModel: DevicesConfigurationViewModel

    private var progressModel: ProgressModel? = null

    private lateinit var app: Application

    /**
     * Set by `updateFirmwareSelectedDevice` for the firmware type being installed and read again
     * in `onDfuCompleted` to record the installed version.
     */
    var version: String? = null
    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    /**
     * Main-thread handler for the delayed completion step; its pending callbacks are dropped in
     * `onDestroyView`.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private val args: DevicesConfigurationFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built on first use, which is the `initConnectionListeners` call
     * in `onViewCreated`.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val factory = ConnectionViewModel.Factory(
            application = requireActivity().application
        )
        ViewModelProvider(this, factory).get(ConnectionViewModel::class.java)
    }

    /**
     * Target of the update, either taken from the scanner repository or delivered later by
     * `deviceFound`.
     */
    private var mDevice: ExtendedBluetoothDevice? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesConfigurationFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(
            mBinding.toolbar.root as Toolbar
        )

        app = requireActivity().application
        val toolbarModel = ToolbarModel(getString(R.string.help_screen_update_mesh_toolbar_title))

        // The starting progress value depends on whether the update was launched with
        // `fromThermo`.
        progressModel = ProgressModel(
            if (args.updateFirmwareInfo.fromThermo) 100 else 75,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        )


        val factory = DevicesConfigurationViewModel.Factory(
            app,
            toolbarModel,
            progressModel!!,
            0,
            100,
            getString(R.string.devices_configuration_hint_text),
            "",
            ApplicationType.None,
            DeviceType.Deviatore
        )
        mViewModel = ViewModelProvider(this, factory).get(DevicesConfigurationViewModel::class.java)
        mViewModel.visClose.postValue(false)
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(),R.drawable.custom_hint_color_bar_gray)
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mBinding.messageSubheader.text = getString(R.string.download_new_firmware)

        initConnectionListeners()

        // An already known device skips scanning: its name picks the progress animation and the
        // update starts at once; with no device, the update waits for a scan result.
        mDevice = connectionViewModel.connectionManager.scannerViewModel.scannerRepository?.standardDevice?.value
        if (mDevice == null)
            initStartScan()
        else {
            mBinding.circularProgressbar.setAnimation(
                Utils.getAnimationFromDeviceType(
                    DeviceType.valueOf(mDevice?.name)
                )
            )
            updateFirmwareSelectedDevice(requireActivity(), mDevice)
        }

        // Subscribes to the DFU service's progress events for the whole view lifetime; the
        // matching unregister is in `onDestroyView`.
        DfuServiceListenerHelper.registerProgressListener(
            requireActivity() as MainActivity,
            mDfuProgressListener
        )

        // Only the `fromThermo` flow waits for `devicesFwUpdated`, which follows the
        // `updateDeviceFwVersion` call made after a completed upload; the other flow pops straight
        // from `onDfuCompleted`.
        if (args.updateFirmwareInfo.fromThermo)
            mViewModel.devicesFwUpdated.observe(viewLifecycleOwner) {
                if (it) {
                    navigate(DevicesConfigurationFragmentDirections.actionDevicesDfuPop())
                }
            }

    }


    /**
     * Scans only when the Bluetooth check returns true; otherwise nothing starts. The upload retry
     * callback also comes back here, so a retry begins from a fresh scan.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this))
            connectionViewModel.scan(
                this,
                filterUuid = BleMeshManager.UUID_NO_FILTER,
                deviceType = DeviceType.Access_Intercom_LFP
            )
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner, { error ->
            showErrorDialog(
                error.message,
                mErrorDialogCB
            )
        })

        // Each found device replaces `mDevice` and immediately restarts the firmware selection and
        // upload for it.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            mDevice = it.device
            updateFirmwareSelectedDevice(requireActivity(), mDevice)
        }
    }

    /**
     * Any change of the Bluetooth state, to on or to off, shows the same error dialog.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }

    /**
     * Retry and close both leave the screen the same way, by popping the DFU destination.
     */
    override fun onErrorRetryButton() {
        onBackPressed()
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }

    /**
     * Does nothing for a null device. Any exception in the steps below, such as an unknown device
     * name or a failed asset read, ends in the generic error dialog.
     */
    private fun updateFirmwareSelectedDevice(activity: Activity, selectedDevice: ExtendedBluetoothDevice?) {
        if (selectedDevice == null)
            return

        try {
            val deviceTypeString = selectedDevice.name
            // The advertised name is a DeviceType value; a name that is none throws here, and the
            // catch below turns that into the generic error dialog.
            val deviceType = DeviceType.valueOfName(deviceTypeString)!!
            val firmwareList = fwInfo.fromDeviceType(deviceType)

            // `firmwareTypeToUpdate` chooses both the asset folder and the version to look for; a
            // type outside the three listed cases leaves no path.
            val completePath: String?
            when (args.updateFirmwareInfo.firmwareTypeToUpdate) {
                AvailableFirmwareType.COMPATIBLE -> {
                    completePath = firmwareList.compatibleFWPath
                    version = args.updateFirmwareInfo.fwCompatibleVersion
                }
                AvailableFirmwareType.CRITICAL -> {
                    completePath = firmwareList.compatibleFWPath
                    version = args.updateFirmwareInfo.fwCriticalVersion
                }
                AvailableFirmwareType.ZIGBEE -> {
                    completePath = firmwareList.zigbeeFWPath
                    version = args.updateFirmwareInfo.fwZigbeeVersion
                }
                else -> {
                    completePath = null
                }
            }

            // A missing version or path returns quietly, without a dialog and without starting an
            // upload.
            if (version == null) return

            if (completePath == null) return

            val assetList = requireContext().assets.list(completePath)

            // Runs of two or more non-digits are removed, and the single underscores left between
            // digits become dots. For example, "fw_1_2_3.zip" becomes "1_2_3" and then "1.2.3",
            // which matches version "1.2.3". If no file matches, the name stays null, and opening
            // the asset below fails into the catch.
            val fwFullFileName = assetList?.firstOrNull { file ->
                    val str = file.replace("""\D+\D""".toRegex(), "").replace("_", ".")
                    str == version
                }

            val output: File = File(
                activity.cacheDir.toString() + "/" + fwFullFileName
            )

            // A device type with no firmware update animation gets the download error before any
            // file is copied.
            if (deviceType?.let { it.getFirmwareUpdateAnimation() } == null) {
                showErrorDialog(getString(R.string.error_mesh_download_fw_from_cloud), mErrorDialogCB)
                return
            }

            // Copies the asset in 4 KiB chunks into the cache dir, because the DFU initiator is
            // given a file URI and path; `use` closes both streams even when the copy throws.
            activity.assets.open(completePath + "/" + fwFullFileName).use { assetFile ->
                FileOutputStream(output).use { out ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    while (assetFile.read(buffer).also { read = it } != -1) {
                        out.write(buffer, 0, read)
                    }
                    out.flush()
                }
            }

            if (!output.exists()) {
                Timber.e("DFU - FW FILE NOT FOUND")
                showErrorDialog(getString(R.string.error_mesh_download_fw_from_cloud), mErrorDialogCB)
                return
            }

            val fileStreamUri = Uri.fromFile(output)
            val filePath = output.absolutePath

            uploadFileUpdateFirmware(activity, selectedDevice, fileStreamUri, filePath)
        } catch (e: Exception) {
            Timber.e(e.message)
            showErrorDialog(getString(R.string.error_generic), mErrorDialogCB)
        }
    }

    private fun uploadFileUpdateFirmware(
        activity: Activity,
        device: ExtendedBluetoothDevice,
        fileStreamUri: Uri,
        filePath: String
    ) {
        // Only one DFU run is started at a time. While the service is running, the cancel dialog
        // is shown instead of a second upload.
        if (BleConnection.isDfuServiceRunning(activity)) {
            BleConnection.showUploadCancelDialog(activity)
            return
        }

        val preferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The DFU options come from shared preferences, with defaults used when a key is absent.
        val keepBond = preferences.getBoolean("settings_keep_bond", false)
        val forceDfu = preferences.getBoolean("settings_assume_dfu_mode", false)
        val enableUnsafeExperimentalButtonlessServiceInSecureDfu =
            true
        val enablePRNs = preferences.getBoolean("settings_packet_receipt_notification_enabled", false)
        val prnValue = preferences.getString("settings_number_of_packets", "12")
        var numberOfPackets: Int
        // A null preference gives 0 packets, and a value that is not a number falls back to 12;
        // for example, "abc" throws NumberFormatException, so 12 is used.
        numberOfPackets = try {
            prnValue?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            12
        }

        // Targets the device by its Bluetooth address. `setZip` receives both the URI and the
        // absolute path of the cached copy, and `start` launches `DfuService` from the activity.
        val starter = DfuServiceInitiator(device.address)
            .setDeviceName(device.name)
            .setKeepBond(keepBond)
            .setForceDfu(forceDfu)
            .setPacketsReceiptNotificationsEnabled(enablePRNs)
            .setPacketsReceiptNotificationsValue(numberOfPackets)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(enableUnsafeExperimentalButtonlessServiceInSecureDfu)
        starter.setZip(fileStreamUri, filePath)
        starter.start(activity, DfuService::class.java)
    }

    override fun onClosePressed() {
        super.onClosePressed()
        onBackPressed()
    }

    /**
     * Close, back and both error-dialog exits all end in this same pop action.
     */
    override fun onBackPressed() {
        navigate(DevicesConfigurationFragmentDirections.actionDevicesDfuPop())
    }

    /**
     * Used only for the dialogs raised on DFU abort or error: close leaves the screen, and retry
     * scans again, so the upload restarts through the `deviceFound` observer.
     */
    private val mErrorUploadCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            initStartScan()
        }
    }

    /**
     * Events not overridden with a body are ignored; only progress, completion, abort and error
     * change the screen.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {}
        override fun onDeviceDisconnecting(deviceAddress: String) {}
        override fun onDfuProcessStarting(deviceAddress: String) {}
        override fun onEnablingDfuMode(deviceAddress: String) {}
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            // Forwards the library's 0–100 percentage to the view model's progress LiveData;
            // `postValue` makes it safe to call from a non-main thread.
            mViewModel.progress.postValue(percent)
        }

        override fun onFirmwareValidating(deviceAddress: String) {}
        // Logs the conversion, fills the bar to 100 and shows the completed message. One second
        // later it clears the DFU notification, resets progress to 0, and then either records the
        // new version (`fromThermo`) or pops.
        override fun onDfuCompleted(deviceAddress: String) {

            Analytics.logConversion(args.updateFirmwareInfo)

            progressModel?.progressValue = 100
            mViewModel.progressValue.postValue(100)
            progressModel?.progressColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
            mBinding.messageSubheader.text = getString(R.string.updating_completed)
            // Uses `mHandler`, so this block is dropped if the view is destroyed within that
            // second.
            mHandler.postDelayed({
                //hide the notification
                val manager =
                    requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(DfuBaseService.NOTIFICATION_ID)

                //clear fw upload status
                mViewModel.progress.postValue(0)

                if(args.updateFirmwareInfo.fromThermo){
                    mViewModel.updateDeviceFwVersion(args.updateFirmwareInfo.deviceId, version )
                }
                else
                    navigate(DevicesConfigurationFragmentDirections.actionDevicesDfuPop())
            }, 1000)
        }

        // An aborted upload clears the DFU notification after 200 ms and shows the abort dialog
        // with the retry and close choices.
        override fun onDfuAborted(deviceAddress: String) {
            Handler(Looper.getMainLooper()).postDelayed({
                ((requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager).cancel(
                    DfuBaseService.NOTIFICATION_ID
                )
            }, 200)

            // The message is read through the Application, not the fragment.
            showErrorDialog(
                app.getString(R.string.error_descr_err_0040),
                mErrorUploadCallback
            )
        }

        // Library errors are handled like an abort, except for the message: the error code, type
        // and text are not shown to the user.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            Handler(Looper.getMainLooper()).postDelayed({
                ((requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager).cancel(
                    DfuBaseService.NOTIFICATION_ID
                )
            }, 200)
            showErrorDialog(
                app.getString(R.string.error_descr_err_0041),
                mErrorUploadCallback
            )
        }
    }

    /**
     * Exposes the injected dispatcher so that objects owned by this fragment can be injected
     * through Dagger's Android support.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Detaches this view's observers from LiveData held by the scanner repository and the mesh
     * view model, which live beyond this fragment. Each null check skips a LiveData that is not
     * present.
     */
    private fun unregisterObservers() {
        if (connectionViewModel.connectionManager.scannerViewModel.scannerRepository.scannerState != null)
            connectionViewModel.connectionManager.scannerViewModel.scannerRepository.scannerState.removeObservers(
                viewLifecycleOwner
            )

        connectionViewModel.connectionManager.scannerViewModel.scannerRepository.standardDevice.removeObservers(
            viewLifecycleOwner
        )

        //meshViewModel
        if (connectionViewModel.connectionManager.meshViewModel.isDeviceReady != null)
            connectionViewModel.connectionManager.meshViewModel.isDeviceReady.removeObservers(
                viewLifecycleOwner
            )

        if (connectionViewModel.connectionManager.meshViewModel.unProvisionedMeshNode != null)
            connectionViewModel.connectionManager.meshViewModel.unProvisionedMeshNode.removeObservers(
                viewLifecycleOwner
            )

        if (connectionViewModel.connectionManager.meshViewModel.provisionedMeshNode != null)
            connectionViewModel.connectionManager.meshViewModel.provisionedMeshNode.removeObservers(
                viewLifecycleOwner
            )

        if (connectionViewModel.connectionManager.meshViewModel.provisionedNodes != null)
            connectionViewModel.connectionManager.meshViewModel.provisionedNodes.removeObservers(
                viewLifecycleOwner
            )

        if (connectionViewModel.connectionManager.meshViewModel.connectionState != null)
            connectionViewModel.connectionManager.meshViewModel.connectionState.removeObservers(
                viewLifecycleOwner
            )

        mViewModel.devicesFwUpdated.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending completion step so that it cannot navigate or touch views after the view
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
        // The progress listener is unregistered only while a context is still available.
        if (context != null) {
            DfuServiceListenerHelper.unregisterProgressListener(
                requireContext(), mDfuProgressListener
            )
        }

        unregisterObservers()
    }

    override fun onAttach(context: Context) {
        // Dagger injects the fields before `super.onAttach`, so `androidInjector`, `meshViewModel`
        // and `scannerViewModel` are set before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
