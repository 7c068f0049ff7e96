/*
 * Holds MainFragment's single "reset" flag and converts it to and from a Bundle or a
 * SavedStateHandle under the key "reset". When the key is missing from either source, the flag
 * falls back to false, the same as the constructor default.
 */
package com.talraren.p406

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MainFragmentArgs(
  val reset: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("reset", this.reset)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("reset", this.reset)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read from
      // it.
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __reset : Boolean
      if (bundle.containsKey("reset")) {
        __reset = bundle.getBoolean("reset")
      } else {
        __reset = false
      }
      return MainFragmentArgs(__reset)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __reset : Boolean?
      if (savedStateHandle.contains("reset")) {
        // The key may be present but hold null; that case is rejected, because the flag is a
        // non-null Boolean.
        __reset = savedStateHandle["reset"]
        if (__reset == null) {
          throw IllegalArgumentException("Argument \"reset\" of type boolean does not support null values")
        }
      } else {
        __reset = false
      }
      return MainFragmentArgs(__reset)
    }
  }
}
