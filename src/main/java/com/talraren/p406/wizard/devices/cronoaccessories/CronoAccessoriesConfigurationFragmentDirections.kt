/*
 * Supplies the NavDirections that the crono accessories configuration screen navigates with. One
 * action leads to the add-other-device destination and carries four arguments in a Bundle. The pop
 * actions delegate unchanged to NavDevicesDirections. The constructor is private, so callers reach
 * these actions only through the companion functions.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

class CronoAccessoriesConfigurationFragmentDirections private constructor() {
    private data class ActionCronoAccessoriesConfigurationFragmentToDevicesOtherToAdd(
        val deviceName: String,
        val dmId: Long,
        val deviceType: DeviceType,
        val isFromDetail: Boolean
    ) : NavDirections {
        /**
         * A fixed resource id, the same for every instance whatever its arguments.
         */
        override val actionId: Int =
            R.id.action_crono_accessories_configuration_fragment_to_devices_other_to_add

        /**
         * A new Bundle is built on each access. deviceType follows the same rule as the other
         * argument writers: Parcelable first, then Serializable, and a throw when DeviceType
         * implements neither.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceName", this.deviceName)
                result.putLong("dmId", this.dmId)
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", this.deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", this.deviceType as Serializable)
                } else {
                    throw
                            UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromDetail", this.isFromDetail)
                return result
            }
    }

    companion object {
        /**
         * Returns the private data class typed as NavDirections, so callers see only the
         * interface. Two calls with equal arguments produce results that compare equal.
         */
        fun actionCronoAccessoriesConfigurationFragmentToDevicesOtherToAdd(
            deviceName: String,
            dmId: Long,
            deviceType: DeviceType,
            isFromDetail: Boolean
        ): NavDirections =
                ActionCronoAccessoriesConfigurationFragmentToDevicesOtherToAdd(
            deviceName,
                    dmId, deviceType, isFromDetail
        )

        /**
         * These pop actions add no arguments and return whatever NavDirections builds for the
         * shared graph actions.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections =
                NavDevicesDirections.actionDevicesAssociationPop()
    }
}
