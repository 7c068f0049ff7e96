/*
 * Holds the single required Boolean isModify for the cloud-check screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "isModify". Both companion readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default. The
 * fromSavedStateHandle reader also rejects a key that is present but holds null.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VerifyTalrarenCloudFragmentArgs(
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
        fun fromBundle(bundle: Bundle): VerifyTalrarenCloudFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(VerifyTalrarenCloudFragmentArgs::class.java.classLoader)
            val __isModify : Boolean
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would look the same as an explicit false.
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyTalrarenCloudFragmentArgs(__isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyTalrarenCloudFragmentArgs {
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                // contains only proves the key exists; a stored null, as after set("isModify",
                // null), is caught on the next line.
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the compiler treats __isModify as a non-null Boolean here.
            return VerifyTalrarenCloudFragmentArgs(__isModify)
        }
    }
}
