/*
 * Compares DeviceMesh sets without regard to order, judging devices only by their unicast
 * addresses.
 */
package com.talraren.p406.extension

import com.talraren.p406.data.model.entities.DeviceMesh

fun Set<DeviceMesh>.equalsIgnoreOrder(compareTo: Set<DeviceMesh>): Boolean {
    // Sizes must match as well, because addresses shared by several devices collapse in the hash
    // sets.
    return this.size == compareTo.size && this.map { it.unicast_address }
        .toHashSet() == compareTo.map { it.unicast_address }.toHashSet()
}

fun Set<DeviceMesh>.notEqualsIgnoreOrder(compareTo: Set<DeviceMesh>): Boolean {
    return !equalsIgnoreOrder(compareTo)
}
