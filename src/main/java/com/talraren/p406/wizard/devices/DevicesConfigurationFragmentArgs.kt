/*
 * Carries the eight navigation arguments of the devices configuration screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle
 * write each field under its own name, and fromBundle and fromSavedStateHandle read those same
 * keys back, so a key renamed in one direction must be renamed in the other. Enum-like fields are
 * stored as Parcelable or Serializable, chosen by a runtime class check. The readers check
 * arguments in declaration order and throw on the first required key that is missing or null. Only
 * magneticContactType and magneticContactName fall back to defaults.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * Six of the fields have no default and must be present when reading; magneticContactType defaults
 * to NO_CONFIG, and magneticContactName is the only nullable field, defaulting to the literal
 * written here rather than to null.
 */
data class DevicesConfigurationFragmentArgs(
    val applicationType: ApplicationType,
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val fwVersion: String,
    val serialNumber: String,
    val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    val magneticContactName: String? = "\"\""
) : NavArgs {
    /**
     * Builds a new Bundle on each call with one entry per field, so toBundle followed by
     * fromBundle yields an equal instance; for example, a null magneticContactName is written as a
     * present key with a null value and comes back as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by checking the class at runtime, which is why the cast warning is
        // suppressed above; an enum type passes the Serializable check because Java enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
            // Writing stops here, so a type that is neither Parcelable nor Serializable makes the
            // whole conversion fail, not just this entry.
            throw UnsupportedOperationException(ApplicationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        // Stored as a primitive long, so fromBundle can only detect its absence with containsKey,
        // never a null value.
        result.putLong("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // Unlike the two required types, this branch has no else, so a type that is neither
        // Parcelable nor Serializable is left out of the Bundle; fromBundle then reads NO_CONFIG
        // because the key is absent.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putSerializable("magneticContactType", this.magneticContactType as
                    Serializable)
        }
        // A null value is stored as-is, with the key still present, so the reader keeps it null
        // instead of applying the default.
        result.putString("magneticContactName", this.magneticContactName)
        return result
    }

    /**
     * Mirrors toBundle key by key, with the same type checks and the same missing else for
     * magneticContactType, but stores values in a fresh SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException(ApplicationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("deviceName", this.deviceName)
        // Unlike the Bundle path, the long is boxed here, which is why fromSavedStateHandle needs
        // its own null check for this key.
        result.set("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fwVersion", this.fwVersion)
        result.set("serialNumber", this.serialNumber)
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.set("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.set("magneticContactType", this.magneticContactType as Serializable)
        }
        // As in toBundle, a null name is kept as a present key, so fromSavedStateHandle returns
        // null rather than the default.
        result.set("magneticContactName", this.magneticContactName)
        return result
    }

    companion object {
        /**
         * Reads and checks each key in the order the fields are declared; a Bundle missing both
         * applicationType and deviceName reports only applicationType, since the first throw ends
         * the method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesConfigurationFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read, so
            // that app-defined Parcelable or Serializable values can be unmarshalled.
            bundle.classLoader = DevicesConfigurationFragmentArgs::class.java.classLoader
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // Reads the value untyped and casts it; a value of another type under this key
                    // makes the cast throw ClassCastException rather than
                    // IllegalArgumentException.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated as an error, separate from a
                // missing key, because the field is non-null.
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceName: String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            // No null check is needed, since getLong returns a primitive; a present key of another
            // type gives getLong's fallback value instead of an error.
            val __ambientId : Long
            if (bundle.containsKey("ambientId")) {
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    __deviceType = bundle.get("deviceType") as DeviceType?
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __fwVersion : String?
            if (bundle.containsKey("fwVersion")) {
                __fwVersion = bundle.getString("fwVersion")
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // Optional argument: a missing key yields NO_CONFIG, but a key that is present and
            // holds null still throws.
            val __magneticContactType : MagneticContactType?
            if (bundle.containsKey("magneticContactType")) {
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    __magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__magneticContactType == null) {
                    throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The same default as the constructor, so omitting this key gives the same value
                // as constructing the args without it.
                __magneticContactType = MagneticContactType.NO_CONFIG
            }
            // The only argument that accepts null: a present key always wins, even if its value is
            // null, and only a missing key gets the default.
            val __magneticContactName : String?
            if (bundle.containsKey("magneticContactName")) {
                __magneticContactName = bundle.getString("magneticContactName")
            } else {
                // Must stay the same literal as the constructor default so that both ways of
                // omitting the name agree.
                __magneticContactName = "\"\""
            }
            return DevicesConfigurationFragmentArgs(__applicationType, __deviceName, __ambientId,
                    __deviceType, __fwVersion, __serialNumber, __magneticContactType,
                    __magneticContactName)
        }

        /**
         * Same checks and defaults as fromBundle, but reading from a SavedStateHandle; no class
         * loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesConfigurationFragmentArgs {
            val __applicationType : ApplicationType?
            if (savedStateHandle.contains("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = savedStateHandle.get<ApplicationType?>("applicationType")
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                __deviceName = savedStateHandle.get<String?>("deviceName")
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            // Declared as a nullable Long, unlike in fromBundle, because the handle returns boxed
            // values that may be null.
            val __ambientId : Long?
            if (savedStateHandle.contains("ambientId")) {
                __ambientId = savedStateHandle.get<Long?>("ambientId")
                if (__ambientId == null) {
                    // A present key holding null ends the method here, so the non-null assertion
                    // at the constructor call below never fails.
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    __deviceType = savedStateHandle.get<DeviceType?>("deviceType")
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __fwVersion : String?
            if (savedStateHandle.contains("fwVersion")) {
                __fwVersion = savedStateHandle.get<String?>("fwVersion")
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle.get<String?>("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __magneticContactType : MagneticContactType?
            if (savedStateHandle.contains("magneticContactType")) {
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    __magneticContactType = savedStateHandle.get<MagneticContactType?>(
                            "magneticContactType")
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__magneticContactType == null) {
                    throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, only a missing key falls back to NO_CONFIG; a stored null has
                // already thrown above.
                __magneticContactType = MagneticContactType.NO_CONFIG
            }
            val __magneticContactName : String?
            if (savedStateHandle.contains("magneticContactName")) {
                __magneticContactName = savedStateHandle.get<String?>("magneticContactName")
            } else {
                // The same literal as the constructor and fromBundle, so every path that omits the
                // name produces the same value.
                __magneticContactName = "\"\""
            }
            return DevicesConfigurationFragmentArgs(__applicationType, __deviceName, __ambientId!!,
                    __deviceType, __fwVersion, __serialNumber, __magneticContactType,
                    __magneticContactName)
        }
    }
}
