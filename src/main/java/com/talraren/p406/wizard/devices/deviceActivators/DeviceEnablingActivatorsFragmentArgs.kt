/*
 * Holds the four navigation arguments of the enabling-activators screen and converts them to and
 * from a Bundle and a SavedStateHandle under fixed string keys. Writers and readers must use the
 * same key names, because each reader looks values up by those exact strings. `deviceMesh` is
 * stored as Parcelable or Serializable, whichever interface DeviceMesh implements, and this is
 * checked by reflection at run time. Both readers throw IllegalArgumentException when any key is
 * missing or holds null. They throw UnsupportedOperationException when DeviceMesh implements
 * neither interface.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * All four arguments are required and have no default value, so building from a source that lacks
 * any key fails.
 */
data class DeviceEnablingActivatorsFragmentArgs(
    val deviceId: Long,
    val isFromDetail: Boolean,
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys are the ones `fromBundle` checks; renaming one here without changing it there
        // makes reading fail with a missing-argument error.
        result.putLong("deviceId", this.deviceId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putBoolean("isModify", this.isModify)
        // Parcelable is tested first, so a DeviceMesh implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            // Reached only when DeviceMesh implements neither interface, which makes the arguments
            // impossible to store at all.
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors `toBundle` with the same keys and the same Parcelable-before-Serializable order. The
     * primitives are stored as boxed values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deviceId"] = this.deviceId
        result["isFromDetail"] = this.isFromDetail
        result["isModify"] = this.isModify
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result["deviceMesh"] = this.deviceMesh as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result["deviceMesh"] = this.deviceMesh as Serializable
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceEnablingActivatorsFragmentArgs {
            // Sets the class loader so the stored DeviceMesh can be unparcelled with this app's
            // classes when the bundle is read.
            bundle.classLoader = DeviceEnablingActivatorsFragmentArgs::class.java.classLoader
            // Keys are checked in a fixed order: deviceId, isFromDetail, isModify, deviceMesh. The
            // first missing key decides which error is raised.
            if (!bundle.containsKey("deviceId")) {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            } else {
                // getLong would return 0 for an absent key, so the containsKey check above is what
                // makes a missing id an error.
                val deviceId = bundle.getLong("deviceId")
                if (!bundle.containsKey("isFromDetail")) {
                    throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
                } else {
                    val isFromDetail = bundle.getBoolean("isFromDetail")
                    if (!bundle.containsKey("isModify")) {
                        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
                    } else {
                        val isModify = bundle.getBoolean("isModify")
                        if (!bundle.containsKey("deviceMesh")) {
                            throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
                        } else if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) && !Serializable::class.java.isAssignableFrom(
                                DeviceMesh::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            // The untyped lookup is cast to a nullable DeviceMesh. A key present
                            // with a null value gives IllegalArgumentException, and a value of
                            // another type gives ClassCastException.
                            val deviceMesh = bundle["deviceMesh"] as DeviceMesh?
                            if (deviceMesh == null) {
                                throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                            } else {
                                return DeviceEnablingActivatorsFragmentArgs(deviceId, isFromDetail, isModify, deviceMesh)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceEnablingActivatorsFragmentArgs {
            // Unlike the Bundle path, the primitives here come back boxed. A key that is present
            // but holds null is therefore caught by the null checks below instead of defaulting.
            if (!savedStateHandle.contains("deviceId")) {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            } else {
                // The cast expects a boxed Long; a value of another type under this key throws
                // ClassCastException.
                val deviceId = savedStateHandle["deviceId"] as Long?
                    ?: throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                if (!savedStateHandle.contains("isFromDetail")) {
                    throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
                } else {
                    val isFromDetail = savedStateHandle["isFromDetail"] as Boolean?
                        ?: throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
                    if (!savedStateHandle.contains("isModify")) {
                        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
                    } else {
                        val isModify = savedStateHandle["isModify"] as Boolean?
                            ?: throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                        if (!savedStateHandle.contains("deviceMesh")) {
                            throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
                        } else if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) && !Serializable::class.java.isAssignableFrom(
                                DeviceMesh::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            // Same nullable cast as in `fromBundle`. A stored null fails with
                            // IllegalArgumentException, and the interface check above has already
                            // run.
                            val deviceMesh = savedStateHandle["deviceMesh"] as DeviceMesh?
                            if (deviceMesh == null) {
                                throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                            } else {
                                return DeviceEnablingActivatorsFragmentArgs(deviceId, isFromDetail, isModify, deviceMesh)
                            }
                        }
                    }
                }
            }
        }
    }
}
