/*
 * Carries the one required navigation argument, deviceMesh, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "deviceMesh", which must be spelled the same in all four
 * methods. Writing checks DeviceMesh's class at runtime and prefers Parcelable over Serializable.
 * Reading accepts either kind. A missing key or a null value throws IllegalArgumentException. If
 * DeviceMesh implements neither interface, every method throws UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class CardsManagementFragmentArgs(
    val deviceMesh: DeviceMesh
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a DeviceMesh implementing both interfaces is always
        // stored as Parcelable.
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
     * Uses the same storage rules as toBundle, so either form can be read back by the matching
     * from method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        fun fromBundle(bundle: Bundle): CardsManagementFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel the app's own
            // DeviceMesh class.
            bundle.classLoader = CardsManagementFragmentArgs::class.java.classLoader
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The untyped get is cast to DeviceMesh?, so a value of some other type under
                    // this key fails with ClassCastException.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected because the property is non-null.
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so the key must always be supplied.
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            return CardsManagementFragmentArgs(__deviceMesh)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardsManagementFragmentArgs {
            // A SavedStateHandle holds values directly, so no class loader setup is needed here,
            // unlike fromBundle.
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    __deviceMesh = savedStateHandle.get<DeviceMesh?>("deviceMesh")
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
            return CardsManagementFragmentArgs(__deviceMesh)
        }
    }
}
