/*
 * Builds the list of backups available for a plant from backupApi listings, making blocking calls
 * on the current thread. The common listing comes from the admin or the installer endpoint
 * depending on isJustAdmin. When isAdmin is set, the admin private listing is appended. The
 * isProPlant argument is returned unchanged beside the list.
 */
package com.talraren.p406.workers

import com.talraren.p406.data.model.TalrarenBackup
import com.talraren.p406.data.model.TalrarenBackupName
import com.talraren.p406.data.model.TalrarenBackupType
import com.talraren.p406.data.model.entities.Plant

import kotlinx.coroutines.runBlocking

class BackupListLoader(private val isJustAdmin: Boolean,
                       private val worker: SwitchPlantWorker,
                       private val selectedPlant: Plant,
                       private val isAdmin: Boolean) : (Boolean) -> Pair<Boolean, MutableList<TalrarenBackup>?> {

    override fun invoke(isProPlant: Boolean): Pair<Boolean, MutableList<TalrarenBackup>?> {
        val list =
            if (isJustAdmin) {
                worker.backupApi.listBackupAdminCommon(selectedPlant.id, "BLEG")
            } else {
                worker.backupApi.listBackupInstCommon(selectedPlant.id, "BLEG")
            }

        val result = list.execute()
        if (result.isSuccessful) {
            // An empty or missing listing triggers mesh creation. runBlocking holds this thread
            // until createMeshNetwork finishes, and the code then carries on with the same empty
            // result.
            if (result.body().isNullOrEmpty()) {
                // init mesh
                runBlocking {
                    worker.createMeshNetwork()
                }
            }
            // Names that TalrarenBackupName does not recognise are dropped.
            val commons = result.body()?.mapNotNull {
                val backup = TalrarenBackupName.valueOfIgnoreCase(it)
                backup?.let { TalrarenBackup(backup, if (isJustAdmin) TalrarenBackupType.AdminCommon else TalrarenBackupType.InstCommon) }
            }?.toMutableList()
            var privates: MutableList<TalrarenBackup>? = null
            // Runs whenever isAdmin is true, even when isJustAdmin is false and the commons came
            // from the installer endpoint.
            if (isAdmin) {
                val listPrivateBackupAPI = worker.backupApi.listBackupAdmin(selectedPlant.id, "BLEG")
                val result = listPrivateBackupAPI.execute()
                if (result.isSuccessful) {
                    privates = result.body()?.mapNotNull {
                        val backup = TalrarenBackupName.valueOfIgnoreCase(it)
                        if (backup != null) {
                            TalrarenBackup(backup, TalrarenBackupType.AdminPrivate)
                        } else null
                    }?.toMutableList()
                } else {
                    throw Exception(result.errorBody()?.string())
                }
            }

            // Privates go after the commons, so 2 recognised commons and 3 privates give 5
            // entries. If the common body was null, the privates are dropped and null is returned.
            if (!privates.isNullOrEmpty() && commons != null) {
                commons.addAll(privates)
            }
            return Pair(isProPlant, commons)
        } else {
            throw Exception(result.errorBody()?.string())
        }
    }
}
