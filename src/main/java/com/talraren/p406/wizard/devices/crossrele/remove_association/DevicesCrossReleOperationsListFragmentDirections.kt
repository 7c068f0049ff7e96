/*
 * Builds the NavDirections that leave the operations list. One action goes to the delete
 * confirmation and carries dmId, and the pop actions delegate to NavDevicesDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.talraren.p406.wizard.devices.crossrele.remove_association

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class DevicesCrossReleOperationsListFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with the same dmId compare equal.
     */
    private data class ActionToCrossReleConfirmDelete(
        val dmId: Long
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cross_rele_confirm_delete

        /**
         * Builds a new Bundle on every read, under the key "dmId" that the destination's argument
         * parser expects.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("dmId", this.dmId)
            return result
        }
    }

    companion object {
        /**
         * The public return type is NavDirections, so callers never see the private class.
         */
        fun actionToCrossReleConfirmDelete(dmId: Long): NavDirections =
                ActionToCrossReleConfirmDelete(dmId)

        /**
         * This and the functions below reuse actions shared across the devices graph.
         */
        fun actionNavDevicesPop():
                NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop():
                NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop():
                NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop():
                NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop():
                NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop():
                NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
