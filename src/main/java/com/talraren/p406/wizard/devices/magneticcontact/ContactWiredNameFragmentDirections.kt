/*
 * Builds the navigation requests that leave the wired magnetic contact naming step, one for each
 * of three destinations. Three private data classes implement NavDirections, and each pairs a
 * fixed action id with a Bundle of its fields. Callers can only get them through the companion
 * object's factory functions. The navigation caller then reads actionId and arguments from the
 * returned value. Each arguments getter builds a new Bundle from the immutable fields on every
 * read, so no state is shared between calls.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class ContactWiredNameFragmentDirections private constructor() {
  private data class ActionAssignContactWiredNameToMenuMagneticContact(
    public val dmId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_assign_contact_wired_name_to_menu_magnetic_contact

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names that the destination reads, or the value
        // will not be found there.
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  /**
   * This carries the mesh id, the two flags, the name, the contact type and an optional activators
   * value to the device functionalities destination.
   */
  private data class ActionAssignContactWiredDialogToNavDevicesFunctionalities(
    public val meshId: Long,
    public val isThermoRegulationFuncs: Boolean,
    public val isAddContactWired: Boolean,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val activators: Activators?,
    public val activatorFunction: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_assign_contact_wired_dialog_to_nav_devices_functionalities

    /**
     * Values go into the Bundle under keys named after the fields, and the type of each value
     * picks which put method stores it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("meshId", this.meshId)
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // Parcelable. Java enums are Serializable, so an enum type takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as
              Serializable)
        } else {
          // The exception is raised when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          // The cast is to a nullable type, so a null activators value is stored under the key
          // instead of failing the cast.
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
   * This takes dmId instead of meshId and has no flags, but packs the name, type, activators and
   * activatorFunction the same way.
   */
  private data class ActionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(
    public val dmId: Long,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val activators: Activators?,
    public val activatorFunction: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_assign_contact_wired_dialog_to_contact_wired_enabling_activators_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        // The branch order here is the same as in the class above, so both destinations get the
        // contact type in the same form.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as
              Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  public companion object {
    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    public fun actionAssignContactWiredNameToMenuMagneticContact(dmId: Long): NavDirections =
        ActionAssignContactWiredNameToMenuMagneticContact(dmId)

    public
        /**
         * activatorFunction is optional here and takes the same default as the data class.
         */
        fun actionAssignContactWiredDialogToNavDevicesFunctionalities(meshId: Long,
        isThermoRegulationFuncs: Boolean, isAddContactWired: Boolean, wiredName: String,
        magneticContactType: MagneticContactType, activators: Activators?, activatorFunction: String
        = ""): NavDirections =
        ActionAssignContactWiredDialogToNavDevicesFunctionalities(meshId,
        isThermoRegulationFuncs, isAddContactWired, wiredName, magneticContactType, activators,
        activatorFunction)

    public
        /**
         * This passes its arguments straight through, in order, to the private constructor.
         */
        fun actionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(dmId: Long,
        wiredName: String, magneticContactType: MagneticContactType, activators: Activators?,
        activatorFunction: String = ""): NavDirections =
        ActionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(dmId, wiredName,
        magneticContactType, activators, activatorFunction)
  }
}
