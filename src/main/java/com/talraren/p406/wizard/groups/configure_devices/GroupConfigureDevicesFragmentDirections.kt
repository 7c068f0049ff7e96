/*
 * Creates navigation directions away from the configure-devices screen, one to the groups
 * destination with no arguments and one to group details carrying a Group. Callers go through the
 * companion factories, and the group-details Bundle is rebuilt from the held Group under the key
 * "group" each time arguments is read.
 */
package com.talraren.p406.wizard.groups.configure_devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Group
import java.io.Serializable

class GroupConfigureDevicesFragmentDirections private constructor() {
  private data class ActionGroupConfigureDevicesToGroupDetails(
    val group: Group
  ) : NavDirections {
    override val actionId: Int = R.id.action_group_configure_devices_to_group_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when Group implements both interfaces; if it implements neither, every
        // read of arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
          result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
          result.putSerializable("group", this.group as Serializable)
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionGroupConfigureDevicesToGroups(): NavDirections =
        ActionOnlyNavDirections(R.id.action_group_configure_devices_to_groups)

    fun actionGroupConfigureDevicesToGroupDetails(group: Group): NavDirections =
        ActionGroupConfigureDevicesToGroupDetails(group)
  }
}
