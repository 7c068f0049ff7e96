/*
 * Builds the navigation action from the options screen to the parameters screen. The companion
 * factory wraps the functionality type and device id in a private data class that implements
 * NavDirections. Its actionId names the action, and its arguments getter builds a new Bundle each
 * time it is read. Callers only see the NavDirections interface.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ThermoregulationOptionsFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same type and device id are equal.
     */
    private data class ActionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
        val thermoregulationFunctionalityType: ThermoregulationFunctionalityType,
        val deviceId: Long
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_thermoregulationOptionsFragment_to_thermoregulationParametersFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at runtime, Parcelable first and then Serializable; an enum
                // class takes the Serializable branch, since every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
                    result.putParcelable("thermoregulationFunctionalityType", this.thermoregulationFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
                    result.putSerializable("thermoregulationFunctionalityType", this.thermoregulationFunctionalityType as Serializable)
                } else {
                    // This fails when arguments is read during navigation, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The device id goes under "deviceId", next to the type under
                // "thermoregulationFunctionalityType".
                result.putLong("deviceId", this.deviceId)
                return result
            }
    }

    companion object {
        fun actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
            thermoregulationFunctionalityType: ThermoregulationFunctionalityType,
            deviceId: Long
        ): NavDirections =
            ActionThermoregulationOptionsFragmentToThermoregulationParametersFragment(thermoregulationFunctionalityType,
                deviceId)
    }
}
