package com.talraren.p406.workers

import com.talraren.p406.data.model.entities.Ambient

// Orders ambients by their parent id.
class ParentIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Casts both arguments to Ambient; any other element type throws ClassCastException.
        return compareValues((o1 as Ambient).id_parent, (o2 as Ambient).id_parent)
    }
}
