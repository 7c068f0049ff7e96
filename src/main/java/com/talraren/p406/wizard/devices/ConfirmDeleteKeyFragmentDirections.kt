/*
 * Provides the one navigation action from the confirm-delete-key screen to the configure-keys
 * screen. Callers go through the companion factory, which wraps the arguments in a private
 * NavDirections implementation, and navigation then reads actionId and arguments from it.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ConfirmDeleteKeyFragmentDirections private constructor() {
    /**
     * Carries five of the fields in ConfirmDeleteKeyFragmentArgs, without dwId, plus an isModified
     * flag that defaults to true.
     */
    private data class ActionConfirmDeleteKeyFragmentToConfigureKeysFragment(
        val operationType: DeviceNavArgs.OperationType,
        val deviceType: DeviceNavArgs.ChildDeviceType,
        val dgId: Long,
        val dfKey: Int,
        val dmId: Long,
        val isModified: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_confirmDeleteKeyFragment_to_configure_keys_fragment

        /**
         * A getter, so each access builds a new Bundle from the fields. The type dispatch matches
         * ConfirmDeleteKeyFragmentArgs.toBundle, with Parcelable tested before Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    result.putParcelable("operationType", this.operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    result.putSerializable("operationType", this.operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.OperationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
                    result.putParcelable("deviceType", this.deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
                    result.putSerializable("deviceType", this.deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.ChildDeviceType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putLong("dgId", this.dgId)
                result.putInt("dfKey", this.dfKey)
                result.putLong("dmId", this.dmId)
                // isModified is written even when left at its default, so the destination always
                // finds the key.
                result.putBoolean("isModified", this.isModified)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so the private class is never exposed; leaving out
         * isModified passes true.
         */
        fun actionConfirmDeleteKeyFragmentToConfigureKeysFragment(
            operationType: DeviceNavArgs.OperationType,
            deviceType: DeviceNavArgs.ChildDeviceType,
            dgId: Long,
            dfKey: Int,
            dmId: Long,
            isModified: Boolean = true
        ): NavDirections {
            return ActionConfirmDeleteKeyFragmentToConfigureKeysFragment(
                operationType,
                deviceType,
                dgId,
                dfKey,
                dmId,
                isModified
            )
        }
    }
}
