package com.talraren.p406.wizard.groups.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Circular button with an optional white label underneath. When text is null, no label is drawn
 * and only the button takes up space.
 */
@Composable
fun ColoredCircleButton(
    paddingValues: PaddingValues,
    @DrawableRes icon: Int,
    text: String? = null,
    solid: Boolean = false,
    size: Int? = null, iconTint : Boolean = true,
    onClick: () -> Unit,
    isEnabled: Boolean = true
){
    Column(
        modifier = Modifier.padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        // Falls back to a button size of 55 when no size is given
        ColoredRoundedButton(shapeClip = CircleShape, paddingValues = paddingValues, buttonPadding = size ?: 55,  icon = icon, iconTint = iconTint, solid = solid, isEnabled = isEnabled, onClick = onClick)
        // Only this branch adds the label, so a null text leaves just the button.
        text?.let{
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = text,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun ColoredRoundedButton(
    paddingValues: PaddingValues = PaddingValues(20.dp),
    @DrawableRes icon: Int,
    text: String,
    solid: Boolean = false,
    onClick: () -> Unit,
    onLongClick: ((Boolean) -> Unit)? = null,
    onLongClickDelay: Long = 4000
){

    Column(
        modifier = Modifier.padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        // This call leaves out text, which this overload requires, so it resolves to the other
        // ColoredRoundedButton and does not recurse. The long-click handler and its delay are
        // passed on unchanged.
        ColoredRoundedButton(icon = icon, solid = solid, onClick = onClick, onLongClick = onLongClick, onLongClickDelay = onLongClickDelay)
        // The label is centred so that text running over several lines stays aligned under the
        // button.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
