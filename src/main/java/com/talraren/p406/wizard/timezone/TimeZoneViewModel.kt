/*
 * Creates a new plant in the cloud and locally, resets the mesh network, and reads or changes a
 * plant's timezone for a wizard step. savePlant runs on the IO dispatcher and goes through the
 * cloud calls in order. The first failed cloud step reports a failure and stops before anything is
 * stored locally. After that it writes the local plant rows, locks the installer, and on the main
 * thread swaps in temporary mesh callbacks before resetting the network. The mesh callbacks belong
 * to nrfMeshRepository except during that reset window. updateTimeZone writes to the cloud before
 * the local row, and getPlantTimezone turns a stored timezone into a list index.
 */
package com.talraren.p406.wizard.timezone

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.LockUnlockBody
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.cloud.model.PlantDto
import com.talraren.p406.cloud.model.TimezoneDto
import com.talraren.p406.data.model.entities.ConfigurationSteps
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshManagerCallbacks
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import timber.log.Timber

class TimeZoneViewModel(application: Application, progressModel: ProgressModel) :
    WizardViewModel(application, progressModel) {

    /**
     * Serializes the lock request body sent at the end of the cloud steps in savePlant.
     */
    @Inject
    internal lateinit var json : JSON

    /**
     * Built in init from the application context rather than injected.
     */
    val plantRepo: PlantRepository
    val confStepsRepository: ConfigurationStepsRepository

    @Inject
    lateinit var backupApi: BackupManagementApi

    /**
     * Injected as nullable, so every mesh call goes through safe calls.
     */
    @JvmField
    @Inject
    var meshManagerApi: MeshManagerApi? = null

    /**
     * The normal owner of the mesh callbacks, restored with a non-null assertion when the reset
     * finishes or fails.
     */
    @JvmField
    @Inject
    var nrfMeshRepository: NrfMeshRepository? = null

    /**
     * Set only when the reset mesh network has loaded.
     */
    private var plantId: String? = null

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        plantRepo = PlantRepository(application.applicationContext)
        confStepsRepository = ConfigurationStepsRepository(application.applicationContext)
    }

    fun savePlant(
        plantName: String,
        timezone: String?,
        onResult: (Result<Plant>) -> Unit
    ) {
        Timber.d("SAVE PLANT INIT")
        val app = getApplication<TalrarenApplication>()
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // The secret and the plant id are separate random UUIDs, so neither can be derived
                // from the other.
                val plantSecret = UUID.randomUUID().toString()
                val newPlantId = UUID.randomUUID().toString()

                // Positional constructor: the name is trimmed of leading and trailing characters
                // at or below a space, and a null timezone becomes "Europe/Rome".
                val plant = Plant(
                    newPlantId,
                    plantName.trim { it <= ' ' },
                    "1",
                    false,
                    USER_ID,
                    plantSecret,
                    timezone ?: "Europe/Rome",
                    false,
                    true,
                    false,
                    null,
                    null,
                    null,
                    false,
                    true,
                    null
                )
                // The DTO carries the same id, name, secret and timezone as the local plant, so
                // the cloud and local copies match.
                val plantDto = PlantDto().apply {
                    plantuid = plant.id
                    plantdisplayname = plant.display_name
                    setInstallerremoteaccess(true)
                    this.plantType = "SMART"
                    this.plantSecret = plantSecret
                    this.timezone = plant.timezone
                }

                Timber.d("CREATE PLANT INIT")
                // execute() blocks the current thread, which is only acceptable because this
                // coroutine runs on Dispatchers.IO.
                val createResp = backupApi.createPlantSync(plantDto).execute()
                if (!createResp.isSuccessful){
                    // Failures in these cloud steps call onResult on the IO thread, while success
                    // comes later from the main thread.
                    onResult(Result.failure(Exception(app.getString(R.string.error_generic_cloud))))
                    return@launch
                }
                val tzDto = TimezoneDto(plant.timezone)
                // The timezone is also sent in its own request, even though the create request
                // already carries it.
                val tzResp = backupApi.setPlantTimezone(plant.id, tzDto).execute()
                if (!tzResp.isSuccessful){
                    onResult(Result.failure(Exception(app.getString(R.string.error_generic_cloud))))
                    return@launch
                }
                Timber.d("ADD INST TO PLANT INIT")
                val addRemaccRes = backupApi.addInstallerToPlant(plantDto.plantuid).execute()
                if (!addRemaccRes.isSuccessful){
                    onResult(Result.failure(Exception(app.getString(R.string.error_generic_cloud))))
                    return@launch
                }

                // A separate try, so an error here is reported as the generic cloud error rather
                // than as the raw exception.
                try {
                    plantRepo.associateVirtualSmartDevice(plant)
                } catch (e: Exception) {
                    onResult(Result.failure(Exception(app.getString(R.string.error_generic_cloud))))
                    return@launch
                }
                Timber.d("INSERT FIRST PLANT AND AMBIENT INIT")
                // Local rows are written only after every cloud step above has succeeded.
                plantRepo.insertFirstPlantAndAmbient(plant)
                Timber.d("INSERT CONFSTEPS")
                confStepsRepository.insert(ConfigurationSteps(plant.id, false, false, Step.HOME_AMBIENTI), UploadJsonBackupWorker.JsonType.CONFDOC)
                val body = LockUnlockBody()
                body.auid = preferencesRepo.getDUID()
                body.plantuid = plant.id
                val jsonBody = json.gson.toJson(body)
                // The lock response is not checked, so an unsuccessful lock still goes on to the
                // mesh reset.
                backupApi.lockInstaller(plant.id, jsonBody).execute()

                Timber.d("RESET MESH NETWORK INIT")
                // The callbacks are swapped and the reset is started on the main thread, and the
                // callbacks below run from there.
                withContext(Dispatchers.Main) {
                    meshManagerApi?.setMeshManagerCallbacks(
                        object : MeshManagerCallbacks {
                            override fun sendProvisioningPdu(meshNode: UnprovisionedMeshNode?, pdu: ByteArray?) {}
                            override fun onMeshPduCreated(pdu: ByteArray?) {}
                            override fun getMtu(): Int = 23
                            // On a load failure the repository gets the callbacks back and the
                            // error text is returned, with no local rollback.
                            override fun onNetworkLoadFailed(error: String?) {
                                meshManagerApi?.setMeshManagerCallbacks(nrfMeshRepository!!)
                                onResult(Result.failure(Exception(error)))
                            }
                            override fun onNetworkImported(meshNetwork: MeshNetwork?) {}
                            override fun onNetworkImportFailed(error: String?) {}
                            override fun onNetworkUpdated(meshNetwork: MeshNetwork?) {}
                            // The success path: the plant becomes the current selection and first
                            // configuration is flagged.
                            override fun onNetworkLoaded(meshNetwork: MeshNetwork?) {
                                Timber.w("RESET MESH NETWORK DONE")
                                // Logging the key size is kept in its own try so an error there cannot
                                // stop the handover and result below.
                                try {
                                    val netKey = meshNetwork?.getNetKey(0)?.key
                                    Timber.d("GENERATED NET KEY: %d bytes", netKey?.size ?: 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Hand the mesh callbacks back to the repository once the reset network is loaded
                                meshManagerApi?.setMeshManagerCallbacks(nrfMeshRepository!!)
                                plantId = plant.id

                                // plantId was assigned on the line above, so the assertion cannot
                                // fail here.
                                preferencesRepo.setCurrentSelectedPlantUid(plantId!!)
                                preferencesRepo.setFirstConfig(true)

                                // This cloud update is not awaited, so onResult reports success
                                // before it finishes.
                                viewModelScope.launch(Dispatchers.IO) {
                                    plantRepo.updateAndRunCloud(plant)
                                }
                                onResult(Result.success(plant))
                            }
                        }
                    )
                    // savePlant only reports its result through the callbacks set above, so it
                    // depends on one of them firing after this call.
                    meshManagerApi?.resetMeshNetwork()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(Result.failure(e))
            }

        }
    }


    /**
     * Sends the timezone to the cloud first, and updates the local plant only if the cloud accepts
     * it, so the two copies never disagree after a rejection.
     */
    fun updateTimeZone(idPlant:String, timezone: String?, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<TalrarenApplication>()
            try {
                val tzDto = TimezoneDto(timezone)
                val tzResp = backupApi.setPlantTimezone(idPlant, tzDto).execute()
                if (!tzResp.isSuccessful){
                    withContext(Dispatchers.Main) {
                        onResult(Result.failure(Exception(app.getString(R.string.error_generic_cloud))))
                    }
                    return@launch
                }
                // The stored plant is reloaded and only its timezone is changed before it is
                // written back.
                val plant = plantRepo.getPlantFromIdSync(idPlant)
                plant.timezone = timezone
                plantRepo.update(plant)
                withContext(Dispatchers.Main) {
                    onResult(Result.success(Unit))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the paths above, this one calls onResult on the IO thread rather than the
                // main thread.
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * With a null id the callback runs at once on the caller's thread. Otherwise it runs on the
     * main thread after a database read. defaultIndex is -1 when the list has no "Europe/Rome".
     */
    fun getPlantTimezone(idPlant:String?, timezones: List<String>, function:(Int) -> Unit) {
        val defaultIndex = timezones.indexOf("Europe/Rome")
        if (idPlant == null){
            function(defaultIndex)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val plant = plantRepo.getPlantFromIdSync(idPlant)
            withContext(Dispatchers.Main) {

                if (plant?.timezone.isNullOrEmpty()) {
                    function(defaultIndex)
                    return@withContext
                }
                // Example: timezones ["UTC", "Europe/Rome"] and a stored "Asia/Tokyo" give -1, so
                // the callback gets 1.
                val index = timezones.indexOf(plant?.timezone)

                function(if (index == -1) defaultIndex else index)
            }
        }
    }


    /**
     * Lets a ViewModelProvider build this view model with the ProgressModel that its constructor
     * needs.
     */
    class TimezoneViewModelFactory(
        private val application: Application,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that is TimeZoneViewModel or one of its supertypes gets a new
            // instance. Any other class throws.
            if (modelClass.isAssignableFrom(TimeZoneViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TimeZoneViewModel(application, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


}
