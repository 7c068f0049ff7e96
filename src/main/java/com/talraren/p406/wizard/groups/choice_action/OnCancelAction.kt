/*
 * Invokes the fragment's onCancel handler only if one is set, then always dismisses the fragment.
 */
package com.talraren.p406.wizard.groups.choice_action

internal class OnCancelAction(private val fragment: ChoiceActionFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCancel?.invoke()
        fragment.dismiss()
    }
}
