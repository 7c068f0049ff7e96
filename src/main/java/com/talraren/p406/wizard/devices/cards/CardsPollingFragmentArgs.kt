/*
 * Carries the one required DeviceMesh argument for the cards polling screen and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "deviceMesh". Both the writers and the
 * readers choose the storage form at run time. They check whether DeviceMesh implements Parcelable
 * first, then Serializable, and throw UnsupportedOperationException if it implements neither. The
 * to- and from- methods must use the same key, so renaming it in only one place breaks the round
 * trip. The readers reject a missing key or a stored null with IllegalArgumentException, so an
 * args object always holds a mesh.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class CardsPollingFragmentArgs(
    val deviceMesh: DeviceMesh
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always written
        // with putParcelable.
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
     * Builds a new handle that holds only the mesh, using the same Parcelable-then-Serializable
     * choice as toBundle.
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
        fun fromBundle(bundle: Bundle): CardsPollingFragmentArgs {
            // Setting the class loader lets the bundle resolve DeviceMesh's class when it unpacks
            // a parcelled value.
            bundle.classLoader = CardsPollingFragmentArgs::class.java.classLoader
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The cast accepts null, so a key that is present but holds null reaches the
                    // null check below instead of failing here. A stored value of another type
                    // fails this cast with ClassCastException.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // By this point __deviceMesh is non-null, so Kotlin smart-casts it to DeviceMesh for
            // the constructor.
            return CardsPollingFragmentArgs(__deviceMesh)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CardsPollingFragmentArgs {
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
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CardsPollingFragmentArgs(__deviceMesh)
        }
    }
}
