/*
 * Builds the NavDirections values for five navigation actions that leave the intercom options list
 * screen. A caller picks one of the companion factory functions, which wraps its arguments in a
 * private immutable data class and returns it as NavDirections. Navigation then reads that
 * object's actionId and arguments. Each arguments getter makes a new Bundle on every read. It
 * writes primitives and strings directly and picks Parcelable or Serializable storage for object
 * types by a runtime class check. The classes share no state, and being data classes, two
 * directions built from equal values compare equal.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers reach the actions only
 * through the companion object.
 */
class IntercomOptionsListFragmentDirections private constructor() {
  /**
   * Carries the application type, device name, the three ids, item type and device type for the
   * action to the name-update screen.
   */
  private data class ActionIntercomOptionsListFragmentToDevicesUpdateNameFragment(
    public val applicationType: ApplicationType,
    public val name: String,
    public val deviceId: Long,
    public val accessoryId: Long,
    public val ambientId: Long,
    public val itemType: ItemType,
    public val deviceType: DeviceType
  ) : NavDirections {
    /**
     * This id resource is resolved against the navigation graph, so it must name an action that
     * starts from the intercom options list destination.
     */
    public override val actionId: Int = R.id.action_intercomOptionsListFragment_to_devices_update_name_fragment

    /**
     * Silences the compile-time warning about casting a type not statically known to implement
     * Parcelable or Serializable; the isAssignableFrom checks ensure only the applicable cast
     * runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The bundle keys are plain strings, so they must match exactly the argument names the
        // destination reads, such as "applicationType" and "deviceId".
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. An enum matches only the Serializable branch, because enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // This fails when the arguments getter is read, not when the direction is created, so an
          // unsupported type surfaces only at navigation time.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The three ids are stored as longs; a destination reading them with a different type will
        // not see these values.
        result.putString("name", this.name)
        result.putLong("deviceId", this.deviceId)
        result.putLong("accessoryId", this.accessoryId)
        result.putLong("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the parent ambient id and name plus the device id and name for the action to the
   * position-update screen.
   */
  private data class ActionIntercomOptionsListFragmentToNavDevicesUpdatePosition(
    public val ambientParentId: Long,
    public val deviceId: Long,
    public val deviceName: String,
    public val ambientParentName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_intercomOptionsListFragment_to_nav_devices_update_position

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("ambientParentId", this.ambientParentId)
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        // ambientParentName may be null; putString then stores the key with a null value rather
        // than omitting it.
        result.putString("ambientParentName", this.ambientParentName)
        return result
      }
  }

  /**
   * Carries the device mesh and the from-detail flag for the action to the intercom PIN screen.
   */
  private data class ActionIntercomOptionsListFragmentToDevicesIntercomPinFragment(
    public val deviceMesh: DeviceMesh,
    public val isFromDetail: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_intercomOptionsListFragment_to_devices_intercom_pin_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // DeviceMesh goes through the same Parcelable-then-Serializable choice, so changing its
        // interfaces changes how it is stored in the bundle.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromDetail is stored unchanged, letting the destination know which screen it was
        // opened from.
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * Takes the same two values as the PIN action and differs only in actionId, so the two produce
   * equal bundles for equal inputs.
   */
  private data class ActionIntercomOptionsListFragmentToButtonsIntercomFragment(
    public val deviceMesh: DeviceMesh,
    public val isFromDetail: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_intercomOptionsListFragment_to_buttons_intercom_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * Adds optionType to the mesh and flag for the action to the functionalities dialog.
   * OptionActionType is not imported, so it resolves from this package.
   */
  private data class ActionIntercomOptionsListFragmentToDeviceFunctionalitiesIntercomDialog(
    public val deviceMesh: DeviceMesh,
    public val isFromDetail: Boolean,
    public val optionType: OptionActionType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_intercomOptionsListFragment_to_device_functionalities_intercom_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        // optionType is stored under the key "optionType", which the dialog must read with that
        // same name.
        if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          result.putParcelable("optionType", this.optionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          result.putSerializable("optionType", this.optionType as Serializable)
        } else {
          throw UnsupportedOperationException(OptionActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes and
   * can only build directions through these functions.
   */
  public companion object {
    /**
     * Passes its seven arguments in constructor order; swapping two Long ids here would go
     * unnoticed by the compiler.
     */
    public fun actionIntercomOptionsListFragmentToDevicesUpdateNameFragment(
      applicationType: ApplicationType,
      name: String,
      deviceId: Long,
      accessoryId: Long,
      ambientId: Long,
      itemType: ItemType,
      deviceType: DeviceType
    ): NavDirections =
        ActionIntercomOptionsListFragmentToDevicesUpdateNameFragment(applicationType, name,
            deviceId, accessoryId, ambientId, itemType, deviceType)

    /**
     * A null ambientParentName is accepted and forwarded unchanged.
     */
    public fun actionIntercomOptionsListFragmentToNavDevicesUpdatePosition(
      ambientParentId: Long,
      deviceId: Long,
      deviceName: String,
      ambientParentName: String?
    ): NavDirections = ActionIntercomOptionsListFragmentToNavDevicesUpdatePosition(ambientParentId,
        deviceId, deviceName, ambientParentName)

    /**
     * Both boolean and mesh are required; no default for isFromDetail is given.
     */
    public fun actionIntercomOptionsListFragmentToDevicesIntercomPinFragment(
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean
    ): NavDirections =
        ActionIntercomOptionsListFragmentToDevicesIntercomPinFragment(deviceMesh, isFromDetail)

    public fun actionIntercomOptionsListFragmentToButtonsIntercomFragment(
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean
    ): NavDirections =
        ActionIntercomOptionsListFragmentToButtonsIntercomFragment(deviceMesh, isFromDetail)

    /**
     * optionType chooses which functionality the dialog shows; it is serialized only when
     * navigation reads the arguments.
     */
    public fun
        actionIntercomOptionsListFragmentToDeviceFunctionalitiesIntercomDialog(deviceMesh:
        DeviceMesh, isFromDetail: Boolean, optionType: OptionActionType): NavDirections =
        ActionIntercomOptionsListFragmentToDeviceFunctionalitiesIntercomDialog(deviceMesh,
            isFromDetail, optionType)
  }
}
