/*
 * Returns the view-model store of a lazily resolved back-stack entry, so view models live with
 * that entry.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

private class NavGraphStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
