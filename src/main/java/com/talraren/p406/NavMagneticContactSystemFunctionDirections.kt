/*
 * Supplies the navigation requests leaving the magnetic contact function screen: a bare pop
 * action, and a forward action to the devices functionalities destination that carries seven
 * values. Callers use only the companion factories, which hide the private data class behind the
 * NavDirections interface. The Bundle of arguments is assembled on every read of arguments, not
 * when the factory is called.
 */
package com.talraren.p406

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class NavMagneticContactSystemFunctionDirections private constructor() {
  /**
   * Carries the argument values unchanged; being a data class, two instances with equal values
   * compare equal.
   */
  private data class ActionNavDevicesFunctionalities(
    val meshId: Long,
    val isThermoRegulationFuncs: Boolean,
    val isAddContactWired: Boolean,
    val wiredName: String,
    val magneticContactType: MagneticContactType,
    val activators: Activators?,
    val activatorFunction: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_devices_functionalities

    /**
     * Each key is the property name, so the receiving destination must read exactly these strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("meshId", this.meshId)
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither fails only when arguments is read, not when the
        // directions are created.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType",
              this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType",
              this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // activators may be null; the nullable casts let a null value be stored under the key
        // instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putSerializable("activators", this.activators as Serializable?)
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  companion object {
    /**
     * Pops back using the action id alone, with an empty argument set.
     */
    fun actionNavMagneticContactSystemFunctionDetailPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_magnetic_contact_system_function_detail_pop)

    /**
     * When activatorFunction is omitted its default is still written to the bundle, so that key is
     * always present.
     */
    fun actionNavDevicesFunctionalities(
      meshId: Long,
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = ""
    ): NavDirections = ActionNavDevicesFunctionalities(meshId, isThermoRegulationFuncs,
        isAddContactWired, wiredName, magneticContactType, activators, activatorFunction)
  }
}
