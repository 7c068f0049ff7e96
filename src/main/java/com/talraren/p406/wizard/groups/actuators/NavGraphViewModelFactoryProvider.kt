/*
 * Returns the default view model factory of a back stack entry, which the Lazy resolves no earlier
 * than the first invoke.
 */
package com.talraren.p406.wizard.groups.actuators

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
