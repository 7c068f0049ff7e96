/*
 * Builds the navigation action from the controllers screen to the device configuration screen. The
 * companion function wraps a GroupToAdd in a private NavDirections whose actionId names that
 * action and whose arguments hold the value under "group_to_add".
 */
package com.talraren.p406.wizard.groups.iot_controllers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so the companion function is
 * the only way to get the action.
 */
class GroupControllersFragmentDirections private constructor() {
  private data class ActionGroupControllersToGroupConfigureDevices(
    val groupToAdd: GroupToAdd,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_group_controllers_to_group_configure_devices

    /**
     * arguments is a getter, so each read builds a new Bundle, and it throws if GroupToAdd
     * implements neither Parcelable nor Serializable.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putSerializable("group_to_add", this.groupToAdd as Serializable)
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionGroupControllersToGroupConfigureDevices(groupToAdd: GroupToAdd):
        NavDirections = ActionGroupControllersToGroupConfigureDevices(groupToAdd)
  }
}
