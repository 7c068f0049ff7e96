/*
 * Gives this fragment the pop actions defined for the whole devices navigation graph. Each method
 * returns the matching NavDirections from NavDevicesDirections unchanged. The private constructor
 * leaves the companion functions as the only way in.
 */
package com.talraren.p406.wizard.devices.err

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

class DevicesErrorE130FragmentDirections private constructor() {
    companion object {
        /**
         * Passing the result to NavController.navigate runs the graph-level action, so changes to
         * these pops belong in the devices graph, not here.
         */
        fun actionNavDevicesPop(): NavDirections {
            return NavDevicesDirections.actionNavDevicesPop()
        }

        fun actionNavDevicesListPop(): NavDirections {
            return NavDevicesDirections.actionNavDevicesListPop()
        }

        fun actionNavDevicesOtherAddPop(): NavDirections {
            return NavDevicesDirections.actionNavDevicesOtherAddPop()
        }

        fun actionNavEnoceanPop(): NavDirections {
            return NavDevicesDirections.actionNavEnoceanPop()
        }

        fun actionNavDevicesDetailPop(): NavDirections {
            return NavDevicesDirections.actionNavDevicesDetailPop()
        }

        fun actionDevicesAssociationPop(): NavDirections {
            return NavDevicesDirections.actionDevicesAssociationPop()
        }
    }
}
