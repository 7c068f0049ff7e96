/*
 * Builds the navigation actions that leave the magnetic-contact edit menu for two destinations:
 * the wired-contact delete screen and the assign-wired-contact dialog. Callers can only get these
 * actions from the companion factories, because the outer constructor and both action classes are
 * private. Each action returns the same destination id every time. Its `arguments` getter builds a
 * new Bundle on each read: first the contact type, packed as Parcelable or Serializable depending
 * on what `MagneticContactType` implements, then the remaining primitive values. The receiving
 * destination must read the same key strings, such as "dmId".
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class MenuEditMagneticContactFragmentDirections private constructor() {
  private data class ActionMenuEditContactMagneticDialogToMagneticContactWiredDeleteFragment(
    val magneticContactType: MagneticContactType,
    val dmId: Long,
    val accessoryId: Long
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_menu_edit_contact_magnetic_dialog_to_magneticContactWiredDeleteFragment

    /**
     * The casts below only run on the branch whose `isAssignableFrom` check passed, so the cast
     * warning is silenced here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check happens when `arguments` is read, not when the action is built. If
      // `MagneticContactType` implements neither interface, creating the action works but
      // navigating with it throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
      } else {
        throw UnsupportedOperationException(MagneticContactType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("dmId", this.dmId)
      result.putLong("accessoryId", this.accessoryId)
      return result
    }
  }

  private data class
      /**
       * Carries two more values than the delete action: the wired contact's name and a flag saying
       * whether the dialog was opened from the edit menu.
       */
      ActionmenuEditContactMagneticDialogToAssignContactWiredDialog(val magneticContactType:
      MagneticContactType, val dmId: Long, val wiredName: String, val isFromEditMenu: Boolean,
      val accessoryId: Long) : NavDirections {
    override val actionId: Int get() =
        R.id.actionmenu_edit_contact_magnetic_dialog_to_assign_contact_wired_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
      } else {
        throw UnsupportedOperationException(MagneticContactType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("dmId", this.dmId)
      // `wiredName` is declared non-null, so the dialog always receives a string under this key.
      result.putString("wiredName", this.wiredName)
      result.putBoolean("isFromEditMenu", this.isFromEditMenu)
      result.putLong("accessoryId", this.accessoryId)
      return result
    }
  }

  companion object {
    /**
     * Returns the action as a plain NavDirections, so callers never depend on the private class
     * behind it.
     */
    fun actionmenuEditContactMagneticDialogToAssignContactWiredDialog(magneticContactType:
        MagneticContactType, dmId: Long, wiredName: String, isFromEditMenu: Boolean, accessoryId: Long):
        NavDirections =
        ActionmenuEditContactMagneticDialogToAssignContactWiredDialog(magneticContactType, dmId,
        wiredName, isFromEditMenu, accessoryId)

    fun actionMenuEditContactMagneticDialogToMagneticContactWiredDeleteFragment(magneticContactType:
        MagneticContactType, dmId: Long, accessoryId: Long): NavDirections =
        ActionMenuEditContactMagneticDialogToMagneticContactWiredDeleteFragment(magneticContactType,
        dmId, accessoryId)
  }
}
