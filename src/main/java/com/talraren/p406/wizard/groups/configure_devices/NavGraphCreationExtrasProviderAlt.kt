/*
 * Picks the CreationExtras for ViewModel creation: it uses the supplied producer when it is
 * non-null, and otherwise the lazily resolved back stack entry's defaults.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntry.value
        .defaultViewModelCreationExtras
}
