/*
 * Carries the six arguments of the confirm-delete-key screen and converts them to and from a
 * Bundle and a SavedStateHandle. Each writer and its matching reader share one set of string keys,
 * so toBundle output is read by fromBundle and toSavedStateHandle output by fromSavedStateHandle.
 * Reads are strict: every key is required, and a missing key or a null object value ends in
 * IllegalArgumentException rather than a default. The two enum-like fields are stored by whichever
 * of Parcelable or Serializable their class implements.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * As a data class, equality and hashCode cover all six values, so two instances read from the same
 * bundle compare equal.
 */
data class ConfirmDeleteKeyFragmentArgs(
    val operationType: DeviceNavArgs.OperationType,
    val deviceType: DeviceNavArgs.ChildDeviceType,
    val dgId: Long,
    val dwId: Long,
    val dfKey: Int,
    val dmId: Long
) : NavArgs {
    /**
     * Returns a new Bundle on each call, keyed by the same names that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable. An enum class is Serializable through java.lang.Enum, so it takes the
        // second branch unless it also implements Parcelable. The test depends only on the class,
        // so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            // Reached only if the class implements neither interface; the exception leaves the
            // method, so no partly filled bundle is returned.
            throw UnsupportedOperationException(
                DeviceNavArgs.OperationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // Same dispatch as for operationType, applied to the device type class.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceNavArgs.ChildDeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // Primitive fields need no dispatch. dfKey is stored with putInt and must be read back
        // with getInt, because Bundle getters return the default value when the stored value has a
        // different type.
        result.putLong("dgId", this.dgId)
        result.putLong("dwId", this.dwId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dmId", this.dmId)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back from
     * the fresh handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceNavArgs.OperationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceNavArgs.ChildDeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // set boxes the primitives; fromSavedStateHandle reads them back as Long or Int and
        // rejects a null.
        result.set("dgId", this.dgId)
        result.set("dwId", this.dwId)
        result.set("dfKey", this.dfKey)
        result.set("dmId", this.dmId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDeleteKeyFragmentArgs {
            // Set before any read so that a Parcelable value is unmarshalled with this class's
            // loader. Without it, a bundle restored from a parcel may fail to find the app's
            // classes.
            bundle.classLoader = ConfirmDeleteKeyFragmentArgs::class.java.classLoader
            val operationType: DeviceNavArgs.OperationType
            // Fields are checked in declaration order, so when several keys are missing, the error
            // names operationType first.
            if (bundle.containsKey("operationType")) {
                // Mirrors the guard in toBundle and throws before any read when the class could be
                // stored neither way.
                if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.OperationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The key is known to be present here, so a null from get means an explicit null
                // was stored. A value of an unrelated type fails the cast with ClassCastException
                // instead.
                operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
                    ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            val deviceType: DeviceNavArgs.ChildDeviceType
            if (bundle.containsKey("deviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.ChildDeviceType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                deviceType = bundle.get("deviceType") as DeviceNavArgs.ChildDeviceType?
                    ?: throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }

            // containsKey is needed because getLong alone would turn a missing key into 0 rather
            // than an error. For example, a bundle holding only operationType and deviceType
            // passes the first two checks and throws here for dgId.
            val dgId = if (bundle.containsKey("dgId")) {
                bundle.getLong("dgId")
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }

            val dwId = if (bundle.containsKey("dwId")) {
                bundle.getLong("dwId")
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }

            // Read with getInt to match putInt in toBundle.
            val dfKey = if (bundle.containsKey("dfKey")) {
                bundle.getInt("dfKey")
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }

            val dmId = if (bundle.containsKey("dmId")) {
                bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all six keys were present and non-null.
            return ConfirmDeleteKeyFragmentArgs(operationType, deviceType, dgId, dwId, dfKey, dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmDeleteKeyFragmentArgs {
            val operationType: DeviceNavArgs.OperationType
            if (savedStateHandle.contains("operationType")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.OperationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The element type is inferred from the declared variable. If contains is true
                // while get returns null, the handle stored an explicit null.
                operationType = savedStateHandle["operationType"]
                    ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }

            val deviceType: DeviceNavArgs.ChildDeviceType
            if (savedStateHandle.contains("deviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.ChildDeviceType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                deviceType = savedStateHandle["deviceType"]
                    ?: throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }

            // Unlike Bundle getters, a handle can hold null for a primitive field, so each of
            // these fields gets a null check in addition to the presence check.
            val dgId: Long = if (savedStateHandle.contains("dgId")) {
                savedStateHandle["dgId"] ?: throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }

            val dwId: Long = if (savedStateHandle.contains("dwId")) {
                savedStateHandle["dwId"] ?: throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }

            val dfKey: Int = if (savedStateHandle.contains("dfKey")) {
                savedStateHandle["dfKey"] ?: throw IllegalArgumentException("Argument \"dfKey\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }

            val dmId: Long = if (savedStateHandle.contains("dmId")) {
                savedStateHandle["dmId"] ?: throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all six values were found.
            return ConfirmDeleteKeyFragmentArgs(operationType, deviceType, dgId, dwId, dfKey, dmId)
        }
    }
}
