/*
 * Converts two required boolean arguments, isSynchGw and skipSetupParams, between a typed value
 * and either a Bundle or a SavedStateHandle. Neither argument has a default, so both readers throw
 * IllegalArgumentException when a key is missing. The writers and readers share the same literal
 * keys. Checks run in order, so a missing isSynchGw is reported before skipSetupParams is looked
 * at.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayRxTxConfigurationFragmentArgs(
    val isSynchGw: Boolean,
    val skipSetupParams: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSynchGw", this.isSynchGw)
        result.putBoolean("skipSetupParams", this.skipSetupParams)
        return result
    }

    /**
     * Stores both values under the keys that fromSavedStateHandle reads, so converting to a handle
     * and back yields an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSynchGw", this.isSynchGw)
        result.set("skipSetupParams", this.skipSetupParams)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayRxTxConfigurationFragmentArgs {
            bundle.classLoader = GatewayRxTxConfigurationFragmentArgs::class.java.classLoader
            val __isSynchGw : Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would hide a missing argument.
            if (bundle.containsKey("isSynchGw")) {
                __isSynchGw = bundle.getBoolean("isSynchGw")
            } else {
                throw IllegalArgumentException("Required argument \"isSynchGw\" is missing and does not have an android:defaultValue")
            }
            val __skipSetupParams : Boolean
            if (bundle.containsKey("skipSetupParams")) {
                __skipSetupParams = bundle.getBoolean("skipSetupParams")
            } else {
                throw IllegalArgumentException("Required argument \"skipSetupParams\" is missing and does not have an android:defaultValue")
            }
            return GatewayRxTxConfigurationFragmentArgs(__isSynchGw, __skipSetupParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GatewayRxTxConfigurationFragmentArgs {
            val __isSynchGw : Boolean?
            if (savedStateHandle.contains("isSynchGw")) {
                // The indexed get yields a Boolean? here. A present key holding null is rejected
                // separately from an absent key, so each case gets its own error message.
                __isSynchGw = savedStateHandle["isSynchGw"]
                if (__isSynchGw == null) {
                    throw IllegalArgumentException("Argument \"isSynchGw\" of type boolean does not support null values")
                }
            } else {
                // Unlike the update-step arguments, there is no fallback here, so a handle that
                // holds only skipSetupParams still fails.
                throw IllegalArgumentException("Required argument \"isSynchGw\" is missing and does not have an android:defaultValue")
            }
            val __skipSetupParams : Boolean?
            if (savedStateHandle.contains("skipSetupParams")) {
                __skipSetupParams = savedStateHandle["skipSetupParams"]
                if (__skipSetupParams == null) {
                    throw IllegalArgumentException("Argument \"skipSetupParams\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skipSetupParams\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every missing or null path has
            // already thrown.
            return GatewayRxTxConfigurationFragmentArgs(__isSynchGw, __skipSetupParams)
        }
    }
}
