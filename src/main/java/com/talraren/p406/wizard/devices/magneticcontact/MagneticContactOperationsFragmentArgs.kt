/*
 * Holds the four required arguments of the magnetic contact operations screen and converts them to
 * and from a Bundle and a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle, and all four use the same four string keys, so a key renamed on
 * the writing side must also be renamed on the reading side. Neither reader has defaults: any
 * missing key, or a null stored under a key, ends in IllegalArgumentException. Nothing is
 * validated beyond presence and non-null, so an empty name, firmware version or serial number
 * passes through unchanged.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implements NavArgs, and as a data class it compares by all four values, so two instances built
 * from the same bundle are equal.
 */
data class MagneticContactOperationsFragmentArgs(
    val magneticContactName: String,
    val ambientId: Long,
    val fwVersion: String,
    val serialNumber: String
) : NavArgs {
    /**
     * Each key here must match the one read back in fromBundle; ambientId goes in as a primitive
     * long, and the three strings are never null because the properties are non-null.
     */
    fun toBundle() = Bundle().apply {
        putString("magneticContactName", this@MagneticContactOperationsFragmentArgs.magneticContactName)
        putLong("ambientId", this@MagneticContactOperationsFragmentArgs.ambientId)
        putString("fwVersion", this@MagneticContactOperationsFragmentArgs.fwVersion)
        putString("serialNumber", this@MagneticContactOperationsFragmentArgs.serialNumber)
    }

    /**
     * Writes the same keys as toBundle; ambientId is stored boxed as a Long, which is why
     * fromSavedStateHandle reads it back as a nullable Long.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("magneticContactName", this.magneticContactName)
        result.set("ambientId", this.ambientId)
        result.set("fwVersion", this.fwVersion)
        result.set("serialNumber", this.serialNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagneticContactOperationsFragmentArgs {
            // A Bundle uses its class loader when unparcelling its contents, so it is set before
            // the first read.
            bundle.classLoader = MagneticContactOperationsFragmentArgs::class.java.classLoader
            val __magneticContactName : String?
            if (bundle.containsKey("magneticContactName")) {
                __magneticContactName = bundle.getString("magneticContactName")
                // A key that is present but holds null is rejected separately from a missing key,
                // with a different message.
                if (__magneticContactName == null) {
                    throw IllegalArgumentException("Argument \"magneticContactName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magneticContactName\" is missing and does not have an android:defaultValue")
            }
            val __ambientId : Long
            if (bundle.containsKey("ambientId")) {
                // getLong falls back to 0 when the stored value is not a long, so a string or int
                // saved under "ambientId" yields an ambientId of 0 here instead of an exception.
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __fwVersion : String?
            if (bundle.containsKey("fwVersion")) {
                __fwVersion = bundle.getString("fwVersion")
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return MagneticContactOperationsFragmentArgs(__magneticContactName, __ambientId, __fwVersion, __serialNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MagneticContactOperationsFragmentArgs {
            val __magneticContactName : String?
            if (savedStateHandle.contains("magneticContactName")) {
                // Unlike fromBundle, no class loader is set; values come straight from the
                // handle's map by key.
                __magneticContactName = savedStateHandle["magneticContactName"]
                if (__magneticContactName == null) {
                    throw IllegalArgumentException("Argument \"magneticContactName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magneticContactName\" is missing and does not have an android:defaultValue")
            }
            val __ambientId : Long?
            if (savedStateHandle.contains("ambientId")) {
                // A SavedStateHandle can hold null even for a long, so this path needs a null
                // check that fromBundle does not.
                __ambientId = savedStateHandle["ambientId"]
                if (__ambientId == null) {
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __fwVersion : String?
            if (savedStateHandle.contains("fwVersion")) {
                __fwVersion = savedStateHandle["fwVersion"]
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // The constructor arguments are positional, so their order must match the declared
            // properties: name, ambientId, fwVersion, serialNumber.
            return MagneticContactOperationsFragmentArgs(__magneticContactName, __ambientId, __fwVersion, __serialNumber)
        }
    }
}
