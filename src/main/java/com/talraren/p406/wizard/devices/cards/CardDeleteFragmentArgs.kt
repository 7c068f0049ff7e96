/*
 * Holds the two arguments of the card delete screen, a DeviceMesh and a card id, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "deviceMesh" and "cardId". To write
 * the DeviceMesh, each method tests its declared class by reflection and stores it as Parcelable
 * if it can, otherwise as Serializable, and throws if it is neither. To read, each method requires
 * both keys to be present and non-null, and throws IllegalArgumentException if either is missing.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * A data class, so equality and copy cover both the mesh and the card id.
 */
data class CardDeleteFragmentArgs(
    val deviceMesh: DeviceMesh,
    val cardId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a DeviceMesh that implements both interfaces is stored as
        // Parcelable; the test is on the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            // Reached only when DeviceMesh implements neither interface, so no bundle is built at
            // all.
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive long, which fromBundle reads back with getLong under the same key.
        result.putLong("cardId", this.cardId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
        // fromSavedStateHandle can read either form.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("cardId", this.cardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDeleteFragmentArgs {
            // The class loader is set before any read so that a Parcelable DeviceMesh can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(CardDeleteFragmentArgs::class.java.classLoader)
            val __deviceMesh : DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // get returns the value in whatever form it was stored; a value of another
                    // type fails this cast with ClassCastException.
                    __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, because the property is
                // non-null.
                if (__deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            // The key is checked first because getLong returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("cardId")) {
                val cardId : Long = bundle.getLong("cardId")
                return CardDeleteFragmentArgs(__deviceMesh, cardId)
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardDeleteFragmentArgs {
            val __deviceMesh : DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The value is read back as stored, with no extra check on its type.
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
            if (savedStateHandle.contains("cardId")) {
                // The value is read as a nullable Long because a SavedStateHandle can hold the key
                // with a null value, so contains alone does not prove there is a number.
                val cardId : Long?
                cardId = savedStateHandle.get<Long>("cardId")
                if (cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" of type long does not support null values")
                }
                return CardDeleteFragmentArgs(__deviceMesh, cardId)
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
