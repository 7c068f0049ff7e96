/*
 * DiffUtil callback that treats two card rows as the same item with the same content when both
 * their ids and their attached device-mesh ids are equal.
 */
package com.talraren.p406.wizard.devices.adapters

import androidx.recyclerview.widget.DiffUtil

class CardDiffUtil : DiffUtil.ItemCallback<CardsListItemViewModel>() {
    override fun areItemsTheSame(
        oldItem: CardsListItemViewModel,
        newItem: CardsListItemViewModel
    ): Boolean {
        return oldItem.id == newItem.id && oldItem.deviceMesh?.id == newItem.deviceMesh?.id
    }

    override fun areContentsTheSame(
        oldItem: CardsListItemViewModel,
        newItem: CardsListItemViewModel
    ): Boolean {
        // Contents use the same test as identity, so a change only to name, selection or sync
        // never triggers a rebind.
        return oldItem.id == newItem.id && oldItem.deviceMesh?.id == newItem.deviceMesh?.id
    }
}
