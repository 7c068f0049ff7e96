/*
 * Builds the NavDirections for the three navigation actions that leave the group-actuators screen,
 * reachable only through the companion factories because the constructor is private. The action to
 * the groups list carries no arguments. The configure-devices action packs groupToAdd, and the
 * controllers action packs groupToAdd and sourceGroupType, into a Bundle under the same keys that
 * GroupActuatorsFragmentArgs reads.
 */
package com.talraren.p406.wizard.groups.actuators

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.application_type.GroupType
import java.io.Serializable

class GroupActuatorsFragmentDirections private constructor() {
    /**
     * Action to the configure-devices destination; it carries only groupToAdd, so no
     * sourceGroupType travels with this action.
     */
    private data class ActionGroupActuatorsToGroupConfigureDevices(val groupToAdd: GroupToAdd) :
        NavDirections {
        override val actionId: Int = R.id.action_group_actuators_to_group_configure_devices

        /**
         * Recomputed on every read: the getter builds a fresh Bundle, writing group_to_add as
         * Parcelable if GroupToAdd implements it, otherwise as Serializable, otherwise throwing.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putSerializable(
                        "group_to_add",
                        this.groupToAdd as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionGroupActuatorsToGroupControllers(
        val groupToAdd: GroupToAdd, val sourceGroupType: GroupType = GroupType.NONE
    ) : NavDirections {
        override val actionId: Int = R.id.action_group_actuators_to_group_controllers

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    result.putSerializable(
                        "group_to_add",
                        this.groupToAdd as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // sourceGroupType is written only when GroupType is Parcelable or Serializable;
                // otherwise the Bundle carries group_to_add alone and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
                    result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
                    result.putSerializable(
                        "sourceGroupType",
                        this.sourceGroupType as Serializable
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Uses ActionOnlyNavDirections because this action passes no arguments, so its Bundle is
         * empty.
         */
        fun actionGroupActuatorsToGroups(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_group_actuators_to_groups)
        }

        fun actionGroupActuatorsToGroupConfigureDevices(groupToAdd: GroupToAdd): NavDirections {
            return ActionGroupActuatorsToGroupConfigureDevices(groupToAdd)
        }

        /**
         * sourceGroupType may be omitted, which gives GroupType.NONE; that value is still written
         * into the Bundle whenever GroupType is Parcelable or Serializable.
         */
        fun actionGroupActuatorsToGroupControllers(
            groupToAdd: GroupToAdd,
            sourceGroupType: GroupType = GroupType.NONE,
        ): NavDirections {
            return ActionGroupActuatorsToGroupControllers(groupToAdd, sourceGroupType)
        }
    }
}
