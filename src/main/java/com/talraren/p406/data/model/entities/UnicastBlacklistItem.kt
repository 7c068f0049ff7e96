package com.talraren.p406.data.model.entities

/**
 * Each entry ties an address to one plant through id_plant.
 */
class UnicastBlacklistItem(
    val address: Int,
    val id_plant: String
)
