/*
 * Orders ambient view models by the declaration order of their itemType first, then by
 * compareNumeric on their names, then by plain string order, with null names sorting first.
 */
package com.talraren.p406.wizard.ambients

import com.talraren.p406.utils.compareNumeric

class AmbientsComparator {
    companion object : Comparator<ComparableAmbientViewModel?> {
        override fun compare(a: ComparableAmbientViewModel?, b: ComparableAmbientViewModel?): Int {
            if (a != null && b != null && a.itemType != b.itemType)
                return a.itemType.ordinal.compareTo(b.itemType.ordinal)

            // If compareNumeric throws, the pair compares as equal (0) and does not fall through
            // to the string ordering below.
            try {
                a?.name?.let {
                    it.compareNumeric(b?.name)
                }?.let { numericComparison ->
                    if (numericComparison != 0)
                        return numericComparison
                }
            } catch (e: Exception) {
                return 0
            }

            return if (a?.name == null && b?.name == null) 0
            else if (a?.name != null && b?.name == null) 1
            else if (a?.name == null && b?.name != null) -1
            else a?.name?.compareTo(b!!.name!!)!!
        }
    }
}
