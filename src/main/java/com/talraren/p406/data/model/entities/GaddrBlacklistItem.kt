package com.talraren.p406.data.model.entities

/**
 * No equals override, so two items with the same gaddr and id_plant compare unequal.
 */
class GaddrBlacklistItem(
    val gaddr: Int,

    val id_plant: String
)
