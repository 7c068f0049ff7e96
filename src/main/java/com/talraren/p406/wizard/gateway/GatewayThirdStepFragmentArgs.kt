/*
 * Holds the single navigation argument isFromHome and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isFromHome". When the key is absent, both readers fall back to
 * false.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayThirdStepFragmentArgs(
    val isFromHome: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayThirdStepFragmentArgs {
            bundle.setClassLoader(GatewayThirdStepFragmentArgs::class.java.classLoader)
            val _isFromHome: Boolean
            // A missing key falls back to false, matching the constructor default.
            if (bundle.containsKey("isFromHome")) {
                _isFromHome = bundle.getBoolean("isFromHome")
            } else {
                _isFromHome = false
            }
            return GatewayThirdStepFragmentArgs(_isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GatewayThirdStepFragmentArgs {
            // Nullable because a SavedStateHandle can hold an explicit null under a key.
            val _isFromHome: Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                _isFromHome = savedStateHandle["isFromHome"]
                // A key that is present but holds null is rejected rather than turned into false.
                if (_isFromHome == null) {
                    throw IllegalArgumentException(
                        "Argument \"isFromHome\" of type boolean does not support null values"
                    )
                }
            } else {
                _isFromHome = false
            }
            return GatewayThirdStepFragmentArgs(_isFromHome)
        }
    }
}
