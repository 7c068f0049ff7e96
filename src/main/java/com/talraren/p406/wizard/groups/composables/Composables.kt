package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.DeviceVisibilityDialog

/**
 * Two-arrow toggle between visibility states. It reports each change through onClick with the
 * value just set.
 */
@Composable
fun Selector(status: DeviceVisibilityDialog.DeviceVisibility, onClick: (visibility: DeviceVisibilityDialog.DeviceVisibility) -> Unit) {

    // Not keyed on status, so a later value passed in by the caller is ignored after first
    // composition, and the local state drives the buttons and label.
    val state = remember { mutableStateOf(status) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.2, 0.6 and 0.2 split the padded row width between the two buttons and
            // the label.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(weight = 0.2f)
            ) {

                // Enabled only while the state is hidden, so a tap always moves it to VISIBLE and
                // the same value is never sent twice in a row.
                ColoredRoundedButton(
                    iconDrawable = R.drawable.ic_arrow_downward_white_48,
                    shape = CircleShape,
                    tint = true,
                    enabled = state.value.isHidden()
                ) {
                    state.value = DeviceVisibilityDialog.DeviceVisibility.VISIBLE
                    // State is set first, so onClick receives the new value.
                    onClick(state.value)
                }

            }
            Column(
                modifier = Modifier
                    .weight(weight = 0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(id = state.value.nameRes), color = Color.White, fontSize = 34.sp)
            }
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier.weight(weight = 0.2f)
            ) {

                // Mirrors the first button: enabled only while not hidden, and it switches to
                // HIDDEN.
                ColoredRoundedButton(
                    iconDrawable = R.drawable.ic_arrow_upward_white_48,
                    shape = CircleShape,
                    tint = true,
                    enabled = !state.value.isHidden()
                ) {
                    state.value = DeviceVisibilityDialog.DeviceVisibility.HIDDEN
                    onClick(state.value)
                }
            }
        }
        // The fixed 100.dp width makes the description wrap into a narrow centred block.
        Text(
            text = stringResource(id = R.string.feature_view_desc),
            fontSize = 12.sp,
            color = Color.White,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(100.dp),
            textAlign = TextAlign.Center,

            )
    }

}
