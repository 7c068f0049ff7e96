/*
 * Handles the result of reading an option button's parameter. On success it may adjust the
 * button's group level, sends that level with the given level to the view model and hides the
 * loading dialog. On failure it hides the loading dialog and passes the error to the fragment's
 * error display.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid

private class ReadParameterResultHandler(
    private val button: OptionType.OptionButton,
    private val fragment: IntercomOptionsListFragment,
    private val level: OptionLevel
) : (Result<RawByteResponse>) -> Unit {
    override fun invoke(response: Result<RawByteResponse>) {
        response.onSuccess {
            // Only the ID pid changes the level. A first byte of 0x01 adds the internal ID
            // configuration action, and a null value or any other first byte removes it.
            if (button.pidToRead == FunctionalityPid.P567_ID_PID) {
                if (it.value?.get(0) == 0x01.toByte()) {
                    button.groupTypeLevel.addOptionAction(
                        OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL
                    )
                } else {
                    button.groupTypeLevel.removeOptionAction(
                        OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL
                    )
                }
            }
            // For any other pid the group level is pushed without changes.
            fragment.viewModel.updateGroupTypeState(button.groupTypeLevel, level)
            fragment.hideLoadingDialog()
        }
        response.onFailure {
            fragment.hideLoadingDialog()
            // The throwable's message is wrapped in ConnectionManager.ErrorMessage and may be
            // null.
            fragment.readIntercomParametersShowError(
                fragment,
                button,
                level,
                ConnectionManager.ErrorMessage(it.message)
            )
        }
    }
}
