/*
 * Holds the update-firmware fragment's single Long argument, dmId, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "dmId". The to-methods write that key. The
 * from-methods read it back and throw IllegalArgumentException when the key is absent, because the
 * argument has no default value.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.updatefw

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThermoregulationUpdateFirmwareFragmentArgs(
  val dmId: Long
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("dmId", this.dmId)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["dmId"] = this.dmId
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThermoregulationUpdateFirmwareFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ThermoregulationUpdateFirmwareFragmentArgs::class.java.classLoader)
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      return ThermoregulationUpdateFirmwareFragmentArgs(__dmId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ThermoregulationUpdateFirmwareFragmentArgs {
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        __dmId = savedStateHandle["dmId"]
        // A key that is present but maps to null is also rejected, because dmId must be a non-null
        // Long.
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      return ThermoregulationUpdateFirmwareFragmentArgs(__dmId)
    }
  }
}
