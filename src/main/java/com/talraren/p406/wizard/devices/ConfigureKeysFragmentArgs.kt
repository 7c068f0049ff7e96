/*
 * Carries the arguments for a key-configuration destination: an operation type, two Long ids, an
 * Int key and an optional isModified flag. toBundle and toSavedStateHandle write each field under
 * a key equal to its property name, and fromBundle and fromSavedStateHandle read those same keys
 * back, so the key strings must match on both sides. When reading, a missing isModified becomes
 * false, and any other missing or null value throws IllegalArgumentException.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * isModified is last and defaults to false, so callers can omit it; both readers pass values
 * positionally in this exact order.
 */
data class ConfigureKeysFragmentArgs (
    val operationType: DeviceNavArgs.OperationType,
    val dmId: Long,
    val dgId: Long,
    val dfKey: Int,
    val isModified: Boolean = false): NavArgs {

    fun toBundle(): Bundle {

        // The Bundle for the arguments passed to the destination

        val result = Bundle()
        result.putBoolean("isModified", this.isModified)
        // The test is on the declared class, not on the value, so every call takes the same
        // branch. Parcelable is checked first, and a Java enum implements Serializable, so an enum
        // type lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {

            result.putParcelable("operationType", this.operationType as Parcelable)
        } else  if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        // dfKey is stored as an Int and must be read with getInt; reading it with getLong would
        // yield the 0 default instead of the stored value.
        result.putInt("dfKey", this.dfKey )
        return result
    }

    // @return SavedStateHandle created from this ConfigureKeysFragmentArgs

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isModified", this.isModified)
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Parcelable)
        } else  if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dmId", this.dmId)
        result.set("dgId", this.dgId)
        result.set("dfKey", this.dfKey )
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigureKeysFragmentArgs {
            // The class loader is set before any read so a Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = ConfigureKeysFragmentArgs::class.java.classLoader
            val __isModified : Boolean
            // getBoolean would also return false for an absent key, so the explicit branch only
            // states the default.
            if (bundle.containsKey("isModified")) {
                __isModified = bundle.getBoolean("isModified")
            } else {
                __isModified = false
            }
            val __operationType : DeviceNavArgs.OperationType?
            if(!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            // The same type check as in toBundle is repeated here, so a type that is neither
            // Parcelable nor Serializable fails before any read.
            if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value passes containsKey but is caught below. A value of
            // another class makes this cast throw ClassCastException rather than
            // IllegalArgumentException.
            __operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
            if (__operationType == null) {
                throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
            }
            val __dmId: Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if( !bundle.containsKey("dmId")) {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            __dmId = bundle.getLong("dmId")

            val __dgId: Long
            if( !bundle.containsKey("dgId")) {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }
            __dgId = bundle.getLong("dgId")

            val __dfKey: Int
            if( !bundle.containsKey("dfKey")) {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }
            __dfKey = bundle.getInt("dfKey")

            // Field order must match the constructor: for example, swapping dmId and dgId would
            // still compile, since both are Long.
            return ConfigureKeysFragmentArgs(__operationType, __dmId, __dgId, __dfKey  , __isModified)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfigureKeysFragmentArgs {
            val __isModified : Boolean?
            if (savedStateHandle.contains("isModified")) {
                // Unlike a Bundle primitive getter, SavedStateHandle can return null for a present
                // key. A stored null is therefore rejected rather than treated as false.
                __isModified = savedStateHandle.get<Boolean?>("isModified")
                if (__isModified == null) {
                    throw IllegalArgumentException("Argument \"isModified\" of type boolean does not support null values")
                }
            } else {
                __isModified = false
            }
            val __operationType : DeviceNavArgs.OperationType?
            if(!savedStateHandle.contains("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // get is an unchecked generic read, so a wrongly typed stored value fails only when
            // the result is used, not here.
            __operationType = savedStateHandle.get<DeviceNavArgs.OperationType?>("operationType")
            if (__operationType == null) {
                throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
            }
            val __dmId : Long
            if(!savedStateHandle.contains("dmId")) {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            } else {
                // The elvis throw covers a key that exists but holds null, which the contains
                // check alone cannot detect.
                __dmId = savedStateHandle.get<Long>("dmId") ?: throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
            }

            val __dgId : Long
            if(!savedStateHandle.contains("dgId")) {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            } else {
                __dgId = savedStateHandle.get<Long>("dgId") ?: throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
            }

            val __dfKey : Int
            if(!savedStateHandle.contains("dfKey")) {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            } else {
                __dfKey = savedStateHandle.get<Int>("dfKey") ?: throw IllegalArgumentException("Argument \"dfKey\" of type integer does not support null values")
            }

            // This builds the same object that fromBundle would build from the Bundle made by
            // toBundle, so either storage round-trips to an equal data class instance.
            return ConfigureKeysFragmentArgs(__operationType, __dmId, __dgId  , __dfKey, __isModified  )
        }
    }
}
