/*
 * Returns the back stack entry's ViewModelStore, so the ViewModels it holds are scoped to that
 * entry's lifetime.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProviderAlt(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
