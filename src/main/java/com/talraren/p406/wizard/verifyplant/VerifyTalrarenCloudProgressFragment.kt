/*
 * Drives a progress screen that connects over BLE to a gateway, waits for it to report readiness,
 * asks it for a network status and moves to a result screen once that status is saved.
 * onViewCreated builds the view model with toolbar and progress models and wires observers for
 * errors, timeout prompts and the saved status. It then starts the connection after a 3-second
 * delay. One main-looper handler holds both the delayed start and a reconnect task. Readiness
 * cancels that handler's pending work, and onDestroyView clears it, drops observers and
 * disconnects. GATT results arrive through the ExecuteGattCallbacks methods, and only
 * publishGattResult acts on them.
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
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.databinding.VerifyTalrarenCloudProgressFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import timber.log.Timber

class VerifyTalrarenCloudProgressFragment : VerifyPlantProgressFragment(), ExecuteGattCallbacks {
    private lateinit var mBinding: VerifyTalrarenCloudProgressFragmentBinding
    lateinit var mViewModel : VerifyTalrarenCloudProgressViewModel
    private val args: VerifyTalrarenCloudProgressFragmentArgs by navArgs()
    /**
     * Shared by the delayed start and the reconnect runnable, so removeCallbacksAndMessages(null)
     * cancels whichever of them is still pending.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = VerifyTalrarenCloudProgressFragmentBinding.inflate(inflater)

        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = (requireActivity() as MainActivity).application

        val mToolbarModel = ToolbarModel(getString(R.string.verify_plant_verify_talraren_cloud))
        val mProgressModel = ProgressModel(70, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown))
        val factory = VerifyTalrarenCloudProgressViewModel.Factory(application,
            true,
            getString(R.string.verify_plant_verify_talraren_cloud_progress),
            mToolbarModel,
            mProgressModel)
        mViewModel = ViewModelProvider(this,  factory).get(VerifyTalrarenCloudProgressViewModel::class.java)
        // Set Loader Color
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown))
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this@VerifyTalrarenCloudProgressFragment)
        mViewModel.messageStatus = getString(R.string.verify_plant_verify_talraren_cloud_message)

        // The gateway comes from the base class. If it is null, the method returns before any
        // observer is registered or any connection is scheduled, so the screen only shows the
        // toast and stays idle.
        if (gateway == null) {
            showToast("Nessun gateway recuperato")
            return
        }

        // Observe ViewModel errorMessage and view Error Dialog
        mViewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            mViewModel.visClose.postValue(true)
            // The close control is made visible before the dialog appears, so the user can leave
            // the screen after dismissing the error.
            showErrorDialog(errorMessage, mErrorDialogCB)
        })

        // Observe ViewModel gwTimeoutMessage and view Error Dialog
        mViewModel.gwTimeoutMessage.observe(viewLifecycleOwner, { message ->
            showTwoOptionsDialog(message, getString(R.string.wait), getString(R.string.close), object: ErrorTwoOptionsDialogCallback {
                override fun onRetryButton() {
                    // The "wait" choice is routed to onRetryButton and restarts the gateway
                    // response timeout; the close and ignore choices do nothing here.
                    mViewModel.refreshGwResponseTimeout()
                }

                override fun onCloseButton() {

                }

                override fun onIgnoreAndProceedButton() {

                }
            })
        })

        // Observe ViewModel modified network configuration status and proceed
        mViewModel.savedNetStatus.observe(viewLifecycleOwner, {
            // Only a true value navigates; the isModify flag from this screen's arguments is
            // passed on to the result screen.
            if (it == true) {
                navigate(VerifyTalrarenCloudProgressFragmentDirections.actionVerifyTalrarenCloudToResult(args.isModify))
            }
        })

        // Start RX/TX configuration to verify plant
        mHandler.postDelayed({startRxTxConfiguration()}, 3000L)
    }

    fun newInstance(): VerifyTalrarenCloudProgressFragment {
        return VerifyTalrarenCloudProgressFragment()
    }

    /**
     * Schedules a reconnect attempt after GW_READY_TIMEOUT and sets up GATT execution, which only
     * happens when a selected network key with a non-null key exists. It then connects and watches
     * gateway readiness, and that readiness is what cancels the reconnect.
     */
    private fun startRxTxConfiguration() {
        Timber.i("INIT TO SEND RXTX REQUEST")

        // Set connection timeout to reconnect to BLE after few seconds
        mHandler.postDelayed(mReconnectRunnable, Constants.GW_READY_TIMEOUT)

        // Initialize GATT execution with the selected network key
        mSelectedNetKey?.key?.let { mViewModel.initExecuteGatt(it, this) }

        // Connect to gateway
        mViewModel.connect(gateway!!.device, false)

        // Wait for gateway to be ready for RX/TX communication
        mViewModel.isGatewayReady?.observe(viewLifecycleOwner, {
            // Once the gateway is ready, pending error dialogs and handler tasks are cleared and
            // progress moves on. The status request is skipped when a result is already stored, so
            // a later ready signal does not send a second request.
            if (it) {
                hideErrorDialog()
                mHandler.removeCallbacksAndMessages(null)
                mViewModel.advanceProgress(false)

                // Get updated netstatus if not already have
                if (mViewModel.resultNetStatus == null)
                    mViewModel.requestNetStatus()

            } else {
                Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
            }
        })
    }

    /**
     * Posted once per start with GW_READY_TIMEOUT, so it only runs if the gateway has not reported
     * ready within that time.
     */
    private val mReconnectRunnable = Runnable {
        Timber.i("RECONNECT_TRIGGER")
        gateway!!.device.let {
            mViewModel.connect(it, false)
        }
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion) {

    }

    override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion) {

    }

    override fun statusGateway(status: String) {

    }

    /**
     * Every result first advances progress with false. Only an error-free NetStatus payload
     * advances it again with true and is stored and saved. Navigation then happens through the
     * savedNetStatus observer, not here.
     */
    override fun publishGattResult(resultGatt: ResultGatt<*>) {
        mViewModel.advanceProgress(false)

        val response: Any? = resultGatt.payload
        if (!resultGatt.hasError() && response != null && response is NetStatus) {
            mViewModel.advanceProgress(true)

            Timber.i("NET_STATUS_RESULT - ssid: %s, status: %s", response.ssid, response.status)
            hideErrorDialog()

            // Publish GATT response
            mViewModel.resultNetStatus = response
            mViewModel.saveNetStatusResult() // Save current data
        } else {
            try {
                // For example, an error result carrying a NetStatus shows the GATT error text,
                // while a null or differently typed payload shows the generic cloud error string.
                val errorMessage: String = if (response is NetStatus) {
                    resultGatt.errorMessage
                } else {
                    getString(R.string.error_generic_cloud)
                }
                Timber.e(resultGatt.errorMessage)
                showErrorDialog(errorMessage, mErrorDialogCB)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun clearData() {

    }

    override fun changedMtuValue(value: Int) {

    }

    override fun errorDisconnectGatt() {

    }

    /**
     * Reads isModify from the arguments bundle directly, which is the same value that the args
     * delegate exposes.
     */
    override fun onClosePressed() {
        navigate(
            VerifyTalrarenCloudProgressFragmentDirections.actionVerifyTalrarenCloudProgressFragmentToVerifyPlantFragment(
                VerifyTalrarenCloudProgressFragmentArgs.fromBundle(requireArguments()).isModify
            )
        )
    }

    /**
     * Pending handler tasks are removed before disconnecting, so the reconnect runnable cannot
     * call connect again after the view is gone.
     */
    override fun onDestroyView() {
        // Remove connection timeout task
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.clearGwTimeout()
        mViewModel.isConnected?.removeObservers(viewLifecycleOwner)
        mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner)
        mViewModel.gwTimeoutMessage.removeObservers(viewLifecycleOwner)

        mViewModel.disconnect()

        super.onDestroyView()
    }
}
