/*
 * Builds the navigation actions that leave the thermoregulation parameters screen: one to the
 * temperature screen carrying functionality type, season and device id, and one to the programming
 * screen carrying season and device id. The action classes are private and the outer class has a
 * private constructor, so callers obtain actions only through the companion functions. Each
 * arguments getter writes its values into a new Bundle under string keys that the destination
 * screens must read back unchanged.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.parameters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import java.io.Serializable

class ThermoregulationParametersFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal type, season and device id compare equal.
   */
  private data class
      ActionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(
    val thermoFuntionalityType: ThermoregulationFunctionalityType,
    val season: Season,
    val deviceId: Long
  ) : NavDirections {
    // The id of the nav graph action to the temperature screen; the navigation controller resolves
    // the destination from it.
    override val actionId: Int =
        R.id.action_thermoregulationParametersFragment_to_thermoregulationTemperatureFragment

    override val arguments: Bundle
      // The compiler cannot see that the reflective isAssignableFrom check guards each cast, so
      // its warning is suppressed; each cast runs only in the branch whose check passed.
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java))
            {
          result.putParcelable("thermoFuntionalityType", this.thermoFuntionalityType as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java))
            {
          result.putSerializable("thermoFuntionalityType", this.thermoFuntionalityType as
              Serializable)
        } else {
          // A type that is neither Parcelable nor Serializable throws when the arguments are read,
          // not when the action is created.
          throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
          result.putParcelable("season", this.season as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
          result.putSerializable("season", this.season as Serializable)
        } else {
          throw UnsupportedOperationException(Season::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  private data class
      ActionThermoregulationParametersFragmentToThermoregulationProgrammingFragment(
    val season: Season,
    val deviceId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_thermoregulationParametersFragment_to_thermoregulationProgrammingFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Season follows the same Parcelable-then-Serializable rule, and the Bundle is rebuilt on
        // every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
          result.putParcelable("season", this.season as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
          result.putSerializable("season", this.season as Serializable)
        } else {
          throw UnsupportedOperationException(Season::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  companion object {
    /**
     * Public entry point for the temperature action; callers only see the NavDirections interface.
     */
    fun actionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(thermoFuntionalityType: ThermoregulationFunctionalityType,
      season: Season, deviceId: Long): NavDirections =
        ActionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(thermoFuntionalityType, season, deviceId)


    fun actionThermoregulationParametersFragmentToThermoregulationProgrammingFragment(season: Season,
      deviceId: Long): NavDirections =
        ActionThermoregulationParametersFragmentToThermoregulationProgrammingFragment(season,
            deviceId)
  }
}
