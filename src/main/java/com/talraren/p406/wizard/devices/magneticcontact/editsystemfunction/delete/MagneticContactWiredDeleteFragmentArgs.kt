/*
 * Holds the two required Long arguments, `dmId` and `accessoryId`, and moves them into and out of
 * a Bundle or a SavedStateHandle under those same key strings. Because it is a data class, writing
 * values with `toBundle` and reading them back with `fromBundle` gives an object equal to the
 * original. Neither argument has a default. Both readers throw IllegalArgumentException when a key
 * is absent instead of substituting a value.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MagneticContactWiredDeleteFragmentArgs(
  val dmId: Long,

  val accessoryId: Long
) : NavArgs {
  /**
   * Produces a new Bundle on each call, so changes to the returned Bundle do not affect this
   * object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("dmId", this.dmId)
    result.putLong("accessoryId", this.accessoryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dmId", this.dmId)
    result.set("accessoryId", this.accessoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MagneticContactWiredDeleteFragmentArgs {
      // The class loader is set before any reads, so that any unparcelling the Bundle performs
      // uses this class's loader.
      bundle.setClassLoader(MagneticContactWiredDeleteFragmentArgs::class.java.classLoader)
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        // `containsKey` is checked first because `getLong` would quietly return 0 for a missing
        // key.
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryId : Long
      if (bundle.containsKey("accessoryId")) {
        __accessoryId = bundle.getLong("accessoryId")
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      return MagneticContactWiredDeleteFragmentArgs(__dmId, __accessoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MagneticContactWiredDeleteFragmentArgs {
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        // A SavedStateHandle can hold null under a key that exists, so checking `contains` alone
        // is not enough. A stored null is rejected, since the property type is a non-null Long.
        __dmId = savedStateHandle["dmId"]
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryId : Long?
      if (savedStateHandle.contains("accessoryId")) {
        __accessoryId = savedStateHandle["accessoryId"]
        if (__accessoryId == null) {
          throw IllegalArgumentException("Argument \"accessoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null here, because every null or missing path above has
      // already thrown.
      return MagneticContactWiredDeleteFragmentArgs(__dmId, __accessoryId)
    }
  }
}
