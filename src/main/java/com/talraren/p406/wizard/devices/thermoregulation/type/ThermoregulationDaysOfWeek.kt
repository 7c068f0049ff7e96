/*
 * Maps each weekday to a numeric day index and to short and full name string resources, with the
 * indices counting Monday as 0.
 */
package com.talraren.p406.wizard.devices.thermoregulation.type

import com.talraren.p406.R

enum class ThermoregulationDaysOfWeek(val weekDay : Int, val dayName : Int, val dayFullName : Int){
    /**
     * Sunday is listed first but takes index 6, so the declaration order differs from the weekDay
     * numbering.
     */
    SUNDAY(6, R.string.sunday, R.string.sunday_full),
    MONDAY(0, R.string.monday, R.string.monday_full),
    TUESDAY(1, R.string.tuesday, R.string.tuesday_full),
    WEDNESDAY(2, R.string.wednesday, R.string.wednesday_full),
    THURSDAY(3, R.string.thursday, R.string.thrusday_full),
    FRIDAY(4, R.string.friday, R.string.friday_full),
    SATURDAY(5, R.string.saturday, R.string.saturday_full),
}
