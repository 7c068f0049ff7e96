/*
 * Holds the two navigation arguments of the gateway RX/TX configuration screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "skipSetupParams" and "isFromHome".
 * skipSetupParams has no default, so both readers throw IllegalArgumentException when it is
 * absent. isFromHome falls back to false.
 */
package com.talraren.p406.wizard.gateway.update

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayRxTxConfigurationFragmentArgs(
  val skipSetupParams: Boolean,
  val isFromHome: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("skipSetupParams", this.skipSetupParams)
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("skipSetupParams", this.skipSetupParams)
    result.set("isFromHome", this.isFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayRxTxConfigurationFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.setClassLoader(GatewayRxTxConfigurationFragmentArgs::class.java.classLoader)
      val __skipSetupParams : Boolean
      // A bundle holding only skipSetupParams=true yields (true, false), and a bundle without that
      // key throws.
      if (bundle.containsKey("skipSetupParams")) {
        __skipSetupParams = bundle.getBoolean("skipSetupParams")
      } else {
        throw IllegalArgumentException("Required argument \"skipSetupParams\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return GatewayRxTxConfigurationFragmentArgs(__skipSetupParams, __isFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GatewayRxTxConfigurationFragmentArgs {
      val __skipSetupParams : Boolean?
      if (savedStateHandle.contains("skipSetupParams")) {
        // Unlike the Bundle path, a handle can hold the key with a null value, which is rejected
        // rather than defaulted.
        __skipSetupParams = savedStateHandle["skipSetupParams"]
        if (__skipSetupParams == null) {
          throw IllegalArgumentException("Argument \"skipSetupParams\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skipSetupParams\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      return GatewayRxTxConfigurationFragmentArgs(__skipSetupParams, __isFromHome)
    }
  }
}
