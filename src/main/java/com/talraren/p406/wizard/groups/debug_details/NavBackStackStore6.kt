/*
 * Returns the view-model store of the lazily resolved back stack entry, so view models taken from
 * it are scoped to that entry.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class NavBackStackStore6(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
