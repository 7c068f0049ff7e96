/*
 * Holds the two arguments of the buttons intercom screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "deviceMesh" and "isFromDetail". toBundle and
 * toSavedStateHandle write the values, and fromBundle and fromSavedStateHandle read and validate
 * them. All four must agree on keys and value kinds, so adding a field means changing every
 * method. Reading throws IllegalArgumentException when either key is absent or when the mesh is
 * null.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_buttons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class ButtonsIntercomFragmentArgs(
  val deviceMesh: DeviceMesh,
  val isFromDetail: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins over Serializable when DeviceMesh implements both. The readers below accept
    // either form because they fetch the raw value.
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is stored as a primitive boolean, which fromBundle reads back with getBoolean.
    result.putBoolean("isFromDetail", this.isFromDetail)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      // SavedStateHandle.set takes the value as given. The cast only mirrors the branch chosen for
      // the Bundle.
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
    fun fromBundle(bundle: Bundle): ButtonsIntercomFragmentArgs {
      // The class loader is set before reading so that the mesh object can be rebuilt with the
      // app's classes. Without it, unmarshalling a custom Parcelable can fail.
      bundle.setClassLoader(ButtonsIntercomFragmentArgs::class.java.classLoader)
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // bundle.get returns whichever form was stored. Casting to DeviceMesh? lets null through
          // to the check below, while a stored value of another type fails with
          // ClassCastException.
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
        // The containsKey check comes first because getBoolean returns false for a missing key,
        // which would hide an absent argument.
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return ButtonsIntercomFragmentArgs(__deviceMesh, __isFromDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ButtonsIntercomFragmentArgs {
      val __deviceMesh : DeviceMesh?
      if (savedStateHandle.contains("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // The value is read untyped and then cast, the same as the Bundle path, so a null stored
          // value reaches the null check below.
          __deviceMesh = savedStateHandle.get<Any?>("deviceMesh") as DeviceMesh?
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
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        // Boolean? is used because a handle can hold null under this key, unlike the primitive
        // that getBoolean returns.
        __isFromDetail = savedStateHandle["isFromDetail"]
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because each null or missing case above has
      // already thrown.
      return ButtonsIntercomFragmentArgs(__deviceMesh, __isFromDetail)
    }
  }
}
