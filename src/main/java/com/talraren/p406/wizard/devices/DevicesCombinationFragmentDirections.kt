/*
 * Builds the NavDirections this step can follow. One action leads to the search fragment and
 * carries ambientId, plantId and deviceName. Several pop actions are handed through unchanged from
 * NavDevicesDirections. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class DevicesCombinationFragmentDirections private constructor() {
    /**
     * Private, so callers see only NavDirections; as a data class, two actions with equal
     * arguments compare equal.
     */
    private data class ActionDevicesCombinationFragmentToDevicesSearchFragment(
        val ambientId: Long,
        val plantId: String,
        val deviceName: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_devices_combination_fragment_to_devices_search_fragment

        /**
         * Builds a fresh Bundle on every read, with the same keys DevicesCombinationFragmentArgs
         * uses.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("ambientId", this.ambientId)
            result.putString("plantId", this.plantId)
            result.putString("deviceName", this.deviceName)
            return result
        }
    }

    companion object {
        fun actionDevicesCombinationFragmentToDevicesSearchFragment(
            ambientId: Long,
            plantId: String,
            deviceName: String
        ): NavDirections = ActionDevicesCombinationFragmentToDevicesSearchFragment(ambientId,
                plantId, deviceName)

        /**
         * Each pop action below is taken unchanged from NavDevicesDirections.
         */
        fun actionNavDevicesPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections =
                NavDevicesDirections.actionDevicesAssociationPop()
    }
}
