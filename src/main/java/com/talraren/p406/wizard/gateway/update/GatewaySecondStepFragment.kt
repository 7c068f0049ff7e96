/*
 * Runs the gateway wizard's second step. It shows a fixed gateway image and, each time the view
 * model's confStep emits, checks Bluetooth. If the scanner repository already holds a gateway, it
 * moves on to the Rx/Tx configuration step; otherwise it starts a mesh proxy scan through
 * ConnectionViewModel. Scan outcomes come back as ConnectionViewModel LiveData: a found device
 * advances navigation, and an error opens a dialog whose retry stops and restarts the scan.
 * Bluetooth state changes reported by MainActivity also restart the scan or show the disabled
 * error. The scan is stopped when the view is destroyed.
 */
package com.talraren.p406.wizard.gateway.update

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
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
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
import timber.log.Timber
import javax.inject.Inject

class GatewaySecondStepFragment : WizardBaseFragment(), ToolbarInteractions, HasAndroidInjector, MainActivity.BluetoothStateInterface {
    private lateinit var mViewModel: GatewaySecondStepViewModel
    private lateinit var binding: GatewaySecondStepFragmentBinding
    private val args: GatewaySecondStepFragmentArgs by navArgs()
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Scoped to this fragment and built with an application-based factory. It is first touched
     * from onViewCreated, so an activity is attached by the time requireActivity runs.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(this,
                ConnectionViewModel.Factory(requireActivity().application))
                .get(ConnectionViewModel::class.java)
    }

    @Inject
    lateinit var gwBleMeshManager: GatewayBleMeshManager

    @Inject
    lateinit var scannerViewModel: ScannerViewModel
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The stop is wrapped so that an exception from it is only printed and the fresh scan below
     * still starts.
     */
    override fun onErrorRetryButton() {
        try {
            stopSearch()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initScanGateway()
    }

    override fun onErrorCloseButton() { onClosePressed() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is hosted by any activity other than MainActivity.
        val mActivity = requireActivity() as MainActivity
        mActivity.setSupportActionBar(binding.toolbar.root as Toolbar)
        val toolbarModel = ToolbarModel(getString(R.string.scanning_in_progress))
        val progressModel = ProgressModel(20, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
        // Constructed directly rather than through ViewModelProvider, so each view creation gets a
        // new instance and no step state survives view recreation.
        mViewModel = GatewaySecondStepViewModel(requireActivity().application, false, getString(R.string.scanning_in_progress), toolbarModel, progressModel)
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        binding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // On each emission, Bluetooth is checked first. With Bluetooth on, a gateway already held
        // by the scanner repository skips scanning entirely. With it off, the error dialog is
        // shown instead.
        mViewModel.confStep.observe(viewLifecycleOwner) {
            val gateway: ExtendedBluetoothDevice? = scannerViewModel.scannerRepository.gateway
            Timber.d("GATEWAY: %s", gateway?.address)
            Timber.d("GATEWAY CONN STATUS: %s", gwBleMeshManager.isConnected)
            BleConnection.checkBluetooth(requireContext()) {
                it.onEnabled {
                    // The repository is read again here rather than reusing the local captured for
                    // logging, so a gateway set in between is still honoured.
                    if (scannerViewModel.scannerRepository.gateway != null)
                        nextStep()
                    else
                        initScanGateway()
                }
                it.onDisabled { showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB) }
            }
        }
        mViewModel.initSecondStep(false)
        binding.animationView.visibility = View.GONE
        binding.gwFixedImage.visibility = View.VISIBLE
        initConnectionListeners()
    }
    private fun initConnectionListeners(){
        // SCAN_TIMEOUT is mapped to a localized not-found message. Every other error type shows
        // its own message text.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            val errorMessage = when(error.type) {
                ConnectionManager.ErrorType.SCAN_TIMEOUT -> getString(R.string.error_bluetooth_not_found)
                else -> error.message
            }
            showErrorDialog(errorMessage, mErrorDialogCB)
        }
        // Any emission advances the wizard; the found device's value is not inspected here.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            nextStep()
        }
    }
    override fun onClosePressed() {
        // Only a wizard opened from home uses the base close behaviour. Otherwise onBackPressed
        // sends the user to the home destination.
        if (args.isFromHome)
            super.onClosePressed()
        else
            onBackPressed()
    }
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }
    protected fun initScanGateway(){
        // The scan starts only when this check returns true. Otherwise a Bluetooth request may be
        // shown, and onBluetoothStateChanged restarts the scan if Bluetooth becomes enabled.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // Scan for mesh proxy devices with a 20 second timeout
            connectionViewModel.scan(
                    this,
                    filterUuid = BleMeshManager.MESH_PROXY_UUID,
                    isGateway = true,
                    scanTimeout = 20000L

            )
        }
    }
    internal fun nextStep() {
        // isFromHome is carried forward so later steps keep the same close behaviour.
        val action = GatewaySecondStepFragmentDirections.actionUpdateGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
                mViewModel.skipSetupParams,
                args.isFromHome
        )
        navigate(action)
    }

    companion object {
        fun newInstance(): GatewaySecondStepFragment { return GatewaySecondStepFragment() }
    }
    private fun stopSearch() { connectionViewModel.stopScan(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here keeps the scan from outliving the view whose observers would handle its
        // results.
        connectionViewModel.stopScan(this)
        mViewModel.confStep.removeObservers(viewLifecycleOwner)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are populated before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun androidInjector(): AndroidInjector<Any> { return androidInjector }

    /**
     * MainActivity calls this through BluetoothStateInterface. Enabling Bluetooth restarts the
     * gateway scan, and disabling it shows the same error as the confStep check.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled){
            initScanGateway()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }
}
