/*
 * Holds two navigation arguments, a DeviceMesh and an isFromDetail flag, and converts them to and
 * from a Bundle or a SavedStateHandle. Writers and readers use the same keys, "deviceMesh" and
 * "isFromDetail", so whatever toBundle writes, fromBundle reads back, and likewise for the handle.
 * Both arguments are required: each reader throws IllegalArgumentException when a key is missing
 * or the device is null. Every method throws UnsupportedOperationException if DeviceMesh is
 * neither Parcelable nor Serializable.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class DeviceIntercomPINFragmentArgs(
  val deviceMesh: DeviceMesh,
  val isFromDetail: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The storage form is chosen at run time from DeviceMesh's class. Parcelable is preferred,
    // Serializable is the fallback, and a class that is neither cannot be stored.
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

  /**
   * Writes the same keys and applies the same Parcelable-then-Serializable choice as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromDetail", this.isFromDetail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceIntercomPINFragmentArgs {
      // The class loader is set before reading; otherwise unparcelling a Parcelable DeviceMesh may
      // fail to find its class.
      bundle.setClassLoader(DeviceIntercomPINFragmentArgs::class.java.classLoader)
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // bundle.get returns whichever form was stored, so one cast covers both Parcelable and
          // Serializable. A key that is present but holds null passes here and is rejected just
          // below.
          __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean
      if (bundle.containsKey("isFromDetail")) {
        // Presence is checked first because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return DeviceIntercomPINFragmentArgs(__deviceMesh, __isFromDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceIntercomPINFragmentArgs {
      val __deviceMesh : DeviceMesh?
      if (savedStateHandle.contains("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __deviceMesh = savedStateHandle.get<DeviceMesh?>("deviceMesh")
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because the handle can hold null under a present key. Unlike a Bundle, it
      // has no primitive getter, so null is checked explicitly.
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        __isFromDetail = savedStateHandle["isFromDetail"]
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return DeviceIntercomPINFragmentArgs(__deviceMesh, __isFromDetail)
    }
  }
}
