/*
 * Holds the search screen's two optional arguments and converts them to and from Bundle and
 * SavedStateHandle, using the keys "fromThermo" and "dmId" in every direction. Absent keys fall
 * back to false and 0L, the same defaults as the constructor, so a round trip keeps the values and
 * an empty source yields DevicesSearchFragmentArgs(false, 0L). The Bundle and handle readers
 * differ only on a key that is present but holds null.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DevicesSearchFragmentArgs(
  public val fromThermo: Boolean = false,
  public val dmId: Long = 0L,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromThermo", this.fromThermo)
    result.putLong("dmId", this.dmId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromThermo", this.fromThermo)
    result.set("dmId", this.dmId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DevicesSearchFragmentArgs {
      // Sets the loader before any read, so classes stored in the bundle can be resolved with this
      // class's loader.
      bundle.setClassLoader(DevicesSearchFragmentArgs::class.java.classLoader)
      val __fromThermo : Boolean
      if (bundle.containsKey("fromThermo")) {
        __fromThermo = bundle.getBoolean("fromThermo")
      } else {
        __fromThermo = false
      }
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        __dmId = bundle.getLong("dmId")
      } else {
        __dmId = 0L
      }
      return DevicesSearchFragmentArgs(__fromThermo, __dmId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesSearchFragmentArgs {
      val __fromThermo : Boolean?
      if (savedStateHandle.contains("fromThermo")) {
        // A key can be present with an explicit null value; that case throws here instead of
        // taking the default.
        __fromThermo = savedStateHandle["fromThermo"]
        if (__fromThermo == null) {
          throw IllegalArgumentException("Argument \"fromThermo\" of type boolean does not support null values")
        }
      } else {
        __fromThermo = false
      }
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        // For example, a handle holding "dmId" mapped to null throws IllegalArgumentException,
        // while a handle without "dmId" gives 0L.
        __dmId = savedStateHandle["dmId"]
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        __dmId = 0L
      }
      return DevicesSearchFragmentArgs(__fromThermo, __dmId)
    }
  }
}
