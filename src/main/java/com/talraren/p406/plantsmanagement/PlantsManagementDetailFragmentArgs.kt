/*
 * Carries the two required string arguments, plant id and plant name, for the detail screen, and
 * converts them to and from a Bundle or a SavedStateHandle. The writers and readers all use the
 * same keys "plantId" and "plantName", so a value written by toBundle or toSavedStateHandle reads
 * back unchanged. Both readers reject a missing key or a null value with IllegalArgumentException,
 * checking plantId before plantName.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlantsManagementDetailFragmentArgs(
  val plantId: String,
  val plantName: String
) : NavArgs {
  @Suppress("CanBeVal")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("plantId", this.plantId)
    result.putString("plantName", this.plantName)
    return result
  }

  @Suppress("CanBeVal")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("plantId", this.plantId)
    result.set("plantName", this.plantName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlantsManagementDetailFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(PlantsManagementDetailFragmentArgs::class.java.classLoader)
      val __plantId : String?
      if (bundle.containsKey("plantId")) {
        __plantId = bundle.getString("plantId")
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
      return PlantsManagementDetailFragmentArgs(__plantId, __plantName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlantsManagementDetailFragmentArgs {
      val __plantId : String?
      if (savedStateHandle.contains("plantId")) {
        // The declared String? target sets the type read from the handle. The null check below
        // catches a key that is present but holds null.
        __plantId = savedStateHandle["plantId"]
        if (__plantId == null) {
          throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
      }
      val __plantName : String?
      if (savedStateHandle.contains("plantName")) {
        // Same rules as for plantId, so a handle produced by toSavedStateHandle always passes both
        // checks.
        __plantName = savedStateHandle["plantName"]
        if (__plantName == null) {
          throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
      }
      return PlantsManagementDetailFragmentArgs(__plantId, __plantName)
    }
  }
}
