/*
 * Holds the single required argument of the firmware-options search screen and converts it to and
 * from a Bundle or a SavedStateHandle. The two writers store the UpdateFirmwareInfo under the key
 * "updateFirmwareInfo", and the two readers look it up under that same key, so the string must
 * match in all four places. Each reader throws IllegalArgumentException on a missing or null value
 * instead of falling back to a default.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

data class DevicesFwOptionsSearchFragmentArgs(
  val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
    } else {
      throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      // SavedStateHandle.set takes any value, yet the same type check runs so that an unsupported
      // type fails here just as it would in toBundle.
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
    } else {
      throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesFwOptionsSearchFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the UpdateFirmwareInfo
      // class when it unpacks the stored value.
      bundle.setClassLoader(DevicesFwOptionsSearchFragmentArgs::class.java.classLoader)
      val updateFirmwareInfo : UpdateFirmwareInfo?
      if (bundle.containsKey("updateFirmwareInfo")) {
        // Either interface is enough here, because bundle.get returns the stored object whichever
        // way it was written.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast and is rejected by
          // the check below.
          updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Absence of the key and a stored null are reported with different messages, which tells
        // the two failures apart.
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      return DevicesFwOptionsSearchFragmentArgs(updateFirmwareInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesFwOptionsSearchFragmentArgs {
      val updateFirmwareInfo : UpdateFirmwareInfo?
      if (savedStateHandle.contains("updateFirmwareInfo")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          // The typed get also returns the object whichever form it was saved in, and the null
          // check below rejects a stored null.
          updateFirmwareInfo = savedStateHandle.get<UpdateFirmwareInfo?>("updateFirmwareInfo")
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      return DevicesFwOptionsSearchFragmentArgs(updateFirmwareInfo)
    }
  }
}
