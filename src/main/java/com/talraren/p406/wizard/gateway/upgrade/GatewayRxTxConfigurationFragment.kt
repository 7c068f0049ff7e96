/*
 * Walks a gateway through a firmware-version check over BLE as one wizard step, then sends the
 * user to the final upgrade screen, back to the start, or home. After a two-second delay,
 * startRxTxConfiguration arms a response timeout, sets up the GATT executor with the primary
 * network key and connects. Once the gateway reports ready, it requests net status and the build
 * number, and the build-number result triggers the firmware check. Answers come back through
 * publishGattResult and buildNumberResult, which share gwFwVersion, netStatusValue and isBusy.
 * mHandler holds both the delayed start and the timeout, so clearing it cancels whichever is
 * pending.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.bluetooth.BluetoothDevice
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
import com.talraren.p406.NavGatewayUpgradeDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.CID_RN
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.RES_CODE
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewayRxtxConfigurationFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationViewModel
import com.talraren.p406.wizard.gateway.GatewayThirdStepFragment
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import no.nordicsemi.android.mesh.NetworkKey
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements ExecuteGattCallbacks so the executor set up in startRxTxConfiguration reports results
 * here, and BluetoothStateInterface so the flow restarts or stops when Bluetooth is toggled.
 */
class GatewayRxTxConfigurationFragment : WizardBaseFragment(),
    ExecuteGattCallbacks,
    HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Only isSynchGw is read, and it changes nothing but the hint bar drawable.
     */
    private val args: GatewayRxTxConfigurationFragmentArgs by navArgs()

    @Inject
    internal lateinit var meshViewModel: GatewayProvisionerViewModel
    /**
     * Assigned in onViewCreated, so no callback may touch it before the view exists.
     */
    private lateinit var mViewModel: GatewayRxTxConfigurationViewModel
    /**
     * Every terminal branch calls removeCallbacksAndMessages(null) on this handler, which drops
     * the pending start and the gateway timeout together.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var mBinding: GatewayRxtxConfigurationFragmentBinding
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel
    /**
     * Taken from the mesh network's primary key; startRxTxConfiguration dereferences it with !!.
     */
    private var mSelectedNetKey: NetworkKey? = null
    /**
     * Zero means no version has been read yet; showUpdateBase prints an empty version in that
     * case, and the value is passed on to the final upgrade screen.
     */
    private var gwFwVersion = 0
    /**
     * Null until a NetStatus payload arrives; the values 2, 3 and 4 are treated as network errors
     * and stop buildNumberResult from starting a firmware check.
     */
    private var netStatusValue: Int? = null
    /**
     * Once BUSY or DOWNLOADING has been seen, every later result takes the result-code branch of
     * publishGattResult, even when it carries a NetStatus.
     */
    private var isBusy = false

    companion object {
        fun newInstance() = GatewayRxTxConfigurationFragment()
    }

    private val mWarningDialogCallBack = object: WarningDialogCallBack {
        override fun onCloseButton() {
            navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
        }

        override fun onConfirmButton() {
            navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
        }
    }

    /**
     * Posted with Constants.GW_RESPONSE_TIMEOUT when the connection starts; unless a result clears
     * mHandler first, it shows a timeout error whose close button returns to the start fragment
     * and whose retry button does nothing. The catch keeps a failure while building the dialog,
     * such as the fragment being detached, from crashing the main thread.
     */
    private val mGwTimeout = Runnable {
        try {
            showErrorDialog(getString(R.string.error_message_timeout_reached), object: ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
                }
                override fun onRetryButton() {
                }
            }, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Being connected is not enough: the button is enabled only once checkFirmwareRequested is
     * true, and a disconnect always disables it.
     */
    private fun enableFwUpdate(isConnected: Boolean) {
        mBinding.btnFwUpdate.isEnabled = if (isConnected) mViewModel.checkFirmwareRequested else false
    }

    /**
     * Reads buildNumber while the version has not been requested yet; otherwise it starts the
     * firmware check once, guarded by checkFirmwareRequested.
     */
    private fun performRequestsFlow() {
        if(!mViewModel.versionRequested) {
            mViewModel.buildNumber
        } else {
            if (!mViewModel.checkFirmwareRequested)
                mViewModel.checkFirmwareUpdate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GatewayRxtxConfigurationFragmentBinding.inflate(inflater)
        // The binding needs the view's lifecycle owner so its layout expressions follow the view
        // model's LiveData.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the fragment itself, so the delayed lambda below can call startRxTxConfiguration.
        val context = this

        val headerMessage = getString(R.string.gateway_upgrade_fw_verify)
        val toolbarModel = ToolbarModel(headerMessage)
        val progressModel = ProgressModel(
            35,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_green
            )
        )

        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the request flags survive them.
        mViewModel = ViewModelProvider(
            this,
            GatewayRxTxConfigurationViewModel.Factory(
                requireActivity().application,
                toolbarModel,
                progressModel,
                0,
                100,
                true
            )
        ).get(GatewayRxTxConfigurationViewModel::class.java)

        if (args.isSynchGw) {
            mViewModel.setHintColor(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_green
                )
            )
        }

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mBinding.messageHeader.text = getString(R.string.gateway_update_firmware_status_subtitle)
        // The update button stays hidden until showUpdateBase reveals it.
        mBinding.btnFwUpdate.visibility = View.INVISIBLE

        mSelectedNetKey = meshViewModel.meshNetworkLiveData!!.primaryNetworkKey
        // Without a scanned gateway device, the method returns here: no observers are registered
        // and the connection never starts.
        if (scannerViewModel.scannerRepository.gateway.device == null) {
            showToast("Nessun gateway recuperato")
            return
        }

        // When the view model signals an upgrade, the fragment follows the same navigation as the
        // next-step button.
        mViewModel.upgradeTriggered.observe(viewLifecycleOwner, {
            if (it) onNextStepPressed()
        })

        // publishGattResult posts its generic network error here, so the dialog opens on the main
        // thread.
        mViewModel.errorMessage.observe(viewLifecycleOwner, {
            showErrorDialog(it, mErrorDialogCB)
        })

        mViewModel.advanceProgress(true)
        // The start is posted on mHandler, so backing out within the 2000 ms cancels it.
        mHandler.postDelayed({
            context.startRxTxConfiguration()
        }, 2000L)
        mBinding.txtProgress.visibility = View.INVISIBLE
        mBinding.btnFwUpdate.setOnClickListener {
            // The flag is set before the call and never cleared here, so repeated taps send the
            // apply request only once.
            if (!mViewModel.applyFirmwareRequested) {
                mViewModel.applyFirmwareRequested = true
                mViewModel.applyFirmwareUpdate()
            }
        }

        mBinding.circularProgressbar.visibility = View.GONE
        mBinding.gwFixedImage.visibility = View.VISIBLE
    }

    override fun onNextStepPressed() {
        navigate(
            GatewayRxTxConfigurationFragmentDirections.actionToFinalUpgradeFragment(
                gwFwVersion
            )
        )
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * The handler is cleared before disconnecting, so a pending start or timeout dialog cannot
     * fire after the user has left.
     */
    override fun onBackPressed() {
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.disconnect(false)
        navigate(
            GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradePop()
        )
    }

    override fun statusGateway(status: String) {
        Timber.tag(GatewayThirdStepFragment::class.java.name).i(
            java.lang.String.format("Gateway status: %s", status)
        )
    }

    override fun publishGattResult(resultGatt: ResultGatt<*>) {
        try {
            if (resultGatt.hasError()) {
                // A failed conf-doc request only produces a toast. Any other error except BUSY
                // posts the network error dialog through errorMessage, while BUSY is handled
                // silently in the branch below.
                if (resultGatt.resCode != RES_CODE.SUCCESS && mViewModel.lastRxTxFileKind == FILE_KIND.confdoc) {
                    Utils.showShortToast(
                        context,
                        String.format(
                            "REQUEST CONF DOC Returned %s",
                            RES_CODE.valueOf(resultGatt.resCode.value)?.name
                        )
                    )

                } else if (resultGatt.resCode != RES_CODE.BUSY) {
                    Timber.e(resultGatt.errorMessage)
                    mViewModel.errorMessage.postValue(getString(R.string.gateway_checking_firmware_net_error))
                }
            }
            // Set after any result, success or not, so enableFwUpdate can enable the button from
            // then on and performRequestsFlow never asks for a second check.
            mViewModel.checkFirmwareRequested = true

            // An apply-update response with no result code ends this step and moves to the final
            // upgrade screen.
            if (resultGatt.resCode == null && resultGatt.payload == CID_RN.APPLY_UPDATE_RESP) {
                navigate(
                    GatewayRxTxConfigurationFragmentDirections.actionToFinalUpgradeFragment(
                        gwFwVersion
                    )
                )
                return
            }

            // This branch handles result codes. It is taken for OUT_OF_DATE, for any payload that
            // is not a NetStatus, or after a busy state; otherwise the else branch treats the
            // payload as a NetStatus.
            if (resultGatt.resCode.value == RES_CODE.OUT_OF_DATE.value || resultGatt.payload !is NetStatus || isBusy ) {
                mHandler.removeCallbacksAndMessages(null)
                gwFwVersion = mViewModel.getGwVersion().value!!
                when (resultGatt.resCode) {
                    RES_CODE.SUCCESS -> {
                        mHandler.removeCallbacksAndMessages(null)
                        // The two range tests together accept any nonzero version below 277. For
                        // example, 150 shows the ongoing-check warning, while 0 or 277 do not; the
                        // confirm button leaves the user on this screen.
                        if (mViewModel.getGwVersion().value != 0 && (mViewModel.getGwVersion().value!! < 120 || mViewModel.getGwVersion().value!! in 120 until 277)) {
                            showWarningDialog(
                                getString(R.string.gateway_checking_firmware_ongoing),
                                object : WarningDialogCallBack {
                                    override fun onCloseButton() {
                                        navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
                                    }

                                    override fun onConfirmButton() {
                                    }
                                }
                            )
                        }
                        // A CID_RN payload with a known version means there is no firmware update
                        // to offer.
                        if (mViewModel.getGwVersion().value != 0 && resultGatt.payload is CID_RN) { // NO FW UPDATE
                            showNoUpdate()
                        }
                    }
                    // A generic error pops back to the home fragment.
                    RES_CODE.GENERIC_ERROR -> showErrorDialog(
                        getString(R.string.error_descr_err_0061),
                        object : ErrorDialogCallback {
                            override fun onCloseButton() {
                                popBackStack(R.id.home_fragment, false)
                            }

                            override fun onRetryButton() {}
                        })

                    RES_CODE.NOT_AVAILABLE -> {

                        mHandler.removeCallbacksAndMessages(null)
                        showErrorDialog(
                            getString(R.string.error_gateway_upgrade_not_available),
                            object : ErrorDialogCallback {
                                override fun onCloseButton() {
                                    navigate(NavGatewayUpgradeDirections.actionGatewayUpgradePop())
                                }

                                override fun onRetryButton() {}
                            },
                            true,
                            false
                        )
                    }
                    RES_CODE.OUT_OF_DATE -> showUpdate()  // SHOW FW UPDATE
                    // Besides the warning, this sets isBusy, which keeps later results out of the
                    // NetStatus branch.
                    RES_CODE.BUSY, RES_CODE.DOWNLOADING -> {
                        isBusy = true
                        showWarningDialog(
                            getString(R.string.gateway_checking_firmware_ongoing),
                            mWarningDialogCallBack
                        )
                    }
                    else -> {}
                }
            } else {
                // Storing the status stops the gateway-ready observer from requesting net status
                // again.
                mViewModel.resultNetStatus = resultGatt.payload as NetStatus
                netStatusValue = (resultGatt.payload as NetStatus).status?.value
                // Only statuses 2, 3 and 4 stop the timeout and the GATT executor and show an
                // error. Any other status falls through with the timeout still running.
                if (netStatusValue == 2
                    || netStatusValue == 3
                    || netStatusValue == 4
                ) {
                    mHandler.removeCallbacksAndMessages(null)
                    mViewModel.removeExecuteGatt()
                    showErrorDialog(
                        getString(R.string.gateway_checking_firmware_net_error),
                        object : ErrorDialogCallback {
                            override fun onCloseButton() {
                                navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
                            }

                            override fun onRetryButton() {
                            }
                        },
                        true
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown in the handling above, such as a failed cast or a null version,
            // is printed and otherwise ignored.
            e.printStackTrace()
        }
    }

    private fun showUpdateBase() {
        mViewModel.toolbarTitle.value = getString(R.string.gateway_upgrade_version)
        mBinding.btnFwUpdate.visibility = View.VISIBLE
        // With gwFwVersion 0, the header ends in a blank instead of a number.
        mBinding.messageHeader.text = String.format(
            "%s %s",
            getString(R.string.current_firmware_version_available_new),
            if (gwFwVersion == 0) "" else gwFwVersion
        )
        mBinding.messageSubheader.visibility = View.VISIBLE
    }

    private fun showNoUpdate() {
        // Progress jumps to 100 and the update button stays invisible, because nothing can be
        // applied.
        mViewModel.progressValue.postValue(100)
        showUpdateBase()
        mBinding.btnFwUpdate.visibility = View.INVISIBLE
        mBinding.messageSubheader.setText(R.string.gateway_upgrade_fw_no_update)
    }

    private fun showUpdate() {
        // Progress stops at 75 with the button enabled; a later connection change can still
        // disable it through enableFwUpdate.
        mViewModel.progressValue.postValue(75)
        showUpdateBase()
        mBinding.btnFwUpdate.isEnabled = true
        mBinding.messageSubheader.setText(R.string.current_firmware_version_available_new_2)
    }

    override fun buildNumberResult(gwVersion: ExecuteGatt.GwVersion) {
        gwFwVersion = gwVersion.value
        // For example, with netStatusValue 3 the version is still stored but the header is not
        // updated and no firmware check is made; null or any other status proceeds.
        if(netStatusValue == null ||  (netStatusValue != 2  && netStatusValue != 3 && netStatusValue != 4)) {
            mBinding.messageHeader.text = String.format(
                "%s %d",
                getString(R.string.current_firmware_version_available_new),
                gwFwVersion
            )
            mViewModel.checkFirmwareUpdate()
        }
    }

    override fun errorDisconnectGatt() {
        clearData()
    }

    private fun startRxTxConfiguration() {
        // When the check returns false nothing starts here; onBluetoothStateChanged(true)
        // re-enters through onErrorRetryButton.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // Clearing first means a retry never leaves two timeouts queued.
            mHandler.removeCallbacksAndMessages(null)
            // Start WAITING TIMEOUT
            mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)

            val meshNode: BluetoothDevice? = scannerViewModel.scannerRepository.gateway.device
            mViewModel.initExecuteGatt(
                mSelectedNetKey!!.key,
                meshNode,
                this
            )

            // Observe initialization gatt status; if ready, request net status and firmware info
            mViewModel.isGatewayReady()!!.removeObservers(viewLifecycleOwner)
            // Because old observers are removed before this one is added, retries do not stack
            // callbacks. After net status has been requested, the observer removes itself but
            // still runs performRequestsFlow for this event.
            mViewModel.isGatewayReady()!!.observe(viewLifecycleOwner, {
                if (!it) {
                    Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
                    return@observe
                }
                hideErrorDialog()
                if (mViewModel.resultNetStatus == null) {
                    mViewModel.requestNetStatus()
                    mViewModel.isGatewayReady()!!.removeObservers(viewLifecycleOwner)
                }
                performRequestsFlow()
            })
            mViewModel.isConnected()?.observe(viewLifecycleOwner, {
                enableFwUpdate(it)
            })
            // The automatic connection passes false, while refreshConnection passes true for a
            // manual reconnect.
            mViewModel.connect(meshNode, false)

        }
    }

    fun refreshConnection() {
        Timber.i("MANUAL CONNECTION REFRESH")

        mViewModel.connect(
            scannerViewModel.scannerRepository.gateway.device,
            true
        )
    }

    /**
     * Handlers and observers are cleared before disconnecting, and super runs last while
     * viewLifecycleOwner is still usable.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.upgradeTriggered.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        mViewModel.isConnected()?.removeObservers(viewLifecycleOwner)
        mViewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
        mViewModel.disconnect(false)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected view models are set before any
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun changedMtuValue(value: Int) {

    }

    override fun clearData() {

    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion) {

    }

    /**
     * A retry restarts the whole sequence, including a fresh timeout.
     */
    override fun onErrorRetryButton() {
        startRxTxConfiguration()
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            onErrorRetryButton()
        } else {
            // When Bluetooth goes off, the pending start or timeout is cancelled before the error
            // dialog appears.
            mHandler.removeCallbacksAndMessages(null)
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }
}
