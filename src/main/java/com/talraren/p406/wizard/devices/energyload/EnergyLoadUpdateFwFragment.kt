/*
 * Drives a firmware update of one Bluetooth mesh device inside a setup wizard, then sends the user
 * to the next wizard screen for that device. onViewCreated calls init(), which reuses a device
 * already held in the scanner repository or else runs a filtered scan to pick one. The firmware
 * archive for the device type and the requested version is copied from the app assets into the
 * cache directory and handed to the Nordic DFU service. The service reports progress and end
 * states through a listener. onDfuCompleted posts false to isLoading, and the view's observer then
 * waits and navigates. onDestroyView releases pending handler tasks, the listener and the
 * observers.
 */
package com.talraren.p406.wizard.devices.energyload

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.dfu.DfuService
import com.talraren.p406.ble.dfu.models.ConnectionState
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.ApplicationTypeSubLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getFirmwareUpdateAnimation
import com.talraren.p406.databinding.EnergyLoadUpdateFwFragmentBinding
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canShowCrowding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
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
 * Implements HasAndroidInjector so that child fragments are injected through the dispatcher
 * returned by androidInjector().
 */
class EnergyLoadUpdateFwFragment : WizardBaseFragment(), HasAndroidInjector {

    /*Class variables*/
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Created in onCreateView; because it is lateinit, nothing may read it before that call.
     */
    private lateinit var mBinding: EnergyLoadUpdateFwFragmentBinding
    /**
     * Built directly in onViewCreated rather than through a provider, so each view gets a new
     * instance; the DFU listener writes progress and loading state into it.
     */
    private lateinit var mViewModel: EnergyLoadUpdateFwViewModel
    /**
     * Captured in onViewCreated; the abort and error callbacks read their dialog strings from it.
     */
    private lateinit var app: Application
    /**
     * Navigation arguments; updateFirmwareInfo supplies the firmware type, the candidate versions,
     * the device identity and the application type that selects the next screen.
     */
    private val args: EnergyLoadUpdateFwFragmentArgs by navArgs()

    /**
     * Set in updateFirmwareSelectedDevice; the navigation code after completion unwraps it with
     * !!, so it must hold a value before isLoading becomes false.
     */
    var version: String? = null

    /**
     * Gives access to the scanner repository, which holds the remembered standardDevice, the scan
     * state and the BLE mesh manager.
     */
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    /**
     * Used to disconnect before scanning, to connect to the picked device and to observe
     * connection state for reconnect attempts.
     */
    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel
    /**
     * Read from the repository in init(); it stays null when a scan is needed.
     */
    private var mDevice: ExtendedBluetoothDevice? = null

