/*
 * Holds the arguments for the device-naming screen and moves them in and out of a Bundle or a
 * SavedStateHandle using matching keys. ambientId and plantId are required: both from* factories
 * throw IllegalArgumentException when either key is absent or when plantId is null. deviceName,
 * piDuid and applicationType fall back to their constructor defaults when missing. applicationType
 * is stored as Parcelable or Serializable depending on which interface ApplicationType implements,
 * and it is read back behind the same check.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import java.io.Serializable

data class DevicesNameFragmentArgs(
        val ambientId: Long,
        val plantId: String,
        val deviceName: String? = "",
        val piDuid: String? =  "null",
        val applicationType: ApplicationType = ApplicationType.None
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        result.putString("piDuid", this.piDuid)
        // The type check picks the Bundle method whose parameter type ApplicationType satisfies,
        // trying Parcelable first. If it implements neither, the key is not written, and
        // fromBundle later restores ApplicationType.None.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ambientId", this.ambientId)
        result.set("plantId", this.plantId)
        result.set("deviceName", this.deviceName)
        result.set("piDuid", this.piDuid)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesNameFragmentArgs {
            bundle.classLoader = DevicesNameFragmentArgs::class.java.classLoader
            val __ambientId : Long
            // getLong returns 0 for a missing key, so presence is checked explicitly to make
            // ambientId truly required instead of silently becoming 0.
            if (bundle.containsKey("ambientId")) {
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __plantId : String?
            if (bundle.containsKey("plantId")) {
                __plantId = bundle.getString("plantId")
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            // deviceName accepts null: a present key mapped to null stays null, and only an absent
            // key becomes the empty string, so deviceName = null survives a round trip.
            val __deviceName = if (bundle.containsKey("deviceName")) {
                bundle.getString("deviceName")
            } else {
                ""
            }

            val __piDuid = if (bundle.containsKey("piDuid")) {
                bundle.getString("piDuid")
            } else {
                "null"
            }
            val __applicationType : ApplicationType?
            @Suppress("DEPRECATION")
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // The untyped, deprecated Bundle.get is used so that either a Parcelable or a
                    // Serializable value can be read, which is why the deprecation warning is
                    // suppressed above. A stored value of another type fails the cast with
                    // ClassCastException.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                    if (__applicationType == null) {
                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __applicationType = ApplicationType.None
            }
            return DevicesNameFragmentArgs(__ambientId, __plantId,__deviceName,__piDuid,__applicationType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesNameFragmentArgs {
            val __ambientId : Long?
            if (savedStateHandle.contains("ambientId")) {
                // Reading through the handle yields a nullable Long, so a present key holding null
                // is rejected instead of defaulting.
                __ambientId = savedStateHandle["ambientId"]
                if (__ambientId == null) {
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __plantId : String?
            if (savedStateHandle.contains("plantId")) {
                __plantId = savedStateHandle["plantId"]
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String? = if (savedStateHandle.contains("deviceName")) {
                savedStateHandle["deviceName"]
            } else {
                ""
            }
            val __piDuid : String? = if (savedStateHandle.contains("piDuid")) {
                savedStateHandle["piDuid"]
            } else {
                "null"
            }
            val __applicationType : ApplicationType?
            if (savedStateHandle.contains("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // Both write branches store the same object, so a single read serves either
                    // case. The interface check only decides whether the type is accepted at all.
                    __applicationType = savedStateHandle["applicationType"]
                    if (__applicationType == null) {
                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __applicationType = ApplicationType.None
            }
            return DevicesNameFragmentArgs(__ambientId, __plantId, __deviceName,__piDuid,__applicationType)
        }
    }
}
