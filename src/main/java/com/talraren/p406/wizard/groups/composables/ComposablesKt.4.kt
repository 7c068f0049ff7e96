package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Circular check button with an optional caption below it.
@Composable
fun CircularCheckButton(
    paddingValues: PaddingValues,
    icon: Int? = null,
    text: String? = null,
    solid: Boolean = false,
    size: Int? = null,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onDisableClick: (() -> Unit)? = null
) {
    // The Column stacks from the top and centres the caption horizontally under the button.
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This call takes a shape, so it resolves to another overload and does not recurse into
        // this function. A null size falls back to 55.
        CircularCheckButton(
            paddingValues = paddingValues,
            icon = icon,
            shape = CircleShape,
            solid = solid,
            size = size ?: 55,
            isSelected = isSelected,
            enabled = enabled,
            onClick = onClick,
            onDisableClick = onDisableClick,
        )
        // The caption is skipped only for null. An empty string still adds a Text with its 4.dp
        // top gap.
        if (text != null) Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
