/*
 * Each call looks up the back stack entry for navGraphId through the fragment's NavController;
 * getBackStackEntry throws if that graph is not on the back stack.
 */
package com.talraren.p406.wizard.groups.list

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class GroupsListBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
