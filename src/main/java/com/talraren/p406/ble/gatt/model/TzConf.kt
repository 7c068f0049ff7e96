/*
 * Wraps a single timezone string as a read-only value.
 */
package com.talraren.p406.ble.gatt.model

class TzConf(val timezone: String)
