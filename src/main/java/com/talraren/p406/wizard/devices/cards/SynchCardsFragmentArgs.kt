/*
 * Holds the two arguments of a card sync destination, a required Boolean isSynch and a DeviceMesh
 * that may be null, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "isSynch" and "deviceMesh". When reading, both keys must be present, although deviceMesh may
 * hold null. Unlike the NFC card arguments, a null mesh is passed through rather than rejected.
 * The Boolean is handled differently on each read path: Bundle.getBoolean cannot return null,
 * while the SavedStateHandle path checks for null explicitly.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * deviceMesh is nullable, so code that reads these arguments must handle a missing mesh.
 */
data class SynchCardsFragmentArgs(
    val isSynch: Boolean,
    val deviceMesh: DeviceMesh?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSynch", this.isSynch)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            // The nullable cast lets a null mesh be stored. The key is still written, which is
            // what lets fromBundle's containsKey check pass for a null value.
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable?)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isSynch"] = this.isSynch
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            // Assigning null still records the key, so fromSavedStateHandle finds it with contains
            // and reads back null.
            result["deviceMesh"] = this.deviceMesh as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result["deviceMesh"] = this.deviceMesh as Serializable?
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SynchCardsFragmentArgs {
            bundle.classLoader = SynchCardsFragmentArgs::class.java.classLoader
            val __isSynch : Boolean
            if (bundle.containsKey("isSynch")) {
                // getBoolean falls back to false if the key holds a non-Boolean value, so, for
                // example, a String stored under "isSynch" reads back as false rather than
                // throwing.
                __isSynch = bundle.getBoolean("isSynch")
            } else throw IllegalArgumentException("Required argument \"isSynch\" is missing and does not have an android:defaultValue")
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    // No null check follows, so a stored null yields an instance whose deviceMesh
                    // is null.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            return SynchCardsFragmentArgs(__isSynch, __deviceMesh)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SynchCardsFragmentArgs {
            val __isSynch : Boolean?
            if (savedStateHandle.contains("isSynch")) {
                // Reading into Boolean? lets a stored null reach the explicit check instead of
                // failing when it is unboxed into a primitive.
                __isSynch = savedStateHandle["isSynch"]
                if (__isSynch == null) {
                    throw IllegalArgumentException("Argument \"isSynch\" of type boolean does not support null values")
                }
            } else throw IllegalArgumentException("Required argument \"isSynch\" is missing and does not have an android:defaultValue")
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    __deviceMesh = savedStateHandle["deviceMesh"]
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            // After the null check, __isSynch is smart-cast to Boolean, so it can be passed to the
            // non-null constructor parameter.
            return SynchCardsFragmentArgs(__isSynch, __deviceMesh)
        }
    }
}
