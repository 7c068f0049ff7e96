/*
 * Carries the single required deviceMesh argument for the card list screen and converts it between
 * a Bundle, a SavedStateHandle and this typed object. toBundle and toSavedStateHandle store the
 * value under the key "deviceMesh", and fromBundle and fromSavedStateHandle read that same key
 * back, so a round trip depends on both sides using that exact string. Every method throws
 * UnsupportedOperationException if DeviceMesh is neither Parcelable nor Serializable. The two
 * readers also throw IllegalArgumentException when the key is missing or holds null.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CardListFragmentArgs(
  val deviceMesh: DeviceMesh,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable; the check is on the declared class DeviceMesh, not on the runtime instance.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CardListFragmentArgs {
      // Setting the class loader lets the bundle unparcel DeviceMesh with this app's classes
      // rather than the framework's default loader.
      bundle.setClassLoader(CardListFragmentArgs::class.java.classLoader)
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // Bundle.get returns the stored value however it was written, so one cast covers both
          // the Parcelable and the Serializable case.
          __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the constructor's deviceMesh
        // is non-null.
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      return CardListFragmentArgs(__deviceMesh)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardListFragmentArgs {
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
      return CardListFragmentArgs(__deviceMesh)
    }
  }
}
