/*
 * Writes each reported checked state into a shared BooleanRef, so every holder of that ref reads
 * the latest value.
 */
package com.talraren.p406.wizard.groups.choice_action

import kotlin.jvm.internal.Ref

internal class BoxCheckedSetter(private val isBoxChecked: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isBoxChecked.element = checked
    }
}
