/*
 * Returns the caller's CreationExtras producer result when a producer is given; otherwise it
 * returns the back stack entry's default extras, and only on that path is the lazy entry resolved.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntry.value
        .defaultViewModelCreationExtras
}
