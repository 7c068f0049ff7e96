/*
 * Holds the four optional arguments of the time-zone screen and converts them to and from a Bundle
 * or a SavedStateHandle. The two writers store each field under its own string key, and the two
 * readers read those same keys back. A missing key becomes null for the strings and false for the
 * flags, so a round trip gives back an equal object. The key strings must match across all four
 * methods, or a written value will be read back as its default.
 */
package com.talraren.p406.wizard.timezone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TimeZoneFragmentArgs
constructor(
  public val plantName: String? = null,
  public val idPlant: String? = null,
  public val isFromHome: Boolean = false,
  public val isFromRecovery: Boolean = false,
) : NavArgs {
  // Each call builds a new Bundle, so changes to the returned Bundle never reach this object.
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("plantName", this.plantName)
    // A null idPlant is still written, which leaves the key present with a null value; fromBundle
    // then reads it back as null.
    result.putString("idPlant", this.idPlant)
    result.putBoolean("isFromHome", this.isFromHome)
    result.putBoolean("isFromRecovery", this.isFromRecovery)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("plantName", this.plantName)
    result.set("idPlant", this.idPlant)
    result.set("isFromHome", this.isFromHome)
    result.set("isFromRecovery", this.isFromRecovery)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimeZoneFragmentArgs {
      // The class loader is set before any read because the Bundle may need it to unpack its
      // stored values.
      bundle.setClassLoader(TimeZoneFragmentArgs::class.java.classLoader)
      val __plantName : String?
      if (bundle.containsKey("plantName")) {
        __plantName = bundle.getString("plantName")
      } else {
        __plantName = null
      }
      val __idPlant : String?
      if (bundle.containsKey("idPlant")) {
        __idPlant = bundle.getString("idPlant")
      } else {
        __idPlant = null
      }
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        // The flag is read only when its key exists, so an absent flag keeps the declared default
        // of false.
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      val __isFromRecovery : Boolean
      if (bundle.containsKey("isFromRecovery")) {
        __isFromRecovery = bundle.getBoolean("isFromRecovery")
      } else {
        __isFromRecovery = false
      }
      return TimeZoneFragmentArgs(__plantName, __idPlant, __isFromHome, __isFromRecovery)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimeZoneFragmentArgs {
      val __plantName : String?
      if (savedStateHandle.contains("plantName")) {
        __plantName = savedStateHandle["plantName"]
      } else {
        __plantName = null
      }
      val __idPlant : String?
      if (savedStateHandle.contains("idPlant")) {
        __idPlant = savedStateHandle["idPlant"]
      } else {
        __idPlant = null
      }
      // This is nullable because a SavedStateHandle can hold null under a present key. That case
      // throws below, while an absent key still falls back to false.
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      val __isFromRecovery : Boolean?
      if (savedStateHandle.contains("isFromRecovery")) {
        __isFromRecovery = savedStateHandle["isFromRecovery"]
        if (__isFromRecovery == null) {
          throw IllegalArgumentException("Argument \"isFromRecovery\" of type boolean does not support null values")
        }
      } else {
        __isFromRecovery = false
      }
      // For example, a handle holding only isFromHome = true yields plantName null, idPlant null,
      // isFromHome true and isFromRecovery false.
      return TimeZoneFragmentArgs(__plantName, __idPlant, __isFromHome, __isFromRecovery)
    }
  }
}
