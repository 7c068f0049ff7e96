/*
 * Typed holder for the two required string navigation arguments of the delete confirmation screen.
 * It converts to and from a Bundle or a SavedStateHandle under the keys "plantId" and "plantName".
 * Both readers apply the same rule to each key: a missing key and a key mapped to null each throw
 * IllegalArgumentException, so a result that is returned carries two non-null strings.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlantsManagementConfirmDeleteFragmentArgs(
  val plantId: String,
  val plantName: String
) : NavArgs {
  /**
   * Writes under the keys that fromBundle reads, so fromBundle(args.toBundle()) gives back an
   * equal object.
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
    fun fromBundle(bundle: Bundle): PlantsManagementConfirmDeleteFragmentArgs {
      // Sets the app's class loader before any read, so parcelled contents can be unpacked with
      // the app's classes.
      bundle.classLoader = PlantsManagementConfirmDeleteFragmentArgs::class.java.classLoader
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
      // A bundle with plantId "7" and no plantName throws at the plantName check and never reaches
      // this line.
      return PlantsManagementConfirmDeleteFragmentArgs(__plantId, __plantName)
    }

    /**
     * Applies the same checks as fromBundle to a SavedStateHandle, with no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlantsManagementConfirmDeleteFragmentArgs {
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
      return PlantsManagementConfirmDeleteFragmentArgs(__plantId, __plantName)
    }
  }
}
