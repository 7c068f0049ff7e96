/*
 * Wraps the firmware-update info passed to the device-info screen and copies it between navigation
 * storage and this object. toBundle and toSavedStateHandle write it under "updateFirmwareInfo",
 * and fromBundle and fromSavedStateHandle read that key back, so a round trip returns an equal
 * object. The value is required and non-null: a missing key or a stored null raises
 * IllegalArgumentException. An UpdateFirmwareInfo that is neither Parcelable nor Serializable
 * makes every method throw UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

/**
 * Equality depends only on updateFirmwareInfo, because it is the only constructor property of this
 * data class.
 */
data class DevicesFwOptionsDeviceInfoFragmentArgs(
  val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, and the check uses the class rather than the value,
    // so the branch taken is the same for every instance.
    if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
    } else {
      throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle, but it stores the object into a SavedStateHandle and skips the Bundle's
   * typed put calls.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
    } else {
      throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesFwOptionsDeviceInfoFragmentArgs {
      // The Bundle is given this class's loader before any read, so that a parcelable value of an
      // app class can be rebuilt when it is unpacked.
      bundle.setClassLoader(DevicesFwOptionsDeviceInfoFragmentArgs::class.java.classLoader)
      val __updateFirmwareInfo : UpdateFirmwareInfo?
      if (bundle.containsKey("updateFirmwareInfo")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          // The value is fetched untyped and cast to the nullable type, and null is left for the
          // check that follows to report.
          __updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      // By now the value is proven non-null, so it goes straight into the constructor.
      return DevicesFwOptionsDeviceInfoFragmentArgs(__updateFirmwareInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesFwOptionsDeviceInfoFragmentArgs {
      val __updateFirmwareInfo : UpdateFirmwareInfo?
      if (savedStateHandle.contains("updateFirmwareInfo")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          // Reading from a SavedStateHandle needs no class loader, and a stored null comes back as
          // null here.
          __updateFirmwareInfo = savedStateHandle.get<UpdateFirmwareInfo?>("updateFirmwareInfo")
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        // A missing key always fails, since the argument has no default value to fall back on.
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      return DevicesFwOptionsDeviceInfoFragmentArgs(__updateFirmwareInfo)
    }
  }
}
