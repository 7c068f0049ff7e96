/*
 * Supplies view-model creation extras. The caller's producer wins when it exists and returns
 * non-null; otherwise it falls back to the entry's defaults, which forces the Lazy.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class NavBackStackExtras7(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
