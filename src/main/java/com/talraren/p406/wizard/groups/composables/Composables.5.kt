package com.talraren.p406.wizard.groups.composables

import android.os.Handler
import android.os.Looper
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.retrieveFormattedValue

// Value selector with decrease and increase buttons, the formatted value and the function name.
@Composable
fun FunctionSelector(container: FunctionalityContainer, function: BaseFunctionality, onClick: (Int) -> Unit) {
    
    val context = LocalContext.current

    // Each button gets its own handler, remembered across recompositions, so releasing one button
    // cancels only its own repeat loop and the same handler that posted the loop is the one
    // cleared.
    val increaseHandler = remember { Handler(Looper.getMainLooper()) }
    val decreaseHandler = remember { Handler(Looper.getMainLooper()) }

    // Remembered without a key, so the same state holder stays for this composition even if a
    // different function is passed later.
    val state = remember {
        function.currentValue
    }

    val isEnabled = remember {
        function.isEnabled
    }


    // Bounds are truncated to Int, e.g. a max of 25.7 becomes 25, and are read again on every
    // recomposition.
    val valueMax = function.max.value.toInt()
    val valueMin = function.min.value.toInt()


    // A disabled function is drawn at half opacity.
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
                // The weights 0.2, 0.6 and 0.2 add up to 1, so the value text takes the middle 60%
                // of the row.
                Box(Modifier.weight(0.2f), contentAlignment = Alignment.TopStart) {
                    // Decrease is disabled once the value reaches the minimum, e.g. value 0 with
                    // min 0, or whenever the function is disabled.
                    val isClickable = state.value > valueMin && isEnabled.value
                    ColoredRoundedButton(drawable = R.drawable.ic_arrow_downward_white_48,
                        shape = CircleShape,
                        isVector = true,
                        isClickable = isClickable,
                        actionInPressed = { isPressed ->
                            if (isPressed) {
                                decreaseHandler.postDelayed(
                                    // Keeps decreasing while the button stays pressed
                                    object : Runnable {
                                        override fun run() {
                                            functionSelectorDecrease(function, onClick, state, false)
                                            // Reposts itself every 50 ms until release, giving
                                            // about 20 steps per second; these steps pass false,
                                            // while a single tap passes true.
                                            decreaseHandler.postDelayed(this, 50)
                                        }
                                    }, 50
                                )
                            } else {
                                // Reports the value reached once on release, then stops the loop;
                                // removeCallbacksAndMessages(null) drops every pending post on
                                // this handler.
                                onClick(state.value)
                                decreaseHandler.removeCallbacksAndMessages(null)
                            }
                        },
                        onClick = {
                            functionSelectorDecrease(function, onClick, state, true)
                        },
                        longPressDelay = 500L)
                }
                val text = function.retrieveFormattedValue(state.value, context = context)
                Text(text = text,
                    modifier = Modifier.weight(0.6f),
                    color = Color.White,
                    fontSize = 32.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis)
                Box(Modifier.weight(0.2f), contentAlignment = Alignment.CenterEnd) {
                    // Increase is disabled at the maximum or while the function is disabled.
                    val isClickable = state.value < valueMax && isEnabled.value
                    ColoredRoundedButton(drawable = R.drawable.ic_arrow_upward_white_48,
                        shape = CircleShape,
                        isVector = true,
                        isClickable = isClickable,
                        actionInPressed = { isPressed ->
                            if (isPressed) {

                                increaseHandler.postDelayed(
                                    // Keeps increasing while the button stays pressed
                                    object : Runnable {
                                        override fun run() {
                                            functionSelectorIncrease(function, onClick, state, false)
                                            increaseHandler.postDelayed(this, 50)
                                        }
                                    }, 50
                                )
                            } else {
                                onClick(state.value)
                                increaseHandler.removeCallbacksAndMessages(null)
                            }
                        },
                        onClick = {
                            functionSelectorIncrease(function, onClick, state, true)
                        },
                        longPressDelay = 500L)
                }
            }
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
