/*
 * Describes the single navigation step from the accessory delete screen to its confirm-delete
 * screen. The companion factory wraps the device id, accessory id and accessory type in a
 * NavDirections. That object carries the action id from the navigation resources, and its
 * arguments getter packs the three values into a new Bundle. The keys and the
 * Parcelable-then-Serializable rule for accessoryType match those in
 * CronoAccessoryDeleteFragmentArgs.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factory.
 */
class CronoAccessoryDeleteFragmentDirections private constructor() {
  /**
   * Being private, callers see only NavDirections. As a data class, two actions with equal ids and
   * type are equal.
   */
  private data class
      ActionCronoAccessoryDeleteFragmentToCronoAccessoryConfirmDeleteFragment(
    val deviceId: Long,
    val accessoryId: Long,
    val accessoryType: AccessoryType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_cronoAccessoryDeleteFragment_to_cronoAccessoryConfirmDeleteFragment

    // Builds a new Bundle on every read, so changes to one copy do not reach later reads.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putLong("accessoryId", this.accessoryId)
        // An enum AccessoryType that does not implement Parcelable goes to putSerializable.
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Takes only the ids and the type, so the device and accessory names do not reach the confirm
     * screen.
     */
    fun actionCronoAccessoryDeleteFragmentToCronoAccessoryConfirmDeleteFragment(
      deviceId: Long,
      accessoryId: Long,
      accessoryType: AccessoryType
    ): NavDirections =
        ActionCronoAccessoryDeleteFragmentToCronoAccessoryConfirmDeleteFragment(deviceId,
        accessoryId, accessoryType)
  }
}
