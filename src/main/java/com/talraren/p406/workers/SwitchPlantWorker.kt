/*
 * Runs a plant switch as background work. The companion enqueues one unique one-time request that
 * carries the old and new plant ids and several login strings, and can cancel it. When the job
 * runs, doWork injects its fields, builds local repositories and loads the new plant. Then, inside
 * one Room transaction, it deletes the profile and pushes the plant through a blocking RxJava
 * chain of check, backup-list, fetch and restore stages. It then clears the GATT and scanner
 * state, while createMeshNetwork separately turns a callback-driven mesh reset into a suspend
 * call.
 */
package com.talraren.p406.workers

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.ble.viewmodel.ScannerRepository
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.data.repository.WifiConfRepository
import io.reactivex.Flowable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshManagerCallbacks
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class SwitchPlantWorker(private val ctx: Context,
                        workerParameters: WorkerParameters) : Worker(ctx, workerParameters) {

    @Inject
    internal lateinit var backupApi: BackupManagementApi
    /**
     * Room database whose runInTransaction wraps the profile delete and the whole restore chain in
     * doWork.
     */
    @Inject
    internal lateinit var database: TalrarenRoomDatabase
    @Inject
    internal lateinit var json: JSON
    /**
     * The doWork code takes one builder from this provider and adds an interceptor to it.
     */
    @Inject
    internal lateinit var okHttpBuilderProvider: Provider<OkHttpClient.Builder>
    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi
    /**
     * Callbacks are handed back to this repository whenever the temporary mesh callbacks in
     * createMeshNetwork finish, on success or failure.
     */
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject
    internal lateinit var scannerRepository: ScannerRepository
    @Inject
    internal lateinit var gwNrfMeshRepository: GatewayNrfMeshRepository
    @Inject
    internal lateinit var profileRepository: ProfileRepository
    /**
     * Used in createMeshNetwork to enqueue the JSON backup upload after the mesh network loads.
     */
    @Inject
    lateinit var workManager: WorkManager
    @Inject
    internal lateinit var prefRepo: PreferencesRepository

    companion object {
        /**
         * Uses REPLACE, so calling again while a switch is pending or running cancels that one and
         * starts the new request. Returns the request id so callers can observe its WorkInfo.
         */
        @JvmStatic
        fun switchPlant(manager: WorkManager,
                        oldPlantId: String,
                        newPlantId: String,
                        email: String,
                        address: String,
                        code: String,
                        session_state: String,
                        client_id: String,
                        redirect_uri: String,
                        grant_type: String): UUID {
            val data = Data.Builder()
                    .putString(SWITCH_OLD_PLANT_ID_TAG, oldPlantId)
                    .putString(SWITCH_NEW_PLANT_ID_TAG, newPlantId)
                    .putString(EMAIL, email)
                    .putString(ADDRESS, address)
                    .putString(CODE, code)
                    .putString(SESSION_STATE, session_state)
                    .putString(CLIENT_ID, client_id)
                    .putString(REDIRECT_URI, redirect_uri)
                    .putString(GRANT_TYPE, grant_type)
                    .build()
            val work: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(SwitchPlantWorker::class.java)
                            .addTag(SWITCH_PLANT_TAG)
                            .setInputData(data)
                            .build()
            manager.beginUniqueWork(SWITCH_PLANT_TAG, ExistingWorkPolicy.REPLACE, work).enqueue()
            return work.id
        }

        /**
         * Every request built by switchPlant carries this tag, so this cancels any queued or
         * running switch.
         */
        @JvmStatic
        fun endWork(manager: WorkManager) {
            manager.cancelAllWorkByTag(SWITCH_PLANT_TAG)
        }

        private const val EMAIL = "email"
        private const val ADDRESS = "address"
        private const val CODE = "code"
        private const val SESSION_STATE = "session_state"
        private const val CLIENT_ID = "client_id"
        private const val REDIRECT_URI = "redirect_uri"
        private const val GRANT_TYPE = "grant_type"
        /**
         * These input keys are public, unlike the login-string keys above, so other code can read
         * the plant ids from the request data.
         */
        const val SWITCH_OLD_PLANT_ID_TAG = "SWITCH_OLD_PLANT_ID_TAG"
        const val SWITCH_NEW_PLANT_ID_TAG = "SWITCH_NEW_PLANT_ID_TAG"
        const val SWITCH_WORKER_FAILED_OUTPUT = "SWITCH_WORKER_FAILED_OUTPUT"
        const val SWITCH_WORKER_AUTHENTICATION_FAILED = "SWITCH_WORKER_AUTHENTICATION_FAILED"
        const val SWITCH_WORKER_BACKUP_FAILED = "SWITCH_WORKER_BACKUP_FAILED"
        /**
         * The class simple name is both the unique work name and the tag, which lets switchPlant
         * and endWork refer to the same work.
         */
        @JvmStatic
        val SWITCH_PLANT_TAG: String = SwitchPlantWorker::class.java.simpleName

    }

    /**
     * Runs on WorkManager's background thread, so the synchronous plant lookup and blockingAwait
     * are allowed here.
     */
    override fun doWork(): Result {


        ( ctx.applicationContext as TalrarenApplication).androidInjector().inject(this)

        // Level NONE makes the added interceptor log nothing.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        okHttpBuilderProvider.get().addInterceptor(interceptor)

        val plantRepository = PlantRepository(applicationContext)
        val wifiConfRepository = WifiConfRepository(applicationContext, false)
        val confDocRepository = ConfDocRepository(applicationContext, false)
        val ambientRepository = AmbientRepository(applicationContext, false)
        val gatewayRepository = GatewayRepository(applicationContext, false)
        val deviceRepository = DeviceRepository(applicationContext, false)
        val groupsRepository = GroupsRepository(applicationContext, false)
        val configurationStepsRepository = ConfigurationStepsRepository(applicationContext, false)
        val unicastBlacklistItemRepository = UnicastBlacklistItemRepository(applicationContext, false)
        val gaddrBlacklistItemRepository = GaddrBlacklistItemRepository(applicationContext, false)
        val cardRepository = CardRepository(applicationContext, false)
        // getString returns null if the key is missing. A null id reaches the !! in the restore
        // stage and throws inside the transaction.
        val newPlantId = inputData.getString(SWITCH_NEW_PLANT_ID_TAG)




        val newPlant: Plant = plantRepository.getPlantFromIdSync(newPlantId)
        // For example, an admin who is not an installer gives true, and an admin who is also an
        // installer gives false. The first two stages get this flag.
        val isAdminNotInstaller = newPlant.isAdmin && !newPlant.isInstaller


        // If any stage throws, blockingAwait rethrows it and Room rolls back the transaction, so
        // the deleted profile is not committed. The exception then leaves doWork.
        database.runInTransaction {
            profileRepository.deleteProfile()

            // No scheduler is set, so every map runs on this thread inside the transaction. Each
            // stage takes the previous stage's result, ignoreElements drops the final value, and
            // blockingAwait waits until the chain completes.
            Flowable.just(newPlant)
                    .map(PlantProCheck(isAdminNotInstaller, this, newPlant, plantRepository))
                    .map(BackupListLoader(isAdminNotInstaller, this, newPlant, newPlant.isAdmin))
                    .map { BackupFetcher(this, newPlant).invoke(it) }
                    .map {
                        PlantBackupsRestorer(
                                plantRepository,
                                newPlant,
                                configurationStepsRepository,
                                this,
                                confDocRepository,
                                gatewayRepository,
                                deviceRepository,
                                wifiConfRepository,
                                unicastBlacklistItemRepository,
                                gaddrBlacklistItemRepository,
                                cardRepository,
                                newPlantId!!,
                                groupsRepository,
                                ambientRepository
                        ).invoke(it)
                    }
                    .ignoreElements()
                    .blockingAwait()

        }

        // finalizing


        ExecuteGatt.clearInstance()
        // The finalizing steps run only after the transaction commits. They drop the cached
        // gateway and the standard device.
        scannerRepository.gateway = null
        // postValue is used because this runs off the main thread. Observers get null later, on
        // the main thread.
        scannerRepository.standardDevice.postValue(null)


        // Success is returned whenever no exception escaped the transaction. No output data is
        // set.
        return Result.success()



    }

    /**
     * Installs temporary callbacks and then resets the network. The caller stays suspended until
     * the library reports that the network loaded (true) or failed to import or load (exception).
     */
    internal suspend fun createMeshNetwork(): Boolean = suspendCoroutine {
        meshManagerApi.setMeshManagerCallbacks(object : MeshManagerCallbacks {
            override fun onNetworkLoaded(meshNetwork: MeshNetwork) {
                meshManagerApi.setMeshManagerCallbacks(nrfMeshRepository)
                // Only after the reset network loads does this enqueue an upload of all JSON for
                // the currently selected plant.
                UploadJsonBackupWorker.uploadJson(workManager,  UploadJsonBackupWorker.JsonType.ALL, prefRepo.currentSelectedPlantUid)
                it.resume(true)
            }

            // Reports 23 as the MTU to the mesh library while these temporary callbacks are
            // active.
            override fun getMtu(): Int {
                return 23
            }

            // The empty overrides below ignore provisioning and PDU traffic and the import/update
            // events during the reset.
            override fun sendProvisioningPdu(meshNode: UnprovisionedMeshNode, pdu: ByteArray) {

            }

            override fun onMeshPduCreated(pdu: ByteArray) {

            }

            override fun onNetworkImportFailed(error: String) {
                meshManagerApi.setMeshManagerCallbacks(nrfMeshRepository)
                it.resumeWithException(Exception(error))
            }

            override fun onNetworkUpdated(meshNetwork: MeshNetwork) {

            }

            override fun onNetworkLoadFailed(error: String) {
                meshManagerApi.setMeshManagerCallbacks(nrfMeshRepository)
                it.resumeWithException(Exception(error))
            }

            override fun onNetworkImported(meshNetwork: MeshNetwork) {

            }
        })
        // Runs after the callbacks are set so the load or failure event from the reset reaches
        // them.
        meshManagerApi.resetMeshNetwork()
    }

}
