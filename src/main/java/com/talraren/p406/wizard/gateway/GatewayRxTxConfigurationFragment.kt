/*
 * Runs the gateway RxTx configuration step of the wizard, from a forced cloud backup through a BLE
 * GATT exchange to a final animation and navigation. When the view is created it builds the view
 * model, sets up its observers, arms a backup timeout and forces a cloud upload. Once the backup
 * work succeeds, startRxTxConfiguration opens the GATT session and waits for the gateway to report
 * ready, then starts the RxTx flow. Each GATT result in publishGattResult moves the flow forward
 * and re-arms a response timeout kept on mHandler. A reboot signal from the view model schedules
 * finishRxTxConfiguration on mainHandler, and onDestroyView cancels both handlers and disconnects.
 */
package com.talraren.p406.wizard.gateway

import android.animation.Animator
import android.app.Application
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
import androidx.work.WorkInfo

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.MeshNetworkLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewayRxtxConfigurationFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import no.nordicsemi.android.mesh.NetworkKey

import timber.log.Timber

class GatewayRxTxConfigurationFragment : WizardBaseFragment(), ExecuteGattCallbacks, HasAndroidInjector, MainActivity.BluetoothStateInterface {


    companion object {

        /**
         * Delay in milliseconds between the gateway reporting ready and the start of the RxTx
         * flow.
         */
        private val TIME_TO_START_REQUEST: Long = 3000

        fun newInstance(): GatewayRxTxConfigurationFragment = GatewayRxTxConfigurationFragment()

    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var viewModel: GatewayRxTxConfigurationViewModel

    @Inject
    lateinit var meshViewModel: GatewayProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    private lateinit var mBinding: GatewayRxtxConfigurationFragmentBinding

    /**
     * Primary network key of the mesh network, read in onViewCreated; while it is null,
     * startRxTxConfiguration skips the GATT setup.
     */
    private var mSelectedNetKey: NetworkKey? = null

    /**
     * Holds the backup and response timeouts, so clearing it cancels whichever timeout is pending;
     * it is separate from mainHandler.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only the delayed finish step, so clearing mHandler on a GATT result never cancels a
     * finish that is already scheduled.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private var isReplacement: Boolean = false;

    private val args: GatewayRxTxConfigurationFragmentArgs by navArgs()

    /**
     * The runnable reads viewModel only when it runs, and it is only posted after onViewCreated
     * has assigned viewModel.
     */
    private var mGwTimeout: Runnable = getTimeoutRunnable()

    /**
     * On timeout the view model's close flag is set and a blocking error dialog opens; its close
     * button returns to the gateway start screen and retry does nothing.
     */
    private fun getTimeoutRunnable(): Runnable = Runnable {
        viewModel.visClose.postValue(true)
        showErrorDialog(
            getString(R.string.error_message_timeout_reached),
            object : ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(
                        GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment()
                    )
                }
                override fun onRetryButton() {}
            },
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GatewayRxtxConfigurationFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireActivity();
        val app: Application = (context as MainActivity).application;
        val arg = GatewayRxTxConfigurationFragmentArgs.fromBundle(requireArguments())
        isReplacement = arg.isReplacement;
        val toolbarModel = ToolbarModel(getString(R.string.gateway_rxtx_configuration), false)
        val barStyle = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green);
        val progressModel = ProgressModel(80, barStyle)
        val factory = GatewayRxTxConfigurationViewModel.Factory(
            app,
            toolbarModel,
            progressModel,
            0,
            100,
            args.skipSetupParams
        )
        viewModel = ViewModelProvider(this, factory).get(GatewayRxTxConfigurationViewModel::class.java)
        viewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green));
        mBinding.viewModel = viewModel
        viewModel.toolbarInteractions = this

        // Throws if the mesh view model has no network live data; the key read from it may still
        // be null.
        val meshLiveData: MeshNetworkLiveData = meshViewModel.meshNetworkLiveData!!
        mSelectedNetKey = meshLiveData.primaryNetworkKey

        val scanData = scannerViewModel.scannerRepository.gateway

        // With no scanned gateway device the method returns early, so no observers are registered,
        // no timeout is armed and no upload is forced.
        if (scanData.device == null) {
            showToast("Nessun gateway recuperato")
            return
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, { errMessage ->
            run {
                showErrorDialog(errMessage, mErrorDialogCB)
            }
        })

        // Removing the reboot and ready observers first stops a late reboot or ready signal from
        // starting the finish or the flow after an association error.
        viewModel.associationError.observe(viewLifecycleOwner, {
            viewModel.rebootSent.removeObservers(viewLifecycleOwner)
            viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
            showErrorDialog(it, mErrorDialogCB, true)
        })

        // A false value is ignored; on true both observers are removed so the finish is scheduled
        // only once, 5000 ms later on mainHandler.
        viewModel.rebootSent.observe(viewLifecycleOwner, { send ->
            if (!send) return@observe
            viewModel.rebootSent.removeObservers(viewLifecycleOwner)
            viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
            mainHandler.postDelayed({ finishRxTxConfiguration() }, 5000)
        })

        // True pushes the mesh database; false cancels every pending timeout and finish on both
        // handlers, so only the warning stays and both of its buttons go back.
        viewModel.startRxTxTrigger.observe(viewLifecycleOwner, {
            if (it == true) {
                viewModel.pushDbMesh()
            } else {
                mHandler.removeCallbacksAndMessages(null)
                mainHandler.removeCallbacksAndMessages(null)
                showWarningDialog(
                    getString(R.string.err_phase2_not_available),
                    object : WarningDialogCallBack {
                        override fun onCloseButton() {
                            onBackPressed()
                        }

                        override fun onConfirmButton() {
                            onBackPressed()
                        }
                    })
            }
        })

        viewModel.advanceProgress(false)

        mBinding.messageStatus.text = getString(R.string.gateway_wifi_verify_connection_message_status_short)

        // Only the entry whose id matches backupWorkUid counts, and states that are not finished
        // are skipped. A finished entry clears the backup timeout, then either starts the
        // configuration or cancels the upload and shows the connection error.
        viewModel.mBackupWorkInfo.observe(viewLifecycleOwner, {
            if (it.isEmpty()) return@observe
            for (info in it) {
                if (info.id != viewModel.backupWorkUid) {
                    continue
                }
                val finished = info.state.isFinished
                val success = info.state == WorkInfo.State.SUCCEEDED
                if (finished) {
                    mHandler.removeCallbacksAndMessages(null)
                    if (success) {
                        startRxTxConfiguration();
                    } else {
                        viewModel.cancelCloudUpload()
                        showErrorDialog(getString(R.string.replace_cloud_connection_fail), mErrorDialogCB, true)
                    }
                }
            }
        })

        // Backup timeout, armed before the upload is forced; only a finished backup work entry
        // (see the observer above) removes it.
        mHandler.postDelayed({
            viewModel.cancelCloudUpload()
            showErrorDialog(getString(R.string.replace_cloud_connection_fail), mErrorDialogCB, true)
        }, Constants.GW_READY_TIMEOUT)
        viewModel.forceCloudUpload(true)
    }


    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigate(
            GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment()
        )
    }

    /**
     * The response timeout is armed before the GATT session starts, so it fires even when the
     * network key is null and initExecuteGatt is skipped.
     */
    private fun startRxTxConfiguration() {
        mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
        if(mSelectedNetKey != null) {
            viewModel.initExecuteGatt(
                mSelectedNetKey!!.key,
                scannerViewModel.scannerRepository.gateway.device,
                this
            )
        }
        // False is ignored. True clears the pending timeout, then after TIME_TO_START_REQUEST
        // re-arms it and starts the flow. For example, ready at time t starts the flow at t + 3 s,
        // and the timeout fires at t + 3 s + GW_RESPONSE_TIMEOUT unless a GATT result clears it
        // first.
        viewModel.isGatewayReady()?.observe(viewLifecycleOwner, {
            Timber.w("gateway ready: %s", it)
            if (!it) return@observe
            mHandler.removeCallbacksAndMessages(null)
            mBinding.messageSubStatus.text = getString(R.string.gateway_third_step_subtext)
            viewModel.advanceProgress(false)
            mHandler.postDelayed({
                mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
                viewModel.startRxTxFlow()
            }, TIME_TO_START_REQUEST)
        })
    }

    /**
     * Only logs the status, under the name of GatewayThirdStepFragment.
     */
    override fun statusGateway(status: String) {
        Timber.i(
            "%s: %s",
            GatewayThirdStepFragment::class.java.name,
            String.format("Gateway status: %s", status)
        )
    }

    /**
     * Entry point for every GATT response; the sending flag is cleared first so a new request can
     * be issued.
     */
    override fun publishGattResult(resultGatt: com.talraren.p406.ble.gatt.ResultGatt<*>) {
        viewModel.isSending().set(false)
        Timber.i("FILE_KIND: " + viewModel.lastRxTxFileKind?.name + " - ResCode : " + resultGatt.resCode)
        // A failed response to a confdoc request only shows a toast on the main looper and
        // returns, leaving any pending timeout armed.
        if(resultGatt.hasError())
            if(
                resultGatt.resCode != com.talraren.p406.ble.gatt.RES_CODE.SUCCESS &&
                viewModel.lastRxTxFileKind == com.talraren.p406.ble.gatt.FILE_KIND.confdoc
            ) {
                Handler(Looper.getMainLooper()).post {
                    // Converts the raw result code back to its RES_CODE entry so the toast can
                    // show its name; the !! throws if no entry matches.
                    var code = com.talraren.p406.ble.gatt.RES_CODE.valueOf(resultGatt.resCode.value)!!;
                    Utils.showShortToast(
                        context, String.format("REQUEST CONF DOC Returned %s", code.name)
                    );
                }
                return;
            }
        mHandler.removeCallbacksAndMessages(null)
        if (resultGatt.hasError()) {
            Timber.e(resultGatt.errorMessage)
            // On any other error the timeout is re-armed and a blocking dialog opens; UNSUPPORTED
            // selects the phase-not-available text, every other code selects the set-parameters
            // text.
            mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
            showErrorDialog(
                if(resultGatt.resCode == com.talraren.p406.ble.gatt.RES_CODE.UNSUPPORTED)
                    getString(R.string.err_phase2_not_available)
                else
                    getString(R.string.error_set_parameters),
                object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        onClosePressed()
                    }

                    override fun onRetryButton() {
                    }
                },
                true
            )
            return
        }
        mHandler.removeCallbacksAndMessages(null)
        viewModel.advanceProgress(false);
        // Progress advances once even when no file kind is pending; with a pending kind it
        // advances a second time, the timeout is re-armed and the payload is passed to forwardFlow
        // for the next step.
        if(viewModel.lastRxTxFileKind == null) return
        viewModel.advanceProgress(false)
        mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
        viewModel.forwardFlow(resultGatt.payload)
    }

    override fun changedMtuValue(value: Int) {
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion) {
    }

    /**
     * The gateway build number goes to the view model for its version check.
     */
    override fun buildNumberResult(gwVersion: ExecuteGatt.GwVersion) {
        viewModel.checkGatewayVersion(gwVersion)
    }

    /**
     * Clears the timeouts, triggers the cloud upload, blurs the screen and sets progress to 100
     * before the completion animation plays.
     */
    private fun finishRxTxConfiguration() {
        mHandler.removeCallbacksAndMessages(null)
        viewModel.triggerCloudUpload()
        viewModel.visBlur.postValue(true)
        viewModel.advanceProgress(true)
        viewModel.progressValue.postValue(100)
        mBinding.messageStatus.text = getString(R.string.gateway_fourth_step_message)
        mBinding.messageSubStatus.text = ""
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

            // When the animation ends the blur is removed and the listener detached, then
            // navigation goes home for a replacement or pops out of the configuration otherwise.
            override fun onAnimationEnd(animation: Animator) {
                viewModel.visBlur.postValue(false)
                mBinding.animationView.removeAllAnimatorListeners();
                if(args.isReplacement) {
                    requireActivity().runOnUiThread {
                        navigate(R.id.action_global_home)
                    }
                } else {
                    requireActivity().runOnUiThread {
                        navigate(GatewayRxTxConfigurationFragmentDirections.actionPopFinishConfiguration())
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

        })
    }

    override fun clearData() {
    }

    /**
     * Delegates to clearData, whose body is empty here.
     */
    override fun errorDisconnectGatt() {
        clearData()
    }

    /**
     * [Life cycle onDestroyView]
     */
    override fun onDestroyView() {
        // Every observer is removed and both handlers are cleared so no delayed dialog or
        // navigation runs without a view; the GATT link is closed before super tears the view
        // down.
        viewModel.errorMessage?.removeObservers(viewLifecycleOwner)
        viewModel.savedGateway.removeObservers(viewLifecycleOwner)
        viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
        viewModel.rebootSent.removeObservers(viewLifecycleOwner)
        viewModel.associationError.removeObservers(viewLifecycleOwner)
        viewModel.startRxTxTrigger.removeObservers(viewLifecycleOwner)
        viewModel.mBackupWorkInfo.removeObservers(viewLifecycleOwner)
        mHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        viewModel.disconnect(true)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected view models are set before any
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @Suppress("deprecation")
    private fun refreshConnection(){
        // Reconnects only when the Bluetooth check returns true: the sending flag is reset, the
        // old link is closed and a new connection is opened to the scanned gateway.
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this)){
            viewModel.isSending().set(false)
            viewModel.disconnect(true)
            viewModel.connect(scannerViewModel.scannerRepository.gateway.device, true);
        }
    }

    /**
     * [MainActivity.BluetoothStateInterface] interface extension implementation
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Turning Bluetooth back on reconnects; turning it off shows an error dialog whose buttons
        // lead to onErrorRetryButton and onErrorCloseButton.
        if (bluetoothEnabled) {
            refreshConnection()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Retry from the shared error dialog callback attempts the same reconnection as turning
     * Bluetooth back on.
     */
    override fun onErrorRetryButton() {
        refreshConnection()
    }

    /**
     * Closing the shared error dialog leaves the step and returns to the gateway start screen.
     */
    override fun onErrorCloseButton() {
        onBackPressed()
    }

}
