/*
 * Semantics block that stores the given ConstraintLayout Measurer as the designInfoProvider. The
 * Suppress annotations allow these non-public library members to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSetter(private val measurer: Measurer): (SemanticsPropertyReceiver)->Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
