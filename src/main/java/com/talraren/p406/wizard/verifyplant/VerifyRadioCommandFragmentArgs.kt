/*
 * Carries the single required isModify flag for the verify-radio-command screen and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "isModify". toBundle and
 * toSavedStateHandle write the flag. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when it is absent, so every caller must supply it.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyRadioCommandFragmentArgs(
    val isModify: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isModify"] = this.isModify
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyRadioCommandFragmentArgs {
            bundle.classLoader = VerifyRadioCommandFragmentArgs::class.java.classLoader
            val __isModify : Boolean
            // The containsKey check matters because getBoolean quietly returns false for a missing
            // key, which would hide an absent argument.
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyRadioCommandFragmentArgs(__isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyRadioCommandFragmentArgs {
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                // A key that is present but holds null is rejected on its own, since a null
                // Boolean? cannot become the non-null isModify.
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyRadioCommandFragmentArgs(__isModify)
        }
    }
}
