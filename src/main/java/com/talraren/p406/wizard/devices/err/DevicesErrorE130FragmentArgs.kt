/*
 * Converts the single required configStatus argument of the E130 error screen between its typed
 * form and the Bundle or SavedStateHandle form used by navigation. The writers choose Parcelable
 * or Serializable storage by checking which interface GaugeConfigStatus implements, testing
 * Parcelable first, and throw UnsupportedOperationException if it implements neither. The readers
 * check that the key is present, then that the value is non-null, before building the data class.
 * All four methods use the same "configStatus" key, so a writer and a reader always agree on where
 * the value lives.
 */
package com.talraren.p406.wizard.devices.err

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.GaugeConfigStatus
import java.io.Serializable

data class DevicesErrorE130FragmentArgs(
    val configStatus: GaugeConfigStatus
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so every instance takes the same
        // branch. A Kotlin enum is Serializable and would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
            result.putParcelable("configStatus", this.configStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
            result.putSerializable("configStatus", this.configStatus as Serializable)
        } else {
            throw UnsupportedOperationException(
                GaugeConfigStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
            // SavedStateHandle only accepts types a Bundle can hold, which is why the value is
            // still stored as Parcelable or Serializable here.
            result.set("configStatus", this.configStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
            result.set("configStatus", this.configStatus as Serializable)
        } else {
            throw UnsupportedOperationException(
                GaugeConfigStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesErrorE130FragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes
            // that the framework's default loader cannot find.
            bundle.classLoader = DevicesErrorE130FragmentArgs::class.java.classLoader
            if (!bundle.containsKey("configStatus")) {
                throw IllegalArgumentException("Required argument \"configStatus\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java) || Serializable::class.java.isAssignableFrom(
                    GaugeConfigStatus::class.java
                )
            ) {
                // A stored value of another type makes this cast throw ClassCastException. A
                // stored null instead reaches the elvis operator and becomes
                // IllegalArgumentException.
                val configStatus =
                    bundle["configStatus"] as GaugeConfigStatus?
                        ?: throw IllegalArgumentException("Argument \"configStatus\" is marked as non-null but was passed a null value.")
                return DevicesErrorE130FragmentArgs(configStatus)
            } else {
                throw UnsupportedOperationException(
                    GaugeConfigStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesErrorE130FragmentArgs {
            if (!savedStateHandle.contains("configStatus")) {
                throw IllegalArgumentException("Required argument \"configStatus\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java) || Serializable::class.java.isAssignableFrom(
                    GaugeConfigStatus::class.java
                )
            ) {
                // The typed get is unchecked, so a stored value of the wrong type surfaces as
                // ClassCastException at this assignment rather than as IllegalArgumentException.
                val configStatus: GaugeConfigStatus = savedStateHandle["configStatus"]
                        ?: throw IllegalArgumentException("Argument \"configStatus\" is marked as non-null but was passed a null value")
                return DevicesErrorE130FragmentArgs(configStatus)
            } else {
                throw UnsupportedOperationException(
                    GaugeConfigStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
