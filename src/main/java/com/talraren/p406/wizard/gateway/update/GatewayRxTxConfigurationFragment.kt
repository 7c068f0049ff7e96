/*
 * Runs one wizard step that waits for a cloud backup to finish, then opens a GATT session with the
 * scanned gateway using the mesh network's primary key, and ends with a completion animation
 * before going home. Control passes from the backup WorkInfo observer to startRxTxConfiguration,
 * then from the gateway-ready observer to the view model's firmware check, then through GATT
 * results into forwardFlow until rebootSent turns true. The timers sit on two main-thread
 * handlers. mHandler holds the cloud and gateway-response timeouts, while mainHandler holds only
 * the delayed finish. Observers and timers start in onViewCreated and are torn down in
 * onDestroyView, which also disconnects.
 */
package com.talraren.p406.wizard.gateway.update

import android.animation.Animator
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
import androidx.work.WorkInfo
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.RES_CODE
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewayRxtxConfigurationFragmentBinding
import com.talraren.p406.utils.Constants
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.NetworkKey
import timber.log.Timber
import com.talraren.p406.activities.MainActivity.BluetoothStateInterface

class GatewayRxTxConfigurationFragment : WizardBaseFragment(),
        ExecuteGattCallbacks, HasAndroidInjector,
        BluetoothStateInterface {

    // Vars:
    private val args: GatewayRxTxConfigurationFragmentArgs by navArgs()
    /**
     * Holds the cloud-upload timeout and every posted copy of mGwTimeout. Calling
     * removeCallbacksAndMessages(null) here cancels all of them at once, so a step that still
     * needs a deadline must post mGwTimeout again.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set once in onViewCreated from the mesh network's primary key. If it is null, setup stops
     * early and startRxTxConfiguration skips initExecuteGatt.
     */
    private var mSelectedNetKey: NetworkKey? = null

    // Modules:
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var meshViewModel: GatewayProvisionerViewModel
    @Inject
    lateinit var scannerViewModel: ScannerViewModel
    lateinit var binding: GatewayRxtxConfigurationFragmentBinding
    private lateinit var viewModel: GatewayRxTxConfigurationViewModel

    // Callback:
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        // Close leaves through onBackPressed to the gateway start screen.
        override fun onCloseButton() {
            try {     //Chiudi
                onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Retry restarts only the GATT phase, not the cloud backup.
        override fun onRetryButton() {
            try {   // Retry configurazione gw
                startRxTxConfiguration()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Fires when no gateway response arrives within GW_RESPONSE_TIMEOUT. Its dialog's close goes
     * to the gateway start screen, and its retry does nothing.
     */
    private val mGwTimeout = Runnable {
        showErrorDialog(getString(R.string.error_message_timeout_reached), object : ErrorDialogCallback{
            override fun onCloseButton() {
                navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
            }
            override fun onRetryButton() {}
        }, true)
    }
    /**
     * Carries only the 5-second delay before finishRxTxConfiguration, so clearing mHandler does
     * not cancel that delay. Only onDestroyView and the phase-unavailable branch of
     * startRxTxTrigger clear it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Fragment methods:
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GatewayRxtxConfigurationFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar starts at 0 when opened from home and at 100 otherwise. The view model
        // is built here rather than injected.
        viewModel = GatewayRxTxConfigurationViewModel((requireActivity() as MainActivity).application,
                ToolbarModel(getString(R.string.synchronization_toolbar_title), false),
                ProgressModel(if (args.isFromHome) 0 else 100,
                        ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)),
                0, 100, args.skipSetupParams)
        if (!args.isFromHome) {
            viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        }
        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this
        binding.messageHeader.text = getString(R.string.gateway_update_message)
        binding.messageStatus.text = getString(R.string.gateway_synchronize_message)
        binding.messageStatus.setTextColor(if (args.isFromHome)
            ContextCompat.getColor(requireContext(), R.color.textHintColorPrimary)
        else
            ContextCompat.getColor(requireContext(), R.color.white))

        // Mesh network key:
        val network = meshViewModel.mNrfMeshRepository.mMeshManagerApi.meshNetwork
        // Null when the mesh manager has no network.
        mSelectedNetKey = network?.primaryNetworkKey

        // Check system
        if (scannerViewModel.scannerRepository.gateway.device == null || mSelectedNetKey == null) {
            // Returns before any observer, timer or cloud upload exists, so the screen stays idle.
            // viewModel is already assigned, so onDestroyView can still run.
            showToast("Nessun gateway recuperato")
            return
        }

        // Observers:
        viewModel.errorMessage?.observe(viewLifecycleOwner) { resMessage: String ->
            showErrorDialog(resMessage, mErrorCallback)
        }
        // Only a true value counts. Removing this observer and the ready observer first stops
        // later emissions from scheduling a second finish.
        viewModel.rebootSent.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            viewModel.rebootSent.removeObservers(viewLifecycleOwner)
            viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
            mainHandler.postDelayed({
                finishRxTxConfiguration()
            }, 5000)
        }
        // True starts the flow in the view model. False or null cancels every pending timer,
        // including a scheduled finish, and leaves only a way back.
        viewModel.startRxTxTrigger.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.startRxTxFlow()
            } else {
                mHandler.removeCallbacksAndMessages(null)
                mainHandler.removeCallbacksAndMessages(null)
                showWarningDialog(
                    getString(R.string.err_phase2_not_available),
                    object : WarningDialogCallBack{
                        override fun onConfirmButton() {  }
                        override fun onCloseButton() {
                            onBackPressed()
                        }
                    }
                )
            }
        }

        // Start cloud upload:
        viewModel.mBackupWorkInfo.observe(viewLifecycleOwner) { workInfoList ->
            // Check if the current work's state
            if (workInfoList.isEmpty()) return@observe
            // Only the job whose id matches backupWorkUid and that is in a terminal state
            // (SUCCEEDED, FAILED or CANCELLED) is handled. Other entries are ignored.
            for (workInfo in workInfoList) {
                if (workInfo.id == viewModel.backupWorkUid &&
                        workInfo.state.isFinished) {
                    val finished = workInfo.state.isFinished
                    val success = workInfo.state === WorkInfo.State.SUCCEEDED
                    if (finished) {
                        // Clears both the cloud timeout and the mGwTimeout posted at the end of
                        // onViewCreated. On success, the ready observer in startRxTxConfiguration
                        // arms a new one.
                        mHandler.removeCallbacksAndMessages(null)
                        // FAILED or CANCELLED cancels the upload and shows an error. Retry from
                        // that dialog goes straight to startRxTxConfiguration, skipping the
                        // backup.
                        if (!success) {
                            viewModel.cancelCloudUpload()
                            showErrorDialog(
                                getString(R.string.sync_cloud_connection_fail),
                                mErrorCallback,
                                true
                            )
                        }
                        else startRxTxConfiguration()
                    }
                }
            }
        }
        // Fires if the backup has not finished within GW_READY_TIMEOUT. It is cancelled only when
        // the matching job reaches a terminal state.
        mHandler.postDelayed({
            viewModel.cancelCloudUpload()
            showErrorDialog(
                getString(R.string.sync_cloud_connection_fail),
                mErrorCallback,
                true
            )
        }, Constants.GW_READY_TIMEOUT.toLong())
        // Starts the backup that mBackupWorkInfo reports on.
        viewModel.forceCloudUpload(true)
        // Armed alongside the cloud timeout. Whichever fires first shows its dialog, unless the
        // backup finishes first and clears both.
        mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment())
    }

    override fun statusGateway(status: String) {
        Timber.tag(GatewayThirdStepFragment::class.java.name).i(String.format("Gateway status: %s", status))
    }

    /**
     * Every GATT result clears all mHandler timers, the sending flag and any open error dialog
     * before it is judged. Error results never re-arm a timeout.
     */
    override fun publishGattResult(resultGatt: ResultGatt<*>) {
        mHandler.removeCallbacksAndMessages(null)
        viewModel.isSending().set(false)
        hideErrorDialog()
        if(resultGatt.hasError()) {
            // UNSUPPORTED means the phase is not available. Close pops back to home_fragment.
            if(resultGatt.resCode == RES_CODE.UNSUPPORTED) {
                showErrorDialog(getString(R.string.err_phase2_not_available),
                    object : ErrorDialogCallback {
                        override fun onCloseButton() {
                            popBackStack(R.id.home_fragment, false)
                        }
                        override fun onRetryButton() {}
                })
                return
            }
            else if(resultGatt.resCode == RES_CODE.SUCCESS ||
                    viewModel.lastRxTxFileKind != FILE_KIND.confdoc){
                Timber.e("EXECUTE GATT ERROR RESULT: %s - %s", resultGatt.resCode, resultGatt.errorMessage)
                showErrorDialog(getString(R.string.error_descr_err_0062),
                    object : ErrorDialogCallback{
                        override fun onCloseButton() {
                            try { onClosePressed()
                            } catch (e: Exception){ e.printStackTrace() }
                        }
                        override fun onRetryButton() {}
                })
                return
            }
            return
        }
        // A success with a known last file kind re-arms the gateway timeout and passes the payload
        // on. When the kind is null, the result is dropped with no timer running.
        if(viewModel.lastRxTxFileKind != null){
            mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
            viewModel.forwardFlow(resultGatt.payload)
        }
    }

    override fun buildNumberResult(gwVersion: ExecuteGatt.GwVersion) {
        // Hands the gateway build number to the view model's version check.
        viewModel.checkGatewayVersion(gwVersion)
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion) {
        // DO NOTHING
    }

    fun refreshConnection() {
        Timber.i("MANUAL CONNECTION REFRESH")
        // Reconnects to the scanned gateway, passing true to connect.
        viewModel.connect(scannerViewModel.scannerRepository.gateway.device, true)
    }

    override fun clearData() {}

    override fun errorDisconnectGatt() {
        // clearData is empty, so a GATT disconnect error changes nothing here.
        clearData()
    }

    // Utils:
    private fun startRxTxConfiguration() {
        // With a null key no GATT session is started, but the ready observer below still attaches.
        mSelectedNetKey?.let {
            viewModel.initExecuteGatt(
                    it.key, scannerViewModel.scannerRepository.gateway.device, this)
        }
        // Removing first keeps retries from stacking several ready observers.
        viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
        viewModel.isGatewayReady()?.observe(viewLifecycleOwner) { gwReady ->
            // Reset timer
            mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)

            // Each emission arms mGwTimeout. A not-ready value keeps waiting under that timeout.
            if (gwReady != true) {
                Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
                return@observe
            }
            // Once ready, all pending timeouts are cancelled before the firmware check starts.
            mHandler.removeCallbacksAndMessages(null)
            hideErrorDialog()
            viewModel.advanceProgress(false)
            viewModel.checkGatewayFirmware()
        }
    }

    private fun finishRxTxConfiguration(){
        // Runs 5 s after rebootSent. It clears timers, uploads, sets the plant status and moves
        // the progress to its final state before the animation.
        mHandler.removeCallbacksAndMessages(null)
        viewModel.triggerCloudUpload()
        viewModel.setPlantStatus()
        viewModel.advanceProgress(true)
        binding.messageHeader.text = getString(R.string.gateway_update_message_completed)
        binding.messageStatus.text = ""
        // Runs on the main thread, so the animation listener is added where the view lives.
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 1.5 s after the text update before raising the blur.
            delay(1500)
            viewModel.visBlur.postValue(true)
            // The listener removes itself on end, so navigation home happens once per finished
            // animation.
            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.animationView.removeAllAnimatorListeners()
                    // Send navigation input:
                    navigate(R.id.action_global_home)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    // Destroy View:
    override fun onDestroyView() {
        // Timers are cancelled before observers and the connection, so no timeout dialog or finish
        // runs after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        viewModel.errorMessage?.removeObservers(viewLifecycleOwner)
        viewModel.savedGateway.removeObservers(viewLifecycleOwner)
        viewModel.isGatewayReady()?.removeObservers(viewLifecycleOwner)
        viewModel.rebootSent.removeObservers(viewLifecycleOwner)
        viewModel.startRxTxTrigger.removeObservers(viewLifecycleOwner)
        // Closes the gateway connection through the view model, passing true.
        viewModel.disconnect(true)
        super.onDestroyView()
    }

    // Init:
    companion object {
        fun newInstance() = GatewayRxTxConfigurationFragment()
    }

    // Utils:
    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so the @Inject fields are set before
        // any lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    // Nav:
    override fun onErrorRetryButton() {
        // Returns while Bluetooth is off. onBluetoothStateChanged calls back here once it is
        // enabled.
        if (!BleConnection.checkAndActivateBluetoothWithLauncher(this)) return
        navigate(GatewayRxTxConfigurationFragmentDirections.actionGatewayUpdateRxtxConfigurationFragmentToGatewayUpdateSecondStepFragment()
        )
    }
    override fun onErrorCloseButton() {
        onBackPressed()
    }
    override fun onBluetoothStateChanged(isEnabled: Boolean) {
        // Turning Bluetooth on reuses the retry path to the second step. Turning it off shows an
        // error dialog.
        if (isEnabled) {
            onErrorRetryButton()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    // Unused:
    override fun changedMtuValue(mtuValue: Int) {}
}
