/*
 * Holds the single required isSynch flag for the devices list screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isSynch". Both readers throw
 * IllegalArgumentException when the key is absent because the flag has no default value.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class Devices436ListFragmentArgs(
  @get:JvmName("isSynch")
  val isSynch: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSynch", this.isSynch)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSynch", this.isSynch)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Devices436ListFragmentArgs {
      bundle.setClassLoader(Devices436ListFragmentArgs::class.java.classLoader)
      val __isSynch : Boolean
      if (bundle.containsKey("isSynch")) {
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        __isSynch = bundle.getBoolean("isSynch")
      } else {
        throw IllegalArgumentException("Required argument \"isSynch\" is missing and does not have an android:defaultValue")
      }
      return Devices436ListFragmentArgs(__isSynch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Devices436ListFragmentArgs {
      val __isSynch : Boolean?
      if (savedStateHandle.contains("isSynch")) {
        __isSynch = savedStateHandle["isSynch"]
        // A key present but holding null is rejected, since the flag is a non-nullable Boolean.
        if (__isSynch == null) {
          throw IllegalArgumentException("Argument \"isSynch\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSynch\" is missing and does not have an android:defaultValue")
      }
      // After the null check, __isSynch is smart-cast to a non-null Boolean.
      return Devices436ListFragmentArgs(__isSynch)
    }
  }
}
