/*
 * Returns the caller's CreationExtras when a producer is given; otherwise it returns the default
 * extras of the back stack entry, which is resolved only in that case.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
