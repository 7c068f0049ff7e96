/*
 * Carries seven required navigation arguments for one destination and converts them to and from
 * the two containers the Navigation and Lifecycle libraries pass around: a Bundle and a
 * SavedStateHandle. toBundle and toSavedStateHandle write each field under a key equal to its
 * property name, and fromBundle and fromSavedStateHandle read the same keys back, so all four
 * methods must agree on every key and type. The two DeviceNavArgs fields go through a class-level
 * Parcelable-or-Serializable check, while the numbers and the string use typed storage. Both
 * readers throw at the first argument, in declaration order, that is absent or null, so a partly
 * filled container never yields an instance.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every property is non-null and has no default, so each one must be present in any Bundle or
 * SavedStateHandle read back. As a data class, two instances with equal field values compare
 * equal, which makes a round trip through toBundle and fromBundle easy to check.
 */
data class AssignFunctionFragmentArgs(
        val operationType: DeviceNavArgs.OperationType,
        val deviceType: DeviceNavArgs.ChildDeviceType,
        val dmId: Long,
        val dgId: Long,
        val dfKey: Int,
        val dwId: Long,
        val deviceFunc: String
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, and the caller owns it; for example, dmId = 42 and dfKey
     * = 3 end up as Long 42 under "dmId" and Int 3 under "dfKey".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not at the value, so the chosen branch is the same
        // for every instance. Parcelable is tried first, so a type that is both Parcelable and
        // Serializable is written as Parcelable. If the type is an enum that is not Parcelable,
        // the Serializable branch applies, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.putSerializable("operationType", this.operationType as Serializable)
        } else {
            // Reached only if the type is neither Parcelable nor Serializable, and in that case
            // every call throws before any argument is written.
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // dfKey is written with putInt and the others with putLong, and fromBundle reads each one
        // with the matching getter, so changing a field's type here means changing the reader too.
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dwId", this.dwId)
        // An empty string is stored and later accepted as is; only null is rejected on the way
        // back.
        result.putString("deviceFunc", this.deviceFunc)
        return result
    }

    /**
     * The casts in the branch whose check fails are ones the compiler can flag as impossible. At
     * runtime only the branch that matches the check runs, so those casts never execute.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, but stores boxed values in a new SavedStateHandle, which
        // is the form fromSavedStateHandle expects to find.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
            result.set("operationType", this.operationType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dmId", this.dmId)
        result.set("dgId", this.dgId)
        result.set("dfKey", this.dfKey)
        result.set("dwId", this.dwId)
        result.set("deviceFunc", this.deviceFunc)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignFunctionFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal argument types
            // defined in the app's own classes if the Bundle was parceled.
            bundle.classLoader = AssignFunctionFragmentArgs::class.java.classLoader
            // Each argument goes through the same checks in order: the key is present, the type is
            // storable, and the value is non-null. The first failure throws, so later arguments
            // are never examined.
            val __operationType : DeviceNavArgs.OperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class
                                .java) || Serializable::class.java.isAssignableFrom(DeviceNavArgs
                        .OperationType::class.java)) {
                    // Read with the untyped get and then cast, so a value of another class under
                    // this key throws ClassCastException instead of IllegalArgumentException.
                    __operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key explicitly mapped to null still passes containsKey, so this null test is
                // still needed.
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceNavArgs.ChildDeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class
                                .java) || Serializable::class.java.isAssignableFrom(DeviceNavArgs
                        .ChildDeviceType::class.java)) {
                    __deviceType = bundle.get("deviceType") as DeviceNavArgs.ChildDeviceType?
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class
                            .java.name + " must implement Parcelable or Serializable or must be " +
                            "an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __dmId : Long
            // containsKey matters here because getLong returns 0 for a missing key, which would
            // otherwise look the same as a real 0. Once the key exists, a null or wrongly typed
            // value also comes back as 0 rather than failing.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __dgId : Long
            if (bundle.containsKey("dgId")) {
                __dgId = bundle.getLong("dgId")
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }
            // Read with getInt because toBundle wrote it with putInt; reading it as a Long would
            // give the default 0.
            val __dfKey : Int
            if (bundle.containsKey("dfKey")) {
                __dfKey = bundle.getInt("dfKey")
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
            }
            val __dwId : Long
            if (bundle.containsKey("dwId")) {
                __dwId = bundle.getLong("dwId")
            } else {
                throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
            }
            val __deviceFunc : String?
            if (bundle.containsKey("deviceFunc")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and the check below rejects both.
                __deviceFunc = bundle.getString("deviceFunc")
                if (__deviceFunc == null) {
                    throw IllegalArgumentException("Argument \"deviceFunc\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceFunc\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position in constructor order. Smart casts make the nullable
            // locals non-null here, because every null path has already thrown above.
            return AssignFunctionFragmentArgs(__operationType, __deviceType, __dmId, __dgId,
                    __dfKey, __dwId, __deviceFunc)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssignFunctionFragmentArgs {
            val __operationType : DeviceNavArgs.OperationType?
            if (savedStateHandle.contains("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class
                                .java) || Serializable::class.java.isAssignableFrom(DeviceNavArgs
                        .OperationType::class.java)) {
                    __operationType =
                            savedStateHandle.get<DeviceNavArgs.OperationType?>("operationType")
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceNavArgs.ChildDeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class
                                .java) || Serializable::class.java.isAssignableFrom(DeviceNavArgs
                        .ChildDeviceType::class.java)) {
                    __deviceType =
                            savedStateHandle.get<DeviceNavArgs.ChildDeviceType?>("deviceType")
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class
                            .java.name + " must implement Parcelable or Serializable or must be " +
                            "an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // The numeric locals are nullable here because get returns null for a stored null,
            // where the Bundle getters would have returned 0. A null therefore throws instead of
            // quietly becoming 0.
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle.get<Long>("dmId")
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __dgId : Long?
            if (savedStateHandle.contains("dgId")) {
                __dgId = savedStateHandle.get<Long>("dgId")
                if (__dgId == null) {
                    throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
            }
            val __dfKey : Int?
            if (savedStateHandle.contains("dfKey")) {
                // Expects a boxed Int, which matches what toSavedStateHandle stores for dfKey.
                __dfKey = savedStateHandle.get<Int>("dfKey")
                if (__dfKey == null) {
                    throw IllegalArgumentException("Argument \"dfKey\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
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
                // Same rule as fromBundle: only null is rejected, and an empty string passes.
                __deviceFunc = savedStateHandle.get<String?>("deviceFunc")
                if (__deviceFunc == null) {
                    throw IllegalArgumentException("Argument \"deviceFunc\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceFunc\" is missing and does not have an android:defaultValue")
            }
            // Uses the same positional order as fromBundle, so any reordering of the constructor
            // parameters must be applied to both calls.
            return AssignFunctionFragmentArgs(__operationType, __deviceType, __dmId, __dgId,
                    __dfKey, __dwId, __deviceFunc)
        }
    }
}
