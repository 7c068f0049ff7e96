/*
 * Draws a rounded, clickable button that shows one symbol in large white text. The caller supplies
 * the label, background colour, text style and click handler.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PinNumberButton(
    symbol: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    textStyle: TextStyle = TextStyle(),
    onClick: () -> Unit
) {
    // Order matters. Clip comes first so that the background and the click ripple both stay inside
    // the rounded shape. The caller's modifier is chained last, so any size or padding it sets
    // applies inside that clipped, clickable area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(100.dp))
            .background(color)
            .clickable(onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The explicit white colour and 36sp size take precedence over any color or fontSize set
        // in textStyle, so only the style's other attributes take effect.
        Text(
            text = symbol, color = Color.White, fontSize = 36.sp,
            style = textStyle
        )
    }
}
