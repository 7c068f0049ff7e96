/*
 * Builds the navigation action from the confirm-delete screen to the deletion step. It packs the
 * contact id, crono id, accessory type and two flags into the Bundle that the destination reads.
 * The outer class has a private constructor and the action class is private, so callers only reach
 * it through the companion factory, which returns a plain NavDirections.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

class CronoAccessoryConfirmDeleteFragmentDirections private constructor() {
  /**
   * isFromDetail and isDelete default to true. The confirm fragment passes neither, so both arrive
   * as true.
   */
  private data class ActionCronoConfirmDeleteToCrossDelete(
    public val interfaceContactId: Long,
    public val cronoId: Long,
    public val accessoryType: AccessoryType,
    public val isFromDetail: Boolean = true,
    public val isDelete: Boolean = true
  ) : NavDirections {
    public override val actionId: Int 
      get() = R.id.action_crono_confirm_delete_to_cross_delete

    /**
     * The Bundle is rebuilt on every read of arguments. The accessory type goes through the same
     * Parcelable-then-Serializable check as the argument class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("interfaceContactId", this.interfaceContactId)
        result.putLong("cronoId", this.cronoId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isDelete", this.isDelete)
        return result
      }
  }

  public companion object {
    public
        fun actionCronoConfirmDeleteToCrossDelete(interfaceContactId: Long, cronoId: Long,
        accessoryType: AccessoryType, isFromDetail: Boolean = true, isDelete: Boolean = true):
        NavDirections = ActionCronoConfirmDeleteToCrossDelete(interfaceContactId, cronoId,
        accessoryType, isFromDetail, isDelete)
  }
}
