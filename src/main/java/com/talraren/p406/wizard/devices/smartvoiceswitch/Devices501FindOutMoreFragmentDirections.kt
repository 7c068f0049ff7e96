/*
 * Provides the navigation actions used from the find-out-more dialog by delegating to
 * NavDevicesFunctionalitiesDirections. Callers can build either the pop action or the
 * functionalities action.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFunctionalitiesDirections
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class Devices501FindOutMoreFragmentDirections private constructor() {
    companion object {
        fun devicesFunctionalitiesPop(): NavDirections = NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop()

        /**
         * activatorFunction may be omitted and then takes its default. All arguments are forwarded
         * in order without change.
         */
        fun actionNavDevicesFunctionalities(
            meshId: Long,
            isThermoRegulationFuncs: Boolean,
            isAddContactWired: Boolean,
            wiredName: String,
            magneticContactType: MagneticContactType,
            activators: Activators?,
            activatorFunction: String = ""
        ): NavDirections = NavDevicesFunctionalitiesDirections.actionNavDevicesFunctionalities(meshId,isThermoRegulationFuncs, isAddContactWired, wiredName, magneticContactType, activators, activatorFunction)
        }
}
