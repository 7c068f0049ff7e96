package com.talraren.p406.wizard.groups.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getSubtitleColor
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.retrieveFormattedValue

@Composable
fun EditableFunction(
    container: FunctionalityContainer,
    function: BaseFunctionality.EditableTypeFunctionality,
    onClick: () -> Unit
) {
    // Captured during composition because retrieveFormattedValue needs a Context and is not itself
    // composable.
    val context: Context = LocalContext.current

    // No key is given to remember, so if a different function is later passed at this call site,
    // the row keeps showing the first function's state. Holding its MutableState means writes made
    // elsewhere recompose this row.
    val currentValue: MutableState<Int> = remember { function.currentValue }
    // Only door lock functions carry an id; others fall back to 0
    val idValue: MutableState<Int> = remember {
        // The fallback state is never written, so other functions are always formatted with an id
        // of 0.
        if (function is BaseFunctionality.IntercomDoorLockFunction) function.idValue else mutableStateOf(
            0
        )
    }
    // SpaceBetween keeps the labels at the start and the edit button at the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 0.dp),
                text = stringResource(
                    id = function.functionNameRes,
                    function.index
                ),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )

            // Both states are read here during composition, so a change to either one re-formats
            // the subtitle. Kotlin's uppercase() ignores the device locale.
            val formattedValue: String = function.retrieveFormattedValue(
                currentValue.value,
                idValue.value,
                context
            ).uppercase()
            Text(
                modifier = Modifier.padding(vertical = 0.dp),
                text = formattedValue,
                color = colorResource(id = getSubtitleColor(function)),
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        }

        ColoredCircleButton(
            padValues = PaddingValues(vertical = 8.dp),
            icon = R.drawable.ic_edit_white_24dp,
            enabled = true,
            size = 36,
            onClick = { onClick.invoke() }
        )
    }
}
