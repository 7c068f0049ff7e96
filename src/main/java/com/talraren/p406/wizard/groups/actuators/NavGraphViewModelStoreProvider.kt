/*
 * Returns the view model store of a lazily resolved back stack entry, so view models created
 * through it live there.
 */
package com.talraren.p406.wizard.groups.actuators

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
