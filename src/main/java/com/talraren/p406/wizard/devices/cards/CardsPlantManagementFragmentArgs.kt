/*
 * Carries the two required navigation arguments of the plant-management cards screen, a DeviceMesh
 * and a CardFunctionalityType, and converts them to and from a Bundle or a SavedStateHandle. The
 * writers store each value under the keys "deviceMesh" and "cardFunctionalityType", and the
 * companion readers look up exactly those keys, so a write followed by the matching read rebuilds
 * an instance from the same two values. Each value is stored as Parcelable when its declared class
 * implements Parcelable, otherwise as Serializable; a class implementing neither makes every
 * method throw UnsupportedOperationException. Readers reject a missing key or a null value with
 * IllegalArgumentException, always checking deviceMesh before cardFunctionalityType.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

/**
 * Both properties are non-null, so an instance exists only once both values are known; data class
 * equality compares exactly these two values.
 */
data class CardsPlantManagementFragmentArgs(
    val deviceMesh: DeviceMesh,
    val cardFunctionalityType: CardFunctionalityType
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The checks test the declared classes, not the runtime
     * objects, so the branch taken is the same on every call; a class implementing both interfaces
     * goes to putParcelable because that branch is tested first.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            // Reached only when DeviceMesh implements neither interface; the exception escapes
            // before any Bundle is returned, so callers never get a half-filled one.
            throw java.lang.UnsupportedOperationException(
                DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
        } else {
            throw java.lang.UnsupportedOperationException(
                CardFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle finds the same names; the object is
     * placed in the handle typed as Parcelable or Serializable by the same rule.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result["deviceMesh"] = this.deviceMesh as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result["deviceMesh"] = this.deviceMesh as Serializable
        } else {
            throw java.lang.UnsupportedOperationException(
                DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result["cardFunctionalityType"] = this.cardFunctionalityType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result["cardFunctionalityType"] = this.cardFunctionalityType as Serializable
        } else {
            throw java.lang.UnsupportedOperationException(
                CardFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardsPlantManagementFragmentArgs {
            // A Bundle needs a class loader that can see app classes before it can unparcel a
            // custom Parcelable; without it, reading deviceMesh below can fail to locate the
            // class.
            bundle.classLoader = CardsPlantManagementFragmentArgs::class.java.classLoader
            val deviceMesh: DeviceMesh?
            if (!bundle.containsKey("deviceMesh")) {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) || Serializable::class.java.isAssignableFrom(
                    DeviceMesh::class.java
                )
            ) {
                // Bundle.get returns the stored object untyped; the cast to DeviceMesh? throws
                // ClassCastException if a value of another type sits under this key.
                deviceMesh = bundle["deviceMesh"] as DeviceMesh?
                if (deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                } else {
                    // Only reached after deviceMesh was read successfully, so when both keys are
                    // missing the error always names deviceMesh.
                    val cardFunctionalityType: CardFunctionalityType?
                    if (!bundle.containsKey("cardFunctionalityType")) {
                        throw IllegalArgumentException("Required argument \"cardFunctionalityType\" is missing and does not have an android:defaultValue")
                    } else if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java) || Serializable::class.java.isAssignableFrom(
                            CardFunctionalityType::class.java
                        )
                    ) {
                        cardFunctionalityType = bundle["cardFunctionalityType"] as CardFunctionalityType?
                        return if (cardFunctionalityType == null) {
                            throw IllegalArgumentException("Argument \"cardFunctionalityType\" is marked as non-null but was passed a null value.")
                        } else {
                            CardsPlantManagementFragmentArgs(deviceMesh, cardFunctionalityType)
                        }
                    } else {
                        throw UnsupportedOperationException(
                            CardFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            } else {
                throw UnsupportedOperationException(
                    DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardsPlantManagementFragmentArgs {
            // Same presence, null and type checks in the same order as fromBundle, applied to a
            // SavedStateHandle; contains() tests only the key, so a key mapped to null still
            // reaches the null check below.
            val deviceMesh: DeviceMesh?
            if (!savedStateHandle.contains("deviceMesh")) {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) || Serializable::class.java.isAssignableFrom(
                    DeviceMesh::class.java
                )
            ) {
                // The handle's get returns the stored object; the cast throws ClassCastException
                // if another type was stored under this key.
                deviceMesh = savedStateHandle["deviceMesh"] as DeviceMesh?
                if (deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                } else {
                    val cardFunctionalityType: CardFunctionalityType?
                    if (!savedStateHandle.contains("cardFunctionalityType")) {
                        throw IllegalArgumentException("Required argument \"cardFunctionalityType\" is missing and does not have an android:defaultValue")
                    } else if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java) || Serializable::class.java.isAssignableFrom(
                            CardFunctionalityType::class.java
                        )
                    ) {
                        cardFunctionalityType =
                            savedStateHandle["cardFunctionalityType"] as CardFunctionalityType?
                        return if (cardFunctionalityType == null) {
                            throw IllegalArgumentException("Argument \"cardFunctionalityType\" is marked as non-null but was passed a null value")
                        } else {
                            CardsPlantManagementFragmentArgs(deviceMesh, cardFunctionalityType)
                        }
                    } else {
                        throw UnsupportedOperationException(
                            CardFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            } else {
                throw UnsupportedOperationException(
                    DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
