/*
 * Supplies the fill color for a CustomCircleColors view by overriding getColor, so that the labels
 * "T1", "T2" and "T3" resolve through ContextCompat to their matching color resources.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.talraren.p406.R
import com.talraren.p406.utils.customviews.CustomCircleColors

class ProgrammingCustomCircle(context: Context, attr: AttributeSet) : CustomCircleColors(context, attr) {

    /**
     * Matching is exact and case-sensitive, so "t1" or " T1" falls to the else branch; the
     * returned 0 is a fully transparent color int.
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
