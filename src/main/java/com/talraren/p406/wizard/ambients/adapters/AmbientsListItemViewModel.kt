/*
 * Bindable row model for one ambient list entry.
 */
package com.talraren.p406.wizard.ambients.adapters

import com.talraren.p406.wizard.generic.ItemType

/**
 * Class for viewmodel <-> bind
 */

class AmbientsListItemViewModel(
        var name: String,
        var idAmbient: Long,
        var idParent: Long?,
        var idPlant: String,
        var itemType: ItemType,
        val isHasChildren: Boolean
) {
    /**
     * A null idParent yields -1; any set value passes through unchanged.
     */
    fun getNotNullIdParent(): Long? = idParent ?: -1

}
