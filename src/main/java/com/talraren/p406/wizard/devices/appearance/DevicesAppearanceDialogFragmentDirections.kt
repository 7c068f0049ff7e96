/*
 * Builds the navigation directions that leave the appearance dialog. One is a forward action to
 * the functionality screen with no arguments, and two are pops that delegate to
 * NavDevicesUpdateAspectDirections.
 */
package com.talraren.p406.wizard.devices.appearance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesUpdateAspectDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class DevicesAppearanceDialogFragmentDirections private constructor() {
  companion object {
    fun actionDevicesAppearanceFragmentToDevicesFunctionalityFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_devices_appearance_fragment_to_devices_functionality_fragment)

    fun popNavDevicesUpdateAspect(): NavDirections =
        NavDevicesUpdateAspectDirections.popNavDevicesUpdateAspect()

    fun popNavDevicesDetail(): NavDirections =
        NavDevicesUpdateAspectDirections.popNavDevicesDetail()
  }
}
