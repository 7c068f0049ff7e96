package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // leggo da scope (creato da ConstraintLayout) e imposto i constraint
        scope.top.linkTo(scope.parent.top)
        // Linking both top and bottom centres it vertically; start and end add 20dp insets.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, 20.dp)
        scope.end.linkTo(scope.parent.end, 20.dp)
    }
}
