/*
 * Holds the single isPlantListEmpty argument of the deletion-completed screen and converts it to
 * and from a Bundle or SavedStateHandle. Both readers default to false when the key is absent, so
 * the destination can be opened without arguments.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlantsManagementDeletionCompletedFragmentArgs(
  val isPlantListEmpty: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPlantListEmpty", this.isPlantListEmpty)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isPlantListEmpty", this.isPlantListEmpty)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlantsManagementDeletionCompletedFragmentArgs {
      bundle.classLoader = PlantsManagementDeletionCompletedFragmentArgs::class.java.classLoader
      val __isPlantListEmpty : Boolean
      // A missing key yields false, matching the constructor default; an empty Bundle gives
      // isPlantListEmpty = false.
      if (bundle.containsKey("isPlantListEmpty")) {
        __isPlantListEmpty = bundle.getBoolean("isPlantListEmpty")
      } else {
        __isPlantListEmpty = false
      }
      return PlantsManagementDeletionCompletedFragmentArgs(__isPlantListEmpty)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlantsManagementDeletionCompletedFragmentArgs {
      val __isPlantListEmpty : Boolean?
      if (savedStateHandle.contains("isPlantListEmpty")) {
        __isPlantListEmpty = savedStateHandle["isPlantListEmpty"]
        // The handle can hold null under a present key; that is rejected because the field is a
        // non-null Boolean.
        if (__isPlantListEmpty == null) {
          throw IllegalArgumentException("Argument \"isPlantListEmpty\" of type boolean does not support null values")
        }
      } else {
        __isPlantListEmpty = false
      }
      return PlantsManagementDeletionCompletedFragmentArgs(__isPlantListEmpty)
    }
  }
}
