/*
 * Holds the five navigation arguments for the crono accessories configuration screen and converts
 * them to and from a Bundle or a SavedStateHandle under matching string keys. toBundle and
 * toSavedStateHandle write every field, and fromBundle and fromSavedStateHandle read them back.
 * The readers throw IllegalArgumentException when any of the first four keys is absent or when
 * accessoryType is null. isDelete is the only optional argument, and it falls back to true in the
 * constructor and in both readers. accessoryType is stored as Parcelable or Serializable depending
 * on which interface its class implements, so writers and readers must make the same check.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Each property is written and read under a string key spelled like its name. A caller that omits
 * isDelete gets true, here and in both readers.
 */
data class CronoAccessoriesConfigurationFragmentArgs(
    val interfaceContactId: Long,
    val cronoId: Long,
    val isFromDetail: Boolean,
    val accessoryType: AccessoryType,
    val isDelete: Boolean = true
) : NavArgs {
    /**
     * Builds a new Bundle holding all five values. Its keys must match the ones fromBundle reads,
     * or reading the Bundle back throws for a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("interfaceContactId", this.interfaceContactId)
        result.putLong("cronoId", this.cronoId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        // Parcelable is checked first, so a class that implements both interfaces is stored with
        // putParcelable. The check is made on the class, not the instance, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
            // Reached only when AccessoryType implements neither interface, in which case no
            // instance of this class can be written out.
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isDelete", this.isDelete)
        return result
    }

    /**
     * Mirrors toBundle key for key so that fromSavedStateHandle can read the result back. The
     * values go into a handle created here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("interfaceContactId", this.interfaceContactId)
        result.set("cronoId", this.cronoId)
        result.set("isFromDetail", this.isFromDetail)
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Serializable)
        } else {
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isDelete", this.isDelete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CronoAccessoriesConfigurationFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // accessoryType can be resolved when the Bundle is unparcelled.
            bundle.classLoader = CronoAccessoriesConfigurationFragmentArgs::class.java.classLoader
            val __interfaceContactId : Long
            // containsKey is checked before getLong because getLong returns 0 for an absent key.
            // Without the check, a missing id could not be told apart from a real id of 0.
            if (bundle.containsKey("interfaceContactId")) {
                __interfaceContactId = bundle.getLong("interfaceContactId")
            } else {
                throw IllegalArgumentException("Required argument \"interfaceContactId\" is missing and does not have an android:defaultValue")
            }
            val __cronoId : Long
            if (bundle.containsKey("cronoId")) {
                __cronoId = bundle.getLong("cronoId")
            } else {
                throw IllegalArgumentException("Required argument \"cronoId\" is missing and does not have an android:defaultValue")
            }
            val __isFromDetail : Boolean
            if (bundle.containsKey("isFromDetail")) {
                __isFromDetail = bundle.getBoolean("isFromDetail")
            } else {
                throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
            }
            val __accessoryType : AccessoryType?
            if (bundle.containsKey("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, so one
                    // cast covers both the Parcelable and the Serializable branch of toBundle.
                    __accessoryType = bundle.get("accessoryType") as AccessoryType?
                } else {
                    throw
                            UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor
                // parameter is non-null.
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            val __isDelete : Boolean
            // An absent isDelete is not an error and takes the default of true. For example, a
            // Bundle holding only the four required keys yields isDelete = true.
            if (bundle.containsKey("isDelete")) {
                __isDelete = bundle.getBoolean("isDelete")
            } else {
                __isDelete = true
            }
            return CronoAccessoriesConfigurationFragmentArgs(__interfaceContactId, __cronoId, __isFromDetail, __accessoryType, __isDelete)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CronoAccessoriesConfigurationFragmentArgs {
            // Values come out of the handle as nullable boxed types, so each required key is
            // checked twice. A missing key and a key that holds null get different messages.
            val __interfaceContactId : Long?
            if (savedStateHandle.contains("interfaceContactId")) {
                __interfaceContactId = savedStateHandle["interfaceContactId"]
                if (__interfaceContactId == null) {
                    throw IllegalArgumentException("Argument \"interfaceContactId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interfaceContactId\" is missing and does not have an android:defaultValue")
            }
            val __cronoId : Long?
            if (savedStateHandle.contains("cronoId")) {
                __cronoId = savedStateHandle["cronoId"]
                if (__cronoId == null) {
                    throw IllegalArgumentException("Argument \"cronoId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cronoId\" is missing and does not have an android:defaultValue")
            }
            val __isFromDetail : Boolean?
            if (savedStateHandle.contains("isFromDetail")) {
                __isFromDetail = savedStateHandle["isFromDetail"]
                if (__isFromDetail == null) {
                    throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
            }
            val __accessoryType : AccessoryType?
            if (savedStateHandle.contains("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    __accessoryType = savedStateHandle["accessoryType"]
                } else {
                    throw
                            UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            val __isDelete : Boolean?
            if (savedStateHandle.contains("isDelete")) {
                // Unlike fromBundle, a present isDelete key that holds null throws instead of
                // defaulting. Only an absent key yields true.
                __isDelete = savedStateHandle["isDelete"]
                if (__isDelete == null) {
                    throw IllegalArgumentException("Argument \"isDelete\" of type boolean does not support null values")
                }
            } else {
                __isDelete = true
            }
            // Every local is non-null at this point, so smart casts let the nullable locals be
            // passed to the non-null constructor parameters.
            return CronoAccessoriesConfigurationFragmentArgs(__interfaceContactId, __cronoId,
                    __isFromDetail, __accessoryType, __isDelete)
        }
    }
}
