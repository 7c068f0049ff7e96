/*
 * A wizard step that waits for a Bluetooth mesh device to report it is ready, sends it its
 * configuration parameters, and then navigates on according to the navigation arguments. When the
 * view is created and Bluetooth is on, a task 1 s later either goes straight to initObservables
 * (mesh manager already connected) or starts a scan filtered on the mesh proxy UUID. A found
 * device also calls initObservables and connects if needed. initObservables starts a response
 * timeout and waits for readiness, then calls setParameters; once messagesSent turns true,
 * finishConfiguration starts the cloud upload and leaves through onBackPressed. mTimeoutHandler
 * and mScanHandler hold the pending tasks, and onBackPressed, stopSearch and the ready observer
 * cancel them.
 */
package com.talraren.p406.wizard.devices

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
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesSetParametersBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber
import com.talraren.p406.activities.MainActivity.BluetoothStateInterface

class DevicesSetParametersFragment : WizardBaseFragment(), HasAndroidInjector, BluetoothStateInterface {

    //<editor-fold defaultstate="collapsed" desc="Dagger">
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher so that Dagger can inject fragments hosted by this one.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the injected view models exist before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    //</editor-fold>

    //<editor-fold desc="Args">
    private val args: DevicesSetParametersFragmentArgs by navArgs()
    //</editor-fold>

    //<editor-fold desc="Model">
    private val mViewModel: DevicesSetParametersViewModel by lazy {
        val toolbarTitle = getString(R.string.devices_search_toolbar_title)
        val toolbarModel = ToolbarModel(toolbarTitle, false)

        // Progress Bar
        val progress = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val progressModel = ProgressModel(80, progress)

        val hintText = getString(R.string.devices_configuration_hint_text)
        // Built lazily because getString and requireContext need an attached fragment; the first
        // access happens in onViewCreated.
        val factory = DevicesSetParametersViewModel.Factory(requireActivity().application, toolbarModel, progressModel, hintText)
        ViewModelProvider(this, factory).get(DevicesSetParametersViewModel::class.java)
    }

