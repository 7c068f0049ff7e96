package com.talraren.p406.wizard.verifyplant

/** One "ambient - device" row of the devices a scanned card is stored on. */
data class IdentifyCardDevicesListViewModel(val text: String)
