/*
 * Holds the three navigation arguments of the registration start screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "plantId", "plantName" and "countryName". The
 * to-methods write every field, and the matching from-methods read the same keys back. plantId and
 * plantName are required: a missing key or a stored null throws IllegalArgumentException.
 * countryName falls back to an empty string when its key is absent, but a stored null for it is
 * still rejected.
 */
package com.talraren.p406.wizard.registrationproduct.startingPage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegisterProductFragmentArgs(
  val plantId: String,
  val plantName: String,
  val countryName: String = ""
) : NavArgs {
  /**
   * Every field is written, countryName included even when it is still the "" default, so
   * fromBundle on this result always finds all three keys.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("plantId", this.plantId)
    result.putString("plantName", this.plantName)
    result.putString("countryName", this.countryName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle, so fromSavedStateHandle on this result reads back an equal instance.
    val result = SavedStateHandle()
    result.set("plantId", this.plantId)
    result.set("plantName", this.plantName)
    result.set("countryName", this.countryName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterProductFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = RegisterProductFragmentArgs::class.java.classLoader
      val __plantId : String?
      if (bundle.containsKey("plantId")) {
        __plantId = bundle.getString("plantId")
        // getString also returns null when the key holds a value that is not a String, so that
        // case ends in this exception too.
        if (__plantId == null) {
          throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
      }
      val __plantName : String?
      if (bundle.containsKey("plantName")) {
        __plantName = bundle.getString("plantName")
        if (__plantName == null) {
          throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
      }
      val __countryName : String?
      if (bundle.containsKey("countryName")) {
        __countryName = bundle.getString("countryName")
        if (__countryName == null) {
          throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Only countryName is optional; for example, a bundle holding just plantId and plantName
        // yields countryName "".
        __countryName = ""
      }
      return RegisterProductFragmentArgs(__plantId, __plantName, __countryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterProductFragmentArgs {
      // Follows the same rules as fromBundle, reading from the handle and setting no class loader.
      val __plantId : String?
      if (savedStateHandle.contains("plantId")) {
        __plantId = savedStateHandle["plantId"]
        if (__plantId == null) {
          throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
      }
      val __plantName : String?
      if (savedStateHandle.contains("plantName")) {
        __plantName = savedStateHandle["plantName"]
        if (__plantName == null) {
          throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
      }
      val __countryName : String?
      if (savedStateHandle.contains("countryName")) {
        __countryName = savedStateHandle["countryName"]
        if (__countryName == null) {
          throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value")
        }
      } else {
        // As in fromBundle, an absent countryName key gives "" rather than an error.
        __countryName = ""
      }
      return RegisterProductFragmentArgs(__plantId, __plantName, __countryName)
    }
  }
}
