/*
 * Carries the single required isModify value into the radio-command user-interaction screen,
 * converting between this data class and either a Bundle or a SavedStateHandle under the same
 * "isModify" key. The to-methods always write the key. The from-methods reject input that lacks it
 * instead of falling back to a default, so whoever navigates here must set the value before the
 * screen reads it.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyRadioCommandUserInteractionFragmentArgs(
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
        fun fromBundle(bundle: Bundle): VerifyRadioCommandUserInteractionFragmentArgs {
            bundle.classLoader = VerifyRadioCommandUserInteractionFragmentArgs::class.java.classLoader
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyRadioCommandUserInteractionFragmentArgs(__isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyRadioCommandUserInteractionFragmentArgs {
            // The value is read as a nullable Boolean because the handle can hold an explicit null
            // under the key, and that case fails with its own error, separate from a missing key.
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyRadioCommandUserInteractionFragmentArgs(__isModify)
        }
    }
}
