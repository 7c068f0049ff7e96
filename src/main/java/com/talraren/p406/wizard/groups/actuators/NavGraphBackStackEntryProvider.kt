package com.talraren.p406.wizard.groups.actuators

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * CLASSI PROVIDER PER VIEWMODEL (Navigation)
 * Restituisce la voce del back stack del grafo di navigazione indicato
 */

class NavGraphBackStackEntryProvider(
    private val f: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        // Navigation throws IllegalArgumentException when navGraphId is not on the back stack, so
        // call only while that graph is active.
        return f.findNavController().getBackStackEntry(navGraphId)
    }
}
