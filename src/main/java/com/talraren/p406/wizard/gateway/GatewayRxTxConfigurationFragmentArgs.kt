/*
 * Carries the two boolean navigation arguments of the gateway RxTx configuration fragment and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers and both readers use the
 * same key strings, so renaming a key in one place breaks the round trip. A missing key reads as
 * false on either path.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayRxTxConfigurationFragmentArgs(
  val skipSetupParams: Boolean = false,
  val isReplacement: Boolean = false
) : NavArgs {
  /**
   * Always writes both keys, so fromBundle never needs the false fallback for a bundle built here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("skipSetupParams", this.skipSetupParams)
    result.putBoolean("isReplacement", this.isReplacement)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("skipSetupParams", this.skipSetupParams)
    result.set("isReplacement", this.isReplacement)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GatewayRxTxConfigurationFragmentArgs {
      // Lets the bundle resolve classes with this class's loader before any value is read.
      bundle.setClassLoader(GatewayRxTxConfigurationFragmentArgs::class.java.classLoader)
      val __skipSetupParams : Boolean
      if (bundle.containsKey("skipSetupParams")) {
        __skipSetupParams = bundle.getBoolean("skipSetupParams")
      } else {
        __skipSetupParams = false
      }
      val __isReplacement : Boolean
      if (bundle.containsKey("isReplacement")) {
        __isReplacement = bundle.getBoolean("isReplacement")
      } else {
        __isReplacement = false
      }
      return GatewayRxTxConfigurationFragmentArgs(__skipSetupParams, __isReplacement)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GatewayRxTxConfigurationFragmentArgs {
      // Nullable because the handle can hold an explicit null under the key, which is rejected
      // below, unlike a missing key that falls back to false.
      val __skipSetupParams : Boolean?
      if (savedStateHandle.contains("skipSetupParams")) {
        __skipSetupParams = savedStateHandle["skipSetupParams"]
        if (__skipSetupParams == null) {
          throw IllegalArgumentException("Argument \"skipSetupParams\" of type boolean does not support null values")
        }
      } else {
        __skipSetupParams = false
      }
      val __isReplacement : Boolean?
      if (savedStateHandle.contains("isReplacement")) {
        __isReplacement = savedStateHandle["isReplacement"]
        if (__isReplacement == null) {
          throw IllegalArgumentException("Argument \"isReplacement\" of type boolean does not support null values")
        }
      } else {
        __isReplacement = false
      }
      return GatewayRxTxConfigurationFragmentArgs(__skipSetupParams, __isReplacement)
    }
  }
}
