/*
 * Calls the ignore callback and then dismisses the fragment, in that order.
 */
package com.talraren.p406.wizard.groups.choice_action

internal class IgnoreAction(
    private val ignoreCallback: () -> Unit,
    private val fragment: ChoiceActionFragment,
) : () -> Unit {
    override fun invoke() {
        ignoreCallback()
        fragment.dismiss()
    }
}
