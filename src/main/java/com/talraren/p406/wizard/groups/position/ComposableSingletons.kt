/*
 * Holds three reusable Compose content lambdas for the group position screen: a white close icon
 * and two white 20sp text labels. The label lambdas take a RowScope receiver, so they fit a
 * row-scoped content slot such as a Material Button's content.
 */
package com.talraren.p406.wizard.groups.position

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

/**
 * As a top-level value, this lambda is created once and the same instance is shared by every
 * caller.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "close_confirm_position_fragment",
        tint = Color.White
    )
}

/**
 * stringResource resolves the label during composition, so it follows the current locale.
 */
internal val chooseThisAmbientButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.devices_update_choose_this_ambient_button),
        color = Color.White,
        fontSize = 20.sp
    )
}

/**
 * Same styling as chooseThisAmbientButtonContent; only the string resource differs.
 */
internal val chooseSubAmbientButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.devices_update_choose_sub_ambient_button),
        color = Color.White,
        fontSize = 20.sp
    )
}
