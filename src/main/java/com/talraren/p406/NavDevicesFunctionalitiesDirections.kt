/*
 * Creates directions to the device functionalities destination, plus a pop action without
 * arguments. The private data class stores the mesh id, two flags, the wired name, the magnetic
 * contact type, optional activators and an activator function. It copies them into a Bundle whose
 * keys match the parameter names whenever the navigation library reads arguments. A type that
 * supports neither Parcelable nor Serializable fails only at that read, not when the directions
 * are created.
 */
package com.talraren.p406

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class NavDevicesFunctionalitiesDirections private constructor() {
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
     * A fresh Bundle is built on every read, so later reads always reflect the stored values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("meshId", this.meshId)
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putString("wiredName", this.wiredName)
        // activatorFunction is always written, even when it holds its default.
        result.putString("activatorFunction", this.activatorFunction)
        // The choice between the two put methods is a runtime check on the class. An enum is
        // Serializable and therefore takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          // activators may be null; the nullable cast accepts it, so the key is still written with
          // a null value.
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
    fun devicesFunctionalitiesPop(): NavDirections =
        ActionOnlyNavDirections(R.id.devices_functionalities_pop)

    /**
     * The only way to build the private class; callers see it only as NavDirections.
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
