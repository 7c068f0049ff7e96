/*
 * Runs the gateway wizard step that finds a gateway over Bluetooth and then moves on to the WiFi
 * configuration step. When the view is created, it either skips straight ahead, if the mesh
 * manager is already connected or the scanner repository already holds a gateway, or starts a
 * 20-second scan through ConnectionViewModel. A device-found event from that view model triggers
 * navigation. Scan errors and Bluetooth being turned off open an error dialog, and its retry
 * starts the scan again. The isFromHome navigation argument is passed to the next step and decides
 * where closing this step leads.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewaySecondStepFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 *
 * It is the second step of the Gateway configuration flow,
 *    and scans for the gateway necessary for the connection and configuration.
 * Its responsibility is also to check the presence of Bluetooth, and assist to its activation if it was disabled.
 *
 */
class GatewaySecondStepFragment : WizardBaseFragment(), ToolbarInteractions,
    HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Set by AndroidSupportInjection in onAttach and returned from androidInjector(), which is
     * what HasAndroidInjector requires.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: GatewaySecondStepFragmentBinding
    private lateinit var mViewModel: GatewaySecondStepViewModel
    private lateinit var connectionViewModel: ConnectionViewModel

    /**
     * Injected, not built with ViewModelProvider, so onViewCreated can read the shared mesh
     * manager's connection state before deciding whether to scan.
     */
    @Inject
    lateinit var gwProvisionerViewModel: GatewayProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * navArgs parses the fragment's arguments bundle lazily, the first time args is read.
     */
    private val args: GatewaySecondStepFragmentArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so its LiveData and scan survive view recreation but not the
        // fragment itself.
        connectionViewModel = ViewModelProvider(this,
            ConnectionViewModel.Factory(requireActivity().application)).get(ConnectionViewModel::class.java)

        val toolbarModel = ToolbarModel(getString(R.string.scanning_in_progress))
        val progressModel = ProgressModel(20, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
        val factory = GatewaySecondStepViewModel.Factory(requireActivity().application, false, getString(R.string.scanning_in_progress), toolbarModel, progressModel)
        mViewModel = ViewModelProvider(this, factory).get(GatewaySecondStepViewModel::class.java)
        // Sets the hint bar drawable only; the progress bar drawable is passed through
        // progressModel above.
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))
        // Registers this fragment as the view model's ToolbarInteractions target.
        mViewModel.setToolbarInteractions(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)
        binding.viewModel = mViewModel

        // An existing connection or a gateway already remembered by the scanner makes scanning
        // unnecessary, so the step moves on at once.
        if(gwProvisionerViewModel.mNrfMeshRepository.mBleMeshManager.isConnected || scannerViewModel.scannerRepository.gateway != null) nextStep()
        else initScanGateway()
        // Both observers are bound to viewLifecycleOwner, so they detach automatically when the
        // view is destroyed.
        initConnectionListeners()
    }

    /**
     * Initializes the listeners that react to connection errors and to a found device.
     */
    private fun initConnectionListeners() {
        //Callbacks.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            val errorType = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) getString(R.string.error_bluetooth_not_found)
                else getString(R.string.error_bluetooth_not_found)
            showErrorDialog(errorType, mErrorDialogCB)
        }
        //Listen for the device to be found.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            // The emitted value is not read; any emission counts as success.
            nextStep()
        }
    }

    override fun onClosePressed() {
        // Opened from home, the base close behaviour applies; otherwise closing goes the same way
        // as back, to the home destination.
        if (args.isFromHome) {
            super.onClosePressed()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    /**
     * Starts scanning for a gateway.
     */
    protected fun initScanGateway() {
        // The scan starts only when the check returns true. If it returns false, nothing else
        // happens here, and the scan is retried later from onActivityResult or
        // onBluetoothStateChanged once Bluetooth is on.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this))
            // Scans for 20000 ms, that is 20 seconds, filtered by the mesh proxy UUID.
            connectionViewModel.scan(fragment = this, filterUuid = BleMeshManager.MESH_PROXY_UUID, isGateway = true, scanTimeout = 20000L)

    }

    /**
     * Navigates to the next step, the WiFi configuration update.
     */
    private fun nextStep() {
        // A zero delay still posts to the view's message queue. Navigation therefore runs after
        // the current onViewCreated or observer callback has returned, not inside it.
        binding.root.postDelayed( {
            navigate(GatewaySecondStepFragmentDirections.actionGatewaySecondStepFragmentToGatewayUpdateWifiConfiguration(args.isFromHome))
        }, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code REQ_ENABLE_BT together with RESULT_OK restarts the scan; every other result is
        // ignored.
        if (requestCode == Constants.REQ_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            initScanGateway()
        }
    }


    /**
     * Stops a scan in progress and removes the scanner state observers.
     */
    protected fun stopSearch() {
        // Stops the repository scan first, then resets the scanner state and detaches its
        // observers from the view lifecycle.
        scannerViewModel.scannerRepository.stopScan()
        scannerViewModel.scannerRepository.scannerState.stopScanning()
        scannerViewModel.scannerRepository.scannerState.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any scan still running so it does not outlive the view.
        scannerViewModel.scannerRepository.stopScan()
        scannerViewModel.scannerRepository.scannerState.removeObservers(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected view models are ready before any
        // later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector


    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Bluetooth turned on restarts the scan; turned off, it shows the error dialog instead.
        if(bluetoothEnabled) {
            initScanGateway()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        // Retrying repeats the full Bluetooth check and scan, not only the scan.
        initScanGateway()
    }

    override fun onErrorCloseButton() {
        // Closing the error leaves this step and returns to the previous back-stack entry.
        popBackStack()
    }

    companion object {
        fun newInstance() = GatewaySecondStepFragment()
    }
}
