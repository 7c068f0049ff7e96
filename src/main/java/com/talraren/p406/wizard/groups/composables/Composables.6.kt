package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer

// Steps down to the nearest value not in ignoreValues, staying at or above min.
private fun decrease(functionality: BaseFunctionality,
             lambdaFunction: (Int) -> Unit,
             currentValue: MutableState<Int>,
             dispatch: Boolean = false) {
    var newValue = currentValue.value -1
    // The loop also stops once it drops below min, so it ends even when every lower value is
    // ignored. For example, current 5, ignoreValues {4, 3} and min 0 give 2.
    while(functionality.ignoreValues.contains(newValue) && newValue >= functionality.min.value){
        newValue--
    }
    // If no allowed value at or above min exists, the state stays unchanged and lambdaFunction is
    // not called.
    if(newValue >= functionality.min.value){
        currentValue.value = newValue
        if(dispatch) lambdaFunction(currentValue.value)
    }
}

// Steps up to the nearest value not in ignoreValues, staying at or below max.
private fun increase(functionality: BaseFunctionality,
             lambdaFunction: (Int) -> Unit,
             currentValue: MutableState<Int>,
             dispatch: Boolean = false) {
    var newValue = currentValue.value +1
    // The loop also stops once it passes max, so it ends even when every higher value is ignored.
    while(functionality.ignoreValues.contains(newValue) && newValue <= functionality.max.value){
        newValue++
    }
    // If no allowed value at or below max exists, the state stays unchanged and lambdaFunction is
    // not called.
    if(newValue <= functionality.max.value){
        currentValue.value = newValue
        if(dispatch) lambdaFunction(currentValue.value)
    }
}
@Composable
fun FunctionCheckBox(container: FunctionalityContainer,
                     function: BaseFunctionality.CheckBoxFunctionality,
                     onClick: () -> Unit
) {
    // remember has no keys here, so the state from the first composition is kept even if a
    // different function is passed later.
    val selectedIndex = remember {function.currentValue}
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Inside this lambda, container is the list item and hides the container parameter.
        function.checkBoxList.forEachIndexed {index, container ->
            Column(
                modifier = Modifier.padding(end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                CircularCheckButton(
                    PaddingValues(0.dp),
                    resId = container.iconId,
                    isChecked = true,
                    isSelected = selectedIndex.value == index,
                    onClick = remember(selectedIndex, index, onClick) {{
                        // The index is stored before onClick runs, so the callback already sees
                        // the new selection.
                        selectedIndex.value = index
                        onClick()
                    }}
                )
                Text(
                    text = stringResource(container.label),
                    modifier = Modifier
                        .width(120.dp)
                        .padding(vertical = 2.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
