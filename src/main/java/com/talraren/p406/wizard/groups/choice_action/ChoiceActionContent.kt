/*
 * Compose helpers for the choice-action dialog: the grid cells, the custom-button click and label,
 * the retry and ignore labels, and a checkbox. Most of them delegate to builder objects.
 * filterIsInstance drops nulls and anything that is not a DeviceMesh before
 * UnreachableDevicesContent lays the devices out.
 */
package com.talraren.p406.wizard.groups.choice_action

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh

/** The devices passed in the dialog's bundle, one grid cell each. */
internal fun LazyGridScope.ChoiceActionGridItems(elements: List<Parcelable?>, choiceActionFragment: ChoiceActionFragment) =
    UnreachableDevicesContent(elements.filterIsInstance<DeviceMesh>(), choiceActionFragment).invoke(this)

/**
 * Builds a ButtonClickAction and runs it at once, so the action happens during this call.
 */
internal fun CustomButtonClick(callback: (Int) -> Unit, button: BaseButton.CustomButton, choiceActionFragment: ChoiceActionFragment) =
    ButtonClickAction(callback, button, choiceActionFragment).invoke()

/**
 * The label is composed inside the caller's row scope.
 */
@Composable
internal fun RowScope.CustomButtonLabel(button: BaseButton.CustomButton) = ButtonLabel(button).invoke(this)

/**
 * Retry and ignore labels share one style: white, 23sp, no letter spacing.
 */
@Composable
internal fun RetryLabel() = Text(text = stringResource(R.string.retry), color = Color.White, fontSize = 23.sp, letterSpacing = 0.sp)

@Composable
internal fun IgnoreLabel() = Text(text = stringResource(R.string.btn_ignore), color = Color.White, fontSize = 23.sp, letterSpacing = 0.sp)

/** A 40dp tick box; a tap reports the opposite of [checked]. */
@Composable
internal fun CheckBoxContent(checked: Boolean, setValue: (Boolean) -> Unit) {
    Box(modifier = Modifier.size(40.dp).clickable { setValue(!checked) }, contentAlignment = Alignment.Center) {
        // When unchecked, the box stays 40dp and clickable but draws nothing.
        if (checked) Icon(painterResource(R.drawable.ic_baseline_done_white_24px), contentDescription = "checked", tint = Color.White)
    }
}
