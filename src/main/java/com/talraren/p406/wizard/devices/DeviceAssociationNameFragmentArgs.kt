/*
 * Converts the five arguments of the device association name screen between a typed value and
 * either a Bundle or a SavedStateHandle. The two writers and the two readers use the same string
 * keys. Each reader falls back to the constructor default for any missing key, so an empty Bundle
 * gives UNKNOWN, null, -1, -1 and false, and a write followed by a read returns the same values.
 * The assignNameNavArgType value is stored as a Parcelable or a Serializable, chosen by a run-time
 * check of which interface its type implements.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Each default here is also the value the readers use when the matching key is absent, so changing
 * a default means changing the fallback in both readers as well.
 */
data class DeviceAssociationNameFragmentArgs(
    val assignNameNavArgType: DeviceNavArgs.DevAssignNameNavArg = DeviceNavArgs.DevAssignNameNavArg.UNKNOWN,
    val qrKey: String? = null,
    val dmId: Long = -1L,
    val dgId: Long = -1L,
    val isReconfigure: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. If the type implements neither, the key is not written at all, and
        // fromBundle then returns UNKNOWN for it.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
            result.putParcelable("assignNameNavArgType", this.assignNameNavArgType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
            result.putSerializable("assignNameNavArgType", this.assignNameNavArgType as Serializable)
        }
        // A null qrKey is still stored under its key, so containsKey is true in the reader,
        // getString gives null, and the value survives the round trip as null.
        result.putString("qrKey", this.qrKey)
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putBoolean("isReconfigure", this.isReconfigure)
        return result
    }

    /**
     * Follows the same key names and the same Parcelable-before-Serializable order as toBundle, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
            result.set("assignNameNavArgType", this.assignNameNavArgType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
            result.set("assignNameNavArgType", this.assignNameNavArgType as Serializable)
        }
        result.set("qrKey", this.qrKey)
        result.set("dmId", this.dmId)
        result.set("dgId", this.dgId)
        result.set("isReconfigure", this.isReconfigure)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): DeviceAssociationNameFragmentArgs {
            // The Bundle needs this class loader to rebuild Parcelable values of app classes when
            // they are read back.
            bundle.classLoader = DeviceAssociationNameFragmentArgs::class.java.classLoader
            // An absent key falls back to UNKNOWN, but a key that is present with a null value
            // throws an IllegalArgumentException instead of using the default.
            val assignNameNavArgType = if (bundle.containsKey("assignNameNavArgType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)
                ) {
                    bundle.get("assignNameNavArgType") as DeviceNavArgs.DevAssignNameNavArg?
                        ?: throw IllegalArgumentException("Argument \"assignNameNavArgType\" is marked as non-null but was passed a null value.")
                } else {
                    // This branch is reached only when the type implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(DeviceNavArgs.DevAssignNameNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                DeviceNavArgs.DevAssignNameNavArg.UNKNOWN
            }
            val qrKey = if (bundle.containsKey("qrKey")) bundle.getString("qrKey") else null
            // An absent key gives -1, the same value as the constructor default, so a Bundle
            // without ids round-trips to -1, -1.
            val dmId = if (bundle.containsKey("dmId")) bundle.getLong("dmId") else -1L
            val dgId = if (bundle.containsKey("dgId")) bundle.getLong("dgId") else -1L
            val isReconfigure = if (bundle.containsKey("isReconfigure")) bundle.getBoolean("isReconfigure") else false
            return DeviceAssociationNameFragmentArgs(assignNameNavArgType, qrKey, dmId, dgId, isReconfigure)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceAssociationNameFragmentArgs {
            val assignNameNavArgType = if (savedStateHandle.contains("assignNameNavArgType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)
                ) {
                    savedStateHandle["assignNameNavArgType"] as DeviceNavArgs.DevAssignNameNavArg?
                        ?: throw IllegalArgumentException("Argument \"assignNameNavArgType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.DevAssignNameNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                DeviceNavArgs.DevAssignNameNavArg.UNKNOWN
            }
            val qrKey = if (savedStateHandle.contains("qrKey")) savedStateHandle.get<String>("qrKey") else null
            // Here a key that is present but holds null throws an IllegalArgumentException,
            // whereas fromBundle reads dmId, dgId and isReconfigure through the primitive getters
            // without a null check.
            val dmId = if (savedStateHandle.contains("dmId")) savedStateHandle["dmId"] as Long? ?: throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values") else -1L
            val dgId = if (savedStateHandle.contains("dgId")) savedStateHandle["dgId"] as Long? ?: throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values") else -1L
            val isReconfigure = if (savedStateHandle.contains("isReconfigure")) savedStateHandle["isReconfigure"] as Boolean? ?: throw IllegalArgumentException("Argument \"isReconfigure\" of type boolean does not support null values") else false
            return DeviceAssociationNameFragmentArgs(assignNameNavArgType, qrKey, dmId, dgId, isReconfigure)
        }
    }
}
