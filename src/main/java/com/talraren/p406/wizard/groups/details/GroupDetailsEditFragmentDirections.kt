/*
 * Builds the navigation actions that leave the group details edit screen, one toward the group
 * name step and one toward the group position step. The constructor and both action classes are
 * private, so callers obtain the actions only through the companion factories, typed as
 * NavDirections. Each action pairs a fixed resource id with a Bundle holding group_to_add, built
 * anew on every read of arguments.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

class GroupDetailsEditFragmentDirections private constructor() {
  private data class ActionGroupDetailsEditToGroupName(
    val groupToAdd: GroupToAdd
  ) : NavDirections {
    /**
     * NavController looks up this id when navigating, so it must name an action reachable from the
     * current destination.
     */
    override val actionId: Int = R.id.action_group_details_edit_to_group_name

    override val arguments: Bundle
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

  /**
   * The argument is optional here and defaults to null. A null value is still written under
   * group_to_add as a null entry rather than being left out.
   */
  private data class ActionGroupDetailsEditToGroupPosition(
    val groupToAdd: GroupToAdd? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_group_details_edit_to_group_position

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putParcelable("group_to_add", this.groupToAdd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putSerializable("group_to_add", this.groupToAdd as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionGroupDetailsEditToGroupName(groupToAdd: GroupToAdd): NavDirections =
        ActionGroupDetailsEditToGroupName(groupToAdd)

    fun actionGroupDetailsEditToGroupPosition(groupToAdd: GroupToAdd? = null): NavDirections =
        ActionGroupDetailsEditToGroupPosition(groupToAdd)
  }
}
