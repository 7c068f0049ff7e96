/*
 * Reads the isModify flag that the cloud-check screen's progress action sends under the key
 * "isModify", and writes it back the same way. The progress screen therefore depends on both sides
 * using that exact key. toBundle and toSavedStateHandle always write the value, so a round trip
 * through either form returns an equal instance.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Same contract as VerifyTalrarenCloudFragmentArgs. isModify is required, with no default.
 */
data class VerifyTalrarenCloudProgressFragmentArgs(
    val isModify: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Boolean is stored boxed; fromSavedStateHandle reads it back as a nullable Boolean
        // and rejects null.
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyTalrarenCloudProgressFragmentArgs {
            bundle.setClassLoader(VerifyTalrarenCloudProgressFragmentArgs::class.java.classLoader)
            val __isModify : Boolean
            // Example: a bundle with isModify = true gives
            // VerifyTalrarenCloudProgressFragmentArgs(true), while an empty bundle throws, because
            // getBoolean would silently give false.
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyTalrarenCloudProgressFragmentArgs(__isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyTalrarenCloudProgressFragmentArgs {
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                // A present key with a null value is rejected, because the constructor takes a
                // non-null Boolean.
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return VerifyTalrarenCloudProgressFragmentArgs(__isModify)
        }
    }
}
