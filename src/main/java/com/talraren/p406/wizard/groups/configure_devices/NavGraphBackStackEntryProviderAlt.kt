/*
 * On every invocation, it resolves the back stack entry of graph navGraphId from the fragment's
 * current NavController.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProviderAlt(
    private val thisNavGraphViewModels: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * If that graph is not currently on the back stack, getBackStackEntry throws
     * IllegalArgumentException.
     */
    override fun invoke(): NavBackStackEntry = thisNavGraphViewModels.findNavController()
        .getBackStackEntry(navGraphId)
}
