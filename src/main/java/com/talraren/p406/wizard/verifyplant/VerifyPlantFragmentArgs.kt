/*
 * Holds the four navigation arguments of the plant verification screen and converts them to and
 * from a Bundle or a SavedStateHandle. Each pair of converters uses the same string keys, so
 * toBundle output read by fromBundle gives back equal values, and the same holds for the
 * SavedStateHandle pair. A missing key falls back to false for the three flags and 0 for
 * gatewayCount, the same as the constructor defaults. Only the SavedStateHandle reader can see a
 * key that is present but null, and it throws in that case.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyPlantFragmentArgs(
        val isFromHome: Boolean = false,
        val isVerifyFromHome: Boolean = false,
        val isModify: Boolean = false,
        val gatewayCount: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written even when it holds its default, so a Bundle built here never
        // sends fromBundle down its fallback branches.
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
        result.putBoolean("isModify", this.isModify)
        result.putInt("gatewayCount", this.gatewayCount)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Stores the same four keys as toBundle, so either form carries the full set of arguments.
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        result.set("isVerifyFromHome", this.isVerifyFromHome)
        result.set("isModify", this.isModify)
        result.set("gatewayCount", this.gatewayCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyPlantFragmentArgs {
            // Sets this class's loader on the Bundle before any read; all four values read below
            // are primitives.
            bundle.setClassLoader(VerifyPlantFragmentArgs::class.java.classLoader)
            val __isFromHome : Boolean
            // getBoolean already returns false for an absent key, so this check gives the same
            // result as a bare read but keeps each default explicit next to its key.
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            val __isVerifyFromHome : Boolean
            if (bundle.containsKey("isVerifyFromHome")) {
                __isVerifyFromHome = bundle.getBoolean("isVerifyFromHome")
            } else {
                __isVerifyFromHome = false
            }
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                __isModify = false
            }
            val __gatewayCount : Int
            // For example, a Bundle that holds only isModify = true yields (false, false, true,
            // 0).
            if (bundle.containsKey("gatewayCount")) {
                __gatewayCount = bundle.getInt("gatewayCount")
            } else {
                __gatewayCount = 0
            }
            return VerifyPlantFragmentArgs(__isFromHome, __isVerifyFromHome, __isModify, __gatewayCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyPlantFragmentArgs {
            // Declared nullable because SavedStateHandle can hold null under a key, which a plain
            // Bundle getter for a primitive cannot report.
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // A key that is present but holds null is an error, not a reason to use the
                // default; only an absent key takes the default value.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            val __isVerifyFromHome : Boolean?
            if (savedStateHandle.contains("isVerifyFromHome")) {
                __isVerifyFromHome = savedStateHandle["isVerifyFromHome"]
                if (__isVerifyFromHome == null) {
                    throw IllegalArgumentException("Argument \"isVerifyFromHome\" of type boolean does not support null values")
                }
            } else {
                __isVerifyFromHome = false
            }
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                __isModify = false
            }
            val __gatewayCount : Int?
            if (savedStateHandle.contains("gatewayCount")) {
                // For example, a handle with gatewayCount = 3 and no other keys yields (false,
                // false, false, 3), while gatewayCount stored as null throws.
                __gatewayCount = savedStateHandle["gatewayCount"]
                if (__gatewayCount == null) {
                    throw IllegalArgumentException("Argument \"gatewayCount\" of type integer does not support null values")
                }
            } else {
                __gatewayCount = 0
            }
            return VerifyPlantFragmentArgs(__isFromHome, __isVerifyFromHome, __isModify, __gatewayCount)
        }
    }
}
