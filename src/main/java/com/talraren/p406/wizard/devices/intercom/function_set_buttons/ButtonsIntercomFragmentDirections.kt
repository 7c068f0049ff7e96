/*
 * Builds the two outgoing navigation actions of the buttons intercom screen. One goes to the
 * device list with no arguments. The other goes to the intercom PIN screen and carries the mesh
 * and the isFromDetail flag. The PIN action's Bundle uses the same keys and value kinds as
 * ButtonsIntercomFragmentArgs, so changes to those keys must be made in both places.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_buttons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

class ButtonsIntercomFragmentDirections private constructor() {
  private data class ActionButtonsIntercomFragmentToDevicesIntercomPinFragment(
    public val deviceMesh: DeviceMesh,
    public val isFromDetail: Boolean
  ) : NavDirections {
    /**
     * The id comes from R. The navigation graph, not this class, decides which destination it
     * reaches.
     */
    public override val actionId: Int =
        R.id.action_buttons_intercom_fragment_to_devices_intercom_pin_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of `arguments`, using the same Parcelable-first rule
        // as the argument class.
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

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and no arguments.
     */
    public fun actionButtonsIntercomFragmentToDevicesList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_buttons_intercom_fragment_to_devices_list)

    /**
     * Because the returned object is a data class, two calls with an equal mesh and flag give
     * equal directions.
     */
    public fun actionButtonsIntercomFragmentToDevicesIntercomPinFragment(
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean
    ): NavDirections =
        ActionButtonsIntercomFragmentToDevicesIntercomPinFragment(deviceMesh, isFromDetail)
  }
}
