/*
 * Holds the single boolean navigation argument for the result screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isModify". Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default value. The
 * SavedStateHandle reader also rejects a stored null.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyTalrarenCloudResultFragmentArgs(
    val isModify: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyTalrarenCloudResultFragmentArgs {
            // Setting the class loader makes any unparcelling of the bundle use this app's
            // classes.
            bundle.classLoader = VerifyTalrarenCloudResultFragmentArgs::class.java.classLoader
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                // containsKey is checked first because getBoolean alone would return false for a
                // missing key and hide the error.
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyTalrarenCloudResultFragmentArgs(__isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyTalrarenCloudResultFragmentArgs {
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                // The key can be present with a null value, for example after set("isModify",
                // null), so presence alone is not enough.
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            // After the null check above, the value is smart-cast to a non-null Boolean.
            return VerifyTalrarenCloudResultFragmentArgs(__isModify)
        }
    }
}
