/*
 * Carries the five navigation arguments of the product list screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same string key for each property in all four
 * conversions. plantId and plantName are required: both readers throw IllegalArgumentException
 * when either key is absent or maps to null. countryName, registered and isModify fall back to "",
 * false and false when their keys are absent, matching the constructor defaults. Writers and
 * readers must agree on every key string, because a renamed key makes an optional value silently
 * take its default and a required one throw.
 */
package com.talraren.p406.wizard.registrationproduct.deviceList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegisterProductListFragmentArgs(
    val plantId: String,
    val plantName: String,
    val countryName: String = "",
    val registered: Boolean = false,
    val isModify: Boolean = false,
) : NavArgs {
    /**
     * Writes all five properties, even those still at their defaults, so fromBundle on the result
     * always finds every key and never takes a fallback branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putString("countryName", this.countryName)
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("plantId", this.plantId)
        result.set("plantName", this.plantName)
        result.set("countryName", this.countryName)
        result.set("registered", this.registered)
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterProductListFragmentArgs {
            // Sets the loader before any get call, because Bundle uses it when it unparcels its
            // contents on first access.
            bundle.classLoader = RegisterProductListFragmentArgs::class.java.classLoader
            val __plantId : String?
            if (bundle.containsKey("plantId")) {
                __plantId = bundle.getString("plantId")
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __plantName : String?
            if (bundle.containsKey("plantName")) {
                __plantName = bundle.getString("plantName")
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }

            // countryName is optional only when its key is absent; a key that is present but maps
            // to null still throws below.
            val __countryName : String?
            if (bundle.containsKey("countryName")) {
                __countryName = bundle.getString("countryName")
                if (__countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The fallback must match the constructor default, so an absent key and an omitted
                // argument give the same object.
                __countryName = ""
            }

            val __registered : Boolean?
            if (bundle.containsKey("registered")) {
                // getBoolean yields false rather than null when the stored value is not a boolean,
                // so this path needs no null check.
                __registered = bundle.getBoolean("registered")
            } else {
                __registered = false
            }

            val __isModify : Boolean?
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                // Example: a bundle holding only plantId "p1" and plantName "Roof" gives
                // countryName "", registered false and isModify false.
                __isModify = false
            }


            return RegisterProductListFragmentArgs(
                plantId = __plantId,
                plantName = __plantName,
                countryName = __countryName,
                registered = __registered,
                isModify = __isModify
            )
        }

        /**
         * Mirrors fromBundle with the same required and optional rules, but reads through the
         * handle's generic get, which can return null for any type.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterProductListFragmentArgs {
            val __plantId : String?
            if (savedStateHandle.contains("plantId")) {
                __plantId = savedStateHandle["plantId"]
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __plantName : String?
            if (savedStateHandle.contains("plantName")) {
                __plantName = savedStateHandle["plantName"]
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            val __countryName : String?
            if (savedStateHandle.contains("countryName")) {
                __countryName = savedStateHandle["countryName"]
                if (__countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value")
                }
            } else {
                __countryName = ""
            }
            val __registered : Boolean?
            if (savedStateHandle.contains("registered")) {
                // Unlike Bundle.getBoolean, this lookup can yield null when the key is stored with
                // a null value, so null is rejected explicitly.
                __registered = savedStateHandle["registered"]
                if (__registered == null) {
                    throw IllegalArgumentException("Argument \"registered\" of type boolean does not support null values")
                }
            } else {
                __registered = false
            }
            val __isModify: Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                __isModify = false
            }
            // By this point each variable has been assigned a non-null value or the method has
            // thrown, so the nullable locals can be passed to non-null parameters.
            return RegisterProductListFragmentArgs(
                plantId = __plantId,
                plantName = __plantName,
                countryName = __countryName,
                registered = __registered,
                isModify = __isModify
            )
        }
    }
}
