/*
 * Renders the controls of a device-functionality editor in Jetpack Compose. Functionalities picks
 * a widget by the functionality's subtype, and most of those widgets remember the functionality's
 * own currentValue state, so a tap changes the model before the onClick callback runs. The numeric
 * stepper uses decrease and increase to skip ignoreValues within min and max, and it repeats steps
 * through main-thread Handlers while an arrow is held. The widgets are built from a few button
 * primitives, mainly ColoredRoundedButton and CircularCheckButton. These primitives read presses
 * from an interaction source or from raw MotionEvents to drive pressed colors and callbacks, and
 * captioned overloads wrap them in a Column with a Text below.
 */
package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.DeviceVisibilityDialog
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.ParametricFunctionality
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.retrieveFormattedValue
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.annotation.DrawableRes
import androidx.annotation.ColorRes
import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import android.content.Context
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getSubtitleColor
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Two-way toggle between visibility states. The down arrow is enabled only while the remembered
 * state reports isHidden(), and it switches the state to VISIBLE; the up arrow is enabled only
 * otherwise and switches it to HIDDEN. Each tap updates the local state first and then hands the
 * new value to onClick, and the centered label shows the name resource of whichever state is
 * current.
 */
@Composable
fun Selector(status: DeviceVisibilityDialog.DeviceVisibility, onClick: (visibility: DeviceVisibilityDialog.DeviceVisibility) -> Unit) {

    // remember without keys keeps the first status it sees, so a later status argument does not
    // reset the shown state until the next tap changes it.
    val state = remember { mutableStateOf(status) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 0.2/0.6/0.2 weights give each arrow a fifth of the padded row and the label three
        // fifths.
        Row(
            Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(weight = 0.2f)
            ) {

                // Uses the icon-only ColoredRoundedButton, so a disabled arrow is drawn at half
                // alpha and ignores clicks, and the state that is already current can't be chosen
                // again.
                ColoredRoundedButton(
                    icon = R.drawable.ic_arrow_downward_white_48,
                    shape = CircleShape,
                    iconTint = true,
                    isEnabled = state.value.isHidden(),
                onClick = {
                    state.value = DeviceVisibilityDialog.DeviceVisibility.VISIBLE
                    onClick(state.value)
                })

            }
            Column(
                modifier = Modifier
                    .weight(weight = 0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(id = state.value.nameRes), color = Color.White, fontSize = 34.sp)
            }
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier.weight(weight = 0.2f)
            ) {

                ColoredRoundedButton(
                    icon = R.drawable.ic_arrow_upward_white_48,
                    shape = CircleShape,
                    iconTint = true,
                    isEnabled = !state.value.isHidden(),
                onClick = {
                    state.value = DeviceVisibilityDialog.DeviceVisibility.HIDDEN
                    onClick(state.value)
                })
            }
        }
        Text(
            text = stringResource(id = R.string.feature_view_desc),
            fontSize = 12.sp,
            color = Color.White,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(100.dp),
            textAlign = TextAlign.Center,

            )
    }

}


/**
 * Handler bound to the main thread's Looper, created once when this file's top-level properties
 * are initialized and shared by every caller.
 */
val mLongClickHandler = Handler(Looper.getMainLooper())

/**
 * Round check button with a caption under it for an on/off functionality, where currentValue 1
 * means on.
 */
