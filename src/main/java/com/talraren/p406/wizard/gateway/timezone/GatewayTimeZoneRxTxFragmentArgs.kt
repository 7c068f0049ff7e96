/*
 * Holds this screen's two Boolean navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the keys "isFromHome" and "isReplacement". When a key is absent while
 * reading, its value falls back to false, the same as the constructor defaults.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayTimeZoneRxTxFragmentArgs(
  val isFromHome: Boolean = false,
  val isReplacement: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromHome", this.isFromHome)
    result.putBoolean("isReplacement", this.isReplacement)
    return result
  }

  /**
   * Writes both keys even when they hold the default false, so reading the handle back gives the
   * same pair.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromHome", this.isFromHome)
    result.set("isReplacement", this.isReplacement)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayTimeZoneRxTxFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(GatewayTimeZoneRxTxFragmentArgs::class.java.classLoader)
      val __isFromHome : Boolean
      // An absent key gives false; for example, a bundle holding only isReplacement=true yields
      // (false, true).
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      val __isReplacement : Boolean
      if (bundle.containsKey("isReplacement")) {
        __isReplacement = bundle.getBoolean("isReplacement")
      } else {
        __isReplacement = false
      }
      return GatewayTimeZoneRxTxFragmentArgs(__isFromHome, __isReplacement)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GatewayTimeZoneRxTxFragmentArgs {
      val __isFromHome : Boolean
      // A key that is present but holds null throws IllegalArgumentException; only an absent key
      // falls back to false.
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"] ?: 
            throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
      } else {
        __isFromHome = false
      }
      val __isReplacement : Boolean
      if (savedStateHandle.contains("isReplacement")) {
        __isReplacement = savedStateHandle["isReplacement"] ?: 
            throw IllegalArgumentException("Argument \"isReplacement\" of type boolean does not support null values")
      } else {
        __isReplacement = false
      }
      return GatewayTimeZoneRxTxFragmentArgs(__isFromHome, __isReplacement)
    }
  }
}
