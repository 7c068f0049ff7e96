package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.data.model.ApplicationType

/** One application type offered for a diverter or shutter. */
class DevicesDiverterTypeItemViewModel(val applicationType: ApplicationType) {
    fun hasSameContent(other: DevicesDiverterTypeItemViewModel): Boolean = applicationType == other.applicationType
}
