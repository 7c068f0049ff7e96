/*
 * Passes the tapped custom button's id to the caller's callback, then dismisses the fragment; the
 * callback always runs before dismissal.
 */
package com.talraren.p406.wizard.groups.choice_action

internal class ButtonClickAction(
    private val callback: (Int) -> Unit,
    private val button: BaseButton.CustomButton,
    private val fragment: ChoiceActionFragment,
) : () -> Unit {
    override fun invoke() {
        callback(button.id)
        fragment.dismiss()
    }
}