    /**
     * Scanner View Model
     */
    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * Scoped to this fragment through ViewModelProvider(this), so its scan state does not outlive
     * the fragment.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val factory = ConnectionViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, factory).get(ConnectionViewModel::class.java)
    }

    /**
     * Mesh Provisioner View Model
     */
    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel
    //</editor-fold>

    //<editor-fold desc="Binding">
    private lateinit var mBinding: DevicesSetParametersBinding
    //</editor-fold>

    //<editor-fold desc="Handler">
    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated before the Bluetooth check; initObservables needs it set, because
     * it both cancels and posts it.
     */
    private lateinit var mMessageTimeout: Runnable
    //</editor-fold>

    //<editor-fold desc="Scan">
    internal val mScanHandler = Handler(Looper.getMainLooper())
    //</editor-fold>

    //<editor-fold desc="Override Fragment">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DevicesSetParametersBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry waits again for the device to be ready, then sends the parameters
        val mMessageTimeoutCallback = object : ErrorDialogCallback {
            // Retry starts the wait again with a fresh timeout; it does nothing once messagesSent
            // is already true.
            override fun onRetryButton() = initObservables()
            override fun onCloseButton() {}
        }

        // Fires only if no ready event cancels it within DEVICE_RESPONSE_TIMEOUT; it enables the
        // back button and offers a retry.
        mMessageTimeout = Runnable {
            mViewModel.visBack.value = true
            showErrorDialog(getString(R.string.devices_not_respond), mMessageTimeoutCallback)
        }

        mViewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple)
        )

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        // The loaded device is also read by onBackPressed to pick a destination, so it may still
        // be null if loading has not finished.
        mViewModel.getDeviceMesh(args.dmId)

        mViewModel.deviceMesh.observe(viewLifecycleOwner, {
            it?.let {
                it.type?.let { type ->
                    mBinding.circularProgressbar.setAnimation(Utils.getAnimationFromDeviceType(type))
                }
            }
        })
        // Once the view model reports the record deleted, leave through the normal back
        // navigation.
        mViewModel.isDeleted.observe(viewLifecycleOwner, {
            if (it == true) {
                onBackPressed()
            }
        })

        //SCAN
        BleConnection.checkBluetooth(requireContext()) {
            // After the 1000 ms delay, an existing connection skips scanning and goes straight to
            // waiting for readiness.
            it.onEnabled {
                //CALLBACK
                mScanHandler.postDelayed({

                    Timber.i("INIT SCAN")

                    if(meshViewModel.getBleMeshManager().isConnected)
                        initObservables()
                    else
                        initStartScan()

                },1000)
            }
            it.onDisabled {
                //CALLBACK
                showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
            }
        }


        //CONNECT LISTENERS

        initConnectionListeners()

    }

    /**
     * Registers the scan-result and error observers once per view; they stay active until the view
     * lifecycle ends.
     */
    private fun initConnectionListeners() {


        //ERROR CONNECTION
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner, { error ->
            val message =
                if (error.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                    // Only scan timeouts get a local message; any other error shows its own text.
                    getString(R.string.error_scan_timeout)
                else error.message

            showErrorDialog(message, mErrorDialogCB)
        })

        // Device found during scan
        connectionViewModel.deviceFound.observe(viewLifecycleOwner, {

            // Observers and the timeout are armed before connecting, so a ready event that arrives
            // quickly is not missed.
            initObservables()

            // Connects only when the state is unknown (null) or false, so an existing link is not
            // opened a second time.
            if (meshViewModel.isConnected().value == null || !meshViewModel.isConnected().value!!) {
                // Connect to the device
                meshViewModel.connect(context, it.device, false)
            }
        })

    }

    //</editor-fold>

    //<editor-fold desc="Override">
    override fun onErrorRetryButton() = initStartScan()

    /**
     * A dgId of -1 means there is no green device; for example, dgId = -1 deletes the wired device
     * with id dwId instead.
     */
    override fun onErrorCloseButton() {
        if (args.dgId != -1L) {
            mViewModel.deleteGreenDevice(args.dmId, args.dgId)
        } else {
            mViewModel.deleteWiredDevice(args.dwId)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Utils">

    internal fun initStartScan() {

        // Scans only when Bluetooth is already available; the scan itself runs 200 ms later on
        // mScanHandler.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {

            mScanHandler.postDelayed({
                connectionViewModel.scan(this, filterUuid = BleMeshManager.MESH_PROXY_UUID)
            }, 200)
        }

    }

    internal fun initObservables() {

        // Once the parameters have been sent, further calls from retries or repeated deviceFound
        // events do nothing, so the messages are not sent twice.
        if (mViewModel.messagesSent.value == true)
            return
        // Clears earlier observers and any pending timeout, so repeated calls leave exactly one
        // observer pair and one timeout.
        mViewModel.messagesSent.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        mTimeoutHandler.removeCallbacks(mMessageTimeout)

        mViewModel.messagesSent.observe(viewLifecycleOwner, {
            if (it) {
                finishConfiguration()
            }
        })


        meshViewModel.isDeviceReady().observe(viewLifecycleOwner, {
            val bleMeshManager = meshViewModel.getBleMeshManager()
            // The LiveData value itself is ignored; readiness is read from the manager, and a null
            // manager counts as not ready.
            val deviceReady = bleMeshManager?.isDeviceReady ?: false
            if (!deviceReady)
                return@observe


            hideErrorDialog()

            // Cancels the pending timeout so the "not responding" dialog cannot appear after the
            // device answered.
            mTimeoutHandler.removeCallbacksAndMessages(null)

            // Detaching here makes setParameters run once for each arming, even if readiness is
            // reported again.
            meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)

            // Send parameters messages
            Timber.i("SEND PARAMETERS MESSAGES")
            mViewModel.setParameters(args.dmId, args.dgId, args.dwId, args.delete)
        })


        // Show an error if the device does not respond in time
        mTimeoutHandler.postDelayed(mMessageTimeout, Constants.DEVICE_RESPONSE_TIMEOUT)

    }


    /**
     * Stop scanning for bluetooth devices.
     */
    private fun stopSearch() {
        // Stops scanning, drops pending scan and timeout tasks, and detaches the readiness
        // observers tied to this view.
        connectionViewModel.stopScan(this)
        mScanHandler.removeCallbacksAndMessages(null)
        mTimeoutHandler.removeCallbacksAndMessages(null)

        scannerViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)

        scannerViewModel.scannerRepository?.standardDevice?.removeObservers(viewLifecycleOwner)
    }


    /**
     * Shows completion and starts the cloud upload, then leaves at once through onBackPressed,
     * which picks the destination.
     */
    private fun finishConfiguration() {
        hideErrorDialog()
        mViewModel.advanceProgress(true)
        mBinding.txtMessage.text = getString(R.string.title_configuration_compete)

        //START CLOUD UPDATE
        mViewModel.triggerCloudUpload()

        onBackPressed()
    }


    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ToolbarInteractions">
    override fun onBackPressed() {

        // Drops any pending timeout so no error dialog opens after leaving this screen.
        mTimeoutHandler.removeCallbacksAndMessages(null)

        // Delete and modify flows pop the whole device detail graph rather than moving on within
        // the wizard.
        if (args.delete || args.isModify) {

            // Close and pop the devices detail graph
            navigate(NavDevicesDirections.actionNavDevicesDetailPop())

        } else {

            when {

                // This check uses the device type from the arguments, while the radar check below
                // uses the type of the loaded device.
                DeviceType.is501(args.deviceType) -> {
                    // Return to accessory configuration
                    navigate(DevicesSetParametersFragmentDirections.actionDevicesSetParametersToNavSmartVoiceSwitchAccessoryConfig(args.dmId, true, args.deviceType))
                }

                // If the device has not loaded, its type is null and the else branch navigates
                // only when deviceMesh has a value.
                DeviceType.isRadar(mViewModel.deviceMesh.value?.type) -> {

                    // Close and return to devices list
                    navigate(DevicesSetParametersFragmentDirections.actionNavDevicesListPop())
                }

                else -> {

                    //NAVIGATE TO DETAIL FRAGMENT
                    mViewModel.deviceMesh.value?.let { deviceMesh ->
                        navigate(
                            DevicesSetParametersFragmentDirections.actionDevicesSetParametersToDevicesDetailFragment(
                                deviceMesh.id,
                                deviceMesh.name,
                                deviceMesh.apptype,
                                ItemType.DEVICE_MESH,
                                deviceMesh.type ?: DeviceType.None,
                                false))
                    }

                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    override fun onDestroyView() {
        super.onDestroyView()

        Timber.i("CLEARING")

        // Clears scanning and pending handler tasks so that no delayed callback runs against a
        // destroyed view.
        stopSearch()
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)

        mViewModel.messagesSent.removeObservers(viewLifecycleOwner)
        mViewModel.deviceMesh.removeObservers(viewLifecycleOwner)
    }
    //</editor-fold>

    //<editor-fold desc="Bluetooth state interface">
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Turning Bluetooth on restarts the scan; turning it off stops scanning and shows the
        // Bluetooth error.
        if(bluetoothEnabled)
            initStartScan()
        else {
            // Stop scanning
            connectionViewModel.stopScan(this)

            showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
        }
    }
    //</editor-fold>
}
