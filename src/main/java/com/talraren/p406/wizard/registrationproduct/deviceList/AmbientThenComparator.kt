/*
 * Orders device list items with the supplied comparator and falls back to their ambient names only
 * on a tie, where compareValues puts a null name before any non-null one.
 */
package com.talraren.p406.wizard.registrationproduct.deviceList

import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import kotlin.comparisons.compareValues

class AmbientThenComparator(private val thisBy: Comparator<in DevicesListItemViewModel>) :
    Comparator<DevicesListItemViewModel> {
    override fun compare(o1: DevicesListItemViewModel, o2: DevicesListItemViewModel):
            Int {
        val res = thisBy.compare(o1, o2)
        return if (res != 0) res else compareValues(o1.ambientName, o2.ambientName)
    }
}
