/*
 * Returns the back stack entry's ViewModelStore, so ViewModels obtained through it belong to that
 * entry rather than the fragment.
 */
package com.talraren.p406.wizard.groups.list

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry

class GroupsListViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
