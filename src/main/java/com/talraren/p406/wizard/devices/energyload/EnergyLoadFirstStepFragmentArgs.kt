/*
 * Packs the arguments for the first energy-load wizard step into a Bundle or SavedStateHandle and
 * rebuilds them from either one. Each value is stored under its property name, so the key strings
 * in the to methods and the from methods must agree. deviceName, ambientId and deviceType are
 * required, and the from methods throw when their key is absent. applicationType, fwVersion and
 * serialNumber fall back to ApplicationType.None, "0.0.0" and null when their key is absent, which
 * mirrors the constructor defaults.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The constructor defaults let callers omit the last three values, and they match the values the
 * from methods substitute for a missing key.
 */
data class EnergyLoadFirstStepFragmentArgs(
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val applicationType: ApplicationType = ApplicationType.None,
    val fwVersion: String = "0.0.0",
    val serialNumber: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Unlike deviceType below, this has no throwing else branch. If ApplicationType
        // implemented neither interface, no entry would be written, and fromBundle would then find
        // no key and use ApplicationType.None.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        result.putString("deviceName", this.deviceName)
        result.putString("fwVersion", this.fwVersion)
        // A null serialNumber still creates the key, so fromBundle finds it and reads null back,
        // which serialNumber allows.
        result.putString("serialNumber", this.serialNumber)
        result.putLong("ambientId", this.ambientId)
        // deviceType is required, so an unsupported type throws here instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Serializable)
        }
        result.set("deviceName", this.deviceName)
        result.set("fwVersion", this.fwVersion)
        // set with a null value still makes contains("serialNumber") true, so fromSavedStateHandle
        // reads the null back instead of defaulting.
        result.set("serialNumber", this.serialNumber)
        result.set("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnergyLoadFirstStepFragmentArgs {
            // The class loader is set before any get, so the app's ApplicationType and DeviceType
            // classes can be resolved when entries are unmarshalled.
            bundle.classLoader = EnergyLoadFirstStepFragmentArgs::class.java.classLoader
            val applicationType: ApplicationType?
            if (bundle.containsKey("applicationType")) {
                if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast is to a nullable type, so a stored null reaches the explicit check
                // below rather than failing in the cast.
                applicationType = bundle.get("applicationType") as ApplicationType?
                if (applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                applicationType = ApplicationType.None
            }

            val deviceName: String?
            if (bundle.containsKey("deviceName")) {
                deviceName = bundle.getString("deviceName")
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }

            // For example, a Bundle with no "fwVersion" key yields "0.0.0", while one holding
            // "fwVersion" mapped to null throws.
            val fwVersion: String?
            if (bundle.containsKey("fwVersion")) {
                fwVersion = bundle.getString("fwVersion")
                if (fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
                }
            } else {
                fwVersion = "0.0.0"
            }

            // serialNumber is the only nullable argument, so a stored null is accepted here with
            // no check.
            var serialNumber: String?
            if (bundle.containsKey("serialNumber")) {
                serialNumber = bundle.getString("serialNumber")
            } else {
                serialNumber = null
            }

            val ambientId: Long
            if (bundle.containsKey("ambientId")) {
                // getLong returns 0L when the key maps to a non-long value, so a key written with
                // a different type reads as ambientId 0 instead of failing.
                ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }

            val deviceType: DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceType::class.java) && !Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                deviceType = bundle.get("deviceType") as DeviceType?
                if (deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }

            // The arguments are passed by position in constructor order, which differs from the
            // order they were read in, so swapping two same-typed arguments would compile without
            // error.
            return EnergyLoadFirstStepFragmentArgs(deviceName, ambientId, deviceType, applicationType, fwVersion, serialNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnergyLoadFirstStepFragmentArgs {
            // This follows the same presence, null and default rules as fromBundle, but reads from
            // a SavedStateHandle and needs no class loader step.
            val applicationType: ApplicationType?
            if (savedStateHandle.contains("applicationType")) {
                if (!Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) && !Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                applicationType = savedStateHandle.get<ApplicationType>("applicationType")
                if (applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                }
            } else {
                applicationType = ApplicationType.None
            }

            val deviceName: String?
            if (savedStateHandle.contains("deviceName")) {
                deviceName = savedStateHandle.get<String?>("deviceName")
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }

            val fwVersion: String?
            if (savedStateHandle.contains("fwVersion")) {
                fwVersion = savedStateHandle.get<String?>("fwVersion")
                if (fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
                }
            } else {
                fwVersion = "0.0.0"
            }

            var serialNumber: String?
            if (savedStateHandle.contains("serialNumber")) {
                serialNumber = savedStateHandle.get<String?>("serialNumber")
            } else {
                serialNumber = null
            }

            // The value is held as a boxed Long? because SavedStateHandle.get can return null even
            // for a key written from a primitive long.
            val ambientId: Long?
            if (savedStateHandle.contains("ambientId")) {
                ambientId = savedStateHandle.get<Long>("ambientId")
                if (ambientId == null) {
                    // A long cannot hold null, so a stored null is rejected here instead of being
                    // turned into 0.
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }

            val deviceType: DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceType::class.java) && !Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // As with applicationType, the type check above runs before the read, so an
                // unsupported class fails with UnsupportedOperationException even if a value is
                // stored.
                deviceType = savedStateHandle.get<DeviceType>("deviceType")
                if (deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }

            return EnergyLoadFirstStepFragmentArgs(deviceName, ambientId, deviceType, applicationType, fwVersion, serialNumber)
        }
    }
}
