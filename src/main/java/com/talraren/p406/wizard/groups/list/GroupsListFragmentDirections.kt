/*
 * Builds the navigation steps that leave the groups list. Each private data class pairs one action
 * id from R.id with a Bundle of its arguments. The companion factories are the only way to obtain
 * these steps, and they are typed as NavDirections. A navigation controller reads actionId and
 * then arguments, and the bundle is rebuilt on every read of arguments. Because they are data
 * classes, two directions holding equal arguments compare equal.
 */
package com.talraren.p406.wizard.groups.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so callers go through the
 * companion object.
 */
class GroupsListFragmentDirections private constructor() {

  /**
   * groupToAdd is optional here, and a null value is still written under the key as a null entry.
   */
  private data class ActionGroupsToGroupPosition(val groupToAdd: GroupToAdd? = null) :
    NavDirections {
    override val actionId = R.id.action_groups_to_group_position

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    @get:SuppressLint("RestrictedApi")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so the branch taken is fixed
        // for the type. When both interfaces apply, Parcelable wins. No else branch throws here,
        // so a type with neither interface leaves the bundle without the key.
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putParcelable("group_to_add", this.groupToAdd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putSerializable("group_to_add", this.groupToAdd as Serializable?)
        }
        return result
      }
  }

  private data class ActionGroupsToGroupDetails(val group: Group) : NavDirections {
    override val actionId = R.id.action_groups_to_group_details

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    @get:SuppressLint("RestrictedApi")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Group must be Parcelable or Serializable. Otherwise reading arguments throws
        // UnsupportedOperationException when navigating, not when the direction is constructed.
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

  /**
   * This uses the same key and bundle layout as the details action and differs only in the action
   * id, so both destinations read the group under "group".
   */
  private data class ActionGroupsToGroupDebugDetails(val group: Group) : NavDirections {
    override val actionId = R.id.action_groups_to_group_debug_details

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    @get:SuppressLint("RestrictedApi")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
    /**
     * The null default lets callers open the position screen without a group.
     */
    fun actionGroupsToGroupPosition(groupToAdd: GroupToAdd? = null): NavDirections =
        ActionGroupsToGroupPosition(groupToAdd)

    fun actionGroupsToGroupDetails(group: Group): NavDirections = ActionGroupsToGroupDetails(group)

    fun actionGroupsToGroupDebugDetails(group: Group): NavDirections =
        ActionGroupsToGroupDebugDetails(group)
  }
}
