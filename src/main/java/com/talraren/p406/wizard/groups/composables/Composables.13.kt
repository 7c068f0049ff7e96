package com.talraren.p406.wizard.groups.composables

import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

@Composable
fun CircleTextButton(
    innerText : String?, shape: Shape = CircleShape, size: Int = 50,
    solid: Boolean = true, paddingValues: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true, onDisableClick: (() -> Unit)? = null, onClick: () -> Unit
){
    val pressed = remember { mutableStateOf(false) }
    // Pressed takes precedence over solid, so even an outlined button fills while held.
    val buttonBackgroundColor = when {
        pressed.value -> colorResource(id = R.color.customButtonPressedColor)
        solid -> {colorResource(id = R.color.listItemIconBackground)}
        else -> Color.Transparent
    }
    val buttonTextColor = when {
        pressed.value -> colorResource(id = R.color.colorPrimary)
        else -> Color.White
    }
    // Touch events drive the pressed state and the click callbacks; the button's own onClick does nothing.
    val onPressed = remember(pressed, enabled, onClick, onDisableClick) {
        { event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> pressed.value = true
                MotionEvent.ACTION_UP -> {
                    pressed.value = false
                    // The callback fires on release, not on press; a disabled button calls
                    // onDisableClick, and nothing runs if that is null.
                    if (enabled) onClick() else onDisableClick?.let { it() }
                }
                MotionEvent.ACTION_CANCEL -> pressed.value = false
            }
            // Every action is consumed, so this filter keeps receiving the gesture through UP or
            // CANCEL.
            true
        }
    }
    val modifier: Modifier = Modifier
        .padding(paddingValues)
        .size(size.dp, size.dp).pointerInteropFilter(onTouchEvent = onPressed)
    // Only the unpressed outlined style draws a border.
    val border = if (pressed.value || solid) null else BorderStroke(1.dp, Color.White)
    val contentPadding = PaddingValues(0.dp)
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = buttonBackgroundColor,
        contentColor = Color.White
    )

    // The enabled flag is not passed here, so a disabled button keeps its normal look.
    OutlinedButton(
        onClick = {}, modifier = modifier,
        shape = shape, border = border, colors = colors, contentPadding = contentPadding
    ) {
        if (innerText != null) {
            Text(
                text = innerText, color = buttonTextColor,
                fontSize = 25.sp, letterSpacing = 0.sp
            )
        }
    }
}
