/*
 * Runs the second gateway-wizard step. It scans over BLE for a device advertising the mesh
 * provisioning service, and when the connection view model reports a found device it records the
 * next configuration step and navigates to the third step. onViewCreated builds the view models,
 * wires the observers and then calls initSecondStep(true). Bluetooth being re-enabled, a retry on
 * an error dialog, or an emitted confStep (after a 15 s delay) each restart the scan. mHandler
 * holds the delayed restarts, and onDestroyView cancels them and stops the scan.
 */
package com.talraren.p406.wizard.gateway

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
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.databinding.GatewaySecondStepFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardViewModel

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class GatewaySecondStepFragment : WizardBaseFragment(), ToolbarInteractions,
    HasAndroidInjector,MainActivity.BluetoothStateInterface {

    /**
     * When Bluetooth is turned on the scan starts right away; when it is turned off the step
     * cannot continue, so an error dialog is shown instead.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) initScanUnprovisionedGateway()
        else showErrorDialog(getString(R.string.error_descr_err_0111), this.mErrorDialogCB)
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: GatewaySecondStepViewModel
    private lateinit var binding: GatewaySecondStepFragmentBinding


    @Inject
    lateinit var gwViewModel: GatewayProvisionerViewModel

    /**
     * Created through ViewModelProvider rather than injected, so it is scoped to this fragment and
     * survives configuration changes.
     */
    private lateinit var connectionViewModel: ConnectionViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    private val args: GatewaySecondStepFragmentArgs by navArgs()

    /**
     * Passed as the scan timeout on every scan started by initScanUnprovisionedGateway.
     */
    private val scanTimeout = Constants.GW_READY_TIMEOUT
    /**
     * Main-looper handler whose pending callbacks onDestroyView removes, so a delayed rescan never
     * runs against a destroyed view.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        // Lets LiveData-bound expressions in the layout update only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity
        mainActivity.setSupportActionBar(binding.toolbar.root as Toolbar)
        val toolbarModel =
            ToolbarModel(getString(R.string.gateway_second_toolbar_title))
        val progressModel = ProgressModel(
            20,
            ContextCompat
                .getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        )
        val app = (requireActivity() as MainActivity).application
        val factory = ConnectionViewModel.Factory(requireActivity().application)
        connectionViewModel =
            ViewModelProvider(this, factory).get(ConnectionViewModel::class.java)
        // The factory receives the step's message, toolbar and progress models, so the shared
        // wizard layout renders this step's content.
        mViewModel =
            ViewModelProvider(
                this,
                GatewaySecondStepViewModel.Factory(
                    app,
                    true,
                    getString(R.string.gateway_second_step_message),
                    toolbarModel,
                    progressModel
                )
            )
                .get(GatewaySecondStepViewModel::class.java)
        mViewModel.setHintColor(
            ContextCompat
                .getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        )
        binding.viewModel = mViewModel
        // Hands the view model this fragment as its toolbar callback target, ending in
        // onClosePressed or onBackPressed.
        mViewModel.setToolbarInteractions(this)
        // once the configuration step is saved, drop the connection and scan again after a delay
        mViewModel.confStep.observe(viewLifecycleOwner) { step ->
            gwViewModel.disconnect(true)
            // Posted on mHandler rather than a fresh Handler so onDestroyView can cancel it.
            mHandler.postDelayed(
                { initScanUnprovisionedGateway() },
                15000L
            )
        }
        // Only non-empty messages open a dialog. Retry does nothing, and close leaves the step by
        // popping the back stack.
        mViewModel.errorMessage.observe(viewLifecycleOwner){ error ->
            if (!error.isNullOrEmpty()){
                showErrorDialog(error, object : ErrorDialogCallback {
                    override fun onRetryButton() {
                    }

                    override fun onCloseButton() {
                        onClosePressed()
                    }

                }, true)

            }
        }
        // Observers are registered before initSecondStep(true) so no error or found device emitted
        // by the connection view model is missed.
        initConnectionListeners()
        mViewModel.initSecondStep(true)
    }

    /**
     * Both observers are tied to the view lifecycle. Any emitted device triggers nextStep; the
     * device value itself is not inspected.
     */
    fun initConnectionListeners(){
        // listen error
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner){ error ->
            val errorDescription = error.message
            showErrorDialog(errorDescription, this.mErrorDialogCB)
        }
        // we found a proxy
        connectionViewModel.deviceFound.observe(viewLifecycleOwner){ device ->
            nextStep()
        }
    }
    /**
     * A retry from the shared error dialog simply starts a new scan with the same parameters.
     */
    override fun onErrorRetryButton() {
        initScanUnprovisionedGateway()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackStack()
    }

    /**
     * The scan starts only when the Bluetooth check returns true; otherwise nothing is scanned
     * here. The service UUID used is the mesh provisioning one.
     */
    protected fun initScanUnprovisionedGateway(){
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(this,
                null,
                BleMeshManager.MESH_PROVISIONING_UUID,
                true,
                scanTimeout,
                true, true)
        }
    }

    /**
     * updates the configuration step according to the current scanner filter uuid
     * and, once done, navigates to the third step
     */
    private fun nextStep(){
        // if filter uuid is proxy uuid next can be gw provisioning, otherwise (no provisioning, therefore scan no proxy)
        val step = if (scannerViewModel.scannerRepository.getFilterUuid() == BleMeshManager.MESH_PROXY_UUID) Step.GW_PROVISIONING_BASE
        else Step.GW_NO_PROVISIONING
        // Example: if the scanner filter UUID equals MESH_PROXY_UUID, the step saved is
        // GW_PROVISIONING_BASE; any other UUID, including the provisioning UUID, gives
        // GW_NO_PROVISIONING.
        mViewModel.upgradeConfigurationStep(step,
            false,
            false,
            false,  object: WizardViewModel.ConfigStepUpdated{
                override fun onUpdateFinished() {
                    // The zero delay posts navigation to the next main-looper turn, so it runs
                    // after the update callback has returned rather than inside it.
                    val h = Handler(Looper.getMainLooper())
                    h.postDelayed({
                        this@GatewaySecondStepFragment.navigate(GatewaySecondStepFragmentDirections
                            .actionGatewaySecondStepFragmentToGatewayThirdStepFragment(
                                this@GatewaySecondStepFragment.args.isFromHome))
                    }, 0)
                }
                // A failed step update keeps the user on this step with a generic error dialog.
                override fun onUpdateError() {
                    this@GatewaySecondStepFragment
                        .showErrorDialog(getString(R.string.error_unexpected_error),
                            mErrorDialogCB)
                }


            })
    }

    protected fun stopSearch(){
        connectionViewModel.stopScan(this)
    }

    /**
     * Observers are removed and delayed rescans are cancelled before the scan is stopped. Any
     * exception from stopScan is printed and swallowed so view teardown always completes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.confStep.removeObservers(viewLifecycleOwner)
        mHandler.removeCallbacksAndMessages(null)
        try {
            stopSearch()
        }catch(e:Exception){e.printStackTrace()}


    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected view models exist before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns the injected dispatcher so child fragments can be injected through this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    companion object {
        /**
         * Builds the fragment without an arguments bundle; the args property reads its values from
         * the bundle that navigation supplies.
         */
        fun newInstance() = GatewaySecondStepFragment()
    }

}
