/*
 * Holds this screen's four navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under keys equal to the property names. Only dmId is required, and the readers
 * fall back to false, false and DeviceType.None for the other fields. deviceType is written as
 * Parcelable or Serializable depending on which interface DeviceType implements, checked by
 * reflection at runtime. The readers throw IllegalArgumentException for a missing dmId or a stored
 * null, and UnsupportedOperationException if a deviceType is present but its class implements
 * neither interface.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * dmId has no default, so every caller must supply it; the other defaults match the fallbacks used
 * by both readers.
 */
data class Devices501AddAccessoriesFragmentArgs(
    val dmId: Long,
    val isModify: Boolean = false,
    val hasCommandWired: Boolean = false,
    val deviceType: DeviceType = DeviceType.None
) : NavArgs {
    /**
     * Keys must stay identical to those read in fromBundle, or values would be lost in the round
     * trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("hasCommandWired", this.hasCommandWired)
        // Parcelable is checked first; if DeviceType implements neither interface, no deviceType
        // entry is written and fromBundle would then return DeviceType.None.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same order of type checks, but targets a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dmId", this.dmId)
        result.set("isModify", this.isModify)
        result.set("hasCommandWired", this.hasCommandWired)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Devices501AddAccessoriesFragmentArgs {
            // Sets the class loader so a stored Parcelable deviceType can be unmarshalled using
            // the app's classes.
            bundle.classLoader = Devices501AddAccessoriesFragmentArgs::class.java.classLoader
            val dmId : Long
            // dmId is the only key whose absence throws; for example, an empty Bundle fails here
            // before any other key is read.
            if (bundle.containsKey("dmId")) {
                dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val isModify : Boolean
            // containsKey separates an absent key, which defaults to false, from one that was
            // stored.
            if (bundle.containsKey("isModify")) {
                isModify = bundle.getBoolean("isModify")
            } else {
                isModify = false
            }
            val hasCommandWired : Boolean
            if (bundle.containsKey("hasCommandWired")) {
                hasCommandWired = bundle.getBoolean("hasCommandWired")
            } else {
                hasCommandWired = false
            }
            val deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                // The reflection check is done only when the key is present, so an absent
                // deviceType never throws even for an unsupported type.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    deviceType = bundle.get("deviceType") as DeviceType?
                    if (deviceType == null) {
                        throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Same value as the constructor default, so omitting the key and omitting the
                // argument give equal results.
                deviceType = DeviceType.None
            }
            return Devices501AddAccessoriesFragmentArgs(dmId, isModify, hasCommandWired, deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                Devices501AddAccessoriesFragmentArgs {
            // Nullable because SavedStateHandle.get returns a nullable value, which lets a key
            // stored as null be rejected explicitly.
            val dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                dmId = savedStateHandle.get<Long>("dmId")
                if (dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                isModify = savedStateHandle.get<Boolean>("isModify")
                // For example, "isModify" present but holding null throws, while an absent
                // "isModify" gives false.
                if (isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                isModify = false
            }
            val hasCommandWired : Boolean?
            if (savedStateHandle.contains("hasCommandWired")) {
                hasCommandWired = savedStateHandle.get<Boolean>("hasCommandWired")
                if (hasCommandWired == null) {
                    throw IllegalArgumentException("Argument \"hasCommandWired\" of type boolean does not support null values")
                }
            } else {
                hasCommandWired = false
            }
            val deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    deviceType = savedStateHandle.get<DeviceType?>("deviceType")
                    if (deviceType == null) {
                        throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                deviceType = DeviceType.None
            }
            // After the null checks, each local is smart-cast to its non-null type for the
            // constructor.
            return Devices501AddAccessoriesFragmentArgs(dmId, isModify, hasCommandWired, deviceType)
        }
    }
}
