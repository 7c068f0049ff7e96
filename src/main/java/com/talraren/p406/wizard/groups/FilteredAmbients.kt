/*
 * Keeps, in their order, only the ambients whose id_parent isBaseAmbient accepts.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.entities.Ambient

internal fun GroupsViewModel.filterBaseAmbients(
    ambients: List<Ambient>,
) : List<Ambient>{
    return ambients.filter {
        isBaseAmbient(it.id_parent)
    }
}
