/*
 * Downloads the content of each listed backup and pairs it with its descriptor. The input has the
 * flag-and-list shape that BackupListLoader returns. Each entry's type picks one of four backupApi
 * download calls, each call runs synchronously on the current thread, and the text bodies are kept
 * in input order. The Boolean is passed through untouched.
 */
package com.talraren.p406.workers

import com.talraren.p406.data.model.TalrarenBackup
import com.talraren.p406.data.model.TalrarenBackupType
import com.talraren.p406.data.model.entities.Plant

class BackupFetcher(private val worker: SwitchPlantWorker,
                    private val selectedPlant: Plant) : (Pair<Boolean, List<TalrarenBackup>?>) -> Pair<Boolean, ArrayList<Pair<TalrarenBackup, String>>> {

    override fun invoke(bkpPair: Pair<Boolean, List<TalrarenBackup>?>): Pair<Boolean, ArrayList<Pair<TalrarenBackup, String>>> {
        val commons = ArrayList<Pair<TalrarenBackup, String>>()
        // A null list yields an empty result, not an error. One failed download aborts the whole
        // batch, and the downloads already collected are discarded along with the exception.
        bkpPair.second?.forEach {
            // Types outside these four are skipped silently, so the output can be shorter than the
            // input.
            when (it.type) {
                TalrarenBackupType.AdminCommon -> {
                    val getBackup = worker.backupApi.getBackupAdminCommon(selectedPlant.id, "BLEG", it.name.value)
                    val resp = getBackup.execute()
                    if (resp.isSuccessful) {
                        // A successful response with no body throws NullPointerException here.
                        commons.add(Pair(it, resp.body()!!))
                    } else {
                        // The exception message is the server's error body text, or null when
                        // there is none.
                        throw Exception(resp.errorBody()?.string())
                    }
                }

                TalrarenBackupType.InstCommon -> {
                    val getBackup = worker.backupApi.getBackupInstCommon(selectedPlant.id, "BLEG", it.name.value)
                    val resp = getBackup.execute()
                    if (resp.isSuccessful) {
                        commons.add(Pair(it, resp.body()!!))
                    } else {
                        throw Exception(resp.errorBody()?.string())
                    }
                }

                TalrarenBackupType.AdminPrivate -> {
                    val getBackup = worker.backupApi.getBackupAdmin(selectedPlant.id, "BLEG", it.name.value)
                    val resp = getBackup.execute()
                    if (resp.isSuccessful) {
                        commons.add(Pair(it, resp.body()!!))
                    } else {
                        throw Exception(resp.errorBody()?.string())
                    }
                }

                TalrarenBackupType.InstPrivate -> {
                    val getBackup = worker.backupApi.getBackupInst(selectedPlant.id, "BLEG", it.name.value)
                    val resp = getBackup.execute()
                    if (resp.isSuccessful) {
                        commons.add(Pair(it, resp.body()!!))
                    } else {
                        throw Exception(resp.errorBody()?.string())
                    }
                }

                else -> {}
            }
        }
        return Pair(bkpPair.first, commons)
    }
}
