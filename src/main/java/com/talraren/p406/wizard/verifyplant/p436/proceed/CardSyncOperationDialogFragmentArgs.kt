/*
 * Carries the one required Long argument, deviceId, into the card sync operation dialog and
 * converts it to and from a Bundle or a SavedStateHandle under the key "deviceId". The write
 * methods always store the key, so reading back gives an equal instance. The read methods throw
 * IllegalArgumentException when the key is absent, or when the handle holds null for it.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardSyncOperationDialogFragmentArgs(
    val deviceId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardSyncOperationDialogFragmentArgs {
            bundle.classLoader = CardSyncOperationDialogFragmentArgs::class.java.classLoader
            val __deviceId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // silently become device 0.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return CardSyncOperationDialogFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CardSyncOperationDialogFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                // contains only proves the key exists, and the handle can still hold an explicit
                // null under it, so the value is checked again.
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not " +
                            "support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CardSyncOperationDialogFragmentArgs(__deviceId)
        }
    }
}
