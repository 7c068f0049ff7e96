package com.talraren.p406.wizard.devices.adapters

/** One nation in the registration nation list. */
class NationItemViewModel(val id: Long, val code: String, val name: String, val isSelected: Boolean)
