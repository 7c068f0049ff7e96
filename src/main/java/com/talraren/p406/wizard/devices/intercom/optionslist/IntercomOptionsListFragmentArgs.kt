/*
 * Carries the two navigation arguments of the intercom options list screen, a DeviceMesh and an
 * isFromDetail flag, and converts them to and from a Bundle or a SavedStateHandle. The to-methods
 * write both values under the keys "deviceMesh" and "isFromDetail", and the from-methods read the
 * same keys back, so the keys must match on both sides. DeviceMesh is stored as Parcelable if it
 * implements Parcelable, else as Serializable; any other type makes the conversion throw
 * UnsupportedOperationException. Reading fails with IllegalArgumentException when a key is missing
 * or holds null.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

public data class IntercomOptionsListFragmentArgs(
  public val deviceMesh: DeviceMesh,
  public val isFromDetail: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a DeviceMesh that implements both interfaces is stored
    // through putParcelable.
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

  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IntercomOptionsListFragmentArgs {
      // Sets the bundle's class loader to this class's loader so that a Parcelable or Serializable
      // DeviceMesh stored in it can be unmarshalled by get.
      bundle.classLoader = IntercomOptionsListFragmentArgs::class.java.classLoader
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // The untyped get returns whatever was stored under the key, and the cast to a nullable
          // DeviceMesh lets a stored null reach the null check below instead of failing in the
          // cast.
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
        // The key is tested first because getBoolean would return false for a missing key rather
        // than fail.
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return IntercomOptionsListFragmentArgs(__deviceMesh, __isFromDetail)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntercomOptionsListFragmentArgs {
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
      // Nullable because SavedStateHandle can hold a null under an existing key, which a primitive
      // boolean argument cannot accept, so the null is rejected explicitly below.
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        __isFromDetail = savedStateHandle["isFromDetail"]
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return IntercomOptionsListFragmentArgs(__deviceMesh, __isFromDetail)
    }
  }
}
