/*
 * Builds navigation requests for two moves away from the intercom PIN screen: one to a device
 * detail screen and one to a buttons screen. Each companion function wraps its arguments in a
 * private data class that implements NavDirections. Its fixed actionId names the navigation
 * action, and its arguments getter packs the fields into a Bundle under their own names. Custom
 * types are stored by checking at runtime whether their class is Parcelable or Serializable.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

class DeviceIntercomPINFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same six values are equal and share a hash code.
     * It is private, so callers reach it only through the companion function and see it only as
     * NavDirections.
     */
    private data class ActionDevicesIntercomAccessFragmentToDeviceDetail(
        val deviceId: Long,
        val deviceName: String,
        val applicationType: ApplicationType,
        val itemType: ItemType,
        val deviceType: DeviceType,
        val goToOtherAdd: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_intercom_access_fragment_to_device_detail
        
        /**
         * A new Bundle is built on every read of this property. The Long, String and Boolean
         * fields go in directly, while each of the three custom types goes through the same
         * three-way type check.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("deviceId", this.deviceId)
            result.putString("deviceName", this.deviceName)
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // as Parcelable. Kotlin enums implement Serializable on the JVM, so an enum type takes
            // the second branch.
            if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                result.putParcelable("applicationType", this.applicationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                result.putSerializable("applicationType", this.applicationType as Serializable)
            } else {
                // The failure comes only when arguments is read, not when the object is built, so
                // a type that fits neither interface still builds a valid-looking direction.
                throw UnsupportedOperationException(ApplicationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
                result.putParcelable("itemType", this.itemType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
                result.putSerializable("itemType", this.itemType as Serializable)
            } else {
                throw UnsupportedOperationException(ItemType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                result.putParcelable("deviceType", this.deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                result.putSerializable("deviceType", this.deviceType as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("goToOtherAdd", this.goToOtherAdd)
            return result
        }
    }

    /**
     * Carries a DeviceMesh and a flag under the keys deviceMesh and isFromDetail. It uses the same
     * Parcelable-then-Serializable check, so a DeviceMesh class that is neither throws when
     * arguments is read.
     */
    private data class ActionDevicesIntercomPinFragmentToButtonsIntercomFragment(val deviceMesh: DeviceMesh, val isFromDetail: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_devices_intercom_pin_fragment_to_buttons_intercom_fragment
        
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceMesh::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromDetail", this.isFromDetail)
            return result
        }
    }

    /**
     * These functions are the only public way to get a direction object, and they return the
     * NavDirections interface rather than the private class.
     */
    companion object {
        fun actionDevicesIntercomAccessFragmentToDeviceDetail(
            deviceId: Long,
            deviceName: String,
            applicationType: ApplicationType,
            itemType: ItemType,
            deviceType: DeviceType,
            goToOtherAdd: Boolean
        ): NavDirections = ActionDevicesIntercomAccessFragmentToDeviceDetail(deviceId, deviceName, applicationType, itemType, deviceType, goToOtherAdd)

        fun actionDevicesIntercomPinFragmentToButtonsIntercomFragment(deviceMesh: DeviceMesh, isFromDetail: Boolean): NavDirections = ActionDevicesIntercomPinFragmentToButtonsIntercomFragment(deviceMesh, isFromDetail)
    }
}
