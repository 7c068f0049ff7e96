/*
 * Immutable row data for the home list, whose equality compares all five fields.
 */
package com.talraren.p406.home.adapters

import com.talraren.p406.wizard.generic.ItemType

data class HomePageItemModel(
    val title: String,
    val subtitle: String,
    val itemType: ItemType,
    val isEnabled: Boolean,
    val isAnimated: Boolean
)
