package com.talraren.p406.wizard.ambients.adapters

import com.talraren.p406.wizard.ambients.ComparableAmbientViewModel
import com.talraren.p406.wizard.generic.ItemType

/**
 * Class for viewmodel <-> bind
 */

class AmbientsDetailItemViewModel(
        name: String,
        var id: Long,
        var idParent: Long,
        var idPlant: String,
        itemType: ItemType,
        var isEnabled: Boolean,
        val isHasChildren: Boolean
) : ComparableAmbientViewModel(name, itemType)
