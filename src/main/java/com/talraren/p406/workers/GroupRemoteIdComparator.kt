/*
 * Sorts groups by remote_id in ascending order, with nulls first as compareValues does; a null
 * group throws NullPointerException.
 */
package com.talraren.p406.workers

import com.talraren.p406.data.model.entities.Group

import kotlin.comparisons.compareValues

class GroupRemoteIdComparator: Comparator<Group> {

    override fun compare(o1: Group?, o2: Group?): Int {
        return compareValues(o1!!.remote_id, o2!!.remote_id)
    }

}
