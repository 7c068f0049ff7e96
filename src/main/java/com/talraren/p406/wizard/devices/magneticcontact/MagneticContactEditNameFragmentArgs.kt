/*
 * Turns two required navigation arguments, an activator id and a DeviceMesh, into a Bundle or
 * SavedStateHandle and reads them back into a typed value. The writers and readers use the same
 * keys, "activatorId" and "deviceMesh", so a key renamed on one side breaks the other. DeviceMesh
 * is stored as Parcelable if its class implements that, else as Serializable, else the call throws
 * UnsupportedOperationException. Neither argument has a default, so the readers throw
 * IllegalArgumentException when a key is absent or holds null.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class MagneticContactEditNameFragmentArgs(
  val activatorId: Long,
  val deviceMesh: DeviceMesh
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("activatorId", this.activatorId)
    // Parcelable is tested first, so a DeviceMesh class implementing both interfaces is always
    // written as Parcelable; the test looks at the declared class, not the runtime instance.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("activatorId", this.activatorId)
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MagneticContactEditNameFragmentArgs {
      // The class loader set here is the one the Bundle uses to find the DeviceMesh class when it
      // unparcels the stored value.
      bundle.setClassLoader(MagneticContactEditNameFragmentArgs::class.java.classLoader)
      val __activatorId : Long
      // The presence check comes first because getLong returns 0 for a missing key, which would
      // look the same as a real id of 0.
      if (bundle.containsKey("activatorId")) {
        __activatorId = bundle.getLong("activatorId")
      } else {
        throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
      }
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // get returns the object whichever put method stored it, so one cast handles both the
          // Parcelable and the Serializable case.
          __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own error, separate from a missing key.
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      return MagneticContactEditNameFragmentArgs(__activatorId, __deviceMesh)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MagneticContactEditNameFragmentArgs {
      val __activatorId : Long?
      if (savedStateHandle.contains("activatorId")) {
        // SavedStateHandle holds boxed values, so the id is read as Long? and a stored null is
        // rejected here, which fromBundle does not need because getLong never returns null.
        __activatorId = savedStateHandle["activatorId"]
        if (__activatorId == null) {
          throw IllegalArgumentException("Argument \"activatorId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
      }
      val __deviceMesh : DeviceMesh?
      if (savedStateHandle.contains("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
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
      // Both locals are non-null after the checks above, so smart casts let them go straight into
      // the constructor.
      return MagneticContactEditNameFragmentArgs(__activatorId, __deviceMesh)
    }
  }
}
