/*
 * Provides the single navigation step out of the group name screen, which carries the GroupToAdd
 * on to the app type screen under "group_to_add". The companion factory is the only way to create
 * this step. Its arguments bundle is rebuilt on each read, and it uses the same key that
 * GroupNameFragmentArgs reads.
 */
package com.talraren.p406.wizard.groups.name

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

public class GroupNameFragmentDirections private constructor() {

  private data class ActionGroupNameToGroupAppType(public val groupToAdd: GroupToAdd) : NavDirections {
    public override val actionId: Int = R.id.action_group_name_to_group_app_type

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Unlike the optional list action, groupToAdd is non-null here. A type that is neither
        // Parcelable nor Serializable throws when the bundle is read.
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putSerializable("group_to_add", this.groupToAdd as Serializable)
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGroupNameToGroupAppType(groupToAdd: GroupToAdd): NavDirections =
        ActionGroupNameToGroupAppType(groupToAdd)
  }
}
