/*
 * Builds the navigation actions that leave the wired contact naming dialog, each packing its
 * arguments into a Bundle keyed by argument name. Callers use the companion factories, which
 * return private data classes typed only as NavDirections. The navigation controller reads
 * actionId to pick the destination and arguments to get the values. Both actions store the contact
 * type and activators the same way: Parcelable is tried before Serializable, and any other type
 * fails when the Bundle is built, not when the action is created.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor means this holder is never instantiated; only its companion factories
 * are called.
 */
class ContactWiredUpdateNameFragmentDirections private constructor() {
  /**
   * As a data class it has value equality, so two actions built from the same arguments compare
   * equal.
   */
  private data class ActionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(
    public val dmId: Long,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val activators: Activators?,
    public val activatorFunction: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_assign_contact_wired_dialog_to_contact_wired_enabling_activators_fragment

    /**
     * The getter builds a fresh Bundle on each read, so changing a returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putLong("dmId", this.dmId)
        bundle.putString("wiredName", this.wiredName)
        bundle.putString("activatorFunction", this.activatorFunction)
        // The check runs on the declared class, so the branch taken is fixed per type. A Kotlin
        // enum is not Parcelable, but java.lang.Enum is Serializable, so an enum takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          bundle.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          bundle.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          // This line is reached only when the type is neither Parcelable nor Serializable. The
          // exception is thrown when arguments is read at navigation time, so the factory call
          // itself still succeeds.
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Activators is nullable and the cast keeps that nullability. A null value is stored under
        // the key as null rather than left out, so the key is still present in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          bundle.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          bundle.putSerializable("activators", this.activators as Serializable?)
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  /**
   * Besides the fields of the other action, this one carries a mesh id and two flags.
   */
  private data class ActionAssignContactWiredDialogToNavDevicesFunctionalities(
    public val meshId: Long,
    public val isThermoRegulationFuncs: Boolean,
    public val isAddContactWired: Boolean,
    public val wiredName: String,
    public val magneticContactType: MagneticContactType,
    public val activators: Activators?,
    public val activatorFunction: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_assign_contact_wired_dialog_to_nav_devices_functionalities

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // Keys must match the argument names expected by the destination, or the receiver will not
        // find the values.
        bundle.putLong("meshId", this.meshId)
        bundle.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        bundle.putBoolean("isAddContactWired", this.isAddContactWired)
        bundle.putString("wiredName", this.wiredName)
        bundle.putString("activatorFunction", this.activatorFunction)
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          bundle.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          bundle.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          bundle.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          bundle.putSerializable("activators", this.activators as Serializable?)
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  public companion object {
    /**
     * Creates the route to the activators enabling screen. If activatorFunction is omitted, its
     * default is still written to the Bundle.
     */
    public fun actionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(
      dmId: Long,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = "",
    ): NavDirections = ActionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(
        dmId,
        wiredName,
        magneticContactType,
        activators,
        activatorFunction
    )

    /**
     * Arguments are passed to the constructor by position. Swapping the two Boolean flags here
     * would still compile but hand them over reversed.
     */
    public fun actionAssignContactWiredDialogToNavDevicesFunctionalities(
      meshId: Long,
      isThermoRegulationFuncs: Boolean,
      isAddContactWired: Boolean,
      wiredName: String,
      magneticContactType: MagneticContactType,
      activators: Activators?,
      activatorFunction: String = "",
    ): NavDirections = ActionAssignContactWiredDialogToNavDevicesFunctionalities(
        meshId,
        isThermoRegulationFuncs,
        isAddContactWired,
        wiredName,
        magneticContactType,
        activators,
        activatorFunction
    )
  }
}
