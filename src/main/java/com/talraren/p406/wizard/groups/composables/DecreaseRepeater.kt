/*
 * Runnable for repeated decrements: each run applies decrease to the shared MutableState through
 * the functionality and callback, then reposts itself on the Handler, so it keeps repeating until
 * it is removed with removeCallbacks.
 */
package com.talraren.p406.wizard.groups.composables

import android.os.Handler
import androidx.compose.runtime.MutableState
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality

class DecreaseRepeater(
    private val handler: Handler,
    private val function: BaseFunctionality,
    private val onClick: (targetValue: Int) -> Unit,
    private val value: MutableState<Int>
): Runnable {
    override fun run() {
        decrease(
            functionality = function,
            lambdaFunction = onClick,
            currentValue = value
        )
        // Re-run after 50 milliseconds
        handler.postDelayed(this, LONG_PRESS_DELAY)
    }
}
