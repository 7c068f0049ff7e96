/*
 * Orders list items by device name, treating two digit-only names numerically and otherwise
 * placing null items before others and comparing names case-insensitively.
 */
package com.talraren.p406.wizard.devices.adapters

import android.text.TextUtils
import com.talraren.p406.utils.compareNumeric
import java.util.Comparator

class DevicesItemDeviceNameComparator {
    companion object : Comparator<DevicesListItemBaseViewModel?> {
        // Digit-only names compare by value; otherwise null names sort first, then case-insensitive order
        override fun compare(o1: DevicesListItemBaseViewModel?, o2: DevicesListItemBaseViewModel?): Int {
            if (o1?.name?.let { TextUtils.isDigitsOnly(it) } == true && o2?.name?.let { TextUtils.isDigitsOnly(it) } == true) {
                // The numeric result is returned as is, even zero, unlike the ambient-name
                // comparator.
                return o1.name.compareNumeric(o2.name)

            } else if(o1?.name != null || o2?.name != null) {

                return if(o1?.name != null && o2?.name == null) {
                    1
                } else if(o1?.name == null && o2?.name != null) {
                    -1
                } else {
                    // Only reached when both items are non-null, since name itself is declared
                    // non-null.
                    o1!!.name.compareTo(o2!!.name, true)
                }
            }

            return 0

        }


    }
}
