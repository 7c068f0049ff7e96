/*
 * Builds the navigation actions available from one screen. Each companion factory returns a
 * NavDirections that pairs a fixed action id from R.id with a Bundle of its arguments. Two actions
 * carry arguments through private data classes, whose arguments getter builds a new Bundle on each
 * read. The pop actions delegate to NavDevicesDirections. The private constructor leaves the
 * companion functions as the only way to get these directions.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.DeviceNavArgs
import java.io.Serializable

class ConfigureSingleKeyFragmentDirections private constructor() {
  /**
   * Writes the same operationType, dgId, dfKey and dmId keys as ConfigureSingleKeyFragmentArgs,
   * plus deviceType and isModified. isModified defaults to false, so callers may omit it.
   */
  private data class ActionConfigureSingleKeyFragmentToConfigureKeysFragment(
    val operationType: DeviceNavArgs.OperationType,
    val deviceType: DeviceNavArgs.ChildDeviceType,
    val dgId: Long,
    val dfKey: Int,
    val dmId: Long,
    val isModified: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_configure_single_key_fragment_to_configure_keys_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // deviceType goes through the same Parcelable-then-Serializable dispatch as operationType.
        // If its class implements neither interface, the exception is thrown when arguments is
        // read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dmId", this.dmId)
        // isModified is always written, even when false, so the receiver always finds the key
        // present.
        result.putBoolean("isModified", this.isModified)
        return result
      }
  }

  /**
   * Both flags default to false and are always put in the Bundle, so the target sees explicit
   * false values rather than absent keys.
   */
  private data class ActionConfigureSingleKeyFragmentToDevicesListFragment(
    val isFromHome: Boolean = false,
    val isFromActivatorsEnabling: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_configure_single_key_fragment_to_devices_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        return result
      }
  }

  companion object {
    fun actionConfigureSingleKeyFragmentToConfigureKeysFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dgId: Long,
      dfKey: Int,
      dmId: Long,
      isModified: Boolean = false
    ): NavDirections =
        ActionConfigureSingleKeyFragmentToConfigureKeysFragment(operationType, deviceType, dgId,
        dfKey, dmId, isModified)

    fun actionConfigureSingleKeyFragmentToDevicesListFragment(
      isFromHome: Boolean = false,
      isFromActivatorsEnabling: Boolean = false
    ): NavDirections =
        ActionConfigureSingleKeyFragmentToDevicesListFragment(isFromHome, isFromActivatorsEnabling)

    /**
     * The pop actions take no arguments and return whatever NavDevicesDirections builds, so their
     * action ids and pop behavior are defined there.
     */
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
