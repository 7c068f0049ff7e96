package com.talraren.p406.data.model.entities

/**
 * As a data class, equality compares all five fields, including sync, isDeleted and position.
 */
data class DeviceMeshCardCrossRef(
    var unicast_address: Int,
    var idCard: Long,
    var sync: Boolean,
    var isDeleted: Boolean,
    var position: Int
)
