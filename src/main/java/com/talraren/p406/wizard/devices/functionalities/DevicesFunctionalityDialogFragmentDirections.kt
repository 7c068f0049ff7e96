/*
 * Builds the navigation actions that leave the devices-functionality dialog, each as a
 * NavDirections pairing a destination action id with a Bundle of arguments. Callers go through the
 * companion factory methods. Two factories wrap private data classes whose arguments getter
 * assembles a Bundle from the fields, one returns an ActionOnlyNavDirections carrying only an id,
 * and two delegate to NavDevicesFunctionalitiesDirections. Because the wrappers are data classes,
 * two directions built from equal values compare equal.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFunctionalitiesDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class DevicesFunctionalityDialogFragmentDirections private constructor() {
  /**
   * Arguments for the enabling-activators destination; every field except activatorFunction must
   * be supplied, and activators may be null.
   */
  private data class ActionDevicesFunctionalityDialogFragmentToContactWiredEnablingActivatorsFragment(
    public val dmId: Long,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val activators: Activators?,
    public val activatorFunction: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_functionality_dialog_fragment_to_contact_wired_enabling_activators_fragment


    /**
     * Builds a new Bundle on every read, storing each field under a key spelled exactly like the
     * field name.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // The check runs on the declared class, not on the value, and Parcelable wins over
        // Serializable, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as
              Serializable)
        } else {
          // Reached only when MagneticContactType implements neither interface, in which case
          // every read of arguments throws instead of returning a Bundle.
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          // The cast is to a nullable type, so a null activators still writes the key, with a null
          // value, rather than failing.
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

  /**
   * Everything except dmId has a default, so passing only dmId yields NO_CONFIG, empty strings for
   * the three text fields and null activators.
   */
  private data class ActionDevicesFunctionalityDialogFragmentToAssignContactWiredNameFragment(
    public val dmId: Long,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val wiredName: String = "",
    public val activatorFunction: String = "",
    public val activators: Activators? = null,
    public val nameAccesoryEdit: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_functionality_dialog_fragment_to_assign_contact_wired_name_fragment


    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        // Same Parcelable-then-Serializable order as the other action, but here a type
        // implementing neither simply leaves the key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as
              Serializable)
        }
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // As for magneticContactType, a type implementing neither leaves this key out, while a
        // null value is written under the key as null.
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putSerializable("activators", this.activators as Serializable?)
        }
        result.putString("nameAccesoryEdit", this.nameAccesoryEdit)
        return result
      }
  }

  public companion object {
    public fun actionDevicesFunctionalityDialogFragmentToContactWiredEnablingActivatorsFragment(
      dmId: Long,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = ""
    ): NavDirections =
        ActionDevicesFunctionalityDialogFragmentToContactWiredEnablingActivatorsFragment(dmId,
        wiredName, magneticContactType, activators, activatorFunction)

    /**
     * This destination takes no arguments, so the library's ActionOnlyNavDirections holding just
     * the action id is enough.
     */
    public fun actionDevicesFunctionalityDialogFragmentToDevices501FindOutMoreFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_functionality_dialog_fragment_to_devices501_find_out_more_fragment)

    public fun actionDevicesFunctionalityDialogFragmentToAssignContactWiredNameFragment(
      dmId: Long,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      wiredName: String = "",
      activatorFunction: String = "",
      activators: Activators? = null,
      nameAccesoryEdit: String = ""
    ): NavDirections =
        ActionDevicesFunctionalityDialogFragmentToAssignContactWiredNameFragment(dmId,
        magneticContactType, wiredName, activatorFunction, activators, nameAccesoryEdit)

    /**
     * Delegates to NavDevicesFunctionalitiesDirections and returns its directions object
     * unchanged.
     */
    public fun devicesFunctionalitiesPop(): NavDirections =
        NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop()

    /**
     * Forwards every parameter in the same order; activatorFunction keeps its empty-string default
     * when omitted.
     */
    public fun actionNavDevicesFunctionalities(
      meshId: Long,
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = ""
    ): NavDirections =
        NavDevicesFunctionalitiesDirections.actionNavDevicesFunctionalities(meshId,
        isThermoRegulationFuncs, isAddContactWired, wiredName, magneticContactType, activators,
        activatorFunction)
  }
}
