/*
 * Builds the NavDirections this destination can navigate with: one forward action whose four
 * arguments are packed into a Bundle, and several pop actions that only delegate to
 * NavDevicesDirections. With the private constructor and the private data class, callers can get
 * directions only through the companion factory functions.
 */
package com.talraren.p406.wizard.devices.delete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

class DevicesDeleteFragmentDirections private constructor() {
  private data class ActionDevicesDeleteToDevicesOtherAddFragment(
    val dmId: Long,
    val isFromDetail: Boolean,
    val deviceName: String? = null,
    val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_delete_to_devices_other_add_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        // putString accepts null, so a null deviceName is stored as an explicit null entry and is
        // not left out.
        result.putString("deviceName", this.deviceName)
        // deviceType is written as a Parcelable if the DeviceType class implements it, otherwise
        // as a Serializable. If it implements neither, no "deviceType" key appears in the bundle
        // at all.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  companion object {
    /**
     * The defaults match the data class, so callers may pass only dmId and isFromDetail. For
     * example, (5L, false) produces a bundle with dmId 5, isFromDetail false, a null deviceName
     * and DeviceType.None.
     */
    fun actionDevicesDeleteToDevicesOtherAddFragment(
      dmId: Long,
      isFromDetail: Boolean,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections = ActionDevicesDeleteToDevicesOtherAddFragment(
        dmId,
        isFromDetail, deviceName, deviceType)

    /**
     * Each pop factory below returns the NavDevicesDirections result unchanged, so these actions
     * share their ids with that class.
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
