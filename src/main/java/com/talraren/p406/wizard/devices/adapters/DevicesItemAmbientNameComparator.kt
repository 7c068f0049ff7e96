/*
 * Orders device list items by ambient name for sorting: when both names are digit-only, their
 * numeric comparison decides unless it returns zero; otherwise a missing name ranks below a
 * present one and two present names compare ignoring case.
 */
package com.talraren.p406.wizard.devices.adapters

import android.text.TextUtils
import com.talraren.p406.utils.compareNumeric
import java.util.Comparator

class DevicesItemAmbientNameComparator {
    companion object : Comparator<DevicesListItemViewModel?> {
        // Digit-only ambient names compare by value; otherwise null names sort first, then case-insensitive order
        override fun compare(o1: DevicesListItemViewModel?, o2: DevicesListItemViewModel?): Int {
            // A numeric tie falls through to the text comparison below instead of returning zero.
            if (o1?.ambientName?.let { TextUtils.isDigitsOnly(it) } == true && o2?.ambientName?.let { TextUtils.isDigitsOnly(it) } == true) {
                val result = o1.ambientName?.let { it.compareNumeric(o2.ambientName) }
                if (result != null && result != 0) {
                    return result
                }
            }

            if(o1?.ambientName != null || o2?.ambientName != null) {

                return if(o1?.ambientName != null && o2?.ambientName == null) {
                    1
                } else if(o1?.ambientName == null && o2?.ambientName != null) {
                    -1
                } else {
                    o1!!.ambientName!!.compareTo(o2!!.ambientName!!, true)
                }
            }

            // Reached when both items or both ambient names are null.
            return 0

        }


    }
}
