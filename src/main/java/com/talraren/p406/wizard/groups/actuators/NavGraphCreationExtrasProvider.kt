/*
 * Supplies view model creation extras: the producer's result when it returns non-null, otherwise
 * the defaults of the lazily resolved back stack entry.
 */
package com.talraren.p406.wizard.groups.actuators

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (null != extras) return extras

        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
