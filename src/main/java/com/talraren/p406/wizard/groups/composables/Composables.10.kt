package com.talraren.p406.wizard.groups.composables

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

// Compose functions that lay out round buttons with a caption under them.

@Composable
fun CircleButton(paddingValues: PaddingValues = PaddingValues(20.dp), icon: Int, text: String,
                 size: Int? = null, solid: Boolean = true, @ColorRes background: Int = R.color.customProgressBarColorPurple, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null size falls back to 55. This call passes no text, so it resolves to the other
        // CircleButton overload, not back into this function.
        CircleButton(icon = icon, size = size ?: 55, solid = solid, background = background, onClick = onClick)
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Like the captioned CircleButton, but padding and size have no defaults, and icon and caption are
 * aligned to the start edge.
 */
@Composable
fun RoundedButton(
    paddingValues: PaddingValues,
    icon: Int, text: String, size: Int?, onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same 55 fallback for a null size, with 12dp rounded corners instead of a circle.
        CircleButton(icon = icon, shape = RoundedCornerShape(12.dp), size = size ?: 55, onClick = onClick)
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
