/*
 * Holds the single required isModify flag for the wireless-node screen. It converts the flag to
 * and from a Bundle or SavedStateHandle under the key "isModify", so writing with toBundle and
 * reading back with fromBundle gives an equal instance.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyWirelessNodeFragmentArgs(
    val isModify: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isModify"] = this.isModify
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): VerifyWirelessNodeFragmentArgs {
            bundle.setClassLoader(VerifyWirelessNodeFragmentArgs::class.java.classLoader)
            val __isModify : Boolean
            // The key must be present, and a bundle without it throws instead of falling back to a
            // default. For example, a bundle holding isModify=true gives
            // VerifyWirelessNodeFragmentArgs(true).
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyWirelessNodeFragmentArgs(__isModify)
        }
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyWirelessNodeFragmentArgs {
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                // A handle can hold the key with a null value, which this Boolean argument cannot
                // take, so that case gets its own error.
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyWirelessNodeFragmentArgs(__isModify)
        }
    }
}
