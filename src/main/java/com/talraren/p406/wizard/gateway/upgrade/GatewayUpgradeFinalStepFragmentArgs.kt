/*
 * Holds the one required Int, gwFwVersion, that the upgrade final step reads, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "gwFwVersion". Both factory methods throw
 * IllegalArgumentException when the key is absent, since no default exists.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayUpgradeFinalStepFragmentArgs(
  val gwFwVersion: Int,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("gwFwVersion", this.gwFwVersion)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("gwFwVersion", this.gwFwVersion)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayUpgradeFinalStepFragmentArgs {
      // Set before reading so any values unparcelled from the bundle resolve with this class's
      // loader.
      bundle.classLoader = GatewayUpgradeFinalStepFragmentArgs::class.java.classLoader
      val __gwFwVersion : Int
      if (bundle.containsKey("gwFwVersion")) {
        __gwFwVersion = bundle.getInt("gwFwVersion")
      } else {
        throw IllegalArgumentException("Required argument \"gwFwVersion\" is missing and does not have an android:defaultValue")
      }
      return GatewayUpgradeFinalStepFragmentArgs(__gwFwVersion)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GatewayUpgradeFinalStepFragmentArgs {
      val __gwFwVersion : Int?
      if (savedStateHandle.contains("gwFwVersion")) {
        __gwFwVersion = savedStateHandle["gwFwVersion"]
        // A key that is present but mapped to null is rejected, because gwFwVersion cannot hold
        // null.
        if (__gwFwVersion == null) {
          throw IllegalArgumentException("Argument \"gwFwVersion\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gwFwVersion\" is missing and does not have an android:defaultValue")
      }
      // Smart-cast to Int after the null check above.
      return GatewayUpgradeFinalStepFragmentArgs(__gwFwVersion)
    }
  }
}
