/*
 * Runs the retry callback first and then dismisses the fragment, the same order the ignore action
 * uses.
 */
package com.talraren.p406.wizard.groups.choice_action

internal class RetryAction(
    private val retryCallback: () -> Unit,
    private val fragment: ChoiceActionFragment,
) : () -> Unit {
    override fun invoke() {
        retryCallback()
        fragment.dismiss()
    }
}
