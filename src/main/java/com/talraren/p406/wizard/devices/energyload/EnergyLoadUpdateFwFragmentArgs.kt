/*
 * Holds the single required navigation argument, an UpdateFirmwareInfo, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "updateFirmwareInfo". Writing checks by
 * reflection whether the UpdateFirmwareInfo class is Parcelable or Serializable and stores it with
 * the matching call, throwing UnsupportedOperationException if it is neither. Reading does the
 * same type check, casts the stored value back, and rejects a missing key or a null value with
 * IllegalArgumentException. Output of toBundle is read by fromBundle, and output of
 * toSavedStateHandle by fromSavedStateHandle.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

data class EnergyLoadUpdateFwFragmentArgs(
  public val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as a
    // Parcelable.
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      // SavedStateHandle.set takes the value as it is, and the casts only pick the branch that
      // matches the class.
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
      result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
    } else {
      throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EnergyLoadUpdateFwFragmentArgs {
      // Setting this class's own class loader lets the bundle unparcel UpdateFirmwareInfo, which
      // the default loader may not find.
      bundle.setClassLoader(EnergyLoadUpdateFwFragmentArgs::class.java.getClassLoader())
      val __updateFirmwareInfo : UpdateFirmwareInfo?
      if (bundle.containsKey("updateFirmwareInfo")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          // bundle.get returns the raw stored object, and the cast throws ClassCastException if
          // another type was stored under the key.
          __updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from an absent key
        // below.
        if (__updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      return EnergyLoadUpdateFwFragmentArgs(__updateFirmwareInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EnergyLoadUpdateFwFragmentArgs {
      val __updateFirmwareInfo : UpdateFirmwareInfo?
      if (savedStateHandle.contains("updateFirmwareInfo")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          __updateFirmwareInfo = savedStateHandle.get<Any?>("updateFirmwareInfo") as
              UpdateFirmwareInfo?
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__updateFirmwareInfo == null) {
          throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
      }
      return EnergyLoadUpdateFwFragmentArgs(__updateFirmwareInfo)
    }
  }
}
