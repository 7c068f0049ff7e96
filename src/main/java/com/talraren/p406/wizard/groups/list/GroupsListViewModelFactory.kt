/*
 * Returns the back stack entry's default ViewModel factory, resolving the lazy entry on first call
 * so the navigation lookup waits until needed.
 */
package com.talraren.p406.wizard.groups.list

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class GroupsListViewModelFactory(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
