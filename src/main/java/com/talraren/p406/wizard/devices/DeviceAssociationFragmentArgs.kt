/*
 * Carries one long, dmId, between navigation destinations, converting it to and from a Bundle or a
 * SavedStateHandle and using -1 when the key is absent.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceAssociationFragmentArgs(
    val dmId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("dmId", this.dmId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("dmId", this.dmId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceAssociationFragmentArgs {
            bundle.classLoader = DeviceAssociationFragmentArgs::class.java.classLoader
            val __dmId : Long
            // Only a missing key yields -1; a stored value, even 0, is used as it is.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                __dmId = -1L
            }
            return DeviceAssociationFragmentArgs(__dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceAssociationFragmentArgs {
            // Here the key can be present yet hold null, which is rejected with
            // IllegalArgumentException rather than replaced by the -1 default.
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                __dmId = -1L
            }
            return DeviceAssociationFragmentArgs(__dmId)
        }
    }
}
