/*
 * Carries two boolean navigation arguments for the gateway start screen and converts them to and
 * from a Bundle or a SavedStateHandle. The writers and the matching readers use the same keys:
 * "isFromHome" and "gateway_to_update". The property gatewayToUpdate is stored under the
 * snake_case key, so code that reads the Bundle directly must use that spelling. Both readers
 * treat a missing key as false, which matches the constructor defaults, so an empty Bundle or an
 * empty handle yields an object with both values false.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayStartFragmentArgs(
  val isFromHome: Boolean = false,
  val gatewayToUpdate: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromHome", this.isFromHome)
    result.putBoolean("gateway_to_update", this.gatewayToUpdate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromHome", this.isFromHome)
    result.set("gateway_to_update", this.gatewayToUpdate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayStartFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = GatewayStartFragmentArgs::class.java.classLoader
      val __isFromHome : Boolean
      // A missing key falls back to false rather than failing, so callers may omit either
      // argument.
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      val __gatewayToUpdate : Boolean
      if (bundle.containsKey("gateway_to_update")) {
        __gatewayToUpdate = bundle.getBoolean("gateway_to_update")
      } else {
        __gatewayToUpdate = false
      }
      return GatewayStartFragmentArgs(__isFromHome, __gatewayToUpdate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayStartFragmentArgs {
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        // A key that is present but holds null is rejected instead of defaulted. For example, a
        // handle with "isFromHome" set to null throws, while a handle with no "isFromHome" entry
        // gives false.
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      val __gatewayToUpdate : Boolean?
      if (savedStateHandle.contains("gateway_to_update")) {
        __gatewayToUpdate = savedStateHandle["gateway_to_update"]
        if (__gatewayToUpdate == null) {
          throw IllegalArgumentException("Argument \"gateway_to_update\" of type boolean does not support null values")
        }
      } else {
        __gatewayToUpdate = false
      }
      return GatewayStartFragmentArgs(__isFromHome, __gatewayToUpdate)
    }
  }
}
