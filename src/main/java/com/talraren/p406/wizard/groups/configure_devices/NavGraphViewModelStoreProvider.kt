/*
 * Hands out the ViewModelStore of the lazily resolved back stack entry, so its ViewModels live as
 * long as that entry.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
