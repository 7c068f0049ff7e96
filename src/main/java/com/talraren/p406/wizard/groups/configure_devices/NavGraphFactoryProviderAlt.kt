/*
 * Supplies the back stack entry's default ViewModelProvider factory; the lazy entry is resolved
 * when this is first invoked.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProviderAlt(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = backStackEntry.value.defaultViewModelProviderFactory
}
