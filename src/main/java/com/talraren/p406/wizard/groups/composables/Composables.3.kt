package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer

/**
 * Row for one cross-link functionality: top and bottom items stacked on the left, a chain-link
 * toggle on the right, then a divider. The callback carries no value, so the caller reads the new
 * state from the functionality.
 */
@Composable
fun CrossLinkFunction(
    container: FunctionalityContainer,
    function: BaseFunctionality.CrossLinkFunctionality,
    onClick: () -> Unit
) {
    // The functionality's own state is shared, so toggling here updates it directly
    var selected by remember { function.currentValue }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = function.topItem.iconId),
                    contentDescription = stringResource(id = function.topItem.label),
                    tint = Color.White
                )
                // The fixed 100dp width keeps both labels aligned whatever their length.
                Text(
                    color = Color.White,
                    fontSize = 13.sp,
                    text = stringResource(id = function.topItem.label),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .width(100.dp)
                        .padding(vertical = 2.dp, horizontal = 4.dp)
                )
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = function.bottomItem.iconId),
                    contentDescription = stringResource(id = function.bottomItem.label),
                    tint = Color.White
                )
                Text(
                    color = Color.White,
                    fontSize = 13.sp,
                    text = stringResource(id = function.bottomItem.label),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .width(100.dp)
                        .padding(vertical = 2.dp, horizontal = 4.dp)
                )
            }
        }
        // Only the value 1 shows as checked. Any other value shows unchecked, and a click sets it
        // to 1.
        CircularCheckButton(
            PaddingValues(0.dp),
            R.drawable.ic_chain_link,
            enabled = true,
            iconSize = 30,
            checked = selected == 1,
            onClick = {
                selected = if (selected == 1) 0 else 1
                onClick.invoke()
            }
        )
    }
    // Padding comes before height and background, so the white line is 1dp tall and inset
    // 16dp/8dp, inside a 9dp-tall slot.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(start = 16.dp, end = 8.dp)
            .height(1.dp)
            .background(Color.White)
    )
}
