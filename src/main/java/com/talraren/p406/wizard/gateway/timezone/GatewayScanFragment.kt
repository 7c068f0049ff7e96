/*
 * This wizard step finds a gateway over Bluetooth. If the scanner repository already holds a
 * gateway, it moves straight on to the time-zone step. Otherwise it starts a mesh proxy scan
 * through ConnectionViewModel. The same choice runs from the confStep observer and again whenever
 * the activity reports that Bluetooth was turned on. Scan results and errors come back as
 * LiveData: a found device navigates forward, and an error opens a dialog whose retry restarts the
 * scan. Injection in onAttach must finish before any injected field is read.
 */
package com.talraren.p406.wizard.gateway.timezone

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
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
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
import timber.log.Timber

class GatewayScanFragment : WizardBaseFragment(), ToolbarInteractions, HasAndroidInjector,
    MainActivity.BluetoothStateInterface {


    companion object {
        fun newInstance(): GatewayScanFragment = GatewayScanFragment()
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @javax.inject.Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    @Inject
    internal lateinit var gwBleMeshManager: GatewayBleMeshManager

    /**
     * Created lazily so that requireActivity is only reached once the fragment is attached and the
     * view exists.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(this, ConnectionViewModel.Factory(requireActivity().application))
            .get(ConnectionViewModel::class.java)
    }

    private lateinit var mViewModel: GatewaySecondStepViewModel
    private lateinit var binding: GatewaySecondStepFragmentBinding
    /**
     * Both flags stay false when no arguments were passed and are forwarded unchanged to the next
     * step.
     */
    private var isFromHome = false
    private var isReplacement = false
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Retry stops any running scan first, ignoring any failure, so the new scan does not overlap
     * the old one.
     */
    override fun onErrorRetryButton() {
        try {
            stopSearch()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initScanGateway()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)
        // Without arguments, fromBundle is never called and the defaults above remain.
        if (arguments != null) {
            isFromHome = GatewayScanFragmentArgs.fromBundle(requireArguments()).isFromHome
            isReplacement = GatewayScanFragmentArgs.fromBundle(requireArguments()).isReplacement
        }

        val toolbarModel = ToolbarModel(getString(R.string.scanning_in_progress))
        val progressModel = ProgressModel(
            20,
            ContextCompat.getDrawable(
                requireContext(), R.drawable
                    .custom_progress_bar_green
            )
        )
        mViewModel = GatewaySecondStepViewModel(
            requireActivity().application, false,
            getString(R.string.scanning_in_progress), toolbarModel, progressModel
        ).apply {
            setHintColor(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable
                        .custom_hint_color_bar_green
                )
            )
        }
        binding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        // A gateway already in the repository skips scanning. If the Bluetooth check returns
        // false, this observer does nothing more.
        mViewModel.confStep.observe(viewLifecycleOwner) {
            val gateway = scannerViewModel.scannerRepository.gateway
            Timber.d("GATEWAY: %s", gateway?.address)
            Timber.d("GATEWAY CONN STATUS: %s", gwBleMeshManager.isConnected)
            if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
                if (scannerViewModel.scannerRepository.gateway != null) {
                    nextStep()
                } else initScanGateway()
            }
        }
        // The confStep observer is registered above, before this call, so any value it sets is
        // seen.
        mViewModel.initSecondStep(false)
        // Shows the fixed gateway image instead of the animation.
        binding.animationView.visibility = View.GONE
        binding.gwFixedImage.visibility = View.VISIBLE
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A scan timeout gets a gateway-not-found text, while every other error type shows its
            // own message.
            val errCb = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                requireContext().getString(R.string.error_bluetooth_not_found)
            else it.message
            showErrorDialog(errCb, mErrorDialogCB)
        }
        // Any emitted value navigates forward, and the value itself is ignored.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            nextStep()
        }
    }

    /**
     * Outside the home flow, closing goes through onBackPressed, which navigates to home.
     */
    override fun onClosePressed() {
        if (isFromHome) {
            super.onClosePressed()
        } else onBackPressed()
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }


    protected fun initScanGateway() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // Scans for devices advertising MESH_PROXY_UUID. When this scan times out, the error
            // comes back on errorLiveData as SCAN_TIMEOUT.
            connectionViewModel.scan(
                this, null, BleMeshManager.MESH_PROXY_UUID,
                true, 20000, false, false, null, null
            )
        }
    }

    /**
     * Both flags are carried into the time-zone step so it knows how the wizard was entered.
     */
    private fun nextStep() {
            navigate(
                GatewayScanFragmentDirections
                    .actionGatewayScanFragmentToGatewayTimeZoneRxTxFragment(
                        isFromHome = isFromHome, isReplacement = isReplacement
                    )
            )

    }


    fun stopSearch() {
        connectionViewModel.stopScan(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the scan here keeps late results from triggering navigation after the view is
        // gone.
        stopSearch()
        mViewModel.confStep.removeObservers(viewLifecycleOwner)
        // Drops any callbacks still queued on the main-looper handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected managers exist before any lifecycle
        // code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector


    /**
     * Repeats the confStep choice once Bluetooth is enabled. If Bluetooth is reported as disabled,
     * the error dialog is shown instead.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            if (scannerViewModel.scannerRepository.gateway != null) {
                nextStep()
            } else initScanGateway()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

}
