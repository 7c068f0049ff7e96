/*
 * Supplies the navigation directions available from the magnetic contact polling friendship
 * screen. The one private action class puts its two flags into a Bundle under
 * "isFromActivatorsEnabling" and "isFromHome", and the destination reads them by those names. The
 * other factories hand back NavDirectionsof shared pop actions from NavDevicesDirections. The
 * private constructor leaves the companion as the only entry point.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class MagneticContactPollingFriendshipFragmentDirections private constructor() {
    private data class ActionMagneticContactPollingFriendshipDialogToDevicesListFragment(
        val isFromActivatorsEnabling: Boolean,
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_magnetic_contact_polling_friendship_dialog_to_devices_list_fragment

        /**
         * A new Bundle is built on each access, and both booleans are always written, so the
         * destination receives an explicit false even when the default is used.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }
    }

    companion object {
        fun actionMagneticContactPollingFriendshipDialogToDevicesListFragment(
            isFromActivatorsEnabling: Boolean,
            isFromHome: Boolean = false
        ):
        NavDirections = ActionMagneticContactPollingFriendshipDialogToDevicesListFragment(
            isFromActivatorsEnabling,
            isFromHome)

        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
