/*
 * Builds the navigation actions that lead away from the device options screen, each pairing a
 * fixed action id with a Bundle of arguments. Callers go through the companion's functions, which
 * wrap their parameters in private data classes implementing NavDirections. Each read of arguments
 * builds a new Bundle, choosing putParcelable or putSerializable for object types by checking
 * their classes at run time. The pop actions at the end add no arguments here and return what
 * NavDevicesDirections produces.
 */
package com.talraren.p406.wizard.devices.crossrele.entry_point

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * The private constructor stops any caller from creating an instance, so the companion object is
 * the only way in.
 */
class DeviceOptionsCrossReleFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal isModify and deviceMesh compare equal and share a
   * hash code.
   */
  private data class ActionDeviceOptionsCrossReleFragmentToEnablingActivators436Fragment(
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_options_cross_rele_fragment_to_enabling_activators436_fragment

    /**
     * Parcelable is tested first, so a DeviceMesh class that implements both interfaces is stored
     * with putParcelable. If it implements neither, reading arguments throws rather than returning
     * a Bundle without deviceMesh.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isModify", this.isModify)
      // The test runs on the declared class, not the runtime instance, so it picks the same branch
      // on every call.
      if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
        result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
        result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceMesh::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionDeviceOptionsCrossReleFragmentToGenericHelperAnimationFragment(
    val deviceType: DeviceType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_options_cross_rele_fragment_to_generic_helper_animation_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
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
   * Both flags default to false, so both keys are always written. For example, calling the factory
   * with no arguments yields isFromHome=false and isFromActivatorsEnabling=false.
   */
  private data class ActionDeviceOptionsCrossReleFragmentToDevicesListFragment(
    val isFromHome: Boolean = false,
    val isFromActivatorsEnabling: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_options_cross_rele_fragment_to_devices_list_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromHome", this.isFromHome)
      result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
      return result
    }
  }

  private data class ActionDeviceOptionsCrossReleFragmentToDevicesToAssociateCrossReleFragment(
    val deviceMesh: DeviceMesh,
    val applicationType: ApplicationType,
    val dmIdJustProvisioned: Long,
    val isFromDetail: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_options_cross_rele_fragment_to_devices_to_associate_cross_rele_fragment

    /**
     * Keys are added in a fixed order. If deviceMesh's class is neither Parcelable nor
     * Serializable, the call throws before applicationType is checked. If only applicationType
     * fails, the call throws before the Long and Boolean keys are written.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
        result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
        result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceMesh::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putParcelable("applicationType", this.applicationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putSerializable("applicationType", this.applicationType as Serializable)
      } else {
        throw UnsupportedOperationException(ApplicationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored as a primitive long, so zero or negative ids go in unchanged.
      result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
      result.putBoolean("isFromDetail", this.isFromDetail)
      return result
    }
  }

  private data class ActionDeviceOptionsCrossReleFragmentToDevicesOtherToAdd(
    val deviceName: String,
    val dmId: Long,
    val isFromDetail: Boolean,
    val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_options_cross_rele_fragment_to_devices_other_to_add

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("deviceName", this.deviceName)
      result.putLong("dmId", this.dmId)
      // If DeviceType is neither Parcelable nor Serializable, this branch throws nothing and the
      // deviceType key is left out, while deviceName, dmId and isFromDetail are still written.
      if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putParcelable("deviceType", this.deviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putSerializable("deviceType", this.deviceType as Serializable)
      }
      result.putBoolean("isFromDetail", this.isFromDetail)
      return result
    }
  }

  /**
   * Each factory is declared to return NavDirections, so the private data classes never appear in
   * a caller's types.
   */
  companion object {
    public fun actionDeviceOptionsCrossReleFragmentToDevicesListFragment(
      isFromHome: Boolean = false,
      isFromActivatorsEnabling: Boolean = false
    ): NavDirections =
        ActionDeviceOptionsCrossReleFragmentToDevicesListFragment(isFromHome,
            isFromActivatorsEnabling)

    public fun actionDeviceOptionsCrossReleFragmentToDevicesToAssociateCrossReleFragment(
      deviceMesh: DeviceMesh,
      applicationType: ApplicationType,
      dmIdJustProvisioned: Long,
      isFromDetail: Boolean
    ): NavDirections =
        ActionDeviceOptionsCrossReleFragmentToDevicesToAssociateCrossReleFragment(deviceMesh,
            applicationType, dmIdJustProvisioned, isFromDetail)

    public fun actionDeviceOptionsCrossReleFragmentToGenericHelperAnimationFragment(
      deviceType: DeviceType
    ): NavDirections =
        ActionDeviceOptionsCrossReleFragmentToGenericHelperAnimationFragment(deviceType)

    public fun actionDeviceOptionsCrossReleFragmentToEnablingActivators436Fragment(
      isModify: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections =
        ActionDeviceOptionsCrossReleFragmentToEnablingActivators436Fragment(isModify, deviceMesh)

    /**
     * deviceType defaults to DeviceType.None. A caller that passes only name, id and flag gets
     * None under the deviceType key, provided DeviceType passes one of the class checks.
     */
    public fun actionDeviceOptionsCrossReleFragmentToDevicesOtherToAdd(
      deviceName: String,
      dmId: Long,
      isFromDetail: Boolean,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections =
        ActionDeviceOptionsCrossReleFragmentToDevicesOtherToAdd(deviceName, dmId, isFromDetail,
            deviceType)

    /**
     * These pop actions forward to NavDevicesDirections unchanged, so their action ids and any
     * arguments come from there.
     */
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
