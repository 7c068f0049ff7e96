/*
 * Defines the navigation actions that leave the name-editing screen. The first companion factory
 * wraps deviceId, isFromDetail, isModify and deviceMesh in a private NavDirections whose arguments
 * getter builds a Bundle. The second factory returns an ActionOnlyNavDirections that carries only
 * an action id. The private constructor means the class is used only through its companion.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

class DeviceActivatorEditNameFragmentDirections private constructor() {
  private data class ActionRemoteControlEditNameFragmentToRemoteControlEnablingActivatorsFragment(
    val deviceId: Long,
    val isFromDetail: Boolean,
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_remoteControlEditNameFragment_to_remoteControlEnablingActivatorsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, and its keys must match those the
        // destination screen reads.
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putBoolean("isModify", this.isModify)
        // DeviceMesh is stored as Parcelable if its class implements that, else as Serializable,
        // else UnsupportedOperationException is thrown.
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

  companion object {
    /**
     * Returns the NavDirections interface, so callers can pass the result to navigation without
     * seeing the private data class.
     */
    fun actionRemoteControlEditNameFragmentToRemoteControlEnablingActivatorsFragment(
      deviceId: Long,
      isFromDetail: Boolean,
      isModify: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections =
        ActionRemoteControlEditNameFragmentToRemoteControlEnablingActivatorsFragment(deviceId,
            isFromDetail, isModify, deviceMesh)

    /**
     * No arguments are attached, so the destination receives none from this action.
     */
    fun actionDeviceActivatorEditNameFragmentToDeviceEnablingActivatorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceActivatorEditNameFragment_to_deviceEnablingActivatorsFragment)
  }
}
