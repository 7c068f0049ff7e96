/*
 * Drives the last step of a gateway Wi‑Fi setup over Bluetooth. It connects to the scanned
 * gateway, pushes the Wi‑Fi configuration once, requests a reboot, and then asks for the network
 * status. Control passes from initExecuteGatt to the view model's isGatewayReady LiveData, then to
 * publishGattResult callbacks that branch on lastRxTxFileKind, and finally to the savedNetStatus
 * observer, which leads to finishConfiguration or an error dialog. One main-thread Handler holds
 * the timeout runnable. It is re-armed on each readiness signal and gateway message, and cleared
 * on success, on Bluetooth off and when the view is destroyed.
 */
package com.talraren.p406.wizard.gateway.wifi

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
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewayWifiVerifyConnectionFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionFragmentDirections
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Implements ExecuteGattCallbacks so the view model can report gateway messages here, and
 * BluetoothStateInterface so Bluetooth on/off changes reach onBluetoothStateChanged.
 */
class GatewayWifiVerifyConnectionFragment :
    WizardBaseFragment(), CoroutineScope, ExecuteGattCallbacks, HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject internal lateinit var meshViewModel: GatewayProvisionerViewModel
    @Inject internal lateinit var scannerViewModel: ScannerViewModel

    private lateinit var mViewModel: GatewayWifiVerifyConnectionViewModel
    private lateinit var mBinding: GatewayWifiVerifyConnectionFragmentBinding
    private var isFromHome = false

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + SupervisorJob()

    /**
     * Every removeCallbacksAndMessages(null) on this handler drops all pending posts, and the only
     * thing this class posts is mGwRunnable, so each such call cancels the timeout.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Becomes true only once the Bluetooth check in initExecuteGatt passes. retryConfigureWifi
     * uses it to choose between resuming the exchange and running the full setup.
     */
    private var mGattInitialized = false

    /**
     * Runs when no gateway activity arrives within Constants.GW_RESPONSE_TIMEOUT milliseconds.
     * Close navigates via gatewayStartPop and retry does nothing. getString throws if the fragment
     * is no longer attached, so exceptions are caught and printed.
     */
    private val mGwRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                showErrorDialog(getString(R.string.error_message_timeout_reached), object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        navigate(GatewayWifiVerifyConnectionFragmentDirections.gatewayStartPop())
                    }
                    override fun onRetryButton() {
                    }
                }, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding =
            GatewayWifiVerifyConnectionFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isFromHome later decides whether finishConfiguration forces the progress bar to 100.
        isFromHome = args.isFromHome

        val toolbarModel = ToolbarModel(getString(R.string.check_connection), false)
        val progressModel = ProgressModel(80,  ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
        mViewModel = ViewModelProvider(this, GatewayWifiVerifyConnectionViewModel.Factory(requireActivity().application, toolbarModel, progressModel, 0, 100))[GatewayWifiVerifyConnectionViewModel::class.java]
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        mViewModel.message = getString(R.string.gateway_wifi_verify_connection_status_inprogress)
        mViewModel.messageStatus = getString(R.string.gateway_wifi_verify_connection_result_inprogress)

        // Any error message makes the close control visible before showing the shared error
        // dialog.
        mViewModel.errorMessage.observe(viewLifecycleOwner, { message ->
            mViewModel.visClose.value = true
            showErrorDialog(message, mErrorDialogCB)
        })

        // Only true values go on. isWifiWorking is read with !!, so it must already hold a value
        // when savedNetStatus turns true. A failing Wi‑Fi shows a dialog whose retry pops back to
        // the previous screen.
        mViewModel.savedNetStatus.observe(viewLifecycleOwner, { result ->
            if (!result)
                return@observe

            // controllo se il risultato e' positivo
            if (mViewModel.isWifiWorking.value!!.not()) {
                // se non e' ok segnalo all'utente di riprovare a reinserire le credenziali di rete
                showErrorDialog(getString(R.string.error_descr_err_0070), mErrorWifiCredentialsCallback)
                return@observe
            }

            finishConfiguration()
        })

        initExecuteGatt()
    }

    fun initExecuteGatt() {
        // If Bluetooth is off, nothing starts here. A later onBluetoothStateChanged(true) reaches
        // retryConfigureWifi, which calls this method again because mGattInitialized is still
        // false.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            mGattInitialized = true

            val networkKey = mViewModel.networkKey
            // Without a network key the view model's GATT setup is skipped, but the timer and the
            // connection attempt still start.
            if (networkKey != null) {
                mViewModel.initExecuteGatt(networkKey.key, this)
            }

            // The timer is armed before connecting, so a gateway that never becomes ready still
            // ends in the timeout dialog.
            mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT.toLong())

            // The !! requires the scanner repository to already hold a gateway found by an earlier
            // scan.
            mViewModel.connectToGateway(scannerViewModel.scannerRepository.gateway!!.device, false)

            // Each true value restarts the timeout. While wifiSent is false the configuration is
            // pushed; once a wificonfdoc reply has set it, a later readiness requests the network
            // status instead.
            mViewModel.isGatewayReady?.observe(viewLifecycleOwner, { status ->
                if (status) {
                    refreshGwTimer()

                    if (mViewModel.wifiSent.not()) {
                        mViewModel.pushWifiConf()
                    } else {
                        mViewModel.requestNetStatus()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Exceptions are printed so the remaining cleanup below still runs.
        try {
            mViewModel.disconnectFromGateway()
        } catch(e: Exception) {e.printStackTrace()}
        // Drops the pending timeout so its dialog cannot appear after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        coroutineContext[Job]!!.cancel()
        mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner)
        mViewModel.savedNetStatus.removeObservers(viewLifecycleOwner)
    }

    /**
     * This method remove and replays the GwRunnable.
     */
    private fun refreshGwTimer() {
        // Removing first keeps at most one timeout pending at a time.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT.toLong())
    }

    /**
     * Called every time a message is received from the gateway.
     * @param resultGatt
     */
    override fun publishGattResult(resultGatt: ResultGatt<*>?) {
        // Every message, error or not, restarts the full timeout.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT.toLong())
        // A null result is not treated as an error and falls into the else branch. For netstatus,
        // the cast of a null payload then fails and is caught below.
        if (resultGatt != null && resultGatt.hasError()) {
            Timber.i(resultGatt.errorMessage)
            // On error only the close control is shown. The timer stays armed, so the timeout
            // dialog follows unless another message arrives.
            mViewModel.visClose.postValue(true)
        } else {
            // A reply to the configuration file marks it delivered and requests a reboot. Any file
            // kind other than wificonfdoc or netstatus gets only the timer reset.
            if (mViewModel.lastRxTxFileKind == FILE_KIND.wificonfdoc) {
                mViewModel.wifiSent = true
                mViewModel.requestReboot()
                refreshGwTimer()
            } else if (mViewModel.lastRxTxFileKind == FILE_KIND.netstatus) {
                try {
                    val status: NetStatus = resultGatt?.payload as NetStatus
                    Timber.i(
                        "NET_STATUS_RESULT - ssid: %s, status: %s",
                        status.ssid,
                        status.status
                    )

                    // The parsed status is stored on the view model before saveNetStatusResult is
                    // called.
                    mViewModel.resultNetStatus = status
                    mViewModel.saveNetStatusResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops the timeout first so its dialog cannot interrupt the success screen, then disconnects
     * from the gateway.
     */
    private fun finishConfiguration() {
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.disconnectFromGateway()

        mViewModel.advanceProgress(true)

        lifecycleScope.launch(Dispatchers.Main) {
            // Only when entered from home is progress pushed straight to 100.
            if (isFromHome)
                mViewModel.progressValue.postValue(100)

            mBinding.message.text = getString(R.string.gateway_wifi_verify_connection_status_success)
            mBinding.messageStatus.text = getString(R.string.gateway_wifi_verify_connection_result_success)

            // Jumps the animation to its final frame.
            mBinding.animationView.progress = 1f

            // Holds the success screen for 13 seconds. Because this runs in lifecycleScope,
            // leaving the fragment earlier cancels the delay and skips the navigation.
            delay(13000)

            try {
                navigate(R.id.action_global_home)
            } catch (e: Exception) {e.printStackTrace()}
        }
    }

    /**
     * Shown when the gateway reports the Wi‑Fi is not working. Retry pops back one screen, and
     * close behaves like the toolbar close.
     */
    private val mErrorWifiCredentialsCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            try {
                popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCloseButton() {
            try {
                onClosePressed()
            } catch (e: Exception) {e.printStackTrace()}
        }
    }

    /**
     * The toolbar close and the error-dialog close both end here, leaving the flow via
     * gatewayStartPop.
     */
    override fun onClosePressed() { navigate(GatewayWifiVerifyConnectionFragmentDirections.gatewayStartPop()) }

    override fun androidInjector() = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected view models exist before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun statusGateway(status: String?) {
        // nothing to do here
    }

    override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion?) {
        // nothing to do here
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {
        // nothing to do here
    }

    override fun changedMtuValue(mtu: Int) {
        // nothing to do here
    }

    override fun clearData() {
        // nothing to do here
    }

    override fun errorDisconnectGatt() {
        // nothing to do here
    }

    /**
     * Resumes at the step wifiSent points to without re-arming the timer; the next readiness
     * signal or gateway message does that.
     */
    private fun retryConfigureWifi() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this@GatewayWifiVerifyConnectionFragment)) {
            if (mGattInitialized) {
                if (mViewModel.wifiSent.not()) {
                    mViewModel.pushWifiConf()
                } else {
                    mViewModel.requestNetStatus()
                }
            } else {
                initExecuteGatt()
            }
        }
    }

    override fun onBluetoothStateChanged(isEnabled: Boolean) {
        if (isEnabled) {
            retryConfigureWifi()
        } else {
            // Cancelling the timeout leaves the Bluetooth error as the only dialog shown.
            mHandler.removeCallbacksAndMessages(null)
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Retry in the shared error dialog takes the same resume path as Bluetooth being switched back
     * on.
     */
    override fun onErrorRetryButton() {
        retryConfigureWifi()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }

    private val args: GatewayWifiVerifyConnectionFragmentArgs by navArgs()
}
