/*
 * Builds the navigation action from the group position screen to the group name screen, carrying a
 * required GroupToAdd. Because the data class is private, callers obtain the NavDirections only
 * through the companion factory. The arguments Bundle is rebuilt on each read, using the same
 * "group_to_add" key as GroupPositionFragmentArgs.
 */
package com.talraren.p406.wizard.groups.position

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

class GroupPositionFragmentDirections private constructor() {
    private data class ActionGroupPositionToGroupName(
        val groupToAdd: GroupToAdd
    ) : NavDirections {
        override val actionId: Int = R.id.action_group_position_to_group_name

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here the argument is non-null, and a GroupToAdd that is neither Parcelable nor
                // Serializable throws instead of producing an empty Bundle.
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putSerializable("group_to_add", this.groupToAdd as Serializable)
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionGroupPositionToGroupName(groupToAdd: GroupToAdd): NavDirections =
            ActionGroupPositionToGroupName(groupToAdd)
    }
}
