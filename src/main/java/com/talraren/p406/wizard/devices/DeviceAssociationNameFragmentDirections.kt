/*
 * Builds the navigation action from the device association name screen to the configure keys
 * screen. The result is a NavDirections that carries a fixed action resource id and builds an
 * argument Bundle from the stored values. The outer class cannot be created, and the action class
 * is private, so callers can get one only through the companion factory.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

class DeviceAssociationNameFragmentDirections private constructor() {
    private data class ActionDeviceAssociationNameFragmentToConfigureKeysFragment(
        val operationType: DeviceNavArgs.OperationType,
        val dgId: Long,
        val dmId: Long,
        val dfKey: Int,
        val isModified: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_association_name_fragment_to_configure_keys_fragment

        /**
         * This getter builds a new Bundle on every read, so changes made to one returned Bundle
         * are not seen by later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Unlike the writers in the Args class, a type that implements neither interface makes
            // this getter throw, rather than leaving the key out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                result.putParcelable("operationType", this.operationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                result.putSerializable("operationType", this.operationType as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putLong("dgId", this.dgId)
            result.putBoolean("isModified", this.isModified)
            result.putLong("dmId", this.dmId)
            result.putInt("dfKey", this.dfKey)
            return result
        }
    }

    companion object {
        /**
         * The parameters follow the constructor order, with dgId before dmId. isModified defaults
         * to false, so callers may leave it out.
         */
        fun actionDeviceAssociationNameFragmentToConfigureKeysFragment(
            operationType: DeviceNavArgs.OperationType,
            dgId: Long,
            dmId: Long,
            dfKey: Int,
            isModified: Boolean = false
        ): NavDirections = ActionDeviceAssociationNameFragmentToConfigureKeysFragment(operationType, dgId, dmId, dfKey, isModified)
    }
}
