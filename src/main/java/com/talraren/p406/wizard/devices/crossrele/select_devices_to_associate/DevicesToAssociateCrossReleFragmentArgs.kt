/*
 * Holds four navigation arguments and converts them to and from a Bundle and a SavedStateHandle
 * under fixed string keys. toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle, so the keys written by one method must match the keys read by the other.
 * ApplicationType and DeviceMesh are stored as Parcelable or Serializable, chosen by checking
 * through reflection which interface their declared class implements each time a method runs.
 * isFromDetail is the only optional argument and defaults to false; the other three must be
 * present and non-null, or reading throws IllegalArgumentException.
 */
package com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * As a data class it compares equal when all four fields match, and copy() can change a single
 * argument while keeping the rest.
 */
data class DevicesToAssociateCrossReleFragmentArgs(
        val applicationType: ApplicationType,
        val dmIdJustProvisioned: Long,
        val deviceMesh: DeviceMesh,
        val isFromDetail: Boolean = false
) : NavArgs {
    /**
     * Writes every field under its own property name; it throws UnsupportedOperationException
     * before returning if either object type implements neither serialization interface.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromDetail", this.isFromDetail)
        // The check uses the declared class rather than the runtime object, so the cast below
        // cannot fail once it passes. Parcelable is tested first, so a type that implements both
        // interfaces is stored as Parcelable; an enum falls to the Serializable branch because
        // Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException(ApplicationType::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A primitive long needs no interface check and is stored directly.
        result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back what it writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromDetail", this.isFromDetail)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException(ApplicationType::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dmIdJustProvisioned", this.dmIdJustProvisioned)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesToAssociateCrossReleFragmentArgs {
            // Setting the class loader lets the Bundle find app classes such as DeviceMesh when it
            // unmarshals Parcelable or Serializable values; without it, reading those values can
            // fail with a class-not-found error.
            bundle.classLoader = DevicesToAssociateCrossReleFragmentArgs::class.java.classLoader
            // A missing key falls back to the constructor default of false. A present key is read
            // with getBoolean.
            val isFromDetail: Boolean = if (bundle.containsKey("isFromDetail")) {
                bundle.getBoolean("isFromDetail") } else { false }
            val applicationType: ApplicationType
            val dmIdJustProvisioned: Long
            val deviceMesh: DeviceMesh
            // Arguments are checked in the order applicationType, dmIdJustProvisioned, deviceMesh,
            // and the first one missing decides the exception. For example, a Bundle holding only
            // isFromDetail fails on applicationType.
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)
                        || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // get returns Any?, so the value is cast to the nullable type and then checked
                    // for null. A key that is present but holds null throws here, and a value of
                    // another type throws ClassCastException from the cast.
                    applicationType = bundle.get("applicationType") as ApplicationType? ?: throw IllegalArgumentException(
                        "Argument \"applicationType\" is marked as non-null but was passed a null value.")
                    // The key check is required because getLong returns 0 for a missing key, which
                    // could not be told apart from a real id of 0.
                    if (bundle.containsKey("dmIdJustProvisioned")) {
                        dmIdJustProvisioned = bundle.getLong("dmIdJustProvisioned")
                    } else {
                        throw IllegalArgumentException(
                                "Required argument \"dmIdJustProvisioned\" is missing and does not have an android:defaultValue"
                        )
                    }
                    if (bundle.containsKey("deviceMesh")) {
                        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)
                                || Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                            // Uses the same nullable-cast-then-null-check pattern as
                            // applicationType, so a stored null reaches the
                            // IllegalArgumentException and not a NullPointerException.
                            deviceMesh = bundle.get("deviceMesh") as DeviceMesh? ?: throw IllegalArgumentException(
                                "Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                            return DevicesToAssociateCrossReleFragmentArgs(
                                    applicationType,
                                    dmIdJustProvisioned,
                                    deviceMesh,
                                    isFromDetail)
                        } else {
                            throw UnsupportedOperationException(DeviceMesh::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        throw IllegalArgumentException(
                                "Required argument \"deviceMesh\" is missing and does not have an android:defaultValue"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"applicationType\" is missing and does not have an android:defaultValue"
                )
            }
        }

        /**
         * Follows the same check order as fromBundle. The difference is that every read goes
         * through the generic get, so a key that is present but stored as null throws, even for
         * the primitive arguments.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesToAssociateCrossReleFragmentArgs {
            val isFromDetail: Boolean = if (savedStateHandle.contains("isFromDetail")) {
                // Unlike fromBundle, a present isFromDetail key holding null is rejected rather
                // than treated as false.
                savedStateHandle["isFromDetail"] ?: throw IllegalArgumentException(
                    "Argument \"isFromDetail\" of type boolean does not support null values"
                )
            } else {
                false
            }
            val applicationType: ApplicationType
            val dmIdJustProvisioned: Long
            val deviceMesh: DeviceMesh
            if (savedStateHandle.contains("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)
                        || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // The value's type is inferred from the declared variable, and there is no
                    // runtime check here beyond the null test; any type mismatch shows up only
                    // when the value is first used as an ApplicationType.
                    applicationType = savedStateHandle["applicationType"] ?: throw IllegalArgumentException(
                        "Argument \"applicationType\" is marked as non-null but was passed a null value")
                    if (savedStateHandle.contains("dmIdJustProvisioned")) {
                        // A Bundle cannot return null for a long, but a SavedStateHandle can hold
                        // null under this key, which is why the extra null check is needed.
                        dmIdJustProvisioned = savedStateHandle["dmIdJustProvisioned"] ?: throw IllegalArgumentException(
                            "Argument \"dmIdJustProvisioned\" of type long does not support null values")
                    } else {
                        throw IllegalArgumentException(
                                "Required argument \"dmIdJustProvisioned\" is missing and does not have an android:defaultValue")
                    }
                    if (savedStateHandle.contains("deviceMesh")) {
                        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)
                                || Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                            // Reaching the return means all three required values were present and
                            // non-null, and isFromDetail was already resolved above.
                            deviceMesh = savedStateHandle["deviceMesh"] ?: throw IllegalArgumentException(
                                "Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                            return DevicesToAssociateCrossReleFragmentArgs(
                                    applicationType,
                                    dmIdJustProvisioned,
                                    deviceMesh,
                                    isFromDetail)
                        } else {
                            throw UnsupportedOperationException(DeviceMesh::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        throw IllegalArgumentException(
                                "Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
