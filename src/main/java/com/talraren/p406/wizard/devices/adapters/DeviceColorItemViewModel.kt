/*
 * One LED colour option: its id, colour string and selection flag.
 */
package com.talraren.p406.wizard.devices.adapters

class DeviceColorItemViewModel(val id: LedColor, var bgrColor: String, var isSelected: Boolean)
