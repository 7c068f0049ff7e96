/*
 * Holds the two required arguments of the devices-functionality fragment and converts them to and
 * from a Bundle or a SavedStateHandle, using the same key strings in both directions. The readers
 * require every key and throw IllegalArgumentException when one is absent, so output from toBundle
 * or toSavedStateHandle reads back into an equal instance.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesFunctionalityFragmentArgs(
  val meshId: Long,
  val isThermoRegulationFuncs: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("meshId", this.meshId)
    result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("meshId", this.meshId)
    result.set("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesFunctionalityFragmentArgs {
      // Set before any key is read so that parcelled contents of the bundle resolve with this
      // class's loader.
      bundle.setClassLoader(DevicesFunctionalityFragmentArgs::class.java.classLoader)
      val __meshId : Long
      // Presence is checked first because getLong returns 0 for an absent key, which could not be
      // told apart from a real meshId of 0.
      if (bundle.containsKey("meshId")) {
        __meshId = bundle.getLong("meshId")
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __isThermoRegulationFuncs : Boolean
      // getBoolean returns false for an absent key, so absence is detected explicitly rather than
      // silently becoming false.
      if (bundle.containsKey("isThermoRegulationFuncs")) {
        __isThermoRegulationFuncs = bundle.getBoolean("isThermoRegulationFuncs")
      } else {
        throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
      }
      return DevicesFunctionalityFragmentArgs(__meshId, __isThermoRegulationFuncs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesFunctionalityFragmentArgs {
      // Nullable because a handle can hold an explicit null under a present key; that case gets
      // its own error, distinct from a missing key.
      val __meshId : Long?
      if (savedStateHandle.contains("meshId")) {
        __meshId = savedStateHandle["meshId"]
        if (__meshId == null) {
          throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __isThermoRegulationFuncs : Boolean?
      if (savedStateHandle.contains("isThermoRegulationFuncs")) {
        __isThermoRegulationFuncs = savedStateHandle["isThermoRegulationFuncs"]
        if (__isThermoRegulationFuncs == null) {
          throw IllegalArgumentException("Argument \"isThermoRegulationFuncs\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
      }
      // After the null checks above, smart casts let the nullable locals be passed as plain Long
      // and Boolean.
      return DevicesFunctionalityFragmentArgs(__meshId, __isThermoRegulationFuncs)
    }
  }
}
