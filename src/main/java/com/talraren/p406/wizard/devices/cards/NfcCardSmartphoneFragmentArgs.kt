/*
 * Carries a single required DeviceMesh argument between a Bundle or SavedStateHandle and a typed
 * object. toBundle and toSavedStateHandle store the mesh under the key "deviceMesh", and
 * fromBundle and fromSavedStateHandle read it back under that same key, so the key must stay
 * identical in all four places. Writing tries Parcelable first and Serializable second. Reading
 * rejects a missing key or a stored null with IllegalArgumentException. Every path throws
 * UnsupportedOperationException when DeviceMesh implements neither interface.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * deviceMesh is non-null, so each instance built here, including those from the readers below,
 * holds a mesh.
 */
data class NfcCardSmartphoneFragmentArgs(
    val deviceMesh: DeviceMesh
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The test inspects the DeviceMesh class, not the value, so every call takes the same
        // branch; Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            // This uses the same key and branch order as toBundle, so a handle built here can be
            // read back by fromSavedStateHandle.
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NfcCardSmartphoneFragmentArgs {
            // Setting the class loader before any read lets the bundle find the DeviceMesh class
            // when it unparcels the value.
            bundle.classLoader = NfcCardSmartphoneFragmentArgs::class.java.classLoader
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    // The stored object is cast straight to DeviceMesh, so a value of another type
                    // under this key fails here with ClassCastException.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the property
                // cannot hold null.
                if (__deviceMesh == null) throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            return NfcCardSmartphoneFragmentArgs(__deviceMesh)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NfcCardSmartphoneFragmentArgs {
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    // The read is typed as DeviceMesh? so that a stored null reaches the check
                    // below instead of failing earlier.
                    __deviceMesh = savedStateHandle["deviceMesh"]
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceMesh == null) throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
            } else throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            return NfcCardSmartphoneFragmentArgs(__deviceMesh)
        }
    }
}
