/*
 * Carries the one required boolean argument, interfaceContactHasErrorFw, into the helper screen.
 * It converts the value to and from a Bundle or a SavedStateHandle under the same string key. Both
 * read paths throw IllegalArgumentException when the key is absent, so every navigation to the
 * screen has to supply the value. The key text must stay identical in all four methods.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyPlantHelperH016FragmentArgs(
    val interfaceContactHasErrorFw :Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("interfaceContactHasErrorFw" , this.interfaceContactHasErrorFw)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("interfaceContactHasErrorFw" , this.interfaceContactHasErrorFw)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyPlantHelperH016FragmentArgs {
            // Bundle uses this loader when it unparcels its contents, so it is set before
            // containsKey can trigger that.
            bundle.classLoader = VerifyPlantHelperH016FragmentArgs::class.java.classLoader
            val __interfaceContactHasErrorFw : Boolean
            // Only presence is checked, because getBoolean silently returns false for a missing
            // key and would hide an absent argument.
            if (bundle.containsKey("interfaceContactHasErrorFw")) {
                __interfaceContactHasErrorFw = bundle.getBoolean("interfaceContactHasErrorFw")
            } else {
                throw IllegalArgumentException("Required argument \"interfaceContactHasErrorFw\" is missing and does not have an android:defaultValue")
            }
            return VerifyPlantHelperH016FragmentArgs(__interfaceContactHasErrorFw)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyPlantHelperH016FragmentArgs {
            val __interfaceContactHasErrorFw : Boolean?
            if (savedStateHandle.contains("interfaceContactHasErrorFw")) {
                __interfaceContactHasErrorFw =
                    savedStateHandle["interfaceContactHasErrorFw"]
                // The handle holds untyped values, so a key that is present but holds null is
                // rejected on its own. The local is nullable only for this check, and the smart
                // cast passes it as a Boolean below.
                if (__interfaceContactHasErrorFw == null) {
                    throw IllegalArgumentException("Argument \"interfaceContactHasErrorFw\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interfaceContactHasErrorFw\" is missing and does not have an android:defaultValue")
            }
            return VerifyPlantHelperH016FragmentArgs(__interfaceContactHasErrorFw)
        }
    }
}
