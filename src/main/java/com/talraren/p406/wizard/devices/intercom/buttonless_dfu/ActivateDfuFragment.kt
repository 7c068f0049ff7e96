/*
 * Shows a non-cancelable loading dialog that reconnects to a device over BLE, loads its mesh
 * record and then exchanges vendor messages on the DFU status parameter. Once the device's mesh
 * data arrives, the isDfuDone argument picks the path. When it is false, one status read either
 * writes a set value and moves on to the search step or pops back. When it is true, a countdown
 * timer polls the status until an OK or KO answer or a timeout. The three view models are scoped
 * to the firmware-options navigation graph, so other screens in that graph share them.
 */
package com.talraren.p406.wizard.devices.intercom.buttonless_dfu

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.DfuStatusResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.databinding.ViewLottieAnimationBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshNetwork

/**
 * Runs both the first step that puts the device into DFU and the later step that polls for the
 * result, chosen by the navigation arguments.
 */
class ActivateDfuFragment: WizardDialogBaseFragment() {
    private val args by navArgs<ActivateDfuFragmentArgs>()
    /**
     * The factory builds the view model with a ProgressModel whose maximum is 100 and which uses
     * the white progress bar drawable.
     */
    private val viewModel: ActivateDFUViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        ActivateDFUViewModel.ActivateDFUViewModelFactory(
            requireActivity().application,
            ProgressModel(
                100,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_white
                )
            )
        )
    }
    private var meshNetwork : MeshNetwork? = null
    private val messageViewModel: VendorMessageViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        VendorMessageViewModel.Factory(requireActivity().application)
    }
    private var _binding: ViewLottieAnimationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared when the view
     * is destroyed.
     */
    private val binding get() = _binding!!

    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        ConnectionViewModel.Factory(
            requireActivity().application
        )
    }
    /**
     * The polling timer; it is cancelled when a final status arrives and again in onDestroyView so
     * that ticks stop once the view is gone.
     */
    var mTimer: CountDownTimer? = null
    private var createGroupJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the user from dismissing the dialog while the connection and the DFU exchange are
        // still running.
        isCancelable = false
        _binding = ViewLottieAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createGroupJob?.cancel()
        binding.animation.visibility = View.VISIBLE
        meshNetwork = viewModel.meshViewModel.meshManagerApi.meshNetwork
        showLoadingDialog()
        connect()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        hideLoadingDialog()
        mTimer?.cancel()
        mTimer = null
        _binding = null
    }

    fun connect(){
        // Drops any current link first, so scanAndConnect always starts from a disconnected state.
        connectionViewModel.disconnect()

        connectionViewModel.scanAndConnect(this)
        connectionViewModel.isConnected.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getDeviceMesh(args.updateFirmwareInfo.deviceId)
            }
        }
        // Null mesh values are ignored; a non-null value starts polling when isDfuDone is true, or
        // a single status read otherwise.
        viewModel.deviceMesh.observe(viewLifecycleOwner) {
            it?.let {
                if (args.isDfuDone) {
                    startPolling()
                } else {
                    readDFUStatus()
                }
            }
        }
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { connectErrorMessage ->
            connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)
            hideLoadingDialog()
            // A scan timeout shows the localized "no device found" text; any other error type
            // shows its own message unchanged.
            val errorMessage = if (connectErrorMessage.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) getString(R.string.no_device_found) else connectErrorMessage.message
            showChoiceActionComposeDialog(
                choiceActionData = ChoiceActionData(
                    message = errorMessage
                ),
                onRetry = { connect() },
                onCancel = { createGroupJob?.cancel(); popBackStack() }
            )
        }
    }

    private fun startPolling() {
        mTimer?.cancel()
        // The timer runs for 2,000,000 ms and ticks every 10,000 ms, which gives about 200 status
        // reads over roughly 33 minutes before onFinish reports failure.
        mTimer = object : CountDownTimer(2000000, 10000) {

            override fun onTick(l: Long) {
                // Passes args.isDfuDone, which is always true here because startPolling is only
                // reached when that flag is set, so polling rules apply to the reply.
                readDFUStatus(args.isDfuDone)
            }

            override fun onFinish() {
                showDfuFailed()
            }
        }.start()
    }

    /**
     * Builds a GET request for the single DFU status PID and sends it; nothing happens if the
     * device has no unicast address or getRequest returns null.
     */
    private fun readDFUStatus(isPolling: Boolean = false) {
        val unicastAddress = viewModel.deviceMesh.value?.unicast_address
        val pids = arrayListOf(Constants.DFU_STATUS_PID)
        if (unicastAddress != null && pids.isNotEmpty()) {
            messageViewModel.messageManager.getRequest(
                unicastAddress,
                pids,
                Constants.GET_OP_CODE)
                ?.let { vendorMessageRequest ->
                    val response: MeshResponse = DfuStatusResponse()
                    response.parseResponse()
                    response.pids = pids
                    vendorMessageRequest.response = response
                    vendorMessageRequest.callback = {
                        result ->
                        result.onSuccess {
                            // Casts the success value to DfuStatusResponse, matching the response
                            // object attached to the request above.
                            val data = result.getOrNull() as DfuStatusResponse
                            Utils.dfuLogFlow("DFU SUCCESS ${data.dfuResponse}")
                            // While polling, OK and KO stop the timer and end the flow; any other
                            // status is ignored, so the next tick reads again.
                            if (isPolling) {
                                when(data.dfuResponse) {
                                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_OK -> {
                                        mTimer?.cancel()
                                        setDfuDone(true)
                                    }
                                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_KO -> {
                                        mTimer?.cancel()
                                        setDfuDone(false)
                                    }
                                    else -> {}
                                }
                            } else {
                                // On a single read, OK or ENTERING_DFU leads to setDFU(); any
                                // other status leaves the screen.
                                when(data.dfuResponse) {
                                    // if dfu is ready to set dfu, start dfu setting
                                    // VALUE_FOR_STM_UPDATE_OK --> procedo se ho già dato il set DFU
                                    DfuStatusResponse.DfuResponse.VALUE_FOR_STM_UPDATE_OK,
                                    DfuStatusResponse.DfuResponse.VALUE_FOR_ENTERING_DFU -> setDFU()
                                    else ->  popBackStack()
                                }
                            }
                        }
                        result.onFailure {
                            // Failed reads during polling are dropped, so the next tick retries
                            // and only the timer's onFinish reports a timeout.
                            if (isPolling) return@onFailure
                            hideLoadingDialog()
                            Utils.dfuLogFlow("DFU FAIL")
                            // Runs popBackStack on the main dispatcher instead of on the thread
                            // that called the callback.
                            CoroutineScope(Dispatchers.Main).launch {
                                popBackStack()
                            }
                        }
                    }
                    messageViewModel.messageManager.sendRequest(vendorMessageRequest)
                }
        }
    }
    /**
     * Writes a fixed four-byte value to the DFU status PID, then shows the result dialog at once;
     * the write's callback is empty, so its outcome is never checked.
     */
    fun setDfuDone(succedeed: Boolean) {
        val parameterValue = VendorMessageViewModel.ParameterValue(
            Constants.DFU_STATUS_PID, byteArrayOf(
                0xAA.toByte(),
                0xAA.toByte(),
                0xAA.toByte(),
                0xAA.toByte()
            )
        )
        messageViewModel.setRequestParameter(
            viewModel.deviceMesh.value?.unicast_address,
            parameterValue
        ) {
        }
        if (!succedeed) {
            Utils.dfuLogFlow("DFU DONE FAIL")
            showDfuFailed()
        } else {
            Utils.dfuLogFlow("DFU DONE SUCCESS")
            // When the success dialog is closed, the loading dialog is hidden and the action that
            // pops the firmware-options graph is taken.
            showSuccessDialog({
                hideLoadingDialog()
                navigate(ActivateDfuFragmentDirections.actionDevicesFwoptionsPop())
            })
        }
    }

    private fun showDfuFailed() {
        hideLoadingDialog()
        // Both buttons take the same pop action, so "retry" leaves the flow instead of starting it
        // again.
        showErrorDialog(
            "Firmware Update Failed",
            object : ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(ActivateDfuFragmentDirections.actionDevicesFwoptionsPop())
                }

                override fun onRetryButton() {
                    navigate(ActivateDfuFragmentDirections.actionDevicesFwoptionsPop())
                }
            }, true)
    }
    fun setDFU() {
        // Writes a different fixed four-byte value to the same status PID; only a successful write
        // moves the flow on.
        val parameterValue = VendorMessageViewModel.ParameterValue(
            Constants.DFU_STATUS_PID, byteArrayOf(
                0x05.toByte(),
                0x04.toByte(),
                0x25.toByte(),
                0x03.toByte()
            )
        )

        messageViewModel.setRequestParameter(
            viewModel.deviceMesh.value?.unicast_address,
            parameterValue
        ) { result ->
            result.onSuccess {
                Utils.dfuLogFlow("DFU SUCCESS")
                hideLoadingDialog()
                // Forwards the same updateFirmwareInfo to the search step.
                navigate(ActivateDfuFragmentDirections.actionActivateDfuToSearch(args.updateFirmwareInfo))
            }
            result.onFailure {
                Utils.dfuLogFlow("DFU FAIL")
                hideLoadingDialog()
                // An UnknownHostException leaves this screen open with the loading dialog hidden;
                // any other failure pops back on the main dispatcher.
                if(it !is UnknownHostException) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        popBackStack()
                    } }
            }
        }
    }


    private fun goToFWUpdate() {
        createGroupJob = lifecycleScope.launch {

        }
    }

}
