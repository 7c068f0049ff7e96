/*
 * Holds the three arguments of the edit-name screen and converts them to and from a Bundle or a
 * SavedStateHandle, under the keys activatorId, deviceMesh and isModify. deviceMesh is written as
 * a Parcelable if DeviceMesh implements that interface, otherwise as a Serializable. Any other
 * type throws UnsupportedOperationException, and the readers apply the same check. Both readers
 * require every key and reject a null deviceMesh, so a missing argument fails at once instead of
 * falling back to a default.
 */
package com.talraren.p406.wizard.devices.activators436

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

data class Activators436EditNameFragmentArgs(
    val activatorId: Long,
    val deviceMesh: DeviceMesh,
    val isModify: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("activatorId", this.activatorId)
        // The test is on the declared class, not the runtime object, so every call takes the same
        // branch. If DeviceMesh implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isModify", this.isModify)
        return result
    }

    /**
     * Uses the same keys and type rule as toBundle, so either form can be read back by the
     * matching companion factory.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("activatorId", this.activatorId)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Activators436EditNameFragmentArgs {
            // Setting the class loader to this class's own loader lets the bundle restore the
            // app's DeviceMesh class when the value is read.
            bundle.classLoader = Activators436EditNameFragmentArgs::class.java.classLoader
            val __activatorId : Long
            if (bundle.containsKey("activatorId")) {
                // getLong returns 0 for an absent key, so the containsKey check above is what
                // tells a missing id apart from an id of 0.
                __activatorId = bundle.getLong("activatorId")
            } else {
                throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
            }
            val __deviceMesh : DeviceMesh?
            if (!bundle.containsKey("deviceMesh")) {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            } else {
                __deviceMesh = if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The cast is to a nullable type, so a stored null passes the cast and reaches
                    // the explicit null check below.
                    bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            }
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            return Activators436EditNameFragmentArgs(__activatorId, __deviceMesh, __isModify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                Activators436EditNameFragmentArgs {
            // A SavedStateHandle holds boxed values, and a key can exist with a null value.
            // Primitives are therefore read as nullable and checked: an activatorId set to null
            // passes contains but throws here.
            val __activatorId : Long?
            if (savedStateHandle.contains("activatorId")) {
                __activatorId = savedStateHandle["activatorId"]
                if (__activatorId == null) {
                    throw IllegalArgumentException("Argument \"activatorId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activatorId\" is missing and does not have an android:defaultValue")
            }
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                __deviceMesh = if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The stored value is returned with its type inferred from the nullable local,
                    // so a null reaches the check below.
                    savedStateHandle["deviceMesh"]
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
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, Kotlin smart-casts the nullable locals, so they can be passed
            // to the non-null constructor parameters.
            return Activators436EditNameFragmentArgs(__activatorId, __deviceMesh, __isModify)
        }
    }
}
