/*
 * Receives each result of a boolean-result flow for the fragment: a success moves on to actuator
 * configuration, while a failure shows a choice dialog offering to reconnect or return to the
 * groups list.
 */
package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData

import kotlin.Result

import kotlinx.coroutines.flow.FlowCollector

internal class CreateMeshGroupResultCollector(
    private val fragment: GroupConfigureDevicesFragment
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Only success is checked, not the boolean itself, so a false value still leads to
        // actuator configuration.
        if (value.isSuccess) {
            fragment.configureActuators()
        }

        val exception = value.exceptionOrNull()
        if (exception != null) {
            // The message may be null. Retry reconnects; cancel goes back to the
            // groups list.
            fragment.showChoiceActionComposeDialog(
                choiceActionData = ChoiceActionData(message = exception.message),
                onRetry = ConnectRetryAction(fragment),
                onCancel = NavigateToGroupsAction(fragment)
            )
        }
    }
}
