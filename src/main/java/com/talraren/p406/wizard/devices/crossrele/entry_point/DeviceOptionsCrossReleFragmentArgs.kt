/*
 * Converts the three navigation arguments of a device-options screen between a typed data class
 * and either a Bundle or a SavedStateHandle. The two writers and the two readers all use the same
 * keys: "isModify", "applicationType" and "deviceMesh". Renaming a key therefore means changing it
 * in all four places at once. Each object value is stored as Parcelable when its class implements
 * Parcelable, and as Serializable otherwise. When a class implements neither, both writing and
 * reading throw UnsupportedOperationException. No argument has a default, so reading rejects a
 * missing key or a null value with IllegalArgumentException.
 */
package com.talraren.p406.wizard.devices.crossrele.entry_point

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * All three properties are non-null, so a round trip through either container needs every key
 * present with a non-null value.
 */
data class DeviceOptionsCrossReleFragmentArgs(
    val isModify: Boolean,
    val applicationType: ApplicationType,
    val deviceMesh: DeviceMesh
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. An enum type takes the Serializable branch because java.lang.Enum implements
        // Serializable. The check uses the declared class, not the runtime value.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType",
                this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType",
                this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException(ApplicationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
     * fromSavedStateHandle reads back exactly what this writes.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType",
                this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType",
                this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException(ApplicationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeviceOptionsCrossReleFragmentArgs {
            var __applicationType: ApplicationType?
            var __deviceMesh: DeviceMesh?
            bundle.setClassLoader(DeviceOptionsCrossReleFragmentArgs::class.java.classLoader)
            val __isModify: Boolean
            // getBoolean returns false for an absent key, so containsKey is checked first to tell
            // a missing argument apart from a false one.
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("applicationType")) {
                // This repeats the type check from toBundle, so reading fails in the same way as
                // writing when ApplicationType is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The key is known to be present here, so a null from get means a null was
                    // stored, and the elvis turns it into IllegalArgumentException. A value of
                    // another type fails the cast with ClassCastException instead.
                    __applicationType = bundle.get("applicationType") as ApplicationType? ?:
                            throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("deviceMesh")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) &&
                        !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh? ?:
                            throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }

            return DeviceOptionsCrossReleFragmentArgs(__isModify, __applicationType, __deviceMesh)
        }

        @JvmStatic
        public
        /**
         * Reads the same keys as fromBundle, checking contains before each get, because get
         * returns null both for an absent key and for a stored null.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeviceOptionsCrossReleFragmentArgs {
            var __applicationType: ApplicationType?
            var __deviceMesh: DeviceMesh?
            val __isModify: Boolean
            if (savedStateHandle.contains("isModify")) {
                // The contains check above already handles a missing key, so this elvis only
                // rejects an explicitly stored null, which a Boolean argument cannot hold.
                __isModify = savedStateHandle.get<Boolean>("isModify") ?:
                        throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("applicationType")) {
                if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    __applicationType = savedStateHandle.get<ApplicationType?>("applicationType")
                            ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("deviceMesh")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) &&
                        !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    __deviceMesh = savedStateHandle.get<DeviceMesh?>("deviceMesh") ?:
                            throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }

            // Reached only once all three values are non-null, which lets them go to the non-null
            // constructor parameters.
            return DeviceOptionsCrossReleFragmentArgs(__isModify, __applicationType, __deviceMesh)
        }
    }
}
