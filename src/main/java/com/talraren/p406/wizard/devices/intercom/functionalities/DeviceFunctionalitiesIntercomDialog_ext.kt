/*
 * Polls an intercom device until the ID it reports matches the ID configured in the view model,
 * with a loading dialog on screen the whole time. A CountDownTimer stored in the dialog's
 * pollingTimer field sends one GET request per tick for the functionality's PID. Each reply runs a
 * result callback that either stops the timer on a match or failure, or lets polling go on. A
 * match shows a success dialog, then passes a Boolean to the caller's callback; if the timer runs
 * out first, an error dialog is shown.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import android.os.CountDownTimer
import android.util.Log
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getBaseFunction
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getFunctionality
import java.net.UnknownHostException
import no.nordicsemi.android.mesh.utils.MeshParserUtils

@Suppress("UNCHECKED_CAST")
fun DeviceFunctionalitiesIntercomDialog.startIntercomPolling(callback: (mesh: Boolean) -> Unit) {
    // Any earlier polling timer is cancelled first, so two timers never poll at the same time.
    pollingTimer?.cancel()
    showLoadingDialog(
        null,
        R.drawable.intercom_four_buttons,
        R.string.feature_external_position_id,
        R.string.feature_id_configuration_subtitle,
        R.string.feature_intercom_polling_subtitleimage
    )
    viewModel.functionalities.getFunctionality(
        FunctionalityContainer.IntercomConfigurationIdExternal::class.java
    )?.let { functionality ->
        pollingTimer = object : CountDownTimer(14000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                val onResult: (Result<RawByteResponse>) -> Unit = { result ->
                    /**
                     * The 0xFF value it's taken when the user has not yet set a ID value
                     * (this value is between 0 and 15).
                     */
                    result.onSuccess { response ->
                        val intercomIdValue =
                            response.valueToInt(0) ?: 255

                        // Only IDs 0 to 15 count; a reply with no readable value becomes 255 and
                        // is ignored, so polling goes on.
                        if (intercomIdValue != 0xFF &&
                            intercomIdValue in 0x00..0x0F
                        ) {
                            val base = getBaseFunction(
                                functionality,
                                BaseFunctionality.IntercomIdConfigurationExternalFunction::class.java
                            )
                            /**
                             * NOTE: If the previous value is null, 0 is taken as previous value.
                             */
                            val newValue = (base?.currentValue?.value as? Number)?.toInt() ?: 0

                            if (intercomIdValue == newValue) {
                                // Cancelling the timer stops further ticks and also keeps
                                // onFinish's timeout error from showing.
                                cancel()
                                showSuccessDialog {
                                    hideLoadingDialog()
                                    // The caller receives false only when the matched ID is 1; for
                                    // example, a matched ID of 4 gives true.
                                    callback(newValue != 1)
                                }
                            }
                        }
                    }

                    result.exceptionOrNull()?.also { failure ->
                        hideLoadingDialog()
                        // An UnknownHostException shows no error dialog, but the loading dialog is
                        // still hidden and polling still stops.
                        if (failure !is UnknownHostException) {
                            showErrorDialog(
                                failure.message,
                                object : ErrorDialogCallback {
                                    // Closing the error dialog navigates back; the retry button
                                    // does nothing.
                                    override fun onCloseButton() {
                                        onBackPressed()
                                    }

                                    override fun onRetryButton() {}
                                }, true
                            )
                        }
                        cancel()
                    }
                }

                val messageManager = viewModel.messageManager
                val unicastAddress = viewModel.deviceMesh.unicast_address
                val pids = arrayListOf(functionality.pid)
                if (pids.isNotEmpty()) {
                    // If getRequest returns null, this tick sends nothing and the next tick tries
                    // again.
                    messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)?.let { request ->
                        val response: MeshResponse = RawByteResponse::class.java.newInstance()
                        response.parseResponse()
                        response.pids = pids
                        Log.e(
                            Utils.getTag(messageManager),
                            "PID is " + MeshParserUtils.bytesToHex(pids.first(), false)
                        )
                        request.response = response
                        // The typed callback is cast to the request's generic callback type; this
                        // unchecked cast is the reason for the suppression on the function.
                        request.callback = onResult as (Result<*>) -> Unit
                        messageManager.sendRequest(request)
                    }
                }
            }

            // onFinish is reached only when no tick cancelled the timer, meaning 14 s passed with
            // no matching ID and no failure.
            override fun onFinish() {
                hideLoadingDialog()
                showErrorDialog(
                    getString(R.string.feature_intercom_polling_error)
                )
            }
        }
        pollingTimer?.start()
    }
}