    /**
     * Main-looper handler that carries the scan timeout, delayed reconnects and notification
     * cleanup; removeCallbacksAndMessages(null) in stopSearch and onDestroyView drops all of them
     * at once.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Used by the DFU abort and error dialogs. Closing leaves the screen with popBackStack;
     * retrying stops any scan and reruns init(), which reuses the device a scan has posted.
     */
    private val mErrorUploadCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            stopSearch()
            popBackStack()
        }

        override fun onRetryButton() {
            stopSearch()
            init()
        }
    }
    /**
     * Used for scan timeouts, a missing firmware file and setup exceptions; unlike
     * mErrorUploadCallback, closing goes through onClosePressed.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onClosePressed()
        }

        override fun onRetryButton() {
            stopSearch()
            init()
        }
    }
    /**
     * Posted by initStartScan. It fires only if no device was chosen first, because choosing one
     * calls stopSearch, which removes it; with no activity attached the dialog is skipped.
     */
    private val mScanTimeout = Runnable {
        stopSearch()
        activity?.let { showErrorDialog(it.getString(R.string.no_device_found), mErrorCallback) }
    }
    /**
     * Registered in onViewCreated and unregistered in onDestroyView; only progress, completion,
     * abort and error have bodies.
     */
    private val mDfuProgressListener: DfuProgressListener =
        object : DfuProgressListenerAdapter() {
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
                // postValue may be called from any thread; observers of progress receive the
                // percent on the main thread.
                mViewModel.progress.postValue(percent)
            }

            override fun onFirmwareValidating(deviceAddress: String) {}
            override fun onDfuCompleted(deviceAddress: String) {
                // After one second the DFU notification is cancelled and isLoading becomes false,
                // which starts the delayed navigation in the onViewCreated observer.
                mHandler.postDelayed({
                    val manager =
                        requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // DFU service notification id
                    manager.cancel(DfuBaseService.NOTIFICATION_ID)
                    mViewModel.isLoading.postValue(false)
                }, 1000)
            }

            override fun onDfuAborted(deviceAddress: String) {
                // This uses mHandler, so removeCallbacksAndMessages in stopSearch and
                // onDestroyView cancels it before the fragment is detached.
                mHandler.postDelayed({
                    val manager =
                        requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(DfuBaseService.NOTIFICATION_ID)
                }, 200)
                // The dialog appears at once, while the notification is cancelled 200 ms later;
                // retry reruns the whole device search and upload.
                showErrorDialog(
                    app.getString(R.string.error_descr_err_0040),
                    mErrorUploadCallback
                )
            }

            override fun onError(
                deviceAddress: String, error: Int,
                errorType: Int, message: String
            ) {
                // Same cleanup as the abort path; the error code, type and message are not used,
                // so every DFU error shows the same text.
                mHandler.postDelayed({
                    val manager =
                        requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(DfuBaseService.NOTIFICATION_ID)
                }, 200)
                showErrorDialog(
                    app.getString(R.string.error_descr_err_0041),
                    mErrorUploadCallback
                )
            }
        }

    /*Lifecycle Methods*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EnergyLoadUpdateFwFragmentBinding.inflate(inflater)
        // Ties data-bound LiveData to the view lifecycle, so bindings stop updating once the view
        // is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity
        // The toolbar from the included layout becomes the activity's action bar; the cast
        // requires the host to be MainActivity.
        mainActivity.setSupportActionBar(mBinding.toolbar.root as Toolbar)
        /*VIEW MODEL*/
        val model = ToolbarModel(
            mainActivity.getString(R.string.help_screen_update_mesh_toolbar_title),
            false
        )
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val modelProgress = ProgressModel(50, drawable)
        app = requireActivity().application
        // Created before binding, so the layout and the DFU listener share this one instance.
        mViewModel = EnergyLoadUpdateFwViewModel(
            app,
            model,
            modelProgress,
            0,
            100,
            getString(R.string.devices_configuration_hint_text),
            ""
        )
        mViewModel.hintColor = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_hint_color_bar_dark_purple
        )
        mBinding.viewModel = mViewModel
        // Toolbar actions are routed back to this fragment, which is the ToolbarInteractions
        // implementation.
        mViewModel.setToolbarInteractions(this)
        mBinding.circularProgressbar.setAnimation(Utils.getAnimationFromDeviceType(DeviceType.valueOfName(mDevice?.name)))
        // Only a false value does anything; each false value launches its own delayed navigation.
        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (!isLoading) {
                // A Remote_Actuator_OnOff device is disconnected from the BLE mesh manager at
                // once, before the wait; it later takes the direct configuration branch.
                if (args.updateFirmwareInfo.applicationType == ApplicationType.Remote_Actuator_OnOff) {
                    scannerViewModel.bleMeshManager.disconnect()
                }
                // lifecycleScope follows the fragment rather than its view, so the 4 s wait is
                // cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch {
                    delay(4000)
                    /*Dispatchers.Main, in UI Thread Coroutine; Dispatchers.IO, in Background Coroutine*/
                    withContext(Dispatchers.Main) {
                        val type = args.updateFirmwareInfo.deviceType
                        // Energy-controlled loads and Remote_Actuator_OnOff go straight to
                        // configuration with the application type from the arguments. Every other
                        // device is routed by its type below, and the first check that matches
                        // decides the screen.
                        if (!ApplicationType.isEnergyControlledLoad(args.updateFirmwareInfo.applicationType)
                            && args.updateFirmwareInfo.applicationType != ApplicationType.Remote_Actuator_OnOff
                        ) {
                            if (DeviceType.isMagneticContact(type)) {
                                // Magnetic contacts and, further down, remote controls go to their
                                // own operations screens, which take no device type.
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesSearchFragmentToMagneticContactOperationsFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isCardReader(type)) {
                                // Card readers, card holders, clima zones and dimmers all reuse
                                // the configuration screen, each with a fixed application type in
                                // place of the one from the arguments.
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        ApplicationType.Access_NFCCardReader, // set card reader app card
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        type,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isCardHolder(type)) {
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        ApplicationType.Access_PocketSwitch,
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        type,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isClimaZone(type)) {
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        ApplicationType.Clima_Zone,
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        type,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isRadar(type)) {

                                // Builds the radar application type tree. The top level offers
                                // light and absence, plus crowding when the firmware allows it,
                                // and holds one presence subgroup that lists the detector and
                                // access types.
                                val baseApplicationType =
                                    mutableListOf(
                                        ApplicationType.Access_RadarDetector_Light,
                                        ApplicationType.Access_RadarDetector_Absence
                                    )

                                // Depends on the version just selected for update; when it returns
                                // false, the top list keeps two entries.
                                if (type.canShowCrowding(version!!)) {
                                    baseApplicationType.add(ApplicationType.Access_RadarDetector_Crowding)
                                }

                                val mChildListTwo = listOf(
                                    ApplicationType.Access_RadarDetector,
                                    ApplicationType.Access_RadarDetector_Access
                                )


                                val mChildListOne = listOf(
                                    ApplicationTypeSubLevel(
                                        R.string.radar_app_type_group_presence,
                                        ApplicationTypeLevel(
                                            R.string.application_type_radar_title_two,
                                            R.string.application_type_radar_header_two,
                                            mChildListTwo
                                        )
                                    )
                                )

                                // Radar_Ceiling gets its own header text; every other radar type
                                // gets the wall header.
                                val radarApplicationType = ApplicationTypeLevel(
                                    R.string.application_type_radar_title_one,
                                    if (type == DeviceType.Radar_Ceiling)
                                        R.string.application_type_radar_header_one
                                    else
                                        R.string.application_type_radar_wall_header_one,
                                    baseApplicationType,
                                    mChildListOne
                                )

                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionEnergyLoadUpdateFwToApplicationType(
                                        args.updateFirmwareInfo.serialNumber,
                                        type,
                                        args.updateFirmwareInfo.ambientId,
                                        args.updateFirmwareInfo.deviceName,
                                        radarApplicationType,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isDimmer(type)) {
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        ApplicationType.Light_Dimmer,
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        type,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isEnergyMeter(type)) {
                                // Energy meters go to the gauge diverter screen instead of the
                                // plain diverter screen.
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        args.updateFirmwareInfo.ambientId,
                                        args.updateFirmwareInfo.deviceName,
                                        type,
                                        version!!
                                    )
                                )
                            } else if (DeviceType.isRemoteControl(type)) {
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesSearchFragmentToRemoteControlOperationsFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        args.updateFirmwareInfo.deviceName,
                                        args.updateFirmwareInfo.ambientId,
                                        version!!
                                    )
                                )
                            } else {
                                // Any type not matched above falls back to diverter type
                                // selection.
                                navigate(
                                    EnergyLoadUpdateFwFragmentDirections.actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
                                        args.updateFirmwareInfo.serialNumber,
                                        args.updateFirmwareInfo.ambientId,
                                        args.updateFirmwareInfo.deviceName,
                                        type,
                                        version!!
                                    )
                                )
                            }
                        } else {
                            // Passes both the application type and the device type taken from the
                            // arguments.
                            navigate(
                                EnergyLoadUpdateFwFragmentDirections.actionEnergyLoadUpdateFwToDevicesConfigurationFragment(
                                    args.updateFirmwareInfo.serialNumber,
                                    args.updateFirmwareInfo.applicationType,
                                    args.updateFirmwareInfo.deviceName,
                                    args.updateFirmwareInfo.ambientId,
                                    type,
                                    version!!
                                )
                            )
                        }
                    }
                }
            }
        }
        // init() and the listener registration sit outside the observer, so they run once per
        // view.
        init()
        // Paired with unregisterProgressListener in onDestroyView.
        DfuServiceListenerHelper.registerProgressListener(requireContext(), mDfuProgressListener)

    }

    /*Methods*/
    //PERMIT ACCESS TO SCAN STATE AFTER DISTRUBUTOR GATEWAY PROVISION//
    fun init() {
        // A device posted by an earlier scan, including a scan on this screen, is reused, so a
        // retry skips scanning.
        mDevice = scannerViewModel.scannerRepository.standardDevice.value
        if (mDevice == null) {
            // With no device, the scan path runs and the upload starts from startScanAndGetDevice;
            // otherwise the connection observer is set and the upload starts at once.
            initStartScan(mScanTimeout)
        } else {
            connectToDeviceAndDFU(requireActivity(), mDevice!!)
        }
    }

    fun initStartScan(scanTimeOut: Runnable) {
        // When the check fails, it returns without posting the timeout or starting a scan.
        if (!BleConnection.checkAndActivateBluetooth(this)) {
            Timber.d("NO CONNECTION BLUETOOTH")
            return
        }
        // Posted before scanning starts; startScanAndGetDevice cancels it through stopSearch once
        // a device is chosen.
        mHandler.postDelayed(scanTimeOut, Constants.SCAN_TIMEOUT)
        meshViewModel.disconnect(true)
        //Always disconnect before scanning
        scannerViewModel.scannerRepository?.scannerState?.observe(
            viewLifecycleOwner
        ) { state: ScannerLiveData ->
            startScanAndGetDevice(state)
        }
        // The scan is filtered by BleMeshManager.MESH_DFU_UUID; every scannerState update reaches
        // startScanAndGetDevice until stopSearch removes the observer.
        scannerViewModel.scannerRepository?.scannerState?.startScanning()
        scannerViewModel.scannerRepository?.startScan(BleMeshManager.MESH_DFU_UUID)
    }

    fun stopSearch() {
        try {
            // Clears every pending task on mHandler: the scan timeout, queued reconnects and
            // delayed notification cancels.
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stops the repository scan first, then clears the scanning state and finally drops the
        // observers.
        scannerViewModel.scannerRepository?.stopScan()
        scannerViewModel.scannerRepository?.scannerState?.stopScanning()
        try {
            // Reading viewLifecycleOwner throws when no view exists, so the catch covers calls
            // made after the view is gone.
            scannerViewModel.scannerRepository?.scannerState?.removeObservers(viewLifecycleOwner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on each scan update; it returns while the list is empty and keeps waiting until a
     * non-gateway device appears.
     */
    private fun startScanAndGetDevice(state: ScannerLiveData) {
        val devices = state.devices
        if (devices.isEmpty()) {
            Timber.e("NESSUN DEVICE_MESH BLUETOOTH TROVATO")
            return
        }
        // Sorts the list in place, descending by RSSI. The first match below is therefore the
        // non-gateway device with the highest RSSI value.
        devices.sortWith { o1: ExtendedBluetoothDevice, o2: ExtendedBluetoothDevice ->
            o2.rssi
                .compareTo(o1.rssi)
        }
        // first device that is not a gateway
        val deviceMesh = devices.firstOrNull { d -> d.name != DeviceType.Gateway.value }
        // A list that holds only gateways leaves the scan and the timeout running.
        if (deviceMesh != null) {
            // Runs first, so the timeout cannot fire and no further scan updates reach this
            // method.
            stopSearch()
            // Remembered in the repository so that init() on retry uses this device directly.
            scannerViewModel.scannerRepository?.standardDevice?.postValue(deviceMesh)
            Timber.d("Ho recuperato il deviceMesh: %s", deviceMesh.address)
            // Unlike connectToDeviceAndDFU, this path observes no connectionState, so it schedules
            // no automatic reconnect.
            meshViewModel.connect(activity, deviceMesh, false)
            // The firmware copy and upload start right after connect is called, without waiting
            // for a connection state.
            updateFirmwareSelectedDevice(requireActivity(), deviceMesh)
        }
    }

    private fun connectToDeviceAndDFU(activity: Activity, device: ExtendedBluetoothDevice) {
        // Does nothing once the fragment is no longer added.
        if (isAdded) {
            meshViewModel.connectionState.observe(viewLifecycleOwner) { connectionState: ConnectionState ->
                Timber.i("CONNECTION STATE - %s", connectionState.message)
                if (connectionState.hasError()) {
                    val errorCode = connectionState.errorCode
                    // Only this one error code leads to a reconnect; other errors are only logged
                    // through the state message.
                    if (errorCode != null && errorCode == 0x85) {
                        Timber.e(
                            "CONNECTION STATE - %s - %s",
                            connectionState.errorCode,
                            connectionState.message
                        )
                        // True only when the LiveData exists and holds TRUE; a null value counts
                        // as not connected.
                        val isDeviceConnected = meshViewModel.isConnected()?.value != null &&
                                java.lang.Boolean.TRUE == meshViewModel.isConnected()!!.value
                        // A reconnect is scheduled only when the isConnected LiveData exists and
                        // its value is not TRUE. Each such error emission schedules another
                        // attempt 1.5 s later, on mHandler, which onDestroyView and stopSearch clear.
                        if (meshViewModel.isConnected() != null && !isDeviceConnected) {
                            mHandler.postDelayed(
                                {
                                    meshViewModel.connect(
                                        context,
                                        device,
                                        false
                                    )
                                },
                                1500
                            )
                        }
                    }
                }
            }
            // Firmware preparation starts right after the observer is added and does not wait for
            // any connection state.
            updateFirmwareSelectedDevice(activity, device)
        }
    }

    /**
     * Copy the FW file of the requested version from the assets and upload it
     */
    private fun updateFirmwareSelectedDevice(activity: Activity, device: ExtendedBluetoothDevice?) {
        // A null device does nothing.
        if (device != null) {
            try {
                // Resolved from the advertised name; an unknown name makes !! throw, and the catch
                // below turns that into the generic provisioning error dialog.
                val type = DeviceType.Companion.valueOf(device.name)!!
                // Provides the asset folders for this type: compatibleFWPath and zigbeeFWPath.
                val fwTypeInfo = fwInfo.fromDeviceType(type)
                var path: String? = null
                // CRITICAL and COMPATIBLE read the same folder and differ only in the version
                // sought; ZIGBEE uses its own folder. Any other type leaves path null, so the
                // method returns below.
                when (args.updateFirmwareInfo.firmwareTypeToUpdate) {
                    AvailableFirmwareType.CRITICAL -> {
                        path = fwTypeInfo.compatibleFWPath
                        version = args.updateFirmwareInfo.fwCriticalVersion
                    }
                    AvailableFirmwareType.COMPATIBLE -> {
                        path = fwTypeInfo.compatibleFWPath
                        version = args.updateFirmwareInfo.fwCompatibleVersion
                    }
                    AvailableFirmwareType.ZIGBEE -> {
                        path = fwTypeInfo.zigbeeFWPath
                        version = args.updateFirmwareInfo.fwZigbeeVersion
                    }
                    else -> {}
                }
                // A missing version or folder returns silently, with no dialog and isLoading
                // unchanged.
                if (version == null) {
                    return
                }
                val manager = requireContext().assets
                if (path == null) {
                    return
                }
                // Takes the first asset whose name, after runs of two or more non-digits are
                // removed and underscores become dots, equals version. For example, fw_1_2_3.zip
                // becomes 1_2_3 and then 1.2.3. A single non-digit between digits survives the
                // first replace.
                val updateFile =
                    manager.list(path)?.firstOrNull { fileVersion ->
                        fileVersion.replace("\\D+\\D".toRegex(), "")
                            .replace("_", ".") == version
                    }
                // The cache copy is named after the asset; FileOutputStream overwrites it on each
                // run.
                val file = File("${activity.cacheDir}/$updateFile")
                // Types without an update animation stop here with an error dialog, before any
                // file is written.
                val fw = if (type != null) type.getFirmwareUpdateAnimation() else null
                if (fw == null) {
                    showErrorDialog(
                        getString(R.string.error_mesh_download_fw_from_cloud),
                        mErrorDialogCB
                    )
                    return
                }
                // Streams the asset in 4096-byte chunks; use closes both streams even when a read
                // or write throws.
                activity.assets.open("$path/$updateFile").use { inputStream ->
                    FileOutputStream(file).use { outStream ->
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outStream.write(buffer, 0, bytesRead)
                        }
                        outStream.flush()
                    }
                }
                // Reached only if the copy returned normally.
                if (!file.exists()) {
                    Timber.e("DFU - FW FILE NOT FOUND")
                    showErrorDialog(
                        getString(R.string.error_mesh_download_fw_from_cloud),
                        mErrorCallback
                    )
                    return
                }
                // The file Uri and the absolute path both refer to the same cache copy.
                uploadFileUpdateFirmware(
                    activity, device,
                    Uri.fromFile(file),
                    file.absolutePath
                )

            } catch (ex: Exception) {
                // Any exception from type lookup, asset listing or copying ends here with the
                // generic provisioning error and a retry option.
                Timber.e(ex)
                showErrorDialog(getString(R.string.error_mesh_provisioning_base), mErrorCallback)
            }

        }
    }

    private fun uploadFileUpdateFirmware(
        activity: Activity,
        device: ExtendedBluetoothDevice,
        fileStreamUri: Uri,
        filePath: String
    ) {
        // Only one DFU run at a time: while the service is running, the cancel dialog is shown and
        // this upload is dropped.
        if (BleConnection.isDfuServiceRunning(activity)) {
            BleConnection.showUploadCancelDialog(activity)
            return
        }
        // DFU options come from the default shared preferences; each boolean is false when unset.
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val keepBond: Boolean = preferences.getBoolean("settings_keep_bond", false)
        val assumeDfuNode: Boolean =
            preferences.getBoolean("settings_assume_dfu_mode", false)
        val enablePRNs: Boolean =
            preferences.getBoolean("settings_packet_receipt_notification_enabled", false)
        val numOfPackets: String? =
            preferences.getString("settings_number_of_packets", "12")
        // Falls back to 12 when the stored string is missing or not a number; for example, "abc"
        // makes Integer.valueOf throw, and 12 is kept.
        var numberOfPackets = 12
        try {
            val value = if (numOfPackets != null) Integer.valueOf(numOfPackets) else null
            if (value != null) numberOfPackets = value
        } catch (e: NumberFormatException) {
            // keep the default number of packets
        }
        // Targets the device by its address; the buttonless secure DFU option is always enabled.
        val starter = DfuServiceInitiator(device.address)
            .setDeviceName(device.name)
            .setKeepBond(keepBond)
            .setForceDfu(assumeDfuNode)
            .setPacketsReceiptNotificationsEnabled(enablePRNs)
            .setPacketsReceiptNotificationsValue(numberOfPackets)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // The cached file is passed as a zip archive.
        starter.setZip(fileStreamUri, filePath)
        // Starts DfuService; progress and results arrive through mDfuProgressListener, not as a
        // return value.
        starter.start(activity, DfuService::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending timeout, reconnect and notification tasks so that none of them calls
        // requireActivity after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        // The context check guards the requireContext call that unregistering needs.
        if (context != null) DfuServiceListenerHelper.unregisterProgressListener(
            requireContext(),
            mDfuProgressListener
        )
        // viewLifecycleOwner can still be read inside onDestroyView, so removing observers by that
        // owner works here.
        unregisterObservers()
    }

    /**
     * Removes every observer bound to the view lifecycle from each listed LiveData; the ?. calls
     * skip any that are null.
     */
    private fun unregisterObservers() {
        scannerViewModel.scannerRepository.scannerState?.removeObservers(viewLifecycleOwner)
        scannerViewModel.scannerRepository.standardDevice.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
        meshViewModel.unProvisionedMeshNode?.removeObservers(viewLifecycleOwner)
        meshViewModel.provisionedMeshNode?.removeObservers(viewLifecycleOwner)
        meshViewModel.provisionedNodes?.removeObservers(viewLifecycleOwner)
        meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected view models are set before later
        // lifecycle steps read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Child fragments obtain their injector from here.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    companion object {
        /**
         * Returns a fragment without an arguments bundle; args is read through navArgs, so the
         * caller must supply arguments, as navigation does.
         */
        fun newInstance(): EnergyLoadUpdateFwFragment {
            return EnergyLoadUpdateFwFragment()
        }
    }
}
