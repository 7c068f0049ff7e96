/*
 * Returns the default view-model factory of the lazily resolved back stack entry. The first call
 * forces the Lazy, so the lookup waits until a view model is requested.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class NavBackStackFactory12(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
