/*
 * Abstract base wizard screen that finds the gateway over Bluetooth and passes it to subclasses
 * through scanResult. Dagger fills the injected fields in onAttach, and onCreate builds the
 * screen's toolbar and progress model. When the view is created, a Bluetooth check either reuses
 * the gateway cached in the scanner repository or starts a filtered scan. Found devices and scan
 * errors come back through the ConnectionViewModel LiveData observers. Errors open a dialog whose
 * retry and close buttons rerun the check or leave the screen, and the scan is stopped when the
 * view is destroyed.
 */
package com.talraren.p406.wizard.verifyplant

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Search the Gateway near the user
 * Base Search Class
 */
abstract class VerifyPlantScanFragment : WizardBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {
    /**
     * Returned by androidInjector() and filled by AndroidSupportInjection in onAttach.
     */
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private var mViewModel: GatewaySecondStepViewModel? = null

    /**
     * Its repository's cached gateway decides whether a scan is needed at all.
     */
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    /**
     * Built on first use, which can be the scan started by checkForGateway before the observers
     * are registered. It is scoped to this fragment, so the same instance is returned for the
     * fragment's lifetime.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val app = requireActivity().application
        val factory = ConnectionViewModel.Factory(app)
        ViewModelProvider(this, factory)[ConnectionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The progress bar is set to 20 for this step.
        val toolbarModel =
            ToolbarModel(getString(R.string.scanning_in_progress), false)
        val progressModel = ProgressModel(
            20, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        )

        mViewModel = GatewaySecondStepViewModel(
            requireActivity().application, startAnimation = false, getString(R.string.scanning_in_progress),
            toolbarModel = toolbarModel, progressModel = progressModel
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen repeats the gateway check.
        checkForGateway()
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A timeout means no gateway answered, so it gets a not-found message; any other error
            // shows its own message.
            val msg = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                getString(R.string.error_bluetooth_not_found)
            else
                it.message
            showErrorDialog(msg, mErrorDialogCB)
        }
        // Each reported device is handed straight to the subclass.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            scanResult(it.device)
        }
    }

    private fun checkForGateway() {
        //CHECK BLUETOOTH
        BleConnection.checkBluetooth(requireContext())
        {
            it.onEnabled {
                val gateway = scannerViewModel.scannerRepository.gateway
                // A null cached gateway has a null name, which never equals the gateway type
                // value, so it falls through to a scan.
                if (gateway?.name != DeviceType.Gateway.value) {
                    initScanGateway() // scan Gateway
                } else {
                    scanResult(scannerViewModel.scannerRepository.gateway)
                }
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    /**
     * Receives the gateway either from the cache or from a scan.
     */
    protected abstract fun scanResult(extendedBluetoothDevice: ExtendedBluetoothDevice)
    protected fun initScanGateway() {
        //CHECK BLUETOOTH
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this@VerifyPlantScanFragment)) {
            // Only the gateway advertising the mesh proxy UUID is reported, and the scan ends after
            // 20000 ms (20 s), which arrives as a SCAN_TIMEOUT error.
            connectionViewModel.scan(
                this@VerifyPlantScanFragment,
                filterUuid = BleMeshManager.MESH_PROXY_UUID,
                isGateway = true,
                scanTimeout = 20000L
            )
        }
    }

    /**
     * Stop Gateway Scanning
     *
     */
    fun stopSearch() {
        connectionViewModel.stopScan(this@VerifyPlantScanFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the scan once the view is gone.
        stopSearch()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes the injected fields available to the rest of the
        // fragment lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Turning Bluetooth back on reruns the whole check, cache lookup included.
        if (bluetoothEnabled) checkForGateway()
        else showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }


    override fun onErrorRetryButton() {
        // Retry repeats the check only when the Bluetooth check returns true.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) checkForGateway()
    }

    override fun onErrorCloseButton() {
        // Closing the error leaves this wizard step.
        NavHostFragment.findNavController(this).navigateUp()
    }
}
