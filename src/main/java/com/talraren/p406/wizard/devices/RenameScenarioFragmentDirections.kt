/*
 * Builds the navigation actions that lead away from the rename-scenario screen, each one as a
 * `NavDirections` value that pairs a destination action id with an argument `Bundle`. Four private
 * data classes hold the arguments for the forward actions, and their `arguments` getters turn
 * those fields into bundle entries under fixed key names. Callers reach them only through the
 * companion's factory functions, which return the plain `NavDirections` interface. The remaining
 * companion functions hand back pop actions from `NavDevicesDirections` unchanged.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; everything is used through its
 * companion object.
 */
class RenameScenarioFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same six values are equal and share a hash code.
   */
  private data class ActionRenameScenarioFragmentToConfigureKeysFragment(
    public val operationType: OperationType,
    public val deviceType: ChildDeviceType,
    public val dgId: Long,
    public val dfKey: Int,
    public val dmId: Long,
    public val isModified: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_rename_scenario_fragment_to_configure_keys_fragment

    /**
     * The getter builds a fresh `Bundle` on every read, so edits to a returned bundle never carry
     * into later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test is made on the declared class, not the runtime value. A Kotlin enum extends
        // `java.lang.Enum`, which is `Serializable`, so an enum `OperationType` takes the second
        // branch unless it also implements `Parcelable`.
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          // This is thrown when `arguments` is read, such as during navigation, not when the
          // action is created.
          throw UnsupportedOperationException(OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings must match the argument names the destination reads, or it will not find
        // these values.
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dmId", this.dmId)
        // `isModified` is written even when it is `false`, so the receiver always finds this key.
        result.putBoolean("isModified", this.isModified)
        return result
      }
  }

  /**
   * This has the same fields and the same bundle keys as the `DevicesOtherAdd` action below; only
   * the action id differs.
   */
  private data class ActionRenameScenarioFragmentToDeviceOtherToAddFragment(
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val deviceName: String? = null,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_rename_scenario_fragment_to_device_other_to_add_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null `deviceName` is still stored, with a null value under the `deviceName` key.
        result.putString("deviceName", this.deviceName)
        result.putLong("dmId", this.dmId)
        // There is no `else` branch here, unlike the configure-keys action. If `DeviceType` were
        // neither `Parcelable` nor `Serializable`, the bundle would simply lack `deviceType`, and
        // nothing would be thrown.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  private data class ActionRenameScenarioFragmentToDevicesOtherAddFragment(
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val deviceName: String? = null,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_rename_scenario_fragment_to_devices_other_add_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putString("deviceName", this.deviceName)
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
   * When only `dmId` and `dwId` are given, `dgId` stays at -1 and both flags stay `false`.
   */
  private data class ActionRenameScenarioFragmentToSetParametersFragment(
    public val dmId: Long,
    public val dwId: Long,
    public val delete: Boolean = false,
    public val dgId: Long = -1,
    public val isModify: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rename_scenario_fragment_to_set_parameters_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dwId", this.dwId)
        result.putBoolean("delete", this.delete)
        // With the default, this stores -1 under `dgId`.
        result.putLong("dgId", this.dgId)
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * The factory returns the private data class as `NavDirections`, so callers can pass it to
     * navigation but cannot read its fields.
     */
    public fun actionRenameScenarioFragmentToConfigureKeysFragment(
      operationType: OperationType,
      deviceType: ChildDeviceType,
      dgId: Long,
      dfKey: Int,
      dmId: Long,
      isModified: Boolean = false,
    ): NavDirections = ActionRenameScenarioFragmentToConfigureKeysFragment(operationType,
        deviceType, dgId, dfKey, dmId, isModified)

    /**
     * For example, `actionRenameScenarioFragmentToSetParametersFragment(5L, 7L)` yields a bundle
     * with `dmId`=5, `dwId`=7, `delete`=false, `dgId`=-1, `isModify`=false and
     * `deviceType`=`DeviceType.None`.
     */
    public fun actionRenameScenarioFragmentToSetParametersFragment(
      dmId: Long,
      dwId: Long,
      delete: Boolean = false,
      dgId: Long = -1,
      isModify: Boolean = false,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections = ActionRenameScenarioFragmentToSetParametersFragment(dmId, dwId, delete, dgId,
        isModify, deviceType)

    public fun actionRenameScenarioFragmentToDeviceOtherToAddFragment(
      dmId: Long,
      isFromDetail: Boolean,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections = ActionRenameScenarioFragmentToDeviceOtherToAddFragment(dmId, isFromDetail,
        deviceName, deviceType)

    public fun actionRenameScenarioFragmentToDevicesOtherAddFragment(
      dmId: Long,
      isFromDetail: Boolean,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections = ActionRenameScenarioFragmentToDevicesOtherAddFragment(dmId, isFromDetail,
        deviceName, deviceType)

    /**
     * This and the pop functions below add no arguments of their own. They return whatever
     * `NavDevicesDirections` builds, so the rename screen can use the shared pop actions directly.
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
