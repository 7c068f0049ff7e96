/*
 * Orders backup pairs by their backup name alone and ignores the second element, so
 * BackupFetcher's (backup, content) results can be put into the sequence that backupOrder defines.
 */
package com.talraren.p406.workers

import com.talraren.p406.data.model.TalrarenBackup
import com.talraren.p406.data.model.TalrarenBackupName.Companion.backupOrder

import kotlin.comparisons.compareValues

class PlantOrderComparator: Comparator<Pair<TalrarenBackup, *>> {

    override fun compare(
        o1: Pair<TalrarenBackup, *>?,
        o2: Pair<TalrarenBackup, *>?
    ): Int {
        // Sorts by TalrarenBackupName.backupOrder, lowest first. A null pair throws
        // NullPointerException.
        return compareValues(
            o1!!.first.name.backupOrder(),
            o2!!.first.name.backupOrder()
        )
    }
}
