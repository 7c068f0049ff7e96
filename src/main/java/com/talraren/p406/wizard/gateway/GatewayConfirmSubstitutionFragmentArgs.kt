/*
 * Holds the single navigation argument isFromHome and converts it to and from a Bundle or a
 * SavedStateHandle, using the key "isFromHome" in each direction. When the key is absent, both
 * readers fall back to false, which matches the constructor default.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayConfirmSubstitutionFragmentArgs(
  val isFromHome: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromHome", this.isFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayConfirmSubstitutionFragmentArgs {
      bundle.classLoader = GatewayConfirmSubstitutionFragmentArgs::class.java.classLoader
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return GatewayConfirmSubstitutionFragmentArgs(__isFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayConfirmSubstitutionFragmentArgs {
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        // A SavedStateHandle can hold null under a present key, and a Boolean argument cannot take
        // null, so that case throws instead of defaulting. For example, set("isFromHome", null)
        // followed by fromSavedStateHandle raises IllegalArgumentException.
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      return GatewayConfirmSubstitutionFragmentArgs(__isFromHome)
    }
  }
}
