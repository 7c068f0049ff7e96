/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, so view models kept in it
 * share that entry's lifetime.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val backStackEntry = backStackEntry.value
        return backStackEntry.viewModelStore
    }
}
