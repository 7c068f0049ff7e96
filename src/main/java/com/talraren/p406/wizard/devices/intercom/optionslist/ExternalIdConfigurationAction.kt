/*
 * Decides whether the internal ID configuration action is offered. Checking the external-ID action
 * removes it from a copy of the current group level, unchecking adds it back, and the copy is
 * pushed to the view model.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

private class ExternalIdConfigurationAction(
    private val optionsState: OptionsListState,
    private val fragment: IntercomOptionsListFragment
) : (OptionActionType, Boolean?) -> Unit {
    override fun invoke(actionType: OptionActionType, actionChecked: Boolean?) {
        // Every action type other than the external-ID one is ignored.
        when (actionType) {
            OptionActionType.INTERCOM_ID_CONFIGURATION_EXTERNAL -> {
                val currentGroupTypeLevel = optionsState.currentGroupTypeLevel.copy()
                // last() throws if prevGroupTypeLevel is empty, so it must hold at least one
                // level.
                val prevGroupTypeLevel = optionsState.prevGroupTypeLevel.last()
                // A null actionChecked counts as unchecked, so the internal action is added.
                if (actionChecked == true) {
                    currentGroupTypeLevel.removeOptionAction(
                        OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL
                    )
                } else {
                    currentGroupTypeLevel.addOptionAction(
                        OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL
                    )
                }
                fragment.viewModel.updateGroupTypeState(currentGroupTypeLevel)
            }
            else -> Unit
        }
    }
}
