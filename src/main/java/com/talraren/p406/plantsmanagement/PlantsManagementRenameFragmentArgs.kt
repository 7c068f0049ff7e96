/*
 * Carries the rename screen's two required string arguments, plantId and plantName, and converts
 * them to and from a Bundle or a SavedStateHandle under those same keys. Both readers apply one
 * rule to each key: a missing key or a null value throws IllegalArgumentException. A built
 * instance therefore always holds two non-null strings.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlantsManagementRenameFragmentArgs(
  val plantId: String,
  val plantName: String
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so a round trip gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("plantId", this.plantId)
    result.putString("plantName", this.plantName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("plantId", this.plantId)
    result.set("plantName", this.plantName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlantsManagementRenameFragmentArgs {
      // Uses this class's class loader so the bundle can unpack its contents.
      bundle.classLoader = PlantsManagementRenameFragmentArgs::class.java.classLoader
      // For example, a bundle with plantId set but no plantName key passes the first check, then
      // throws in the missing-key branch for plantName.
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
      return PlantsManagementRenameFragmentArgs(__plantId, __plantName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlantsManagementRenameFragmentArgs {
      // Makes the same checks as fromBundle, but reads through the handle's get operator instead
      // of getString.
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
      return PlantsManagementRenameFragmentArgs(__plantId, __plantName)
    }
  }
}
