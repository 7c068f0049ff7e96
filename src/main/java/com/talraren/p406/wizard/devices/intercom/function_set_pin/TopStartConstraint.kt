/*
 * Constraint block that anchors a composable to the parent's top and start edges. The close button
 * uses it.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
