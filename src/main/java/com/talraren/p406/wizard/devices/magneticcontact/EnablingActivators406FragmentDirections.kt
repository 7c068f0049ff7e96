/*
 * Builds the navigation directions that lead away from the contact wired enabling activators
 * dialog to three destinations. Callers use the companion functions, which return private data
 * classes typed only as NavDirections. Each class pairs a fixed action id from R with an arguments
 * Bundle that is rebuilt from its constructor values every time the property is read. The two
 * assign dialogs receive the same six values; the enabling pid destination receives only dmId.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; all use goes through the
 * companion object.
 */
class EnablingActivators406FragmentDirections private constructor() {
  /**
   * Only dmId is required; the other values fall back to NO_CONFIG, empty strings or null. Being a
   * data class, two instances with equal values compare equal.
   */
  private data class ActionContactWiredEnablingActivatorsDialogToAssignContactWiredDialog(
    public val dmId: Long,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val wiredName: String = "",
    public val activatorFunction: String = "",
    public val activators: Activators? = null,
    public val nameAccesoryEdit: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contact_wired_enabling_activators_dialog_to_assign_contact_wired_dialog

    /**
     * A new Bundle is built on each read, so changing a value here never affects a Bundle already
     * handed out. The key strings must match the argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        // The storage method is chosen at run time. If MagneticContactType is neither Parcelable
        // nor Serializable, no magneticContactType key is written at all.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        }
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          // The cast is to a nullable type, so a null activators is stored as a null value under
          // the key instead of throwing.
          result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putSerializable("activators", this.activators as Serializable?)
        }
        result.putString("nameAccesoryEdit", this.nameAccesoryEdit)
        return result
      }
  }

  /**
   * This class carries the same fields and builds the same Bundle as the assign contact wired
   * direction. Only the action id differs, which sends navigation to the update name dialog.
   */
  private data class ActionContactWiredEnablingActivatorsDialogToAssignUpdateNameContactWiredDialog(
    public val dmId: Long,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val wiredName: String = "",
    public val activatorFunction: String = "",
    public val activators: Activators? = null,
    public val nameAccesoryEdit: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_contact_wired_enabling_activators_dialog_to_assign_update_name_contact_wired_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        }
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          result.putSerializable("activators", this.activators as Serializable?)
        }
        result.putString("nameAccesoryEdit", this.nameAccesoryEdit)
        return result
      }
  }

  /**
   * Here the Bundle holds a single long under dmId. For example, dmId 7 yields a Bundle whose one
   * entry is dmId = 7.
   */
  private data class ActionContactWiredEnablingActivatorsDialogToNavMagneticContactEnablingPid(
    public val dmId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_contact_wired_enabling_activators_dialog_to_nav_magnetic_contact_enabling_pid

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  /**
   * Each factory forwards its arguments unchanged, keeping the same defaults. The declared return
   * type NavDirections keeps the private classes hidden from callers.
   */
  public companion object {
    public fun actionContactWiredEnablingActivatorsDialogToAssignContactWiredDialog(
      dmId: Long,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      wiredName: String = "",
      activatorFunction: String = "",
      activators: Activators? = null,
      nameAccesoryEdit: String = ""
    ): NavDirections =
        ActionContactWiredEnablingActivatorsDialogToAssignContactWiredDialog(dmId,
        magneticContactType, wiredName, activatorFunction, activators, nameAccesoryEdit)

    public fun actionContactWiredEnablingActivatorsDialogToAssignUpdateNameContactWiredDialog(
      dmId: Long,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      wiredName: String = "",
      activatorFunction: String = "",
      activators: Activators? = null,
      nameAccesoryEdit: String = ""
    ): NavDirections =
        ActionContactWiredEnablingActivatorsDialogToAssignUpdateNameContactWiredDialog(dmId,
        magneticContactType, wiredName, activatorFunction, activators, nameAccesoryEdit)

    /**
     * This is the only exit that takes no magnetic contact or activator data.
     */
    public fun actionContactWiredEnablingActivatorsDialogToNavMagneticContactEnablingPid(dmId: Long):
        NavDirections =
        ActionContactWiredEnablingActivatorsDialogToNavMagneticContactEnablingPid(dmId)
  }
}
