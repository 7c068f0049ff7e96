/*
 * Holds one day's row for the week-program list: the day name, its HourFrame list and a
 * ThermoregulationDaysOfWeek defaulting to SUNDAY, plus mutable grouping state.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils

import com.talraren.p406.utils.customviews.HourFrame
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationDaysOfWeek

class ProgrammingItemViewModel(
    var dayOfWeek: String,
    var temperatureList: List<HourFrame>,
    var typeWeek:ThermoregulationDaysOfWeek? = ThermoregulationDaysOfWeek.SUNDAY
) {

    var isGrouped = false
    var groupedName: String? = null
    /**
     * Each instance starts with its own empty list; the adapter's diff ignores all three grouping
     * fields.
     */
    var groupedList: ArrayList<ProgrammingItemViewModel> = arrayListOf()

}
