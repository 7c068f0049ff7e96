/*
 * Supplies navigation actions from the devices configuration screen. The pop action delegates to
 * NavDevicesDfuDirections, and the tutorial action carries no arguments. The private constructor
 * means callers use only the companion functions.
 */
package com.talraren.p406.devicemanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDfuDirections
import com.talraren.p406.R

class DevicesConfigurationFragmentDirections private constructor() {
    companion object {
        fun actionDevicesDfuPop(): NavDirections {
            return NavDevicesDfuDirections.actionDevicesDfuPop()
        }

        fun actionDeviceAssociationFragmentToDevicesTutorialFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_device_association_fragment_to_devices_tutorial_fragment)
        }
    }
}
