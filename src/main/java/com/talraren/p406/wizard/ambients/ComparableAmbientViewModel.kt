/*
 * Shared base view model holding a mutable display name and item type.
 */
package com.talraren.p406.wizard.ambients

import androidx.lifecycle.ViewModel
import com.talraren.p406.wizard.generic.ItemType

open class ComparableAmbientViewModel(
        var name: String,
        var itemType: ItemType
) : ViewModel()
