/*
 * Builds the navigation action that leads from the product list to the serial-number verification
 * dialog. The companion factory wraps its parameters in a private data class. That class's
 * actionId names the destination, and its arguments property packs the values into a new Bundle
 * each time it is read. The plant keys reuse the exact strings that
 * RegisterProductListFragmentArgs reads.
 */
package com.talraren.p406.wizard.registrationproduct.deviceList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers reach the action only through the
 * companion factory.
 */
class RegisterProductListFragmentDirections private constructor() {
    private data class ActionRegisterListFragmentToVerifySerialNumberDialogFragment(
        val deviceId: Long,
        val deviceType: DeviceType,
        val plantId: String,
        val plantName: String,
        val countryName: String,
        val numberOutDevices: Int = 0,
        val registered: Boolean = false,
        val isModify: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_register_list_fragment_to_verify_serial_number_dialog_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("deviceId", this.deviceId)
                // The branch is chosen from the DeviceType class, not the value, so every call
                // takes the same path. An enum class would take the Serializable branch, because
                // Java enums are Serializable. If neither branch applies, the throw happens only
                // when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", this.deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", this.deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // numberOutDevices defaults to 0 and is always written, so the receiving side
                // always finds the key.
                result.putInt("numberOutDevices", this.numberOutDevices)
                result.putString("plantId", this.plantId)
                result.putString("plantName", this.plantName)
                result.putString("countryName", this.countryName)
                result.putBoolean("registered", this.registered)
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    companion object {
        /**
         * Arguments are passed to the constructor by position, so reordering the data class
         * properties requires matching changes here.
         */
        fun actionRegisterListFragmentToVerifySerialNumberDialogFragment(
            deviceId: Long,
            deviceType: DeviceType,
            plantId: String,
            plantName: String,
            countryName: String,
            numberOutDevices: Int = 0,
            registered: Boolean = false,
            isModify: Boolean = false
        ): NavDirections =
            ActionRegisterListFragmentToVerifySerialNumberDialogFragment(deviceId, deviceType, plantId,
                plantName,
                countryName,
                numberOutDevices, registered, isModify)
    }
}
