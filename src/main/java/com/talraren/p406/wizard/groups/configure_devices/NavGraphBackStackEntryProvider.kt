/*
 * Each time it is invoked, it looks up the back stack entry for the navigation graph navGraphId
 * through the fragment's NavController.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val thisNavGraphViewModels: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws IllegalArgumentException when that graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = thisNavGraphViewModels.findNavController()
        .getBackStackEntry(navGraphId)
}
