/*
 * Holds the one required navigation argument, piName, for the QR code screen and moves it to and
 * from a Bundle or a SavedStateHandle under the key "piName". The two to-methods write that key.
 * The two from-factories read it back and throw IllegalArgumentException when the key is missing
 * or its value is null, so a built instance holds a non-null name.
 */
package com.talraren.p406.wizard.devices.videophone.qrScan

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PiQrCodeFragmentArgs(
    val piName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("piName", this.piName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("piName", this.piName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PiQrCodeFragmentArgs {
            // The class loader is set before any read, so a bundle that is still parcelled is
            // unmarshalled with this class's loader.
            bundle.classLoader = PiQrCodeFragmentArgs::class.java.classLoader
            val __pi_piName : String?
            if (bundle.containsKey("piName")) {
                __pi_piName = bundle.getString("piName")
                // A key that is present but holds null gets its own message, so it can be told
                // apart from a key that is absent.
                if (__pi_piName == null) {
                    throw IllegalArgumentException("Argument \"piName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"piName\" is missing and does not have an android:defaultValue")
            }
            return PiQrCodeFragmentArgs(__pi_piName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PiQrCodeFragmentArgs {
            val __pi_piName : String?
            if (savedStateHandle.contains("piName")) {
                // The stored value is read as String?, so the same null check as in fromBundle
                // applies here.
                __pi_piName = savedStateHandle["piName"]
                if (__pi_piName == null) {
                    throw IllegalArgumentException("Argument \"piName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"piName\" is missing and does not have an android:defaultValue")
            }
            return PiQrCodeFragmentArgs(__pi_piName)
        }
    }
}
