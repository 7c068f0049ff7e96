/*
 * Carries the one required UpdateFirmwareInfo argument for a navigation destination and converts
 * it to and from a Bundle or a SavedStateHandle under the key "updateFirmwareInfo". The to methods
 * decide at runtime whether to store the value as Parcelable or Serializable by checking which
 * interface the class implements. The from methods read that same key back, so the key string must
 * match on both sides. A missing key, a stored null, or a type that is neither Parcelable nor
 * Serializable each raise an exception instead of yielding an instance.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

data class EnergyLoadCheckFwFragmentArgs(
    val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            // This throws instead of returning a Bundle without the argument, because a Bundle
            // missing the key would only fail later in fromBundle.
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            // The cast only chooses which kind of value is passed to set; the same key is used in
            // both branches.
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnergyLoadCheckFwFragmentArgs {
            // The class loader is set before reading so that the app's own Parcelable or
            // Serializable class can be resolved when the entry is unmarshalled.
            bundle.classLoader = EnergyLoadCheckFwFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("updateFirmwareInfo")) {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) || Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                // A key that is present but holds null gets its own message, distinct from the
                // missing-key case above.
                val updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo? ?: throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
                return EnergyLoadCheckFwFragmentArgs(updateFirmwareInfo)
            } else {
                throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnergyLoadCheckFwFragmentArgs {
            if (!savedStateHandle.contains("updateFirmwareInfo")) {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) || Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                // get is unchecked, so the elvis operator is the only guard against a stored null.
                val updateFirmwareInfo = savedStateHandle.get<UpdateFirmwareInfo>("updateFirmwareInfo") ?: throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
                return EnergyLoadCheckFwFragmentArgs(updateFirmwareInfo)
            } else {
                throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
