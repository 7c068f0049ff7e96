/*
 * Carries the arguments of the devices collocation screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write all five
 * values, and fromBundle and fromSavedStateHandle read them back. When absent, deviceName falls
 * back to "name" and parentAmbientId to 0, while a missing applicationType, ambientParentName or
 * isSubAmbient throws IllegalArgumentException. The keys written on one side must match the keys
 * read on the other, so renaming a key in only one method breaks the round trip. applicationType
 * is stored as Parcelable or Serializable, depending on which interface ApplicationType
 * implements.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import java.io.Serializable

/**
 * Defaults exist only for deviceName and parentAmbientId; applicationType and isSubAmbient have
 * none, and ambientParentName may be null but must still be supplied.
 */
data class DevicesCollocationFragmentArgs(
    val applicationType: ApplicationType,
    val ambientParentName: String?,
    val isSubAmbient: Boolean,
    val deviceName: String = "name",
    val parentAmbientId: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        // The branch depends only on the class ApplicationType, not on the value, so every call
        // takes the same path; a Java enum implements Serializable and so reaches the second
        // branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable?)
        } else {
            // Reached only when ApplicationType implements neither interface, in which case no
            // bundle is returned at all.
            throw UnsupportedOperationException(
                "${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putLong("parentAmbientId", this.parentAmbientId)
        // putString accepts null, so a null ambientParentName is stored under a present key, which
        // fromBundle then accepts because it only checks containsKey for this field.
        result.putString("ambientParentName", this.ambientParentName)
        result.putBoolean("isSubAmbient", this.isSubAmbient)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deviceName"] = this.deviceName
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result["applicationType"] = this.applicationType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result["applicationType"] = this.applicationType as Serializable?
        } else {
            throw UnsupportedOperationException(
                "${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["parentAmbientId"] = this.parentAmbientId
        result["ambientParentName"] = this.ambientParentName
        result["isSubAmbient"] = this.isSubAmbient
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesCollocationFragmentArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled from the bundle.
            bundle.classLoader = DevicesCollocationFragmentArgs::class.java.classLoader
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                // A present key holding null is rejected here, unlike a missing key, which falls
                // back to the default "name".
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deviceName = "name"
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // bundle.get returns the stored object untyped; the cast throws
                    // ClassCastException if a value of another type sits under this key.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __parentAmbientId : Long
            // getLong would also return 0 for a missing key; the explicit branch keeps the result
            // in line with the constructor default of 0.
            __parentAmbientId = if (bundle.containsKey("parentAmbientId")) {
                bundle.getLong("parentAmbientId")
            } else {
                0
            }
            val __ambientParentName : String?
            if (bundle.containsKey("ambientParentName")) {
                __ambientParentName = bundle.getString("ambientParentName")
            } else {
                throw IllegalArgumentException("Required argument \"ambientParentName\" is missing and does not have an android:defaultValue")
            }
            val __isSubAmbient : Boolean
            if (bundle.containsKey("isSubAmbient")) {
                // isSubAmbient is required even though getBoolean alone would fall back to false
                // for a missing key.
                __isSubAmbient = bundle.getBoolean("isSubAmbient")
            } else {
                throw IllegalArgumentException("Required argument \"isSubAmbient\" is missing and does not have an android:defaultValue")
            }
            return DevicesCollocationFragmentArgs(__applicationType, __ambientParentName, __isSubAmbient, __deviceName, __parentAmbientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesCollocationFragmentArgs {
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                // Unlike the Bundle path, values here come back as stored objects, so a null entry
                // has to be rejected explicitly for each field that may not be null.
                __deviceName = savedStateHandle["deviceName"]
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                __deviceName = "name"
            }
            val __applicationType : ApplicationType?
            if (savedStateHandle.contains("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    __applicationType = savedStateHandle["applicationType"]
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __parentAmbientId : Long?
            __parentAmbientId = if (savedStateHandle.contains("parentAmbientId")) {
                savedStateHandle["parentAmbientId"]
            } else {
                0
            }
            if (__parentAmbientId == null) {
                throw IllegalArgumentException("Argument \"parentAmbientId\" of type long does not support null values")
            }
            val __ambientParentName : String?
            if (savedStateHandle.contains("ambientParentName")) {
                // ambientParentName is the only required field allowed to be null, so no null
                // check follows.
                __ambientParentName = savedStateHandle["ambientParentName"]
            } else {
                throw IllegalArgumentException("Required argument \"ambientParentName\" is missing and does not have an android:defaultValue")
            }
            val __isSubAmbient : Boolean?
            if (savedStateHandle.contains("isSubAmbient")) {
                __isSubAmbient = savedStateHandle["isSubAmbient"]
                if (__isSubAmbient == null) {
                    throw IllegalArgumentException("Argument \"isSubAmbient\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSubAmbient\" is missing and does not have an android:defaultValue")
            }
            return DevicesCollocationFragmentArgs(__applicationType, __ambientParentName, __isSubAmbient, __deviceName, __parentAmbientId)
        }
    }
}
