/*
 * Supplies ViewModel creation extras: the producer's result when a producer is given, otherwise
 * the back stack entry's defaults, resolving the lazy entry only in that case.
 */
package com.talraren.p406.wizard.groups.list

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class GroupsListViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
