/*
 * Returns the back-stack entry's default view-model factory, resolving the lazy entry on the first
 * call.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

private class NavGraphFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
