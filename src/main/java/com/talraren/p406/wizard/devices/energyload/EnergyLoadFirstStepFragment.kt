/*
 * Runs the first step of a device-adding wizard: it checks preconditions, finds the target device
 * over Bluetooth, reads its serial number and firmware version, decides whether a firmware update
 * is needed and then navigates to the next screen. Depending on args.applicationType, the flow
 * starts from a device-count check in the view model, from the firmware version passed in args, or
 * from a BLE scan through init. The scan and the firmware view model's observers fill
 * updateFirmwareInfo. checkUpdateFirmware then posts to isFirmwareToUpdate, whose observer picks
 * the destination. A main-thread Handler carries the timeout runnable, which stopSearch and a
 * completed firmware read cancel.
 */
package com.talraren.p406.wizard.devices.energyload

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.ApplicationTypeSubLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.EnergyLoadFirstStepFragmentBinding
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canShowCrowding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class EnergyLoadFirstStepFragment : WizardDialogBaseFragment(), HasAndroidInjector {

    /**
     * Used only to drop any open mesh connection, before scanning and again after the firmware
     * version has been read.
     */
    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * Navigation arguments carry the application type, device type, name, ambient id and, for the
     * flows that skip scanning, the firmware version and serial number.
     */
    private val args: EnergyLoadFirstStepFragmentArgs by navArgs()
    private lateinit var mBinding: EnergyLoadFirstStepFragmentBinding
    private lateinit var mViewModel: EnergyLoadFirstStepViewModel

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    /**
     * Nullable and exposed as a plain field so that it can be injected. The code calls it with
     * safe calls in most places but with a non-null assertion in the firmware-version observer and
     * in onDestroyView.
     */
    @JvmField
    @Inject
    var fwViewModel: MeshFirmwareViewModel? = null

    /**
     * Accumulated result of this step: the serial observer and checkUpdateFirmware replace it with
     * copies, and every navigation reads its serial number and current firmware version from it.
     */
    var updateFirmwareInfo: UpdateFirmwareInfo = UpdateFirmwareInfo()

    /**
     * Posts mScannerTimeout on the main thread. Every removeCallbacksAndMessages(null) call
     * cancels whatever timeout is pending.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = EnergyLoadFirstStepFragmentBinding.inflate(inflater)
        // Binds the layout to the view lifecycle, so data-bound LiveData stops updating once the
        // view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.title_reset_node), false, false, false, false, true)

        // The factory passes the application and toolbar model in. Scoping the provider to this
        // fragment keeps the view model across configuration changes.
        val factory = EnergyLoadFirstStepViewModel.Factory(requireActivity().application, toolbarModel)
        mViewModel = ViewModelProvider(this, factory)[EnergyLoadFirstStepViewModel::class.java]
        mViewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
        )

        // First gate of the Energy_ControlledLoad flow: a count of 8 or more shows ERR_0055, while
        // a count of 7 or less moves on to the consumption-meter check.
        mViewModel.numEnergyLoad.observe(viewLifecycleOwner) {
            if (it >= 8) {
                showErrorDialog(
                    getString(R.string.error_descr_ERR_0055),
                    mErrorCallback,
                    true,
                    true
                )
            } else {
                mViewModel.geConsumptiontMeterDevices()
            }
        }

        // Second gate of the same flow: false shows ERR_0054, and true runs checkUpdateFirmware
        // with the version and serial number from args, because this flow never scans.
        mViewModel.numConsumMeter.observe(viewLifecycleOwner) {
            if (!it) {
                showErrorDialog(
                    getString(R.string.error_descr_ERR_0054),
                    mErrorCallback,
                    true,
                    true
                )
            } else {
                checkUpdateFirmware(args.deviceType, args.fwVersion, args.serialNumber)
            }
        }

        // Single routing point for every flow. A pending update opens the firmware-check screen
        // with updateFirmwareInfo. Otherwise, after a one-second delay, the branches below are
        // tried in order and the first match wins.
        mViewModel.isFirmwareToUpdate.observe(viewLifecycleOwner) { toUpdate ->
            if (toUpdate) {
                navigate(
                    EnergyLoadFirstStepFragmentDirections
                        .actionEnergyLoadFirstStepFragmentToEnergyLoadCheckFwFragment(updateFirmwareInfo)
                )
            } else {
                // The coroutine runs in the fragment's lifecycleScope rather than the view's, so
                // the delayed navigation is cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch {
                    delay(1000)
                    // The application type is tested before any device type, so these two flows
                    // always reach the configuration screen with their own application type,
                    // whatever device type they carry.
                    if (args.applicationType == ApplicationType.Energy_ControlledLoad ||
                        args.applicationType == ApplicationType.Remote_Actuator_OnOff
                    ) {

                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                    args.applicationType,
                                    args.deviceName,
                                    args.ambientId,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isMagneticContact(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesSearchFragmentToMagneticContactOperationsFragment(
                                    args.deviceName, args.ambientId,
                                    updateFirmwareInfo.serialNumber, updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isCardReader(args.deviceType) || DeviceType.isIntercom(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                    ApplicationType.Access_NFCCardReader,
                                    args.deviceName,
                                    args.ambientId,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isCardHolder(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                    ApplicationType.Access_PocketSwitch,
                                    args.deviceName,
                                    args.ambientId,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isClimaZone(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                    ApplicationType.Clima_Zone,
                                    args.deviceName,
                                    args.ambientId,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isRadar(args.deviceType)) {
                        // Radar devices go to an application-type chooser built as a tree: a top
                        // level with the presence choices, plus one sub-level that holds the
                        // access choices.
                        val presenceSubApplications = mutableListOf<ApplicationType>(
                            ApplicationType.Access_RadarDetector_Light,
                            ApplicationType.Access_RadarDetector_Absence
                        )

                        // Crowding is offered only when canShowCrowding accepts the device type
                        // together with the firmware version just read, so the same radar can show
                        // two or three presence choices.
                        if (args.deviceType.canShowCrowding(updateFirmwareInfo.fwActualVersion)) {
                            presenceSubApplications.add(ApplicationType.Access_RadarDetector_Crowding)
                        }

                        val accessSubApplications = listOf<ApplicationType>(
                            ApplicationType.Access_RadarDetector,
                            ApplicationType.Access_RadarDetector_Access,
                        )

                        val combinedApplicationTypeLevel = ApplicationTypeSubLevel(
                            R.string.radar_app_type_group_presence,
                            ApplicationTypeLevel(
                                R.string.application_type_radar_title_two,
                                R.string.application_type_radar_header_two,
                                accessSubApplications
                            )
                        )
                        // Ceiling radars and every other radar differ only in the header string of
                        // the top level.
                        val applicationTypeLevel = ApplicationTypeLevel(
                            R.string.application_type_radar_title_one,
                            if (args.deviceType == DeviceType.Radar_Ceiling) R.string.application_type_radar_header_one
                            else R.string.application_type_radar_wall_header_one,
                            presenceSubApplications, listOf(combinedApplicationTypeLevel)
                        )

                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionEnergyLoadFirstStepFragmentToApplicationType(
                                    updateFirmwareInfo.serialNumber, args.deviceType,
                                    args.ambientId,
                                    args.deviceName,
                                    applicationTypeLevel,
                                    updateFirmwareInfo.fwActualVersion,
                                )
                        )
                    } else if (DeviceType.isDimmer(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                                    ApplicationType.Light_Dimmer,
                                    args.deviceName,
                                    args.ambientId,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isEnergyMeter(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
                                    args.ambientId,
                                    args.deviceName,
                                    args.deviceType,
                                    updateFirmwareInfo.serialNumber,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else if (DeviceType.isRemoteControl(args.deviceType)) {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesSearchFragmentToRemoteControlOperationsFragment(
                                    args.deviceName, args.ambientId,
                                    updateFirmwareInfo.serialNumber, updateFirmwareInfo.fwActualVersion
                                )
                        )
                    } else {
                        navigate(
                            EnergyLoadFirstStepFragmentDirections
                                .actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
                                    updateFirmwareInfo.serialNumber,
                                    args.ambientId,
                                    args.deviceName,
                                    args.deviceType,
                                    updateFirmwareInfo.fwActualVersion
                                )
                        )
                    }
                }
            }
        }

        // Chooses the entry point. Energy loads start with the device count, on/off actuators go
        // straight to the firmware check with the args data, and everything else goes through
        // init, which may scan.
        when (args.applicationType) {
            ApplicationType.Energy_ControlledLoad -> {
                mViewModel.getNumEnergyLoadDevices()
            }
            ApplicationType.Remote_Actuator_OnOff -> {
                checkUpdateFirmware(args.deviceType, args.fwVersion, args.serialNumber)
            }
            else -> {
                init()
            }
        }
    }


    /**
     * serialNumber defaults to null, which keeps the serial number already stored in
     * updateFirmwareInfo. This is how the post-scan call reuses the value from the serial
     * observer.
     */
    private fun checkUpdateFirmware(deviceType: DeviceType, fwVersion: String, serialNumber: String? = null) {
        val fwInfo = fwInfo.fromDeviceType(deviceType)
        // A non-blank compatible version or critical version means an update exists. For example,
        // a blank compatible version with a non-blank critical version still counts as an update.
        val fwUpdate = fwInfo.getCompatibleFwVersion(fwVersion)
        val criticalFwUpdate = fwInfo.getCompatibleCriticalFwVersion(fwVersion)

        // Default
        var updateAvailable = fwUpdate.isNullOrBlank().not() || criticalFwUpdate.isNullOrBlank().not()

        // For these two application types, an available update is also required to pass
        // Utils.mustUpdateFirmware, so both conditions must hold. Intercoms never report an
        // update.
        if (args.applicationType == ApplicationType.Energy_ControlledLoad ||
            args.applicationType == ApplicationType.Remote_Actuator_OnOff
        ) {
            // Check whether the firmware must be updated for this application type
            updateAvailable = updateAvailable and
                    Utils.mustUpdateFirmware(fwVersion, args.applicationType)
        } else if (DeviceType.isIntercom(args.deviceType)) {
            updateAvailable = false
        }

        // Records the versions and the args context in a fresh copy, so the navigation code reads
        // a consistent snapshot.
        updateFirmwareInfo = updateFirmwareInfo.copy(
            serialNumber = serialNumber ?: updateFirmwareInfo.serialNumber,
            fwActualVersion = fwVersion,
            fwCompatibleVersion = fwUpdate,
            fwCriticalVersion = criticalFwUpdate,
            deviceType = args.deviceType,
            deviceName = args.deviceName,
            applicationType = args.applicationType,
            ambientId = args.ambientId
        ).apply {
            this.firmwareTypeToUpdate = availableFirmwareType
        }

        // postValue delivers on the main thread later, so the routing observer runs after this
        // method returns, even when it is called from the main thread.
        mViewModel.isFirmwareToUpdate.postValue(updateAvailable)
    }

    /**
     * Also the retry action of the timeout dialog. Once a device has been stored, a retry reuses
     * it instead of scanning again.
     */
    fun init() {
        // 501 devices are never scanned and go to configuration with whatever serial number
        // updateFirmwareInfo already holds.
        if (DeviceType.is501(args.deviceType)) {
            goToConfigure501(updateFirmwareInfo.serialNumber)
        } else if (scannerViewModel.scannerRepository.standardDevice.value != null) {
            //Il dispositivo e' gia' stato trovato
            getFwVersion(scannerViewModel.scannerRepository.standardDevice.value)
        } else {
            initScan()
        }
    }

    /**
     * The timeout is posted before the Bluetooth check, so it stays scheduled even when that check
     * returns early.
     */
    private fun initScan() {
        //Imposto il timeout del BLE
        mHandler.postDelayed(mScannerTimeout, Constants.SCAN_TIMEOUT)

        //Abilito il Bluetooth se necessario
        if (!BleConnection.checkAndActivateBluetooth(this))
            return

        // Drops any existing mesh connection before a new scan, so the proxy scan and the later
        // firmware connection start from a disconnected state.
        meshViewModel.disconnect(true)

        //Inizio a cercare i dispositivi Bluetooth
        scannerViewModel.scannerRepository.scannerState.observe(
            viewLifecycleOwner
        ) { scannerData ->
            val meshDevices = scannerData.devices

            // Empty results keep the scan running. Only the timeout ends a scan that finds
            // nothing.
            if (meshDevices.isEmpty()) {
                Timber.e("NESSUN DEVICE_MESH BLUETOOTH TROVATO")
                return@observe
            }

            //Ordino la lista in base all'RSSI e prendo il primo device che non e' un Gateway
            meshDevices.sortWith { lhs, rhs ->
                rhs.rssi.compareTo(lhs.rssi)
            }

            // Devices whose name equals the Gateway type value are skipped. If only gateways are
            // present, the scan continues.
            val device = meshDevices.firstOrNull { it.name != DeviceType.Gateway.value }?: return@observe

            // Stops the scan before connecting. This also clears the scan timeout, which
            // getFwVersion then replaces with the device-response timeout.
            stopSearch()
            getFwVersion(device)
        }

        //Inizio a cercare "dispositivi Mesh"
        scannerViewModel.scannerRepository.scannerState.startScanning()
        scannerViewModel.scannerRepository.startScan(BleMeshManager.MESH_PROXY_UUID)
    }


    /**
     * Uses a fixed version string instead of a read one, because this path never reads firmware
     * from the device.
     */
    private fun goToConfigure501(serialNumber: String) {
        navigate(
            EnergyLoadFirstStepFragmentDirections
                .actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
                    serialNumber,
                    args.ambientId,
                    args.deviceName,
                    args.deviceType,
                    "0.0.0"
                )
        )
    }

    /**
     * Stores the device, arms the response timeout and registers the three observers before
     * calling connect. The chain is: ready, then serial-number request, then serial number, then
     * firmware request, then version, then checkUpdateFirmware.
     */
    private fun getFwVersion(device: ExtendedBluetoothDevice?) {
        // Storing the device here makes init reuse it on retry, and it switches the timeout dialog
        // to the transmission-error message.
        scannerViewModel.scannerRepository.standardDevice.postValue(device)
        mHandler.postDelayed(mScannerTimeout, Constants.DEVICE_RESPONSE_TIMEOUT)
        Timber.d("Ho recuperato il deviceMesh: %s", device!!.address)
        // A non-null serial number is saved into updateFirmwareInfo before anything else, so every
        // later navigation carries it. 501 devices leave here without reading firmware.
        fwViewModel?.getSerialNumber()?.observe(viewLifecycleOwner) { sn ->
            sn?.let {
                updateFirmwareInfo = updateFirmwareInfo.copy(serialNumber = sn)
                if (DeviceType.is501(args.deviceType)) {
                    goToConfigure501(updateFirmwareInfo.serialNumber)
                    return@observe
                }
                fwViewModel?.sendReadFirmwareRequest()
            }
        }

        fwViewModel?.getFwVersion()?.observe(viewLifecycleOwner) { fwVersion ->
            if (fwVersion == null) {
                return@observe
            }

            fwViewModel!!.disconnect(true)
            meshViewModel.disconnect(true)
            // Normalises the reported string: the "Bluetooth " prefix is removed ignoring case,
            // then "_b" is removed and the rest trimmed, so "Bluetooth 1.2.3_b" becomes "1.2.3".
            val versionToCheck = fwVersion.replace("Bluetooth ", "", true)
                .replace("_b", "").trim()

            // The device type comes from the scanned device's name rather than from args, and the
            // asserted non-null result requires that name to map to a known DeviceType.
            checkUpdateFirmware(DeviceType.Companion.valueOf(device.name)!!, versionToCheck)
            // Cancels the response timeout only after the version has been handed to
            // checkUpdateFirmware.
            mHandler.removeCallbacksAndMessages(null)
        }

        fwViewModel?.isDeviceReady()?.observe(viewLifecycleOwner) { ready ->
            if (!ready!!) {
                return@observe
            }

            // When the serial-number request is not sent (false), the serial step is skipped and
            // firmware is requested directly. 501 devices go straight to configuration instead.
            val readyToReadFWFrame = fwViewModel?.sendSerialNumberRequest()
            if (readyToReadFWFrame == false) {
                if (DeviceType.is501(args.deviceType)) {
                    goToConfigure501(updateFirmwareInfo.serialNumber)
                    return@observe
                }
                fwViewModel?.sendReadFirmwareRequest()
            }
        }

        fwViewModel?.connect(device)
    }

    /**
     * Also cancels every pending handler callback, including the timeout. This is why the timeout
     * runnable can call it without firing again.
     */
    private fun stopSearch() {
        //Elimino il delay e lo stop dallo Scanner
        mHandler.removeCallbacksAndMessages(null)
        scannerViewModel.scannerRepository.stopScan()
        scannerViewModel.scannerRepository.scannerState.stopScanning()
        scannerViewModel.scannerRepository.scannerState.removeObservers(this)
    }

    /**
     * Timeout della ricerca: fermo la scansione e mostro l'errore
     */
    private val mScannerTimeout = Runnable {
        stopSearch()
        showErrorDialog(
            when (scannerViewModel.scannerRepository.standardDevice.value) {
                null -> getString(R.string.error_scan_timeout)
                else -> getString(R.string.error_bluetooth_transmission_to_device)
            },
            object : ErrorDialogCallback {
                override fun onCloseButton() {
                    onBackPressed()
                }

                // Retrying re-enters init, which scans again or reuses the stored device.
                override fun onRetryButton() {
                    init()
                }
            })
    }

    /**
     * Stops scanning, closes both connections and clears the timeout before the view goes away, so
     * no callback can reach a destroyed view.
     */
    override fun onDestroyView() {
        stopSearch()
        fwViewModel!!.disconnect(true)
        meshViewModel.disconnect(true)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Shared by both precondition errors. Closing leaves the wizard step, and retry is
     * deliberately a no-op.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            hideErrorDialog()
            popBackStack()
        }

        override fun onRetryButton() {}
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected view models exist before any
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Exposes the injected dispatcher so that child components of this fragment can be injected
     * through it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return this.androidInjector
    }
}
