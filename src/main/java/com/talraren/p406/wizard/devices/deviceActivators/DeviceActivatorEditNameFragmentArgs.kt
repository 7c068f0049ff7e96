/*
 * Carries the four navigation arguments for the activator name-editing screen and converts them to
 * and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each value under
 * the same key strings that fromBundle and fromSavedStateHandle read, so a key renamed in one
 * place must be renamed in all four. DeviceMesh and ActivatorFunction are stored as Parcelable if
 * their class implements it, else as Serializable, else an UnsupportedOperationException is
 * thrown. The check is made on the declared class, not on the instance. None of the four arguments
 * has a default, so both readers throw IllegalArgumentException when a key is missing or holds
 * null.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class DeviceActivatorEditNameFragmentArgs(
  val deviceMesh: DeviceMesh,
  val activatorId: Long,
  val activatorFunction: ActivatorFunction,
  val isFromDetail: Boolean
) : NavArgs {
  /**
   * The suppression silences warnings on the casts to Parcelable and Serializable, which the
   * compiler cannot prove will succeed; at runtime each cast runs only after isAssignableFrom has
   * confirmed the class implements that interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is written with
    // putParcelable rather than putSerializable.
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Primitives need no interface check, so activatorId and isFromDetail go in with the typed
    // putters.
    result.putLong("activatorId", this.activatorId)
    if (Parcelable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
      result.putParcelable("activatorFunction", this.activatorFunction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
      result.putSerializable("activatorFunction", this.activatorFunction as Serializable)
    } else {
      throw UnsupportedOperationException(ActivatorFunction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromDetail", this.isFromDetail)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same key names as toBundle, so a handle built here can be read back by
    // fromSavedStateHandle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // set boxes the Long; fromSavedStateHandle reads it back as Long? and rejects a null value.
    result.set("activatorId", this.activatorId)
    if (Parcelable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
      result.set("activatorFunction", this.activatorFunction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
      result.set("activatorFunction", this.activatorFunction as Serializable)
    } else {
      throw UnsupportedOperationException(ActivatorFunction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromDetail", this.isFromDetail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceActivatorEditNameFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel DeviceMesh and
      // ActivatorFunction with this app's classes.
      bundle.setClassLoader(DeviceActivatorEditNameFragmentArgs::class.java.classLoader)
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        // Either interface is accepted here because bundle.get returns the stored object whichever
        // way it was written; the cast to DeviceMesh? then applies the declared type.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      val __activatorId : Long
      if (bundle.containsKey("activatorId")) {
        // getLong would return 0 for an absent key, which is why containsKey is checked first: a
        // missing id throws instead of silently becoming 0.
        __activatorId = bundle.getLong("activatorId")
      } else {
        throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
      }
      val __activatorFunction : ActivatorFunction?
      if (bundle.containsKey("activatorFunction")) {
        if (Parcelable::class.java.isAssignableFrom(ActivatorFunction::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
          __activatorFunction = bundle.get("activatorFunction") as ActivatorFunction?
        } else {
          throw UnsupportedOperationException(ActivatorFunction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activatorFunction\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean
      if (bundle.containsKey("isFromDetail")) {
        // Same reasoning as activatorId: getBoolean would yield false for an absent key, so
        // absence must be caught before the read.
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return DeviceActivatorEditNameFragmentArgs(__deviceMesh, __activatorId, __activatorFunction,
          __isFromDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeviceActivatorEditNameFragmentArgs {
      val __deviceMesh : DeviceMesh?
      if (savedStateHandle.contains("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is taken as stored in the
          // handle and assigned to the nullable DeviceMesh type.
          __deviceMesh = savedStateHandle["deviceMesh"]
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
      val __activatorId : Long?
      if (savedStateHandle.contains("activatorId")) {
        // The handle stores boxed values, so activatorId is read as Long? and a present-but-null
        // entry is caught explicitly rather than defaulting to 0.
        __activatorId = savedStateHandle["activatorId"]
        if (__activatorId == null) {
          throw IllegalArgumentException("Argument \"activatorId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
      }
      val __activatorFunction : ActivatorFunction?
      if (savedStateHandle.contains("activatorFunction")) {
        if (Parcelable::class.java.isAssignableFrom(ActivatorFunction::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
          __activatorFunction = savedStateHandle["activatorFunction"]
        } else {
          throw UnsupportedOperationException(ActivatorFunction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activatorFunction\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        // Read as Boolean? for the same reason as activatorId; a null entry throws instead of
        // becoming false.
        __isFromDetail = savedStateHandle["isFromDetail"]
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      // After the null checks the nullable locals are smart-cast to their non-null types, so the
      // constructor receives the values in property order.
      return DeviceActivatorEditNameFragmentArgs(__deviceMesh, __activatorId, __activatorFunction,
          __isFromDetail)
    }
  }
}
