/*
 * Packs eight navigation arguments into a Bundle or a SavedStateHandle under fixed string keys,
 * and rebuilds them from either one. toBundle and toSavedStateHandle write the same keys.
 * fromBundle and fromSavedStateHandle read those keys back, so the key strings must match exactly,
 * or a round trip fails with a missing-argument error. Each reader checks every required key for
 * presence and for null, and throws IllegalArgumentException if either check fails. Only canRename
 * is optional, and it falls back to false. The two nested types OperationType and ChildDeviceType
 * are stored as Parcelable when they implement it, and otherwise as Serializable.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import java.io.Serializable

/**
 * Immutable holder. canRename is the only parameter with a default, and that default matches the
 * false fallback in both readers; every other field must be supplied here and is required again on
 * reading.
 */
data class ConfigureUsedKeyFragmentArgs(
    val operationType: OperationType,
    val deviceType: ChildDeviceType,
    val dgId: Long,
    val dfKey: Int,
    val dmId: Long,
    val dwId: Long,
    val deviceFunc: String,
    val canRename: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the value, so every instance takes the same branch.
        // Parcelable wins when a type implements both interfaces, and the readers accept either
        // form.
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
            result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            // Reached only when OperationType implements neither interface; then no instance can
            // be written at all.
            throw UnsupportedOperationException(OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same dispatch as for operationType, applied to ChildDeviceType under its own key.
        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(ChildDeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitives and the String need no type test and go straight into the Bundle, under keys
        // that must match the ones fromBundle looks up.
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dmId", this.dmId)
        // canRename is always written, even when false, so a reader sees the key and uses the
        // stored value instead of its fallback.
        result.putBoolean("canRename", this.canRename)
        result.putLong("dwId", this.dwId)
        result.putString("deviceFunc", this.deviceFunc)
        return result
    }

    /**
     * Uses the same keys and the same type dispatch as toBundle, but fills a fresh
     * SavedStateHandle, which fromSavedStateHandle can read back without going through a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
            result.set("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
            result.set("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(ChildDeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dgId", this.dgId)
        result.set("dfKey", this.dfKey)
        result.set("dmId", this.dmId)
        result.set("canRename", this.canRename)
        result.set("dwId", this.dwId)
        result.set("deviceFunc", this.deviceFunc)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigureUsedKeyFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal Parcelable
            // values whose classes belong to the app, such as a Parcelable OperationType or
            // ChildDeviceType.
            bundle.classLoader = ConfigureUsedKeyFragmentArgs::class.java.classLoader
            val __operationType : OperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(OperationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
                    // The stored object is cast straight to OperationType?. If a non-null value of
                    // some other type sits under this key, the cast raises ClassCastException
                    // here, not IllegalArgumentException.
                    __operationType = bundle.get("operationType") as OperationType?
                } else {
                    throw UnsupportedOperationException(OperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when the key maps to null, so a key that is present but
                // null is rejected separately from a key that is missing.
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : ChildDeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
                    // Same cast-and-check pattern as operationType, for the deviceType key.
                    __deviceType = bundle.get("deviceType") as ChildDeviceType?
                } else {
                    throw UnsupportedOperationException(ChildDeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __dgId : Long
            if (bundle.containsKey("dgId")) {
                // getLong returns 0 for an absent key, so presence is checked first. A bundle
                // without dgId throws instead of quietly yielding an id of 0; dfKey, dmId and dwId
                // are guarded the same way.
                __dgId = bundle.getLong("dgId")
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }
            val __dfKey : Int
            if (bundle.containsKey("dfKey")) {
                __dfKey = bundle.getInt("dfKey")
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            // Optional flag. A bundle that lacks canRename gives false, matching the constructor
            // default, while a stored true is kept.
            val __canRename : Boolean
            if (bundle.containsKey("canRename")) {
                __canRename = bundle.getBoolean("canRename")
            } else {
                __canRename = false
            }
            val __dwId : Long
            if (bundle.containsKey("dwId")) {
                __dwId = bundle.getLong("dwId")
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }
            val __deviceFunc : String?
            if (bundle.containsKey("deviceFunc")) {
                // Example: a bundle with deviceFunc mapped to null passes containsKey, but
                // getString returns null, so the check below throws.
                __deviceFunc = bundle.getString("deviceFunc")
                if (__deviceFunc == null) {
                    throw IllegalArgumentException("Argument \"deviceFunc\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceFunc\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position. canRename is read before dwId, yet it goes last
            // here to match the constructor, so any reordering of constructor parameters requires
            // changing this call too.
            return ConfigureUsedKeyFragmentArgs(__operationType, __deviceType, __dgId, __dfKey,
                    __dmId, __dwId, __deviceFunc, __canRename)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfigureUsedKeyFragmentArgs {
            // Mirrors fromBundle key for key, reading typed values from the handle. There is no
            // class-loader step, and it throws the same kinds of exceptions for missing or null
            // entries.
            val __operationType : OperationType?
            if (savedStateHandle.contains("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(OperationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
                    // get is typed as OperationType?, so a null entry comes back as null and is
                    // caught by the check below.
                    __operationType = savedStateHandle.get<OperationType?>("operationType")
                } else {
                    throw UnsupportedOperationException(OperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : ChildDeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
                    __deviceType = savedStateHandle.get<ChildDeviceType?>("deviceType")
                } else {
                    throw UnsupportedOperationException(ChildDeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __dgId : Long?
            if (savedStateHandle.contains("dgId")) {
                // get<Long> returns a nullable boxed value, unlike Bundle.getLong. A null stored
                // under dgId must therefore be rejected explicitly before it can be used as a
                // non-null Long; dfKey, dmId and dwId follow the same rule.
                __dgId = savedStateHandle.get<Long>("dgId")
                if (__dgId == null) {
                    throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }
            val __dfKey : Int?
            if (savedStateHandle.contains("dfKey")) {
                __dfKey = savedStateHandle.get<Int>("dfKey")
                if (__dfKey == null) {
                    throw IllegalArgumentException("Argument \"dfKey\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle.get<Long>("dmId")
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, canRename falls back to false when absent. A key that is present
            // but null throws instead of defaulting, because a boolean cannot hold null.
            val __canRename : Boolean?
            if (savedStateHandle.contains("canRename")) {
                __canRename = savedStateHandle.get<Boolean>("canRename")
                if (__canRename == null) {
                    throw IllegalArgumentException("Argument \"canRename\" of type boolean does not support null values")
                }
            } else {
                __canRename = false
            }
            val __dwId : Long?
            if (savedStateHandle.contains("dwId")) {
                __dwId = savedStateHandle.get<Long>("dwId")
                if (__dwId == null) {
                    throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }
            val __deviceFunc : String?
            if (savedStateHandle.contains("deviceFunc")) {
                // A present key with a null String is rejected below, so deviceFunc always reaches
                // the constructor non-null.
                __deviceFunc = savedStateHandle.get<String?>("deviceFunc")
                if (__deviceFunc == null) {
                    throw IllegalArgumentException("Argument \"deviceFunc\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceFunc\" is missing and does not have an android:defaultValue")
            }
            // Each null check above throws, so the nullable locals are smart-cast to non-null
            // here. canRename again goes last to match the constructor order.
            return ConfigureUsedKeyFragmentArgs(__operationType, __deviceType, __dgId, __dfKey,
                    __dmId, __dwId, __deviceFunc, __canRename)
        }
    }
}
