/*
 * Builds view-model creation extras from the given producer when there is one; otherwise it uses
 * the back-stack entry's default extras, resolving the lazy entry only then.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

private class NavGraphExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
