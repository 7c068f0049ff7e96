/*
 * Builds the navigation requests that the device parameter screen can issue. Three private
 * NavDirections records hold typed arguments and, each time arguments is read, pack them into a
 * new Bundle under fixed string keys. The companion's factory functions return these records only
 * as NavDirections. The remaining factories forward to NavDevicesDirections for pop actions
 * declared on the devices graph. Each record pairs an action id from R.id with its argument
 * bundle.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so callers reach everything through the
 * companion functions.
 */
class DevicesSetParametersFragmentDirections private constructor() {
  /**
   * Only dmId and isFromDetail are required. For example, (5, true) yields dmId 5, dgId -1, dwId
   * -1, a null deviceName, DeviceType.None and isFromDetail true.
   */
  private data class ActionConfigureKeysToDevicesOtherAddFragment(
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val dgId: Long = -1,
    public val dwId: Long = -1,
    public val deviceName: String? = null,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_configure_keys_to_devices_other_add_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each key must match the argument name declared on the destination. Renaming a key here,
        // or there, leaves that argument unread.
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putLong("dwId", this.dwId)
        result.putString("deviceName", this.deviceName)
        // The branch is chosen by how DeviceType is declared, not by the value. A Kotlin enum is a
        // java.lang.Enum and so Serializable, so unless it is also Parcelable it takes the
        // putSerializable path.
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
   * All six arguments are required and have no defaults, so every field reaches the bundle.
   */
  private data class ActionDevicesSetParametersToDevicesDetailFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val applicationType: ApplicationType,
    public val itemType: ItemType,
    public val deviceType: DeviceType,
    public val goToOtherAdd: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_set_parameters_to_devices_detail_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // The failure surfaces only when arguments is read, not when the direction is built by
          // the companion function.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
        // goToOtherAdd is written last, but key order in a Bundle does not matter to readers.
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }

  /**
   * Only dmId is required. hasCommandWired and isModify default to false and deviceType to
   * DeviceType.None.
   */
  private data class ActionDevicesSetParametersToNavSmartVoiceSwitchAccessoryConfig(
    public val dmId: Long,
    public val hasCommandWired: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_set_parameters_to_nav_smart_voice_switch_accessory_config

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The keys here mirror the other-add record's naming: dmId and deviceType appear in both
        // under the same spelling.
        result.putLong("dmId", this.dmId)
        result.putBoolean("hasCommandWired", this.hasCommandWired)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  public companion object {
    /**
     * The default values repeat those of the data class, so omitting an argument here gives the
     * same bundle as omitting it in the constructor. The NavDirections return type hides the
     * private class, so callers cannot read the fields back.
     */
    public fun actionConfigureKeysToDevicesOtherAddFragment(
      dmId: Long,
      isFromDetail: Boolean,
      dgId: Long = -1,
      dwId: Long = -1,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections = ActionConfigureKeysToDevicesOtherAddFragment(dmId, isFromDetail, dgId, dwId,
        deviceName, deviceType)

    public fun actionDevicesSetParametersToDevicesDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean,
    ): NavDirections = ActionDevicesSetParametersToDevicesDetailFragment(deviceId, deviceName,
        applicationType, itemType, deviceType, goToOtherAdd)

    public fun actionDevicesSetParametersToNavSmartVoiceSwitchAccessoryConfig(
      dmId: Long,
      hasCommandWired: Boolean = false,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false,
    ): NavDirections =
        ActionDevicesSetParametersToNavSmartVoiceSwitchAccessoryConfig(dmId, hasCommandWired,
        deviceType, isModify)

    /**
     * These pop actions belong to NavDevicesDirections, the devices graph directions, and are
     * forwarded unchanged so this screen uses the same action ids.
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
