/*
 * Shows device info for one step of a firmware wizard and lets the user read the device's firmware
 * version over a Bluetooth mesh connection, start an update, or open the friendship check.
 * onViewCreated builds the view model from the navigation arguments and wires the buttons and
 * observers. Verify runs getFwVersion, which checks Bluetooth and then scans, connects or asks
 * directly. When scanning, connectionViewModel.deviceFound feeds initConnection, and
 * meshViewModel's readiness event triggers the version request. Errors from either view model open
 * dialogs whose callbacks retry or hide loading, and onDestroyView cancels pending reconnects, the
 * connection and the scan.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.dfu.models.ConnectionState
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesFwoptionsDeviceinfoFragmentBinding
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionData
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements MainActivity.BluetoothStateInterface so the activity can report Bluetooth being
 * switched on or off, and HasAndroidInjector so Dagger can inject this fragment and its children.
 */
class DevicesFwOptionsDeviceInfoFragment : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    /**
     * Dispatcher returned from androidInjector(); it is set by AndroidSupportInjection in
     * onAttach.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var mBinding: DevicesFwoptionsDeviceinfoFragmentBinding
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mViewModel: DevicesFwOptionsDeviceInfoViewModel

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    /**
     * Holds only the delayed reconnect posted from initConnection, so stopConnection can cancel it
     * without touching mHandler.
     */
    private val connectionHandler = Handler(Looper.getMainLooper())

    private val mArgs: DevicesFwOptionsDeviceInfoFragmentArgs by navArgs()

    /**
     * Lazy, so requireActivity() runs on first use rather than at construction. It is scoped to
     * the fragment, not to the view lifecycle.
     */
    private val connectionViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = ConnectionViewModel.Factory(
                requireActivity().application
            )
        )[ConnectionViewModel::class.java]
    }

    companion object {
        fun newInstance() = DevicesFwOptionsDeviceInfoFragment()
    }

    // ***************************************************************************************
    // -- BASE FRAGMENT METHODS
    // ***************************************************************************************
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the binding's root becomes the fragment's view.
        mBinding = DevicesFwoptionsDeviceinfoFragmentBinding.inflate(inflater)
        // Lets LiveData-backed expressions in the layout follow the view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory gets the toolbar title, a progress model starting at 0, the wizard's
        // firmware info from the navigation arguments, and fwInfo.
        mViewModel = ViewModelProvider(
            this, DevicesFwOptionsDeviceInfoViewModel.Factory(
                requireActivity().application,
                ToolbarModel(getString(R.string.device_info_title)),
                ProgressModel(0, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)),
                mArgs.updateFirmwareInfo,
                fwInfo
            )
        )[DevicesFwOptionsDeviceInfoViewModel::class.java]
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        // Device type decides the extra buttons: 501 devices hide the update button, and magnetic
        // contacts show the friendship button.
        if (DeviceType.is501(mArgs.updateFirmwareInfo.deviceType)) mBinding.btnUpdateFw.visibility = View.GONE
        if (DeviceType.isMagneticContact(mArgs.updateFirmwareInfo.deviceType)) mBinding.btnVerifyFriendship.visibility =
            View.VISIBLE

        mBinding.btnVerify.setOnClickListener {
            getFwVersion()
        }
        mBinding.btnUpdateFw.setOnClickListener {
            // COMPATIBLE navigates at once. CRITICAL only shows a warning dialog.
            // CRITICAL_AND_COMPATIBLE lets the user pick a version. Any other value leaves the
            // click without effect.
            when (mArgs.updateFirmwareInfo.firmwareTypeToUpdate) {
                AvailableFirmwareType.COMPATIBLE -> {
                    // Intercoms go to the activate-DFU screen, but only when deviceMesh is set; if
                    // deviceMesh is null the click does nothing. Other devices go to search.
                    if (DeviceType.isIntercom(mViewModel.deviceMesh?.type)) {
                        if (mViewModel.deviceMesh != null) {
                            navigate(
                                DevicesFwOptionsDeviceInfoFragmentDirections.actionDevicesDiverterFwoptionsDfuFragmentToActivateDfuFragment(
                                    mArgs.updateFirmwareInfo
                                )
                            )
                        }
                    } else {
                        navigate(
                            DevicesFwOptionsDeviceInfoFragmentDirections.actionDiverterFwoptionsToSearch(
                                mArgs.updateFirmwareInfo
                            )
                        )
                    }
                }

                AvailableFirmwareType.CRITICAL -> {
                    showChoiceActionComposeDialog(
                        choiceActionData = ChoiceActionData(
                            messageRes = R.string.critical_fw_update_message, titleRes = R.string.warning
                        )
                    )
                }

                AvailableFirmwareType.CRITICAL_AND_COMPATIBLE -> {
                    showChoiceFwVersionComposeDialog(
                        choiceFwVersionData = ChoiceFwVersionData(
                            titleRes = R.string.fw_update,
                            onClickNotCriticalVersionFwButton = {
                                // Only the compatible firmware is updated from this choice
                                val compatibleInfo =
                                    mArgs.updateFirmwareInfo.copy(firmwareTypeToUpdate = AvailableFirmwareType.COMPATIBLE)
                                if (DeviceType.isIntercom(mViewModel.deviceMesh?.type)) {
                                    if (mViewModel.deviceMesh != null) {
                                        navigate(
                                            DevicesFwOptionsDeviceInfoFragmentDirections.actionDevicesDiverterFwoptionsDfuFragmentToActivateDfuFragment(
                                                compatibleInfo
                                            )
                                        )
                                    }
                                } else {
                                    navigate(
                                        DevicesFwOptionsDeviceInfoFragmentDirections.actionDiverterFwoptionsToSearch(
                                            compatibleInfo
                                        )
                                    )
                                }
                            },
                            fwCompatibleVersion = mArgs.updateFirmwareInfo.fwCompatibleVersion,
                            fwCriticalVersion = mArgs.updateFirmwareInfo.fwCriticalVersion
                        )
                    )
                }

                else -> {

                }
            }
        }

        mBinding.btnVerifyFriendship.setOnClickListener {
            // The screen receives a copy of the arguments rather than the same instance.
            navigate(
                DevicesFwOptionsDeviceInfoFragmentDirections.actionDiverterFwoptionsToMagneticContactFriendshipFragment(
                    mArgs.updateFirmwareInfo.copy()
                )
            )
        }

        // Blank or null messages are skipped, so resetting the message does not reopen a dialog.
        // The dialog uses mErrorCallback, whose retry stops the scan and verifies again.
        mViewModel.errorMessage?.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) return@observe
            hideLoading()
            showErrorDialog(message = it, mErrorCallback)
        }
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        // A scan timeout is shown as the localized "bluetooth not found" text; every other error
        // type shows its own message.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { errorData ->
            val errorMessage = if (errorData.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.error_bluetooth_not_found)
            } else {
                errorData.message
            }
            showErrorDialog(message = errorMessage, callback = mErrorDialogCB)
        }
        // A found device is stored on the view model before connecting, so a later getFwVersion
        // call skips the scan.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) { extendedBluetoothDevice ->
            mViewModel.btDevice = extendedBluetoothDevice.device
            initConnection(mViewModel.btDevice)
        }
    }

    /**
     * With Bluetooth on, there are three paths: no stored device starts a scan; a stored device
     * that is connected is asked directly; a stored device that is not connected is reconnected
     * first. With Bluetooth off, an error dialog is shown.
     */
    fun getFwVersion() {
        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                showLoading()
                // Toolbar title switches to the verify title while the check runs.
                mViewModel.toolbarTitle?.value = getString(R.string.gateway_upgrade_fw_verify)
                if (mViewModel.btDevice == null) {
                    initScan()
                } else {
                    if (meshViewModel.isConnected.value == true) {
                        mViewModel.getFwVersion(requireContext())
                    } else {
                        initConnection(mViewModel.btDevice)
                    }
                }
            }
            it.onDisabled {
                showErrorDialog(message = getString(R.string.error_descr_err_0111), callback = mErrorDialogCB)
            }
        }
    }

    // ***************************************************************************************
    // -- PRIVATE INNER CLASSES
    // ***************************************************************************************
    private val mErrorCallback = object : ErrorDialogCallback {
        // Closing only hides the loading overlay; the scan and connection stay as they are.
        override fun onCloseButton() {
            hideLoading()
        }

        // Stopping first clears handler callbacks and scanner observers before the check starts
        // again.
        override fun onRetryButton() {
            stopSearch()
            getFwVersion()
        }
    }

    // ***************************************************************************************
    // -- Interface
    // ***************************************************************************************
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // When the activity reports Bluetooth switched on, verification starts again.
        if (bluetoothEnabled) {
            getFwVersion()
        } else {
            showErrorDialog(message = getString(R.string.error_descr_err_0111), callback = mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        // Verification starts again only when the check returns true.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            getFwVersion()
        }
    }

    override fun onErrorCloseButton() {
        // Hides the loading overlay.
        hideLoading()
    }

    // ***************************************************************************************
    // -- scan + connection
    // ***************************************************************************************
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Stops searching and shows the "no device found" dialog. The activity?.let guard skips the
     * dialog once the fragment is detached.
     */
    private val mScanTimeout = Runnable {
        stopSearch()
        activity?.let { act ->
            showErrorDialog(act.getString(R.string.no_device_found), mErrorCallback)
        }
    }

    fun initScan() {
        // The scan starts only after the Bluetooth check passes. It is filtered to devices
        // advertising the mesh proxy service UUID.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(this, filterUuid = BleMeshManager.MESH_PROXY_UUID)
        }
    }

    fun showLoading() {
        // postValue allows calls from any thread. The blur view is invalidated so the overlay
        // redraws behind the loader.
        mViewModel.isLoading.postValue(true)
        mBinding.blur.invalidate()
    }

    private fun hideLoading() {
        mViewModel.isLoading.postValue(false)
    }

    /**
     * Each call replaces the observers on connectionState and isDeviceReady for viewLifecycleOwner.
     * They are cleared in stopConnection or when the view is destroyed.
     */
    fun initConnection(device: ExtendedBluetoothDevice?) {
        showLoading()
        // Removing earlier observers first keeps repeated calls from stacking observers, which
        // would otherwise fire several reconnects or version requests per event.
        meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
        meshViewModel.connectionState?.observe(viewLifecycleOwner) { state: ConnectionState ->
            Timber.i("CONNECTION STATE - %s", state.message)
            // Only error code 133 triggers a reconnect; other errors are logged and ignored here.
            if (state.hasError() && state.errorCode == 133) {
                Timber.i("CONNECTION STATE - %s - %s", state.errorCode, state.message)
                // A null isConnected value counts as not connected. For example, a null value with
                // error 133 still schedules the retry.
                val isConnected = if (meshViewModel.isConnected != null && meshViewModel.isConnected.value != null)
                    meshViewModel.isConnected.value
                else false
                if (meshViewModel.isConnected != null && isConnected != null && !isConnected) {
                    // The retry waits 1500 ms and reuses the same device. Posting it on
                    // connectionHandler lets stopConnection cancel it.
                    connectionHandler.postDelayed({
                        meshViewModel.connect(context, device, false)
                    }, 1500)
                }
            }

        }
        // Readiness events are ignored until bleMeshManager exists and reports ready.
        meshViewModel.isDeviceReady?.observe(viewLifecycleOwner) {
            if (meshViewModel.bleMeshManager == null || meshViewModel.bleMeshManager?.isDeviceReady == false) return@observe
            // The observer is removed before the request, so each initConnection call asks for the
            // version at most once.
            meshViewModel.isDeviceReady.removeObservers(viewLifecycleOwner)
            mViewModel.getFwVersion(requireContext())
        }
        // The first connect attempt. Retries come only from the code 133 handler above.
        meshViewModel.connect(context, device, false)
    }

    /**
     * Clears mHandler callbacks, including mScanTimeout if it was posted, then stops the scanner.
     * Safe calls skip everything when scannerRepository is null.
     */
    fun stopSearch() {
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        scannerViewModel.scannerRepository?.stopScan()
        scannerViewModel.scannerRepository?.scannerState?.stopScanning()
        try {
            // viewLifecycleOwner throws when the fragment has no view. The catch keeps a retry or
            // teardown at that point from crashing.
            scannerViewModel.scannerRepository?.scannerState?.removeObservers(viewLifecycleOwner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopConnection() {
        // Pending reconnects are cancelled before disconnecting, so a posted connect cannot run
        // after the disconnect.
        connectionHandler.removeCallbacksAndMessages(null)
        meshViewModel.disconnect(true)
        meshViewModel.connectionState.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Both teardowns run before super.onDestroyView() while viewLifecycleOwner is still
        // available for removeObservers.
        stopConnection()
        stopSearch()
        super.onDestroyView()
    }

    // Dagger
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before later
        // lifecycle callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Hands the injected dispatcher to Dagger so fragments hosted by this one can be injected.
        return androidInjector
    }
}
