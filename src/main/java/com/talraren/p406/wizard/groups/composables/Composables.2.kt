package com.talraren.p406.wizard.groups.composables

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.wizard.devices.functionalities.DeviceVisibilityDialog
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.ParametricFunctionality

/**
 * A top-level Handler shared by everything in the process; callbacks posted to it run on the main
 * thread.
 */
val mLongClickHandler = Handler(Looper.getMainLooper())

@Composable
fun BooleanFunction(
    container: FunctionalityContainer,
    functionality: BaseFunctionality.BooleanCheckBoxFunctionality,
    onClick: () -> Unit
) {
    // Unkeyed remember keeps the state object of the first functionality composed at this
    // position. A different functionality passed in later is not picked up.
    val selected = remember { functionality.currentValue }
    Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The remembered lambda is rebuilt only when the state object or onClick changes.
        CircularCheckButton(
            innerPadding = PaddingValues(0.dp),
            iconResId = functionality.booleanCheckBox.iconId,
            isEnabled = true,
            showChecked = selected.value == 1,
            onSelected = remember(selected, onClick) {
                {
                    // Toggle between 0 and 1
                    selected.value = if (selected.value == 1) 0 else 1
                    // Runs after the flip, so the callback sees the new 0/1 value.
                    onClick()
                }
            }
        )
        Text(
            text = stringResource(id = functionality.functionNameRes),
            modifier = Modifier
                .width(100.dp)
                .padding(vertical = 2.dp),
            fontSize = 12.sp,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ValueChooserFunction(
    values: Array<ParametricFunctionality.FunctionValues>,
    stateValues: MutableState<List<String>>,
    functionIcon: BaseFunctionality.Icon,
    currentValueIndex: MutableState<Int>,
    selectedValueIndex: MutableState<Int>,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole icon-and-values row is a single click target; individual values cannot be
        // tapped on their own.
        Row(
            modifier = Modifier
                .padding(4.dp)
                .clickable(onClick = onClick)
        ) {
            Image(
                painterResource(id = functionIcon.iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterVertically)
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // With more than two values each label gets one line; with one or two values a
                // label may wrap to two lines.
                val maxLines = if (values.size > 2) 1 else 2
                LazyRow(horizontalArrangement = Arrangement.Start) {
                    // Only the current index gets a white pill border. The rest get a transparent
                    // border so every label keeps the same size.
                    itemsIndexed(stateValues.value) { index, item ->
                        Text(
                            item,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .padding(horizontal = 2.dp)
                                .align(Alignment.CenterHorizontally)
                                .border(
                                    1.dp,
                                    if (currentValueIndex.value == index) Color.White else Color.Transparent,
                                    RoundedCornerShape(percent = 50)
                                )
                                .padding(start = 4.dp, end = 4.dp, top = 2.dp, bottom = 2.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = maxLines
                        )
                        // Draws a divider after every value except the last, using values.size as
                        // the count. For 3 values, dividers follow indexes 0 and 1. The labels
                        // themselves come from stateValues.
                        if (index + 1 < values.size) Divider(
                            modifier = Modifier
                                .width(1.dp)
                                .height(20.dp)
                                .align(Alignment.CenterVertically),
                            color = Color.White
                        )
                    }
                }
            }
        }
        // The fixed 100dp width makes long names wrap instead of widening the column.
        Text(
            text = stringResource(id = functionIcon.nameId),
            modifier = Modifier
                .width(100.dp)
                .padding(start = 2.dp, end = 2.dp, bottom = 2.dp),
            fontSize = 12.sp,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
