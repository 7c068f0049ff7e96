/*
 * Carries three boolean navigation flags for the gateway scan screen and converts them to and from
 * a Bundle and a SavedStateHandle. Each write method stores every flag under a key equal to its
 * property name, and each read method looks up those same keys, so a round trip gives back equal
 * values. A missing key falls back to false on both read paths. The saved-state path also rejects
 * a key that is present but holds null.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayScanFragmentArgs(
  val isFromHome : Boolean = false,
  val skipIfNotProperVersion : Boolean = false,
  val isReplacement : Boolean = false
) : NavArgs {
  /**
   * Writes all three flags, including ones left at their default of false, so fromBundle finds
   * every key present.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromHome", this.isFromHome)
    result.putBoolean("skipIfNotProperVersion", this.skipIfNotProperVersion)
    result.putBoolean("isReplacement", this.isReplacement)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromHome", this.isFromHome)
    result.set("skipIfNotProperVersion", this.skipIfNotProperVersion)
    result.set("isReplacement", this.isReplacement)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayScanFragmentArgs {
      bundle.classLoader = GatewayScanFragmentArgs::class.java.classLoader
      val __isFromHome : Boolean
      // The containsKey check separates an absent key from a stored false, but both end as false.
      // For example, an empty Bundle gives all three flags as false.
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      val __skipIfNotProperVersion : Boolean
      if (bundle.containsKey("skipIfNotProperVersion")) {
        __skipIfNotProperVersion = bundle.getBoolean("skipIfNotProperVersion")
      } else {
        __skipIfNotProperVersion = false
      }
      val __isReplacement : Boolean
      if (bundle.containsKey("isReplacement")) {
        __isReplacement = bundle.getBoolean("isReplacement")
      } else {
        __isReplacement = false
      }
      return GatewayScanFragmentArgs(__isFromHome, __skipIfNotProperVersion, __isReplacement)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayScanFragmentArgs {
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        // The indexed get returns the stored value as Boolean?, so a key mapped to null reaches
        // the check below.
        __isFromHome = savedStateHandle["isFromHome"]
        // A key that is present but holds null throws IllegalArgumentException instead of falling
        // back to false the way a missing key does.
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      val __skipIfNotProperVersion : Boolean?
      if (savedStateHandle.contains("skipIfNotProperVersion")) {
        __skipIfNotProperVersion = savedStateHandle["skipIfNotProperVersion"]
        if (__skipIfNotProperVersion == null) {
          throw IllegalArgumentException("Argument \"skipIfNotProperVersion\" of type boolean does not support null values")
        }
      } else {
        __skipIfNotProperVersion = false
      }
      val __isReplacement : Boolean?
      if (savedStateHandle.contains("isReplacement")) {
        __isReplacement = savedStateHandle["isReplacement"]
        if (__isReplacement == null) {
          throw IllegalArgumentException("Argument \"isReplacement\" of type boolean does not support null values")
        }
      } else {
        __isReplacement = false
      }
      return GatewayScanFragmentArgs(__isFromHome, __skipIfNotProperVersion, __isReplacement)
    }
  }
}
