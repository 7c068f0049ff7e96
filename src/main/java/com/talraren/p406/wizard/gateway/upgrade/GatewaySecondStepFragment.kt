/*
 * Finds a gateway over Bluetooth for the gateway upgrade wizard and then moves on to the RX/TX
 * configuration step. onViewCreated builds the step's view model with toolbar and progress models.
 * It then skips straight ahead if the mesh manager is already connected or the scanner repository
 * already holds a gateway; otherwise it starts a scan. From then on the connection view model's
 * LiveData drives the step: a found device triggers navigation, and an error opens a dialog whose
 * retry restarts the scan and whose close goes back. Bluetooth state changes either restart the
 * scan or show an error, and onDestroyView drops pending navigation and stops scanning.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewaySecondStepFragmentBinding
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

class GatewaySecondStepFragment : WizardBaseFragment(), ToolbarInteractions,
    HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Returned by androidInjector(), so fragments nested in this one can be injected through it as
     * the HasAndroidInjector host.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Main-looper handler that nextStep posts navigation to; onDestroyView clears it so no
     * navigation runs after the view is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var viewModel: GatewaySecondStepViewModel
    private lateinit var binding: GatewaySecondStepFragmentBinding

    @Inject
    lateinit var gwProvisionerViewModel: GatewayProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * Lazy, so it is built on first use, when requireActivity() works, and it is scoped to this
     * fragment rather than shared with other steps.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {

        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(
                requireActivity().application
            )
        )[ConnectionViewModel::class.java]
    }

    companion object {
        fun newInstance() = GatewaySecondStepFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity() as MainActivity

        mainActivity.setSupportActionBar(binding.toolbar.root as Toolbar)

        val mToolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.scanning_in_progress)
        )

        val progressDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_progress_bar_green
        )

        val mProgressModel = ProgressModel(
            20,
            progressDrawable
        )

        val viewModelFactory = GatewaySecondStepViewModel.Factory(
            requireActivity().application,
            false,
            getString(R.string.scanning_in_progress),
            mToolbarModel,
            mProgressModel
        )

        viewModel = ViewModelProvider(this, viewModelFactory)[GatewaySecondStepViewModel::class.java]
        viewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_green
            )
        )
        viewModel.setToolbarInteractions(this)

        binding.viewModel = viewModel

        // Already connected or a gateway already known means there is nothing to scan for, so the
        // step is skipped.
        if (gwProvisionerViewModel.mNrfMeshRepository.mBleMeshManager.isConnected ||
            scannerViewModel.scannerRepository.gateway != null) {
            nextStep()
        } else {
            initScanGateway()
        }


        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again each time the view is recreated.
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        // A SCAN_TIMEOUT error is replaced by a localized not-found text; every other error type
        // shows its own message.
        connectionViewModel.errorLiveData
            .observe(viewLifecycleOwner) { message ->
                showErrorDialog(
                    if (message.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                        getString(R.string.error_bluetooth_not_found)
                    else
                        message.message,
                    mErrorDialogCB
                )
            }
        // Any deviceFound emission navigates on, whatever value it carries.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) { nextStep() }
    }

    /**
     * Retry from the error dialog starts a fresh scan with the same filter.
     */
    override fun onErrorRetryButton() {
        initScanGateway()
    }
    override fun onErrorCloseButton() {
        onBackPressed()
    }

    /**
     * Scans only when the Bluetooth check returns true; if it doesn't, a later
     * onBluetoothStateChanged(true) starts the scan instead.
     */
    protected fun initScanGateway() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(
                this,
                filterUuid = BleMeshManager.MESH_PROXY_UUID,
                isGateway = true,
                scanTimeout = 20000L

            )
        }
    }

    /**
     * Posting with zero delay defers navigation to the next main-loop pass instead of navigating
     * inside onViewCreated or an observer callback. Both flags are fixed to true on this upgrade
     * path.
     */
    private fun nextStep() {
        mHandler.postDelayed({
            navigate(
                GatewaySecondStepFragmentDirections
                    .actionUpgradeGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
                        isSynchGw = true,
                        skipSetupParams = true
                    )
            )
        }, 0)
    }

    /**
     * Pending navigation is cancelled and the scan stopped before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        stopSearch()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any>? {
        return androidInjector
    }

    private fun stopSearch() {
        connectionViewModel.stopScan(this)
    }

    /**
     * Enabling Bluetooth restarts the scan; disabling it shows the error dialog with the same
     * retry and close handling.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) initScanGateway()
        else
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }
}
