/*
 * Holds the navigation arguments for a destination and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store the five values under fixed string keys, and the two
 * readers look up those same keys. Reading requires operationType, dwId and dmId. When deviceType
 * or isModify is absent, the readers fall back to DeviceType.None and false, the same defaults the
 * constructor uses. OperationType and DeviceType are stored as Parcelable or Serializable, chosen
 * at runtime from the interfaces their classes implement.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs
import java.io.Serializable

/**
 * Because deviceType and isModify have defaults, callers may omit them, and a round trip through
 * either reader reproduces those defaults when the keys are missing.
 */
data class Devices501AssignNameSceneFragmentArgs(
    val operationType: DeviceNavArgs.OperationType,
    val dwId: Long,
    val dmId: Long,
    val deviceType: DeviceType = DeviceType.None,
    val isModify: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the class OperationType, not on the value, so every instance takes
        // the same path. Parcelable is tested first, so a type implementing both interfaces is
        // stored as Parcelable. A type implementing neither makes the call throw before anything
        // is written.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike operationType, this chain has no else branch. If DeviceType implemented neither
        // interface, the key would simply not be written, and fromBundle would then yield
        // DeviceType.None.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        // These keys must match the strings fromBundle checks with containsKey; a mismatch turns a
        // required value into an IllegalArgumentException on read.
        result.putLong("dwId", this.dwId)
        result.putLong("dmId", this.dmId)
        result.putBoolean("isModify", this.isModify)
        return result
    }

    /**
     * Writes the same keys with the same type selection as toBundle, so fromSavedStateHandle can
     * read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        }
        result.set("dwId", this.dwId)
        result.set("dmId", this.dmId)
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): Devices501AssignNameSceneFragmentArgs {
            // The Bundle needs this class loader to rebuild custom Parcelable or Serializable
            // values such as operationType when it unmarshals them.
            bundle.classLoader = Devices501AssignNameSceneFragmentArgs::class.java.classLoader
            val __operationType : DeviceNavArgs.OperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    // The deprecated untyped get is why DEPRECATION is suppressed. If another type
                    // of value is stored under this key, the cast throws ClassCastException
                    // instead of returning null.
                    __operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key error below.
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked" +
                            " as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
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
                // A missing deviceType is not an error; it yields DeviceType.None, matching the
                // constructor default.
                __deviceType = DeviceType.None
            }
            val __dwId : Long
            if (bundle.containsKey("dwId")) {
                // The containsKey check matters because getLong returns 0 for an absent key.
                // Without it, a missing dwId would silently become 0 instead of raising the
                // exception below.
                __dwId = bundle.getLong("dwId")
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __isModify : Boolean
            if (bundle.containsKey("isModify")) {
                // Also guarded by containsKey, so an absent key and a stored false both produce
                // false, but only through the explicit default below.
                __isModify = bundle.getBoolean("isModify")
            } else {
                __isModify = false
            }
            // The constructor order is operationType, dwId, dmId, deviceType, isModify. This
            // differs from the order the keys are read, so the positional arguments must follow
            // the constructor.
            return Devices501AssignNameSceneFragmentArgs(__operationType, __dwId, __dmId, __deviceType, __isModify)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Devices501AssignNameSceneFragmentArgs {
            val __operationType : DeviceNavArgs.OperationType?
            if (savedStateHandle.contains("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    // contains is checked first, so a null returned here can only mean a null was
                    // explicitly stored under the key. That case is rejected next.
                    __operationType = savedStateHandle.get<DeviceNavArgs.OperationType?>("operationType")
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    __deviceType = savedStateHandle.get<DeviceType?>("deviceType")
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                __deviceType = DeviceType.None
            }
            val __dwId : Long?
            if (savedStateHandle.contains("dwId")) {
                // For example, a handle where dwId was set to null throws "does not support null
                // values", while a handle without a dwId entry throws the missing-argument error
                // below.
                __dwId = savedStateHandle["dwId"]
                if (__dwId == null) {
                    throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                // Same rule as dwId. A Long stored here passes through the nullable read and is
                // unboxed when passed to the constructor.
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __isModify : Boolean?
            if (savedStateHandle.contains("isModify")) {
                // A stored null is rejected even though isModify is optional. Only a fully absent
                // key falls back to false.
                __isModify = savedStateHandle["isModify"]
                if (__isModify == null) {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                __isModify = false
            }
            // Uses the same positional order as fromBundle, so both readers build identical
            // objects from equivalent stored values.
            return Devices501AssignNameSceneFragmentArgs(__operationType, __dwId, __dmId, __deviceType, __isModify)
        }
    }
}
