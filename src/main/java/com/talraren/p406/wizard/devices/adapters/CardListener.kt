/*
 * Callbacks for delete and edit clicks on a card row.
 */
package com.talraren.p406.wizard.devices.adapters

interface CardListener {
    fun onClickCardDelete(card: CardsListItemViewModel)
    fun onClickCardEdit(card: CardsListItemViewModel)
}
