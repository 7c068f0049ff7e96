/*
 * Returns, on each call, the back-stack entry for a fixed navigation graph id, found through the
 * fragment's navigation controller.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

private class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val navController = fragment.findNavController()
        // Throws IllegalArgumentException when that graph is not on the back stack.
        return navController.getBackStackEntry(navGraphId)
    }
}
