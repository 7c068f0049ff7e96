/*
 * Drives the wireless-node verification step. It builds the view model with toolbar, message and
 * progress bar, waits three seconds, then connects to the gateway over BLE. Once the gateway
 * reports ready, it asks the gateway to probe the mesh nodes. One main-looper handler holds both
 * the start delay and a reconnect runnable, and readiness, a probe result, finishing or leaving
 * the view cancels everything pending on it. Probe results arrive through publishGattResult, are
 * stored in the view model and become an IntArray passed to the result screen, while errors and
 * gateway timeouts surface as dialogs whose close action pops back to the verify-plant screen.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.databinding.VerifyWirelessNodeProgressFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import timber.log.Timber

class VerifyWirelessNodeProgressFragment : VerifyPlantProgressFragment(), ExecuteGattCallbacks {

    private lateinit var mBinding: VerifyWirelessNodeProgressFragmentBinding
    lateinit var mViewModel: VerifyWirelessNodeProgressViewModel

    /**
     * The single handler carries both the delayed start and timerRunnable, so
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val args by navArgs<VerifyWirelessNodeProgressFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VerifyWirelessNodeProgressFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = (requireActivity() as MainActivity).application

        mViewModel = ViewModelProvider(
            this,
            VerifyWirelessNodeProgressViewModel.Factory(
                application,
                true,
                getString(R.string.verify_plant_verify_node_wireless_message_inprogress),
                ToolbarModel(
                    getString(R.string.verify_plant_verify_node_wireless)
                ),
                ProgressModel(
                    70,
                    ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown)
                )
            )
        )[VerifyWirelessNodeProgressViewModel::class.java]

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown))

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Returning here skips the observers, the delayed start and the GATT setup, so without a
        // gateway nothing ever connects.
        if (gateway == null) {
            showToast("Nessun gateway recuperato")
            return
        }

        // Every error message hides the close control via visClose and opens the shared error
        // dialog.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { finalMessage ->
            mViewModel.visClose.postValue(true)
            showErrorDialog(finalMessage, mErrorDialogCB)
        }

        // If the view is destroyed within these 3000 ms, onDestroyView clears the handler and the
        // connection never starts.
        mHandler.postDelayed({ startRxTxConfiguration() }, 3000)

        // Gestione timeout + retry gateway
        mViewModel.gwTimeoutMessage.observe(viewLifecycleOwner) { text ->
            showTwoOptionsDialog(
                text,
                getString(R.string.wait),
                getString(R.string.close),
                object : ErrorTwoOptionsDialogCallback {
                    override fun onCloseButton() = onClosePressed()
                    // The "wait" option maps to retry and restarts the gateway response timeout,
                    // while close and ignore both leave the flow.
                    override fun onRetryButton() {
                        mViewModel.refreshGwResponseTimeout()
                    }

                    override fun onIgnoreAndProceedButton() = onClosePressed()
                }
            )
        }

        // The GATT executor is set up only when the selected net key carries a key.
        mSelectedNetKey?.key?.let {
            mViewModel.initExecuteGatt(it, this)
        }
    }

    private fun startRxTxConfiguration() {
        Timber.i("INIT TO SEND RXTX REQUEST")

        // The reconnect runs once, since the runnable does not repost itself, and only if
        // readiness has not cleared the handler within Constants.GW_READY_TIMEOUT.
        mHandler.postDelayed(timerRunnable, Constants.GW_READY_TIMEOUT)

        mViewModel.connect(gateway!!.device, false)
        // When isGatewayReady is null no observer is attached, so only the reconnect runnable
        // follows the connect call.
        mViewModel.isGatewayReady?.observe(viewLifecycleOwner) { isReady ->
            if (!isReady) {
                Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
                return@observe
            }

            // Readiness cancels the pending reconnect, and the probe is requested only while no
            // result is stored, so later true emissions do not probe again.
            mHandler.removeCallbacksAndMessages(null)
            hideErrorDialog()
            mViewModel.advanceProgress(false, false)

            if (mViewModel.probeResult == null) mViewModel.requestProbeNodes()
        }
    }

    // Reconnects to the gateway if it is not ready in time
    private val timerRunnable = Runnable {
        Timber.i("RECONNECT_TRIGGER")
        mViewModel.connect(gateway!!.device, false)
    }

    private fun showGwError() {
        // The gateway timeout is cleared first, then a dialog is shown whose retry does nothing
        // and whose close pops back.
        mViewModel.clearGwTimeout()
        val finalMessage = getString(R.string.gateway_not_respond)
        showErrorDialog(finalMessage, object : ErrorDialogCallback {
            override fun onCloseButton() = onClosePressed()
            override fun onRetryButton() {}
        }, true)
    }

    fun newInstance(): VerifyWirelessNodeProgressFragment {
        return VerifyWirelessNodeProgressFragment()
    }

    override fun errorDisconnectGatt() {
        showGwError()
    }

    override fun publishGattResult(resultGatt: ResultGatt<*>) {
        // On error the dialog appears but pending handler work is not cancelled, so a scheduled
        // reconnect can still fire.
        if (resultGatt.hasError()) {
            Timber.e(resultGatt.errorMessage)
            showErrorDialog(resultGatt.errorMessage, mErrorDialogCB)
            return
        }

        // Probe result
        mViewModel.advanceProgress(true, false)
        mHandler.removeCallbacksAndMessages(null)
        // A payload that is not an Array<String> becomes an empty array, which reaches the result
        // screen as an empty IntArray.
        val probeResult = (resultGatt.payload as? Array<String>) ?: arrayOf()
        Timber.i("PROBE_MESH_RESULT: %s", probeResult.contentToString())
        mViewModel.probeResult = probeResult
        hideErrorDialog()
        finishConfiguration()
    }


    /**
     * These ExecuteGattCallbacks members are deliberately left empty because this step does not
     * use them.
     */
    override fun statusGateway(status: String) {
    }

    override fun changedMtuValue(value: Int) {
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {
    }

    override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion?) {
    }

    override fun clearData() {
    }

    override fun onClosePressed() = popBackStack(R.id.verify_plant_fragment, false)

    private fun finishConfiguration() {
        mHandler.removeCallbacksAndMessages(null)
        // Each entry is parsed with toInt, so a stored result of ["3","12"] is passed on as [3,
        // 12].
        val probeResult = mViewModel.probeResult!!.map { it.toInt() }.toIntArray()
        navigate(
            VerifyWirelessNodeProgressFragmentDirections
                .actionVerifyWirelessNodeProgressFragmentToVerifyResultWirelessNodeFragment(
                    probeResult,
                    args.isModify
                )
        )
    }

    override fun onDestroyView() {
        // Timeouts are cleared before disconnecting so a queued reconnect cannot reopen the
        // connection after the view is gone.
        clearTimeouts()
        mViewModel.disconnect()
        super.onDestroyView()
    }

    private fun clearTimeouts() {
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.clearGwTimeout()
        // Observers are removed explicitly for the view lifecycle owner before super.onDestroyView
        // runs.
        mViewModel.isConnected?.removeObservers(viewLifecycleOwner)
        mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner)
        mViewModel.gwTimeoutMessage.removeObservers(viewLifecycleOwner)
    }
}
