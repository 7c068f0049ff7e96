/*
 * Runs a logout in the background. It injects its dependencies, drops the gateway connection, asks
 * the backend to release the installer or admin lock on the selected plant, then erases cookies,
 * preferences and the local database. Errors in the disconnect and unlock steps are caught and
 * printed, so the wipe still runs and the job reports success. The companion schedules the job as
 * unique work under one tag and cancels it by that tag.
 */
package com.talraren.p406.workers

import android.content.Context
import android.webkit.CookieManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.LockUnlockBody
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.PreferencesRepository
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

/**
 * Worker that disconnects from gateway and removes data in DB and SharedPreferences.
 */
class LogoutWorker(private val ctx: Context, workerParams: WorkerParameters) :
    Worker(ctx, workerParams) {

    @Inject
    lateinit var backupApi: BackupManagementApi

    @Inject
    internal lateinit var prefRepo: PreferencesRepository

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Inject
    internal lateinit var json: JSON

    @Inject
    lateinit var mBleMeshManager: GatewayBleMeshManager

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    override fun doWork(): Result {
        (ctx.applicationContext as TalrarenApplication).androidInjector().inject(this)

        try {
            mBleMeshManager.disconnect().enqueue()
            scannerViewModel.scannerRepository?.gateway = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The plant is read from the selected id in preferences, so this has to come before
            // prefRepo.clearAll() wipes them.
            val plant = PlantRepository(applicationContext)
                .getPlantFromIdSync(prefRepo.getCurrentSelectedPlantUid())
            val bodyUnlock = LockUnlockBody(plant.id, prefRepo.getDUID())
            if (plant.isInstaller) {
                val call = backupApi.unlockInstaller(plant.id, json.gson.toJson(bodyUnlock))
                call.execute()
            }
            // Installer wins: a plant that is both installer and admin sends only the installer
            // unlock above.
            if (plant.isAdmin && !plant.isInstaller) {
                val call = backupApi.unlockAdmin(plant.id, json.gson.toJson(bodyUnlock))
                val res = call.execute()
                Timber.d(res.code().toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Android: delete all cookies
        CookieManager.getInstance().removeAllCookies(null)
        // Flushing writes the cookie removal to persistent storage right away.
        CookieManager.getInstance().flush()
        // removes all data in SharedPreferences
        prefRepo.clearAll()
        // wipe all data in DB
        database.clearAllTables()
        return Result.success()
    }

    companion object {

        @JvmStatic
        val LOGOUT_WORKER_TAG: String = LogoutWorker::class.java.simpleName

        @JvmStatic
        fun logout(manager: WorkManager): UUID {
            val logoutRequest = OneTimeWorkRequest.Builder(LogoutWorker::class.java)
                .addTag(LOGOUT_WORKER_TAG)
                .build()
            manager.beginUniqueWork(
                LOGOUT_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                logoutRequest
            ).enqueue()
            // The id lets callers observe the state of this request.
            return logoutRequest.id
        }

        @JvmStatic
        fun endWork(manager: WorkManager) {
            manager.cancelAllWorkByTag(LOGOUT_WORKER_TAG)
        }
    }
}
