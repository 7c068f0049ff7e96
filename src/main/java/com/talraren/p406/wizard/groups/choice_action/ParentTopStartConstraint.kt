package com.talraren.p406.wizard.groups.choice_action

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins an element's top and start to the parent; it holds no state, so one shared object serves
 * all uses.
 */
internal object ParentTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
