/*
 * Places an element over a given button's vertical span and holds it horizontally between the
 * parent's edges with 20 dp margins.
 */
package com.talraren.p406.wizard.groups.choice_action

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ButtonConstraint(private val button: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Top and bottom both follow the button, so the element stays vertically aligned with
            // it.
            top.linkTo(button.top)
            bottom.linkTo(button.bottom)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
        }
    }
}
