/*
 * Builds navigation actions that leave the group details screen for four destinations, each
 * carrying the group being added. Callers use the companion factories, which return a private data
 * class implementing NavDirections. The navigation framework then reads its action id and argument
 * Bundle. The Bundle is built from the held values only when `arguments` is read, so nothing is
 * packed when an action is created.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.application_type.GroupType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion factories are
 * used.
 */
class GroupDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal group and source type compare equal.
   */
  private data class ActionGroupDetailsToGroupActuators(
    public val groupToAdd: GroupToAdd,
    public val sourceGroupType: GroupType = GroupType.NONE
  ) : NavDirections {
    public override val actionId: Int = R.id.action_group_details_to_group_actuators

    /**
     * Each read builds a fresh Bundle. The type checks test the declared classes rather than the
     * runtime values, so every call for a given build takes the same branch.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable under "group_to_add".
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          result.putSerializable("group_to_add", this.groupToAdd as Serializable)
        } else {
          // This throws when `arguments` is read during navigation, not when the factory creates
          // the action.
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This chain has no else branch. If GroupType is neither Parcelable nor Serializable,
        // "sourceGroupType" is left out of the Bundle without any error.
        if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
          result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
          result.putSerializable("sourceGroupType", this.sourceGroupType as Serializable)
        }
        return result
      }
  }

  /**
   * This has the same arguments and packing rules as the actuators action and differs only in the
   * action id it reports.
   */
  private data class ActionGroupDetailsToGroupIotControllers(
    public val groupToAdd: GroupToAdd,
    public val sourceGroupType: GroupType = GroupType.NONE
  ) : NavDirections {
    public override val actionId: Int = R.id.action_group_details_to_group_iot_controllers

    public override val arguments: Bundle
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
        if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
          result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
          result.putSerializable("sourceGroupType", this.sourceGroupType as Serializable)
        }
        return result
      }
  }

  /**
   * This carries only the group, so its Bundle never holds a "sourceGroupType" key.
   */
  private data class ActionGroupDetailsToGroupDetailsEdit(
    public val groupToAdd: GroupToAdd
  ) : NavDirections {
    public override val actionId: Int = R.id.action_group_details_to_group_details_edit

    public override val arguments: Bundle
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
   * This packs only "group_to_add", the same way as the edit action, under its own action id.
   */
  private data class ActionGroupDetailsToGroupConfigureDevices(
    public val groupToAdd: GroupToAdd
  ) : NavDirections {
    public override val actionId: Int = R.id.action_group_details_to_group_configure_devices

    public override val arguments: Bundle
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

  public companion object {
    /**
     * Omitting the source type gives GroupType.NONE. For example, calling this with group g yields
     * a Bundle holding g under "group_to_add" and NONE under "sourceGroupType".
     */
    public fun actionGroupDetailsToGroupActuators(groupToAdd: GroupToAdd,
        sourceGroupType: GroupType = GroupType.NONE): NavDirections =
        ActionGroupDetailsToGroupActuators(groupToAdd, sourceGroupType)

    public fun actionGroupDetailsToGroupIotControllers(groupToAdd: GroupToAdd,
        sourceGroupType: GroupType = GroupType.NONE): NavDirections =
        ActionGroupDetailsToGroupIotControllers(groupToAdd, sourceGroupType)

    public fun actionGroupDetailsToGroupDetailsEdit(groupToAdd: GroupToAdd): NavDirections =
        ActionGroupDetailsToGroupDetailsEdit(groupToAdd)

    /**
     * The declared return type is the NavDirections interface, so callers cannot reach the private
     * class or its fields.
     */
    public fun actionGroupDetailsToGroupConfigureDevices(groupToAdd: GroupToAdd): NavDirections =
        ActionGroupDetailsToGroupConfigureDevices(groupToAdd)
  }
}
