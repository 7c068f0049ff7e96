package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talraren.p406.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColoredRoundedButton(
    values: PaddingValues = PaddingValues(all = 0.dp),
    icon: Int?,
    size: Int = 55,
    iconTint: Boolean = true,
    shape: Shape = RoundedCornerShape(12.dp),
    solid: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: ((Boolean) -> Unit)? = null,
    onLongClickDelay: Long = 4000
) {

    // The same source is passed to combinedClickable, so the pressed state here follows real
    // touches; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    val isLongPressed = remember { mutableStateOf(false) }

    val color = when {
        pressed.value && isEnabled -> colorResource(R.color.colorPrimary)
        else -> Color.White
    }

    val background = when {
        pressed.value && isEnabled -> colorResource(R.color.customButtonPressedColor)
        // Pressed colours apply only when enabled; a disabled button gets the solid fill instead.
        solid || !isEnabled -> colorResource(R.color.listItemIconBackground)
        else -> Color.Transparent
    }

    // Once the button is released after a long press, notify the end of the long press
    if(!pressed.value && isLongPressed.value) {
        // Cleared before the callback so that onLongClick(false) fires only once per long press.
        isLongPressed.value = false
        onLongClick?.invoke(false)
    }

    Box(
        modifier = Modifier
            .padding(values)
            .size(size.dp)
            .let {
                // Disabled buttons are drawn at half opacity.
                if(isEnabled){
                    it.alpha(1.0f)
                }else{
                    it.alpha(0.5f)
                }
            }
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                onLongClick = remember(isLongPressed, onLongClick) {
                    {
                        // Marks the long press so the release branch above later reports
                        // onLongClick(false).
                        isLongPressed.value = true
                        onLongClick?.invoke(true)
                    }
                },
                onClick = remember(isLongPressed, onClick) {
                    {
                        // A short tap clears the flag, so no end-of-long-press call can follow it.
                        isLongPressed.value = false
                        onClick()
                    }
                }
            )
            .background(background, shape)
            .border(
                if (!pressed.value && !solid) {
                    // Outline shows only when idle and not solid; otherwise a zero-width
                    // transparent stroke is used.
                    BorderStroke(1.dp, Color.White)
                } else {
                    BorderStroke(0.dp, Color.Transparent)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null icon leaves an empty box that is still clickable.
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = "",
                tint = color
            )
        }
    }
}
