/*
 * Builds navigation actions that leave the device search screen, each packing its arguments into a
 * Bundle under fixed string keys that the receiving screen reads back. Callers use only the
 * companion's factory functions, which return the private action classes as NavDirections. Each
 * action pairs an id from R.id with a Bundle built fresh on every read of arguments. Two factories
 * forward to NavDevicesFunctionalitiesDirections, so those actions are also reachable through this
 * class.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFunctionalitiesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * The private constructor blocks instances; everything is reached through the companion object.
 */
class DevicesSearchFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionDevicesSearchFragmentToDevicesFunctionalityFragment(
    public val isThermoRegulationFuncs: Boolean,
    public val isAddContactWired: Boolean,
    public val meshId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_search_fragment_to_devices_functionality_fragment

    /**
     * Each key string must match the argument name the destination reads; renaming a key here
     * silently loses that value there.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putLong("meshId", this.meshId)
        return result
      }
  }

  /**
   * These defaults match the companion factory's defaults, so callers may leave out the last four
   * arguments.
   */
  private data class ActionDevicesSearchFragmentToDevicesFunctionalityDialogFragment(
    public val isThermoRegulationFuncs: Boolean,
    public val isAddContactWired: Boolean,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val meshId: Long,
    public val isRadarSensitivityFuncs: Boolean = false,
    public val activatorFunction: String = "",
    public val activators: Activators? = null,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_search_fragment_to_devices_functionality_dialog_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isRadarSensitivityFuncs", this.isRadarSensitivityFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // The test is on the class, not on the value, so each call takes the same branch. An enum
        // is Serializable and so takes the second branch. A type that is neither makes every read
        // of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Activators is nullable, and the nullable casts let null through, so a null value is
        // stored under the key. Unlike magneticContactType, a type that is neither Parcelable nor
        // Serializable leaves the key out with no error.
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putSerializable("activators", this.activators as Serializable?)
        }
        // The same class-based choice as above, with the key left out if neither branch matches.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putLong("meshId", this.meshId)
        return result
      }
  }

  public companion object {
    /**
     * Returning the NavDirections interface keeps the private data class out of callers' reach.
     */
    public fun actionDevicesSearchFragmentToDevicesFunctionalityFragment(
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      meshId: Long,
    ): NavDirections =
        ActionDevicesSearchFragmentToDevicesFunctionalityFragment(isThermoRegulationFuncs,
        isAddContactWired, meshId)

    public fun actionDevicesSearchFragmentToDevicesFunctionalityDialogFragment(
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      wiredName: String,
      magneticContactType: MagneticContactType,
      meshId: Long,
      isRadarSensitivityFuncs: Boolean = false,
      activatorFunction: String = "",
      activators: Activators? = null,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections =
        ActionDevicesSearchFragmentToDevicesFunctionalityDialogFragment(isThermoRegulationFuncs,
        isAddContactWired, wiredName, magneticContactType, meshId, isRadarSensitivityFuncs,
        activatorFunction, activators, deviceType)

    /**
     * Delegates to the same factory in NavDevicesFunctionalitiesDirections.
     */
    public fun devicesFunctionalitiesPop(): NavDirections =
        NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop()

    /**
     * Arguments here start with meshId, unlike the other factories. Activators must be passed
     * explicitly, because this function gives it no default.
     */
    public fun actionNavDevicesFunctionalities(
      meshId: Long,
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = "",
    ): NavDirections =
        NavDevicesFunctionalitiesDirections.actionNavDevicesFunctionalities(meshId,
        isThermoRegulationFuncs, isAddContactWired, wiredName, magneticContactType, activators,
        activatorFunction)
  }
}
