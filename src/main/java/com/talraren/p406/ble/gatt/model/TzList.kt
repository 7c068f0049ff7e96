/*
 * Wraps a timezone list; toJson returns that same list, not a string.
 */
package com.talraren.p406.ble.gatt.model

class TzList(val timezones: List<String>) {
    fun toJson() = timezones
}
