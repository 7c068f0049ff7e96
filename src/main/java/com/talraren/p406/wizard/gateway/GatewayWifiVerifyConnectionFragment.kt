/*
 * A wizard step that connects to the gateway over Bluetooth, sends it a Wi-Fi configuration and
 * then reads back its network status to confirm that the Wi-Fi works. If Bluetooth is on when the
 * view is created, initExecuteGatt starts the connection and a response timer. The first time the
 * gateway reports ready, the step either checks the firmware, which leads to buildNumberResult and
 * the Wi-Fi upload, or asks for the network status. GATT results arrive in publishGattResult,
 * which restarts the timer and moves the flow forward. If the timer ever runs out, the flow ends
 * in a final error dialog.
 */
package com.talraren.p406.wizard.gateway

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Receives GATT results from the view model's ExecuteGatt through ExecuteGattCallbacks, and
 * Bluetooth on/off changes through MainActivity.BluetoothStateInterface.
 */
class GatewayWifiVerifyConnectionFragment : WizardBaseFragment(), CoroutineScope,
    ExecuteGattCallbacks, HasAndroidInjector,
    MainActivity.BluetoothStateInterface{

    private lateinit var mBinding: GatewayWifiVerifyConnectionFragmentBinding
    private val args by navArgs<GatewayWifiVerifyConnectionFragmentArgs>()
    private var isFromHome = false
    private lateinit var mViewModel: GatewayWifiVerifyConnectionViewModel
    /**
     * Lets the isGatewayReady observer act only on the first true value after each reset.
     * publishGattResult sets it back to false after the Wi-Fi upload, so the next readiness starts
     * the status request.
     */
    private var firstTriggerExpired = false
    /**
     * Set once initExecuteGatt gets past the Bluetooth check; retryConfigureWifi uses it to choose
     * between a full start and resuming the current step.
     */
    private var mGattInitialized = false

    /**
     * Main-thread handler that holds the gateway timeout. refreshGwTimer, publishGattResult and
     * finishConfiguration clear every pending callback before they post again or stop.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // Fired when the gateway does not answer within the response timeout
    private val mGwRunnable = Runnable {
        showFinalErrorDialog()
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var scannerViewModel: ScannerViewModel
    @Inject lateinit var meshViewModel: GatewayProvisionerViewModel

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * The retry button is hidden, so the only way out is close, which pops back to the gateway
     * start screen.
     */
    private fun showFinalErrorDialog() {
        showErrorDialog(
            getString(R.string.err_gateway_signal_lost) + "\n" + getString(R.string.err_replace_wifi_connection),
            object : ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(GatewayWifiVerifyConnectionFragmentDirections.gatewayStartPop())
                }

                override fun onRetryButton() {}
            }, hideRetryBtn = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = GatewayWifiVerifyConnectionFragmentBinding.inflate(inflater)
        // The layout binds to view-model LiveData, so it needs the view lifecycle owner to receive
        // updates.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromHome = args.isFromHome

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.check_connection),
            false)
        val progressModel = ProgressModel(65, ContextCompat.getDrawable(requireContext(),
            R.drawable.custom_progress_bar_green
        ))

        // Created directly in the fragment, so its state, such as wifiSent and resultNetStatus, is
        // rebuilt each time the view is created.
        mViewModel = GatewayWifiVerifyConnectionViewModel(
            requireActivity().application,
            toolbarModel,
            progressModel, 0, 100
        )

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mViewModel.message = getString(R.string.gateway_wifi_verify_connection_status_inprogress)
        mViewModel.messageStatus = getString(R.string.gateway_wifi_verify_connection_result_inprogress)

        // Any error message shows the close control and an error dialog that uses the base class
        // callback.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            mViewModel.visClose.value = true
            showErrorDialog(it, mErrorDialogCB)
        }

        // Acts only on true. It reads isWifiWorking with !!, so that value must already be set
        // when savedNetStatus turns true.
        mViewModel.savedNetStatus.observe(viewLifecycleOwner) {
            if (it) {
                val isWifiWorking = mViewModel.isWifiWorking.value!!
                if (isWifiWorking) { // Gw success
                    finishConfiguration()
                } else { // 70
                    showErrorDialog(getString(R.string.error_descr_err_0070), mErrorWifiCredentialsCallback)
                }
            }
        }

        // Only an enabled adapter starts the GATT flow. If it is disabled, error 0111 is shown,
        // and onBluetoothStateChanged resumes the flow later.
        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                initExecuteGatt()
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    fun initExecuteGatt() {
        // When this returns false nothing starts here; the flow waits for onBluetoothStateChanged.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            mGattInitialized = true
            // If networkKey is null, ExecuteGatt is not set up, but the connection attempt below
            // still runs.
            mViewModel.networkKey?.let {
                mViewModel.initExecuteGatt(it.key, this)
            }

            // The timer starts before connecting, so a gateway that never becomes ready ends in
            // showFinalErrorDialog.
            mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)

            Timber.d("WIFI CONNECTION")
            mViewModel.connectToGateway(scannerViewModel.getScannerRepository().gateway.device, false)
            mViewModel.isGatewayReady?.observe(viewLifecycleOwner) { isGatewayReady ->
                if (isGatewayReady) {
                    if (!firstTriggerExpired) {
                        hideErrorDialog()
                        firstTriggerExpired = true
                        refreshGwTimer()

                        // On the first readiness wifiSent is false, so the firmware check runs.
                        // After the Wi-Fi upload wifiSent is true and firstTriggerExpired is
                        // false, so the next readiness requests the network status.
                        if (!mViewModel.wifiSent) {
                            mViewModel.checkGatewayFirmware()
                        } else {
                            mViewModel.requestNetStatus()
                        }
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Wrapped in try so the rest of the cleanup still runs if disconnecting throws.
            mViewModel.disconnectFromGateway()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stops the pending timeout so no error dialog opens after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        coroutineContext[Job]!!.cancel()

        // Removes this view's observers so a later view does not get duplicate callbacks from the
        // same LiveData.
        mViewModel.savedNetStatus.removeObservers(viewLifecycleOwner)
        mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Restarts the full GW_RESPONSE_TIMEOUT window, counting from now.
     */
    private fun refreshGwTimer() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)
    }

    /**
     * Every result restarts the timeout, whether it succeeded or failed, and hides any open error
     * dialog.
     */
    override fun publishGattResult(resultGatt: ResultGatt<*>?) {
        hideErrorDialog()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)

        Timber.i("FILE_KIND: ${mViewModel.lastRxTxFileKind?.name}")

        // A failed result only logs and shows the close control; the timeout still runs, and the
        // user can leave.
        if (resultGatt?.hasError() == true) {
            Timber.e(resultGatt.errorMessage)
            mViewModel.visClose.postValue(true)
        } else {
            when {
                // The Wi-Fi configuration was accepted. It is marked sent, readiness handling is
                // re-armed, and a reboot is requested; the next ready signal then asks for the
                // status.
                mViewModel.lastRxTxFileKind == FILE_KIND.wificonfdoc -> {
                    mViewModel.wifiSent = true
                    firstTriggerExpired = false
                    mViewModel.requestReboot()
                    refreshGwTimer()
                }
                mViewModel.lastRxTxFileKind == FILE_KIND.netstatus -> {
                    try {
                        // If the payload is not a NetStatus, the cast throws and is only logged.
                        // saveNetStatusResult is then not called, so only the timeout ends the
                        // wait.
                        val netStatus = resultGatt?.payload as NetStatus
                        Timber.i("NET_STATUS_RESULT - ssid: %s, status: %s", netStatus.ssid, netStatus.status)

                        hideErrorDialog()
                        mViewModel.resultNetStatus = netStatus
                        mViewModel.saveNetStatusResult()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The version value is ignored, even when null; the Wi-Fi configuration is always pushed next.
     */
    override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion?) {
        mViewModel.pushWifiConf()
    }

    /**
     * The remaining ExecuteGattCallbacks are left empty, so those events do not change this step.
     */
    override fun clearData() {
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {
    }

    override fun changedMtuValue(value: Int) {
    }

    override fun errorDisconnectGatt() {
    }

    override fun statusGateway(status: String?) {
    }

    /**
     * The timeout is cleared first so the final error dialog cannot appear after success.
     */
    private fun finishConfiguration() {
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.disconnectFromGateway()
        mViewModel.advanceProgress(true)

        lifecycleScope.launch(Dispatchers.Main) {
            mViewModel.visClose.postValue(false)

            mBinding.message.text = getString(R.string.gateway_wifi_verify_connection_status_success)
            mBinding.messageStatus.text = getString(R.string.gateway_wifi_verify_connection_result_success)

            // Shows the success text for 13 seconds before moving on. lifecycleScope cancels this
            // wait if the fragment is destroyed first.
            delay(13000)

            // navigate is wrapped in try so a failed navigation is logged instead of crashing the
            // coroutine.
            try {
                navigate(
                    GatewayWifiVerifyConnectionFragmentDirections
                        .actionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment()

                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns to the Wi-Fi configuration screen so the user can enter the credentials again.
     */
    override fun onClosePressed() {
        try {
            navigate(
                GatewayWifiVerifyConnectionFragmentDirections
                    .actionGatewayWifiVerifyToGatewayWifiConfigurationFragment())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected view models exist before any
        // lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Both buttons lead back to Wi-Fi configuration, since error 0070 means the credentials need
     * to be entered again.
     */
    private val mErrorWifiCredentialsCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            try {
                onClosePressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        override fun onRetryButton() {
            try {
                onClosePressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When Bluetooth turns off, the timeout is cancelled so only the Bluetooth error is shown, not
     * the signal-lost one.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            retryConfigureWifi()
        } else {
            mHandler.removeCallbacksAndMessages(null)
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Resumes at the step the flow reached. Before the first init it runs initExecuteGatt; before
     * the upload it pushes the Wi-Fi configuration; after the upload it asks for the network
     * status again.
     */
    private fun retryConfigureWifi() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            if (mGattInitialized) {
                if (!mViewModel.wifiSent) {
                    mViewModel.pushWifiConf()
                } else {
                    mViewModel.requestNetStatus()
                }
            } else {
                initExecuteGatt()
            }
        }
    }

    /**
     * Retry from an error dialog resumes the flow the same way a Bluetooth re-enable does.
     */
    override fun onErrorRetryButton() {
        retryConfigureWifi()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }
}
