/*
 * Applies the same label-to-color mapping to a CustomIntervalCircleColors view: getColor resolves
 * "T1", "T2" and "T3" to their color resources through ContextCompat.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.talraren.p406.R
import com.talraren.p406.utils.customviews.CustomIntervalCircleColors

class ProgrammingDetailCircle(context: Context, attr: AttributeSet) : CustomIntervalCircleColors(context,attr) {

    /**
     * This table repeats the one in ProgrammingCustomCircle, so the two circles agree only while
     * both copies list the same labels; any other label yields 0.
     */
    override fun getColor(value: String, context: Context): Int {
        return when (value) {
            "T1" -> ContextCompat.getColor(context, R.color.T1)
            "T2" -> ContextCompat.getColor(context, R.color.T2)
            "T3" -> ContextCompat.getColor(context, R.color.T3)
            else -> 0
        }
    }
}