@Composable
fun BooleanFunction(
    container: FunctionalityContainer,
    functionality: BaseFunctionality.BooleanCheckBoxFunctionality,
    onClick: () -> Unit
) {
    // The remembered object is functionality.currentValue itself, so the toggle below writes into
    // the functionality; 1 counts as checked and any other value as unchecked.
    val selected = remember { functionality.currentValue }
    Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The named selected argument picks the square-cornered CircularCheckButton overload; the
        // click lambda is remembered against selected and onClick, so it is rebuilt only when one
        // of them changes.
        CircularCheckButton(
            paddingValues = PaddingValues(0.dp),
            icon = functionality.booleanCheckBox.iconId,
            enabled = true,
            selected = selected.value == 1,
            onClick = remember(selected, onClick) {
                {
                    // Toggle between 0 and 1
                    selected.value = if (selected.value == 1) 0 else 1
                    // onClick runs after the flip, so the caller already sees the new 0 or 1 in
                    // currentValue.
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

/**
 * Shows an icon next to a horizontal strip of value labels. The whole row is a single click target
 * for onClick, and the label at currentValueIndex gets a white pill border. The label texts come
 * from stateValues, while values only sets the line limit and the divider count.
 */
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
                // With more than two values each label is held to one line, and with two or fewer
                // a label may wrap to two; three values, for example, give maxLines 1.
                val maxLines = if (values.size > 2) 1 else 2
                LazyRow(horizontalArrangement = Arrangement.Start) {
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
                        // A divider follows every label except the one at index values.size - 1.
                        // With three values, indices 0 and 1 get a divider and index 2 does not;
                        // the count comes from values, not from stateValues.
                        if (index + 1 < values.size) Divider(
                            modifier = Modifier
                                .width(1.dp)
                                .height(20.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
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


/**
 * Row with two labeled icons, topItem above bottomItem, and a chain-link toggle to the right,
 * followed by a separator line. The toggle treats currentValue 1 as linked and flips between 1 and
 * 0.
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
        // The named selected argument picks the first CircularCheckButton overload, which gives
        // the default 12dp rounded shape at size 30. The delegated var writes into
        // function.currentValue before onClick runs.
        CircularCheckButton(
            PaddingValues(0.dp),
            R.drawable.ic_chain_link,
            enabled = true,
            size = 30,
            selected = selected == 1,
            onClick = {
                selected = if (selected == 1) 0 else 1
                onClick.invoke()
            }
        )
    }
    // A Spacer with a white background and a height of 1dp draws the separator; the two padding
    // calls add together, so the line is inset 16dp at the start and 8dp at the end.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(start = 16.dp, end = 8.dp)
            .height(1.dp)
            .background(Color.White)
    )
}


// Picks the composable for each kind of functionality.
@Composable
fun Functionalities(container: FunctionalityContainer, function: BaseFunctionality, onClick: (Int?)->Unit) {
    // Branches are tested in order and the first match wins, so a functionality that matches
    // several types renders as the earliest one. Only the stepper reports a value; every other
    // branch calls onClick(null).
    if(function is BaseFunctionality.CrossLinkFunctionality){
        CrossLinkFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.BooleanCheckBoxFunctionality){
        BooleanFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.CheckBoxFunctionality){
        FunctionCheckBox(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.EditableTypeFunctionality){
        EditableFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.VerticalCheckBoxFunctionality) {
        VerticalCheckBoxFunction(function) { onClick(null) }
    }else{
        // Any other subtype falls through to the numeric stepper, which passes the chosen Int on.
        FunctionSelector(container, function) { onClick(it) }
    }
}


// Value selector with decrease and increase buttons, the formatted value and the function name.
@Composable
fun FunctionSelector(container: FunctionalityContainer, function: BaseFunctionality, onClick: (Int) -> Unit) {
    
    // A tap steps once and reports the new value immediately. A hold longer than 500 ms starts a
    // repeat that steps every LONG_PRESS_DELAY ms without reporting anything. Releasing the hold
    // reports the final value once and stops the repeat.
    val context = LocalContext.current

    // Each direction has its own remembered Handler. The same Handler therefore survives
    // recomposition, and releasing one arrow can clear its queue without touching the other.
    val increaseHandler = remember { Handler(Looper.getMainLooper()) }
    val decreaseHandler = remember { Handler(Looper.getMainLooper()) }

    // This is the functionality's own state; the steppers write to it, which recomposes the label
    // and the arrow enablement.
    val state = remember {
        function.currentValue
    }

    // isEnabled drives both the half-alpha dimming of the whole block and whether either arrow can
    // be clicked.
    val isEnabled = remember {
        function.isEnabled
    }


    // The bounds are truncated to Int only for the enable checks; decrease and increase compare
    // against min.value and max.value directly.
    val valueMax = function.max.value.toInt()
    val valueMin = function.min.value.toInt()


    Box(modifier = Modifier
        .padding(vertical = 16.dp)
        .alpha(if (isEnabled.value) 1f else 0.5f),
        contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(0.2f), contentAlignment = Alignment.TopStart) {
                    // The down arrow is disabled at or below min. For example, with min 0 a value
                    // of 0 gives false and a value of 1 gives true.
                    val isClickable = state.value > valueMin && isEnabled.value
                    // onLongClickDelay 500 replaces the 4000 ms default long-press timeout of
                    // ColoredRoundedButton for this arrow.
                    ColoredRoundedButton(icon = R.drawable.ic_arrow_downward_white_48,
                        shape = CircleShape,
                        iconTint = true,
                        isEnabled = isClickable,
                        onLongClick = { isPressed ->
                            if (isPressed) {
                                // Posted with the same delay the runnable uses for itself, so the
                                // first repeat lands LONG_PRESS_DELAY ms after the long press is
                                // recognized.
                                decreaseHandler.postDelayed(
                                    // Keeps decreasing while the button stays pressed
                                    object : Runnable {
                                        override fun run() {
                                            // dispatch is false, so the hold changes only the
                                            // shared state; the caller is told once, on release.
                                            decrease(function, onClick, state, false)
                                            // The runnable re-posts itself, so it keeps firing
                                            // even after decrease stops changing the value at min,
                                            // until the release clears the queue.
                                            decreaseHandler.postDelayed(this, LONG_PRESS_DELAY)
                                        }
                                    }, LONG_PRESS_DELAY
                                )
                            } else {
                                // Runs when ColoredRoundedButton reports the end of the long press
                                // and sends the value reached during the hold. For example, with
                                // value 10, min 0 and no ignoreValues, releasing about 200 ms into
                                // the repeat gives roughly four steps and one call with 6.
                                onClick(state.value)
                                // Passing null removes every pending runnable and message on this
                                // Handler, which ends the repeat chain.
                                decreaseHandler.removeCallbacksAndMessages(null)
                            }
                        },
                        onClick = {
                            decrease(function, onClick, state, true)
                        },
                        onLongClickDelay = 500L)
                }
                // Formatting is left to the retrieveFormattedValue extension; a result that is too
                // long is cut with an ellipsis inside the 0.6-weight slot.
                val text = function.retrieveFormattedValue(state.value, context = context)
                Text(text = text,
                    modifier = Modifier.weight(0.6f),
                    color = Color.White,
                    fontSize = 32.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis)
                Box(Modifier.weight(0.2f), contentAlignment = Alignment.CenterEnd) {
                    // The up arrow mirrors the down arrow: it can be clicked only below valueMax
                    // and while the functionality is enabled.
                    val isClickable = state.value < valueMax && isEnabled.value
                    ColoredRoundedButton(icon = R.drawable.ic_arrow_upward_white_48,
                        shape = CircleShape,
                        iconTint = true,
                        isEnabled = isClickable,
                        onLongClick = { isPressed ->
                            if (isPressed) {

                                increaseHandler.postDelayed(
                                    // Keeps increasing while the button stays pressed
                                    object : Runnable {
                                        override fun run() {
                                            // This is also non-dispatching, so the caller hears
                                            // about the increase only when the hold ends.
                                            increase(function, onClick, state, false)
                                            increaseHandler.postDelayed(this, LONG_PRESS_DELAY)
                                        }
                                    }, LONG_PRESS_DELAY
                                )
                            } else {
                                onClick(state.value)
                                // Clears the increase queue only; any pending decrease runnables
                                // belong to the other Handler.
                                increaseHandler.removeCallbacksAndMessages(null)
                            }
                        },
                        onClick = {
                            increase(function, onClick, state, true)
                        },
                        onLongClickDelay = 500L)
                }
            }
            // The function name sits centered under the stepper, 160dp wide and wrapped to at most
            // two lines.
            Text(text = stringResource(id = function.functionNameRes),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(160.dp),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 2)
        }
    }
}


// Steps down to the nearest value not in ignoreValues, staying at or above min.
internal fun decrease(functionality: BaseFunctionality,
             lambdaFunction: (Int) -> Unit,
             currentValue: MutableState<Int>,
             dispatch: Boolean = false) {
    // Starts one below the current value and keeps stepping down while the candidate is in
    // ignoreValues and still at or above min. For example, current 5, min 0 and ignoreValues {3,
    // 4} try 4, then 3, and settle on 2.
    var newValue = currentValue.value -1
    while(functionality.ignoreValues.contains(newValue) && newValue >= functionality.min.value){
        newValue--
    }
    // If skipping runs below min, nothing changes and no callback fires. For example, current 5,
    // min 3 and ignoreValues {3, 4} end at 2, which fails this check, so the value stays 5.
    if(newValue >= functionality.min.value){
        currentValue.value = newValue
        // With dispatch false, as in the hold repeat, only the state changes.
        if(dispatch) lambdaFunction(currentValue.value)
    }
}

// Steps up to the nearest value not in ignoreValues, staying at or below max.
internal fun increase(functionality: BaseFunctionality,
             lambdaFunction: (Int) -> Unit,
             currentValue: MutableState<Int>,
             dispatch: Boolean = false) {
    // Works like decrease, but upward against max. For example, current 8, max 10 and ignoreValues
    // {9} settle on 10; with {9, 10} the candidate reaches 11 and the value stays 8.
    var newValue = currentValue.value +1
    while(functionality.ignoreValues.contains(newValue) && newValue <= functionality.max.value){
        newValue++
    }
    // At max the first candidate is max + 1, which fails here, so the state is left alone and
    // nothing is dispatched.
    if(newValue <= functionality.max.value){
        currentValue.value = newValue
        if(dispatch) lambdaFunction(currentValue.value)
    }
}
/**
 * Horizontal set of round check buttons where only the one at currentValue's index shows as
 * selected, like a radio group. Tapping any button stores its 0-based index and then calls
 * onClick, even when that button was already selected.
 */
@Composable
fun FunctionCheckBox(container: FunctionalityContainer,
                     function: BaseFunctionality.CheckBoxFunctionality,
                     onClick: () -> Unit
) {
    val selectedIndex = remember {function.currentValue}
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Inside this loop, container is the list item with iconId and label; it shadows the
        // FunctionalityContainer parameter of the same name.
        function.checkBoxList.forEachIndexed {index, container ->
            Column(
                modifier = Modifier.padding(end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The named isSelected argument picks the captioned CircularCheckButton overload
                // with no caption. solid is true, so unselected buttons are filled with
                // listItemIconBackground instead of being outlined.
                CircularCheckButton(
                    PaddingValues(0.dp),
                    icon = container.iconId,
                    solid = true,
                    isSelected = selectedIndex.value == index,
                    onClick = remember(selectedIndex, index, onClick) {{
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


/**
 * Vertical list of labeled rows, each with a round check button, acting as a single choice stored
 * 1-based in currentValue: row index i is selected when the value is i + 1, and 0 selects no row.
 * Editable rows also get an edit button.
 */
@Composable
fun VerticalCheckBoxFunction(
  function: BaseFunctionality.VerticalCheckBoxFunctionality,
  onClick: (() -> Unit)
) {
  var selectedIndex by remember { function.currentValue }
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .padding(start = 26.dp, end = 6.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start

  ) {
    function.checkBoxList.forEachIndexed { index, it -> // it is a BaseFunctionality.ItemContainer
      Row(
        modifier = Modifier
          .padding(bottom = 22.dp)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          /* 1st column shows the label */
          Text(
            text=stringResource(it.label),
            modifier = Modifier.padding(vertical = 0.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
          )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){ // 2nd column shows the edit and check buttons
          if (it.isEditable) {
            // The positional arguments map to text null, solid true, size 30, iconTint false, then
            // onClick and isEnabled. The edit button is enabled, and its onClick acts, only for
            // the selected row.
            ColoredCircleButton(
              PaddingValues(horizontal = 16.dp),
              R.drawable.ic_edit_white_24dp,
              null,
              true,
              30,
              false,
              { if (selectedIndex==(index+1)) onClick() },
              selectedIndex==(index+1)
            )
          }
          // The positional arguments map to text null, solid true, size 30, isSelected, enabled
          // true, onClick, and onDisableClick null. Selecting a row writes only the shared state
          // and does not call onClick.
          CircularCheckButton(
            PaddingValues(start = 0.dp),
            it.iconId,
            null,
            true,
            30,
            selectedIndex==(index+1),
            true,
            { selectedIndex = index+1 },
            null
          )
        }
      }
    }
  }
}


/**
 * Banner of centered white text on a colored background at least 80dp high. It can be followed by
 * underlined action text and by yellow extra text, and only a tap on the underlined part calls
 * onClick.
 */
@Composable
public fun Header(
    text: Int,
    background: Int = R.color.darkGray,
    underlineText: Int? = null,
    coloredText: String? = null,
    onClick: (() -> Unit)? = null
) {
    Box(
        Modifier
            .background(colorResource(background))
            .defaultMinSize(minHeight = 80.dp)
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        val annotatedText = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White, fontSize = 16.sp)) {
                append(stringResource(text))
            }
            // Each optional part is preceded by one space, so the pieces read as one sentence.
            if (underlineText != null) {
                append(" ")
                // Only the underlined part carries the "ACTION" annotation that triggers onClick
                pushStringAnnotation("ACTION", "")
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(underlineText))
                }
                // pop closes the annotation, so the yellow text appended after it does not respond
                // to taps.
                pop()
            }
            if (coloredText != null) {
                append(" ")
                withStyle(SpanStyle(color = colorResource(R.color.yellow), fontSize = 16.sp)) {
                    append(coloredText)
                }
            }
        }
        // ClickableText reports the character offset of each tap. The handler calls onClick only
        // when an ACTION annotation covers that offset, so with underlineText null no tap ever
        // reaches it, and with onClick null a hit does nothing.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 4.dp)
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            style = TextStyle(color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            onClick = { offset ->
                if (annotatedText.getStringAnnotations("ACTION", offset, offset).firstOrNull() != null) {
                    onClick?.invoke()
                }
            }
        )
    }
}

/**
 * Circle shortcut whose icon may be null. It forwards to the icon-only ColoredRoundedButton with
 * CircleShape and that overload's defaults: size 55, a tinted icon and no long press.
 */
@Composable
public fun ColoredCircleButton(
    paddingValues: PaddingValues,
    icon: Int? = null,
    solid: Boolean = false,
    onClick: () -> Unit
) {
    ColoredRoundedButton(
        paddingValues,
        icon,
        shape = CircleShape,
        solid = solid,
        onClick = onClick
    )
}


/**
 * Circle button with a 14sp caption that is shown only when text is non-null; isEnabled and
 * iconTint pass straight through to ColoredRoundedButton.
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
        ColoredRoundedButton(shape = CircleShape, size = size ?: 55,  icon = icon, iconTint = iconTint, solid = solid, isEnabled = isEnabled, onClick = onClick)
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

/**
 * Captioned version of the icon button. Without an explicit onLongClickDelay, a long press is
 * recognized only after 4000 ms.
 */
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
        ColoredRoundedButton(icon = icon, solid = solid, onClick = onClick, onLongClick = onLongClick, onLongClickDelay = onLongClickDelay)
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}


// Compose functions that lay out round buttons with a caption under them.

@Composable
fun CircleButton(paddingValues: PaddingValues = PaddingValues(20.dp), icon: Int, text: String,
                 size: Int? = null, solid: Boolean = true, @ColorRes background: Int = R.color.customProgressBarColorPurple, onClick: () -> Unit) {
    // Caption variant of the OutlinedButton-based CircleButton below. A null size becomes 55, and
    // solid defaults to true with the purple background.
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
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
 * Same layout as the captioned CircleButton, but with a 12dp rounded square, a start-aligned
 * caption, and the inner button's defaults of solid true and the purple background.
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
        CircleButton(icon = icon, shape = RoundedCornerShape(12.dp), size = size ?: 55, onClick = onClick)
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}


/**
 * Un bottone [OutlinedButton] rotondo per Compose.
 *
 * @property icon L'icona resource ID del bottone.
 * @property shape La [Shape] da applicare al bottone (default [CircleShape]).
 * @property size La dimensione fissa del bottone in [Dp].
 * @property enabled Flag che specifica se il bottone è abilitato o no.
 * @property solid Se `true` bottone con sfondo + `false` solo contorno.
 * @property paddingValues Il padding applicato al bottone.
 * @property background Risorsa ID del colore di sfondo del bottone quando [solid] è `true`.
 * @property onClick L'azione da eseguire quando il bottone viene premuto.
 */
@Composable
fun CircleButton(
    @DrawableRes icon: Int,
    shape: Shape = CircleShape,
    size: Int = 55,
    enabled: Boolean = true,
    solid: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    background: Int = R.color.customProgressBarColorPurple,
    onClick: () -> Unit
) {
    // solid chooses between a filled background with no border and a transparent body with a 1dp
    // white border; zero content padding keeps the icon centered in the fixed size.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(paddingValues)
            .size(size.dp, size.dp),
        enabled = enabled,
        shape = shape,
        border = if (solid) null else BorderStroke(1.dp, Color.White),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (solid) colorResource(id = background) else Color.Transparent,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = "")
    }
}

/**
 * Un bottone di testo con un colore dinamico che cambia quando viene premuto.
 *
 * @param paddingValues Il padding applicato al bottone.
 * @param text Il testo da visualizzare nel bottone.
 * @param isEnable Flag che specifica se il bottone è abilitato o no.
 * @param solid Se `true` bottone con sfondo + `false` solo contorno.
 * @param fontSize La dimensione del testo in [sp].
 * @param onClick L'azione da eseguire quando il bottone viene rilasciato.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColoredTextButton(
    paddingValues: PaddingValues = PaddingValues(20.dp),
    text: String,
    isEnable: Boolean = true,
    solid: Boolean = false,
    fontSize: TextUnit = 22.sp,
    onClick: () -> Unit
) {
    // The pressed state comes from raw touch events rather than from the button, so it tracks the
    // finger from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
    val isPressedState = remember { mutableStateOf(false) }
    val isPressed = isPressedState.value

    // Pressed takes precedence over solid: a pressed solid button shows the pressed color, and an
    // unpressed button that is not solid is transparent.
    val backgroundColor = when {
        isPressed -> colorResource(id = R.color.customButtonPressedColor)
        solid -> colorResource(id = R.color.colorPrimary)
        else -> Color.Transparent
    }

    // The text turns colorPrimary only while the button is pressed and enabled.
    val textColor = when {
        isPressed && isEnable -> colorResource(id = R.color.colorPrimary)
        else -> Color.White
    }

    // Fixed at 300x55dp; a disabled button is drawn at half alpha but still receives touches
    // through the filter below.
    val finalModifier = Modifier
        .padding(paddingValues)
        .height(55.dp)
        .width(300.dp)
        .alpha(if (isEnable) 1.0f else 0.5f)

    // Il click viene gestito dagli eventi touch, il bottone stesso ha un onClick vuoto.
    val onTouchListener = remember(isPressedState, isEnable, onClick) {
        { event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // ACTION_DOWN marks the button pressed whether or not isEnable is set, so the
                    // pressed background also appears on a disabled button; only the click is
                    // gated.
                    isPressedState.value = true
                }
                MotionEvent.ACTION_UP -> {
                    isPressedState.value = false
                    // The click fires on release and only when the button is enabled.
                    if (isEnable) onClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture resets the pressed look without clicking.
                    isPressedState.value = false
                }
            }
            // Returning true consumes every event, so the OutlinedButton's own empty onClick never
            // comes into play.
            true
        }
    }

    val clickableModifier = finalModifier.pointerInteropFilter(onTouchEvent = onTouchListener)

    // The border is removed only when the button is disabled and either pressed or solid; every
    // other case keeps the 1dp white outline.
    OutlinedButton(
        onClick = { },
        modifier = clickableModifier,
        enabled = isEnable,
        shape = RoundedCornerShape(50.dp),
        border = when {
            (isPressed || solid) && !isEnable -> null
            else -> BorderStroke(1.dp, Color.White)
        },
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            letterSpacing = 0.sp,
        )
    }
}


// Circular check button: an outlined button that is tinted when selected or solid
// and reports taps, including taps while disabled.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CircularCheckButton(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    icon: Int? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    solid: Boolean = false,
    size: Int = 55,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onDisableClick: (() -> Unit)? = null
) {

    // selected takes precedence over solid. With both true the button gets the pressed-color fill,
    // no border and a colorPrimary icon; with solid alone it gets listItemIconBackground and a
    // white icon.
    val colors = if (selected) {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = colorResource(id = R.color.customButtonPressedColor),
            contentColor = Color.White
        )
    } else if (solid) {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = colorResource(id = R.color.listItemIconBackground),
            contentColor = Color.White
        )
    } else {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.White
        )
    }

    val toUse = if (selected) {
        colorResource(id = R.color.colorPrimary)
    } else {
        Color.White
    }

    // The button itself is disabled, so it has no click handling of its own. All input goes
    // through pointerInteropFilter, which acts only on ACTION_UP and consumes every event.
    OutlinedButton(
        onClick = {},
        enabled = false,
        modifier = Modifier
            .padding(paddingValues)
            .size(size.dp, size.dp)
            .pointerInteropFilter {
                if (it.action == MotionEvent.ACTION_UP) {
                    // enabled routes the release to onClick and otherwise to onDisableClick when
                    // one is given, so a disabled check button can still react to taps.
                    if (enabled) {
                        onClick()
                    } else {
                        onDisableClick?.invoke()
                    }
                }
                true
            },
        shape = shape,
        border = if (selected || solid) {
            null
        } else {
            BorderStroke(1.dp, color = Color.White)
        },
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        // A null icon leaves the button empty; the explicit tint keeps the icon color independent
        // of the disabled button's content color.
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                tint = toUse
            )
        }
    }
}


/**
 * Round text button whose pressed look and clicks come from raw MotionEvents, as in
 * ColoredTextButton. A release while disabled goes to onDisableClick instead of being dropped.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CircleTextButton(
    innerText : String?, shape: Shape = CircleShape, size: Int = 50,
    solid: Boolean = true, paddingValues: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true, onDisableClick: (() -> Unit)? = null, onClick: () -> Unit
){
    val pressed = remember { mutableStateOf(false) }
    // Pressed takes precedence over solid for the background, and the text turns colorPrimary
    // while the button is pressed, whether or not it is enabled.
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
                    // A click or disabled-click fires only on ACTION_UP; ACTION_CANCEL resets the
                    // pressed look without calling either callback.
                    if (enabled) onClick() else onDisableClick?.let { it() }
                }
                MotionEvent.ACTION_CANCEL -> pressed.value = false
            }
            true
        }
    }
    val modifier: Modifier = Modifier
        .padding(paddingValues)
        .size(size.dp, size.dp).pointerInteropFilter(onTouchEvent = onPressed)
    // The outline disappears while the button is pressed or when it is solid.
    val border = if (pressed.value || solid) null else BorderStroke(1.dp, Color.White)
    val contentPadding = PaddingValues(0.dp)
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = buttonBackgroundColor,
        contentColor = Color.White
    )

    // enabled is not passed here, so the OutlinedButton keeps its enabled style; the enabled flag
    // only chooses which callback runs.
    OutlinedButton(
        onClick = {}, modifier = modifier,
        shape = shape, border = border, colors = colors, contentPadding = contentPadding
    ) {
        // A null innerText leaves the button empty.
        if (innerText != null) {
            Text(
                text = innerText, color = buttonTextColor,
                fontSize = 25.sp, letterSpacing = 0.sp
            )
        }
    }
}


/**
 * Read-only, single-line display of a value that the eye button can mask or reveal. onValueChange
 * ignores input, so the shown text always matches value.
 */
@Composable
fun PasswordTextField(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isError: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.Transparent,
        disabledBorderColor = Color.White
    ),
) {
    // Starts revealed; each tap on the eye flips it between no transformation and
    // PasswordVisualTransformation.
    val isPasswordVisible = remember { mutableStateOf(value = true) }

    // The eye icon uses the pressed color while the text is revealed and the icon background color
    // while it is masked.
    val iconColor: Color =
        if (isPasswordVisible.value) colorResource(id = R.color.customButtonPressedColor) else colorResource(
            id = R.color.listItemIconBackground
        )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Spazio vuoto a sinistra
        Box(modifier = Modifier.weight(2f))


        // Weights of 2:8:2 give the field two thirds of the row, between an empty left slot and
        // the eye button; the caller's modifier applies to the TextField, not to the row.
        Box(modifier = Modifier.weight(8f)) {
            TextField(
                value = value,
                onValueChange = { },
                modifier = modifier,
                enabled = enabled,
                readOnly = true,
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                ),
                label = label,
                isError = isError,
                visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                colors = colors
            )
        }

        IconButton(
            onClick = { isPasswordVisible.value = !isPasswordVisible.value },
            modifier = Modifier
                .weight(2f)
                .align(alignment = Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_eye_psw_24),
                contentDescription = "Show and hide password",
                tint = iconColor
            )
        }

    }
}


/**
 * Milliseconds between repeated steps while a stepper arrow is held, and also the delay before the
 * first repeat.
 */
const val LONG_PRESS_DELAY = 50L


/**
 * Row that shows the function's indexed name and its formatted current value, with an edit button
 * that calls onClick; nothing here changes the value.
 */
@Composable
fun EditableFunction(
    container: FunctionalityContainer,
    function: BaseFunctionality.EditableTypeFunctionality,
    onClick: () -> Unit
) {
    val context: Context = LocalContext.current

    val currentValue: MutableState<Int> = remember { function.currentValue }
    // Only door lock functions carry an id; others fall back to 0
    val idValue: MutableState<Int> = remember {
        if (function is BaseFunctionality.IntercomDoorLockFunction) function.idValue else mutableStateOf(
            0
        )
    }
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
            // The name resource is a format string filled in with function.index.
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

            // Formatted from both the value and the id, then upper-cased for display.
            val formattedValue: String = function.retrieveFormattedValue(
                currentValue.value,
                idValue.value,
                context
            ).uppercase()
            // The subtitle color is whatever color resource getSubtitleColor returns for this
            // function.
            Text(
                modifier = Modifier.padding(vertical = 0.dp),
                text = formattedValue,
                color = colorResource(id = function.getSubtitleColor()),
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        }

        // Resolves to the captioned ColoredCircleButton overload, used here without a caption at
        // size 36.
        ColoredCircleButton(
            paddingValues = PaddingValues(vertical = 8.dp),
            icon = R.drawable.ic_edit_white_24dp,
            isEnabled = true,
            size = 36,
            onClick = { onClick.invoke() }
        )
    }
}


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

    // The interaction source is shared with combinedClickable, so collectIsPressedAsState
    // recomposes this button on every press and release.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    // Set when a long click fires and cleared on release or on a plain click, so the release after
    // a long press can be told apart from other releases.
    val isLongPressed = remember { mutableStateOf(false) }

    val color = when {
        pressed.value && isEnabled -> colorResource(R.color.colorPrimary)
        else -> Color.White
    }

    // Pressed visuals apply only while the button is enabled; a disabled or solid button uses
    // listItemIconBackground, and an idle outline button is transparent.
    val background = when {
        pressed.value && isEnabled -> colorResource(R.color.customButtonPressedColor)
        solid || !isEnabled -> colorResource(R.color.listItemIconBackground)
        else -> Color.Transparent
    }

    // Once the button is released after a long press, notify the end of the long press
    if(!pressed.value && isLongPressed.value) {
        // Reset before the callback, so the next recomposition does not report the end of the same
        // long press twice.
        isLongPressed.value = false
        onLongClick?.invoke(false)
    }

    val viewConfiguration = LocalViewConfiguration.current
    // Delegates every ViewConfiguration value to the current one except longPressTimeoutMillis,
    // which becomes onLongClickDelay; the object is remembered per configuration and delay. For
    // example, FunctionSelector passes 500, so its holds start repeating after half a second
    // instead of 4000 ms.
    val longPressConfiguration = remember(viewConfiguration, onLongClickDelay) {
        object : ViewConfiguration by viewConfiguration {
            override val longPressTimeoutMillis: Long get() = onLongClickDelay
        }
    }
    // Providing the configuration around the Box makes the combinedClickable inside read the
    // shortened timeout, while the rest of the screen keeps the normal one.
    CompositionLocalProvider(LocalViewConfiguration provides longPressConfiguration) {
    // indication is null, so there is no ripple; the color and border changes are the only press
    // feedback.
    Box(
        modifier = Modifier
            .padding(values)
            .size(size.dp)
            .let {
                // Disabled buttons are drawn at half alpha, and combinedClickable is switched off
                // for them through enabled.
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
                        isLongPressed.value = true
                        onLongClick?.invoke(true)
                    }
                },
                onClick = remember(isLongPressed, onClick) {
                    {
                        // A plain click clears any leftover long-press flag before calling
                        // onClick.
                        isLongPressed.value = false
                        onClick()
                    }
                }
            )
            .background(background, shape)
            .border(
                if (!pressed.value && !solid) {
                    // The white outline shows only when the button is idle and not solid; pressed
                    // or solid buttons get a zero-width transparent stroke.
                    BorderStroke(1.dp, Color.White)
                } else {
                    BorderStroke(0.dp, Color.Transparent)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = "",
                tint = color
            )
        }
    }
    }
}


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
    // Wraps the plain check button in a Column, forcing CircleShape and defaulting size to 55,
    // with a 14sp caption below only when text is non-null.
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularCheckButton(
            icon = icon,
            shape = CircleShape,
            solid = solid,
            size = size ?: 55,
            selected = isSelected,
            enabled = enabled,
            onClick = onClick,
            onDisableClick = onDisableClick,
        )
        if (text != null) Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
