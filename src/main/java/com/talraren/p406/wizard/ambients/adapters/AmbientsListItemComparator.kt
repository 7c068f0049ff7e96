/*
 * Singleton comparator that sorts ambient list items by name, with digit-only names ordered
 * numerically and missing names placed first.
 */
package com.talraren.p406.wizard.ambients.adapters

import android.text.TextUtils
import com.talraren.p406.utils.compareNumeric
import java.util.Comparator

class AmbientsListItemComparator {
    companion object : Comparator<AmbientsListItemViewModel> {
        override fun compare(firstItem: AmbientsListItemViewModel?, secondItem: AmbientsListItemViewModel?): Int {
            // Numeric names are compared by value; equal values fall back to the text comparison
            if (firstItem?.name != null && TextUtils.isDigitsOnly(firstItem.name)
                    && secondItem?.name != null && TextUtils.isDigitsOnly(secondItem.name)) {
                // For example "9" against "10" is decided here, where plain text order would put
                // "10" first.
                val numericResult = firstItem.name.compareNumeric(secondItem.name)
                if (numericResult != 0) {
                    return numericResult
                }
            }
            // A null item counts as having no name and sorts before any named one; two unnamed
            // items compare equal.
            return if (firstItem?.name != null && secondItem?.name != null) {
                firstItem.name.compareTo(secondItem.name, true)
            } else if (firstItem?.name != null && secondItem?.name == null) {
                1
            } else if (firstItem?.name == null && secondItem?.name != null) {
                -1
            } else {
                0
            }
        }
    }
}
