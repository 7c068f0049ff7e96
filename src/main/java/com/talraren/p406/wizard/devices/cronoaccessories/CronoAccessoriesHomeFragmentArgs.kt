/*
 * Holds the three navigation arguments of the accessories home screen and converts them to and
 * from a Bundle and a SavedStateHandle. Both directions use the same keys: "accessoryType", "dmId"
 * and "isFromDetail". accessoryType is written as Parcelable or Serializable depending on which
 * interface AccessoryType implements at runtime, and if it implements neither an
 * UnsupportedOperationException is thrown. The readers require every key, reject a null
 * accessoryType, and throw IllegalArgumentException for anything missing, because no argument has
 * a default.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CronoAccessoriesHomeFragmentArgs(
    val accessoryType: AccessoryType,
    val dmId: Long,
    val isFromDetail: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written as
        // Parcelable; an enum implements only Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The primitives are stored with typed setters, which fromBundle reads back with getLong
        // and getBoolean.
        result.putLong("dmId", this.dmId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can rebuild an equal
     * instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Serializable)
        } else {
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dmId", this.dmId)
        result.set("isFromDetail", this.isFromDetail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CronoAccessoriesHomeFragmentArgs {
            // The class loader is set before reading so that a stored Parcelable or Serializable
            // accessoryType can be unmarshalled into this app's AccessoryType class.
            bundle.classLoader = CronoAccessoriesHomeFragmentArgs::class.java.classLoader
            val __accessoryType : AccessoryType?
            if (bundle.containsKey("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    // The cast is to a nullable type, so a key that is present but holds null
                    // reaches the explicit null check below instead of failing inside the cast.
                    __accessoryType = bundle.get("accessoryType") as AccessoryType?
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long
            // containsKey is checked first because getLong returns 0 for an absent key, which
            // could not be told apart from a real dmId of 0.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __isFromDetail : Boolean
            if (bundle.containsKey("isFromDetail")) {
                // Likewise, getBoolean returns false for an absent key, so absence has to be
                // detected separately from a stored false.
                __isFromDetail = bundle.getBoolean("isFromDetail")
            } else {
                throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
            }
            return CronoAccessoriesHomeFragmentArgs(__accessoryType, __dmId, __isFromDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CronoAccessoriesHomeFragmentArgs {
            // Unlike fromBundle, no class loader is set, because SavedStateHandle returns the
            // stored object itself.
            val __accessoryType : AccessoryType?
            if (savedStateHandle.contains("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    __accessoryType = savedStateHandle.get<AccessoryType?>("accessoryType")
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            // The value is held as nullable Long because get can return null for a key that is
            // present; that case is rejected, since dmId is a primitive long in the data class.
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle.get<Long>("dmId")
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __isFromDetail : Boolean?
            if (savedStateHandle.contains("isFromDetail")) {
                __isFromDetail = savedStateHandle.get<Boolean>("isFromDetail")
                if (__isFromDetail == null) {
                    throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, all three locals are smart-cast to non-null types, which the
            // constructor requires.
            return CronoAccessoriesHomeFragmentArgs(__accessoryType, __dmId, __isFromDetail)
        }
    }
}
