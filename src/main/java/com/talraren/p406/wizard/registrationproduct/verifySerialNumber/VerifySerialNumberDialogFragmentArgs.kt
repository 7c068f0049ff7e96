/*
 * Holds the eight arguments for a serial-number verification dialog and converts them to and from
 * the two containers Android navigation and ViewModels use, a Bundle and a SavedStateHandle.
 * toBundle and toSavedStateHandle write each property under a key equal to its own name, and
 * fromBundle and fromSavedStateHandle read those same keys back, so the key strings must stay
 * identical across all four methods. deviceId, deviceType, plantId, plantName and countryName are
 * required, and a missing or null value throws IllegalArgumentException. numberOutDevices,
 * registered and isModify fall back to 0, false and false when their key is absent. deviceType is
 * stored as Parcelable or Serializable, depending on which interface DeviceType implements at
 * runtime.
 */
package com.talraren.p406.wizard.registrationproduct.verifySerialNumber

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The constructor defaults match the fallbacks in both readers, so an object built with only the
 * required values comes back unchanged after a trip through either container.
 */
data class VerifySerialNumberDialogFragmentArgs(
    val deviceId: Long,
    val deviceType: DeviceType,
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val numberOutDevices: Int = 0,
    val registered: Boolean = false,
    val isModify: Boolean = false
) : NavArgs {
    /**
     * Builds the Bundle that carries these arguments to a destination; fromBundle reverses it
     * using the same keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        // Parcelable is checked first, so a DeviceType implementing both interfaces is written
        // with putParcelable. An enum is Serializable and takes the second branch. If neither
        // applies, the exception stops the method before any later key is written.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Optional values are written even when they equal their defaults, so a reader always
        // finds these keys present.
        result.putInt("numberOutDevices", this.numberOutDevices)
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putString("countryName", this.countryName)
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
    }

    /**
     * Writes the same keys as toBundle, but into a SavedStateHandle. Values are held as objects
     * there, which is why fromSavedStateHandle must null-check even the primitive fields.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("numberOutDevices", this.numberOutDevices)
        result.set("plantId", this.plantId)
        result.set("plantName", this.plantName)
        result.set("countryName", this.countryName)
        result.set("registered", this.registered)
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle and fails at the first required key that is absent,
         * so no partially filled object is ever returned.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifySerialNumberDialogFragmentArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // deviceType can be unmarshalled with this app's classes.
            bundle.classLoader = VerifySerialNumberDialogFragmentArgs::class.java.classLoader
            val __deviceId : Long
            // containsKey is needed because getLong returns 0 for a missing key, which would make
            // an absent deviceId look like a real id of 0.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // bundle.get returns the raw stored object. The cast to a nullable DeviceType
                    // lets a stored null reach the explicit check below, whereas an object of
                    // another type fails at this cast.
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
            val __numberOutDevices : Int
            // An absent key yields 0; for example, a Bundle without numberOutDevices produces
            // numberOutDevices = 0.
            if (bundle.containsKey("numberOutDevices")) {
                __numberOutDevices = bundle.getInt("numberOutDevices")
            } else {
                __numberOutDevices = 0
            }
            val __plantId : String?
            if (bundle.containsKey("plantId")) {
                // A key that is present but holds null counts as an error separate from a missing
                // key, although both throw IllegalArgumentException with different messages.
                __plantId = bundle.getString("plantId")
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __plantName : String?
            if (bundle.containsKey("plantName")) {
                __plantName = bundle.getString("plantName")
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            val __countryName : String?
            if (bundle.containsKey("countryName")) {
                __countryName = bundle.getString("countryName")
                if (__countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryName\" is missing and does not have an android:defaultValue")
            }
            val __registered : Boolean
            // Both flags default to false when absent, matching the constructor defaults.
            if (bundle.containsKey("registered")) {
                __registered = bundle.getBoolean("registered")
            } else {
                __registered = false
            }
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                __isModify = bundle.getBoolean("isModify")
            } else {
                __isModify = false
            }
            // The arguments follow constructor order, not reading order: numberOutDevices is read
            // before the strings but is passed sixth.
            return VerifySerialNumberDialogFragmentArgs(__deviceId, __deviceType, __plantId,
                    __plantName, __countryName, __numberOutDevices, __registered, __isModify)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle. Here, though, an optional key that is present
         * but holds null throws instead of defaulting, because the handle can store null for a
         * primitive field.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifySerialNumberDialogFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                // The value is read as a nullable Long because the handle returns objects. A
                // present-but-null deviceId is rejected with a message about the long type.
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // The generic get takes its target type from __deviceType's declaration, so no
                    // explicit cast is written here, unlike the Bundle path.
                    __deviceType = savedStateHandle["deviceType"]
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
            val __numberOutDevices : Int?
            if (savedStateHandle.contains("numberOutDevices")) {
                // An absent key gives 0, while a present key holding null throws; the two cases
                // are deliberately kept apart.
                __numberOutDevices = savedStateHandle["numberOutDevices"]
                if (__numberOutDevices == null) {
                    throw IllegalArgumentException("Argument \"numberOutDevices\" of type integer does not support null values")
                }
            } else {
                __numberOutDevices = 0
            }
            val __plantId : String?
            if (savedStateHandle.contains("plantId")) {
                __plantId = savedStateHandle["plantId"]
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __plantName : String?
            if (savedStateHandle.contains("plantName")) {
                __plantName = savedStateHandle["plantName"]
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            val __countryName : String?
            if (savedStateHandle.contains("countryName")) {
                __countryName = savedStateHandle["countryName"]
                if (__countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryName\" is missing and does not have an android:defaultValue")
            }
            val __registered : Boolean?
            if (savedStateHandle.contains("registered")) {
                __registered = savedStateHandle["registered"]
                if (__registered == null) {
                    throw IllegalArgumentException("Argument \"registered\" of type boolean does not support null values")
                }
            } else {
                // An absent registered becomes false, the same fallback fromBundle uses.
                __registered = false
            }
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                __isModify = false
            }
            // Every nullable local has passed a null check or received a default by this point, so
            // each is smart-cast to its non-null property type here.
            return VerifySerialNumberDialogFragmentArgs(__deviceId, __deviceType, __plantId,
                    __plantName, __countryName, __numberOutDevices, __registered, __isModify)
        }
    }
}
