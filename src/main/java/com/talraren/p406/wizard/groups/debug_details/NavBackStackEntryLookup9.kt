/*
 * Looks up the back stack entry for the given navigation graph id through the fragment's
 * NavController, each time it is invoked.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

class NavBackStackEntryLookup9(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
