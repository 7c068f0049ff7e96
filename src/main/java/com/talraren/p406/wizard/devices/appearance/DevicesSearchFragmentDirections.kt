/*
 * Builds the navigation actions offered by the devices search screen. One action opens the
 * appearance dialog, carrying a mesh id and a device type. The two pop actions are passed through
 * from NavDevicesUpdateAspectDirections. The private constructor leaves the companion functions as
 * the only entry points, and each of them returns a NavDirections for a NavController.
 */
package com.talraren.p406.wizard.devices.appearance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesUpdateAspectDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

class DevicesSearchFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal meshId and deviceType compare equal.
   */
  private data class ActionDeviceAppSearchFragmentToDeviceAppearanceDialogFragment(
    val meshId: Long,
    val deviceType: DeviceType
  ) : NavDirections {
    override val actionId: Int = R.id.action_device_app_search_fragment_to_device_appearance_dialog_fragment

    /**
     * A fresh Bundle is built on each read. isModify is not sent, only meshId and deviceType,
     * using the same Parcelable-before-Serializable choice as DevicesSearchFragmentArgs.toBundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("meshId", this.meshId)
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

  companion object {
    fun actionDeviceAppSearchFragmentToDeviceAppearanceDialogFragment(meshId: Long,
        deviceType: DeviceType): NavDirections =
        ActionDeviceAppSearchFragmentToDeviceAppearanceDialogFragment(meshId, deviceType)

    /**
     * Delegates, so this screen pops with the same action as its enclosing graph.
     */
    fun popNavDevicesUpdateAspect(): NavDirections =
        NavDevicesUpdateAspectDirections.popNavDevicesUpdateAspect()

    fun popNavDevicesDetail(): NavDirections =
        NavDevicesUpdateAspectDirections.popNavDevicesDetail()
  }
}
