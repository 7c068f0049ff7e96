/*
 * Holds the two navigation arguments of the devices appearance dialog, a mesh id and a device
 * type. It converts them to and from a Bundle or a SavedStateHandle under the keys "meshId" and
 * "deviceType". Writing stores the device type as Parcelable or Serializable, whichever the
 * DeviceType class implements, and reading checks the same condition. Both readers throw
 * IllegalArgumentException when a key is missing or the device type is null, so a caller gets
 * either a full instance or an exception.
 */
package com.talraren.p406.wizard.devices.appearance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

data class DevicesAppearanceDialogFragmentArgs(
  val meshId: Long,
  val deviceType: DeviceType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("meshId", this.meshId)
    // The type check runs on the class, not the value, and Parcelable is tried first; an enum
    // DeviceType is Serializable through java.lang.Enum and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("meshId", this.meshId)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesAppearanceDialogFragmentArgs {
      // Sets the class loader so that a Parcelable or Serializable device type of an app class can
      // be read back from the bundle.
      bundle.classLoader = DevicesAppearanceDialogFragmentArgs::class.java.classLoader
      val __meshId : Long
      // getLong returns 0 for an absent key, so presence is checked first to tell a missing id
      // from a real 0.
      if (bundle.containsKey("meshId")) {
        __meshId = bundle.getLong("meshId")
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // A non-null value of another type makes this cast throw ClassCastException rather than
          // IllegalArgumentException.
          __deviceType = bundle.get("deviceType") as DeviceType?
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return DevicesAppearanceDialogFragmentArgs(__meshId, __deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesAppearanceDialogFragmentArgs {
      // Nullable because the handle can hold null under the key, which is rejected below since
      // meshId is a primitive long.
      val __meshId : Long?
      if (savedStateHandle.contains("meshId")) {
        __meshId = savedStateHandle["meshId"]
        if (__meshId == null) {
          throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = savedStateHandle.get<DeviceType?>("deviceType")
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return DevicesAppearanceDialogFragmentArgs(__meshId, __deviceType)
    }
  }
}
