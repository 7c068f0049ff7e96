package com.talraren.p406.wizard.groups.composables

import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talraren.p406.R

// Circular check button: an outlined button that is tinted when selected or solid
// and reports taps, including taps while disabled.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CircularCheckButton(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    icon: Int? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    solid: Boolean = false,
    size: Int = 55,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onDisableClick: (() -> Unit)? = null
) {

    // Selected wins over solid when both are set.
    val colors = if (selected) {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = colorResource(id = R.color.customButtonPressedColor),
            contentColor = Color.White
        )
    } else if (solid) {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = colorResource(id = R.color.listItemIconBackground),
            contentColor = Color.White
        )
    } else {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.White
        )
    }

    val toUse = if (selected) {
        colorResource(id = R.color.colorPrimary)
    } else {
        Color.White
    }

    // The button is always disabled with an empty onClick so its own click handling never fires;
    // taps are routed by the filter below, which lets a disabled state still report through
    // onDisableClick.
    OutlinedButton(
        onClick = {},
        enabled = false,
        modifier = Modifier
            .padding(paddingValues)
            .size(size.dp, size.dp)
            .pointerInteropFilter {
                // Only the release counts, so each tap fires once.
                if (it.action == MotionEvent.ACTION_UP) {
                    if (enabled) {
                        onClick()
                    } else {
                        // With no onDisableClick, taps on a disabled button do nothing.
                        onDisableClick?.invoke()
                    }
                }
                // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                // coming so ACTION_UP arrives.
                true
            },
        shape = shape,
        border = if (selected || solid) {
            null
        } else {
            BorderStroke(1.dp, color = Color.White)
        },
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        // A null icon leaves the button empty.
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                tint = toUse
            )
        }
    }
}
