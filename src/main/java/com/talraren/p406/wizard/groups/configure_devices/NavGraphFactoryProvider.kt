/*
 * Returns the default ViewModel factory of the back stack entry, and resolves the lazy entry on
 * the first invocation.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = backStackEntry.value.defaultViewModelProviderFactory
}
