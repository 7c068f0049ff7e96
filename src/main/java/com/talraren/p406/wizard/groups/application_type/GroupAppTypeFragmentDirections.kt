/*
 * Builds the navigation action from the application-type step to the actuators step, packing a
 * GroupToAdd and a GroupType into the action's argument Bundle. Both the constructor and the
 * implementing class are private, so callers reach the action only through the companion factory
 * and see it only as NavDirections.
 */
package com.talraren.p406.wizard.groups.application_type

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

class GroupAppTypeFragmentDirections private constructor() {
    private data class ActionGroupAppTypeToActuators(
        val groupToAdd: GroupToAdd,
        val sourceGroupType: GroupType = GroupType.NONE
    ) : NavDirections {
        override val actionId: Int = R.id.action_group_app_type_to_actuators

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments. groupToAdd uses the same key
                // and storage rules as GroupAppTypeFragmentArgs.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putSerializable("group_to_add", this.groupToAdd as Serializable)
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike groupToAdd, this check has no throwing branch. If GroupType were neither
                // Parcelable nor Serializable, the "sourceGroupType" key would simply be left out
                // of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
                    result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
                    result.putSerializable("sourceGroupType", this.sourceGroupType as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * sourceGroupType defaults to GroupType.NONE, so callers may pass only groupToAdd.
         */
        fun actionGroupAppTypeToActuators(
            groupToAdd: GroupToAdd,
            sourceGroupType: GroupType = GroupType.NONE
        ): NavDirections = ActionGroupAppTypeToActuators(groupToAdd, sourceGroupType)
    }
}
