/*
 * Holds the two navigation arguments of the activator screen and moves them in and out of a Bundle
 * or a SavedStateHandle under the keys "isModify" and "deviceMesh". DeviceMesh is stored as
 * Parcelable if it implements that interface, else as Serializable, decided at run time by
 * reflection; if it implements neither, every method throws UnsupportedOperationException. Both
 * readers require both keys and reject a null deviceMesh with IllegalArgumentException. Writing
 * with toBundle and reading back with fromBundle gives an equal instance.
 */
package com.talraren.p406.wizard.devices.activators436

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * As a data class, two instances with the same flag and mesh compare equal.
 */
data class EnablingActivators436FragmentArgs(
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
) : NavArgs {
    /**
     * The suppression covers the casts, which are only reached after the reflection check proves
     * them valid.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        // Parcelable is tested first, so a type implementing both interfaces is always stored as
        // Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // A SavedStateHandle takes the raw value, so no typed put is needed.
        result.set("isModify", this.isModify)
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
        fun fromBundle(bundle: Bundle): EnablingActivators436FragmentArgs {
            // The class loader is set so a Parcelable DeviceMesh can be rebuilt with the app's
            // classes.
            bundle.classLoader = EnablingActivators436FragmentArgs::class.java.classLoader
            val __isModify : Boolean
            // The key is checked first because getBoolean would otherwise return false silently
            // for a missing value.
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // bundle.get reads either stored form, and the nullable cast lets a stored
                    // null reach the check below.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, matching the non-null property
                // type.
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            return EnablingActivators436FragmentArgs(__isModify, __deviceMesh)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnablingActivators436FragmentArgs {
            // Nullable because the handle can hold null for a present key, which a Boolean
            // argument cannot accept.
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The handle's typed get casts unchecked to DeviceMesh.
                    __deviceMesh = savedStateHandle["deviceMesh"]
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            return EnablingActivators436FragmentArgs(__isModify, __deviceMesh)
        }
    }
}
