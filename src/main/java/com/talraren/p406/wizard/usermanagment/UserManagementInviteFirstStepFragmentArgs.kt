/*
 * Holds the single isFromHome flag, which defaults to false, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "isFromHome". Both readers fall back to false when the key
 * is missing.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserManagementInviteFirstStepFragmentArgs(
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
        fun fromBundle(bundle: Bundle): UserManagementInviteFirstStepFragmentArgs {
            // Sets the class loader before reading from the Bundle, so its contents can be
            // unpacked with this class's loader.
            bundle.setClassLoader(UserManagementInviteFirstStepFragmentArgs::class.java.classLoader)
            val __isFromHome : Boolean
            // If the key is missing, the value is false, not an error.
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return UserManagementInviteFirstStepFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UserManagementInviteFirstStepFragmentArgs {
            // The type is nullable because SavedStateHandle.get can return null even when the key
            // exists.
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle.get<Boolean?>("isFromHome")
                // A key that is present but null throws, unlike a missing key, which gives false.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return UserManagementInviteFirstStepFragmentArgs(__isFromHome)
        }
    }
}
