/*
 * Wraps one required Long, dmId, for passing to and from a navigation destination, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "dmId". The two companion readers are
 * the inverse of toBundle and toSavedStateHandle. Both throw IllegalArgumentException when the key
 * is absent instead of supplying a default.
 */
package com.talraren.p406.wizard.devices.delete

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesDeleteFragmentArgs(
    val dmId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dmId", this.dmId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesDeleteFragmentArgs {
            bundle.setClassLoader(DevicesDeleteFragmentArgs::class.java.classLoader)
            val __dmId : Long
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw kotlin.IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return DevicesDeleteFragmentArgs(__dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesDeleteFragmentArgs {
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                // A SavedStateHandle holds untyped values, so a key can be present with a null
                // value. Because dmId is a non-nullable Long, that case is rejected separately
                // from the missing-key case.
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw kotlin.IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw kotlin.IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __dmId is smart-cast to a non-null Long, so it can be passed
            // straight to the constructor.
            return DevicesDeleteFragmentArgs(__dmId)
        }
    }
}
