/*
 * Drives the gateway configuration step of a wizard over the BLE link held in ExecuteGatt. It
 * pushes setup parameters, reads back the gateway's conf doc, stores the gateway locally and
 * associates it in the cloud, then pushes the mesh, ambient, green, group and wired backups and
 * asks the gateway to reboot. lastRxTxFileKind records the current step: startRxTxFlow starts or
 * resumes from it, and forwardFlow chains setupparams to confdoc and dbmesh through dbwired to
 * netstatus. The dbmesh step is started through the public pushDbMesh or through startRxTxFlow.
 * Timed steps keep their delayed Rx work in the one disposable field and nudge the shared progress
 * value that txtProgress shows as a percentage.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.gatt.model.SetupParams
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt.GwVersion
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.cloud.jsonmodel.toBackupDbAmbient
import com.talraren.p406.cloud.jsonmodel.toBackupDbGreen
import com.talraren.p406.cloud.jsonmodel.toBackupDbGroups
import com.talraren.p406.cloud.jsonmodel.toBackupDbMesh
import com.talraren.p406.cloud.jsonmodel.toBackupDbWired
import com.talraren.p406.cloud.jsonmodel.toConfDoc
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * progress and maxProgress seed the LiveData fields of the same names, and a true skipSetupParams
 * makes startRxTxFlow go straight to pushDbMesh whatever step was recorded.
 */
class GatewayRxTxConfigurationViewModel(
    application: Application,
    toolbarModel: ToolbarModel?,
    progressModel: ProgressModel,
    progress: Int,
    maxProgress: Int,
    val skipSetupParams: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * api and workManager are declared above the init block, so their null initializers run before
     * the injection in init and do not erase the injected values. saveGateway and the cloud upload
     * methods dereference them with !!.
     */
    @Inject
    @JvmField
    var api : BackupManagementApi? = null

    @Inject
    @JvmField
    var workManager: WorkManager? = null

    /**
     * Holds the single pending delayed job. Each timed step and saveGateway dispose it before
     * replacing it, so starting a new step cancels a timer that has not fired yet.
     */
    private var disposable: Disposable? = null
    /**
     * Guards startRxTxFlow and forwardFlow: each goes on only while this is false and leaves it
     * true. disconnect resets it here, and isSending() hands out the same instance.
     */
    private val isSending = AtomicBoolean(false)

    /**
     * Set to true only by checkFirmwareUpdate and not cleared anywhere in this class.
     */
    @JvmField
    var checkFirmwareRequested = false
    @JvmField
    var applyFirmwareRequested = false
    /**
     * Work id returned by forceCloudUpload; triggerCloudUpload does not record its id here.
     */
    var backupWorkUid: UUID? = null
    val mApplication: Application = application
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    @JvmField
    var txtProgress : MediatorLiveData<String> = MediatorLiveData()
    /**
     * Posted only after the local save, both cloud calls and the plant status update have all
     * succeeded in saveGateway.
     */
    @JvmField
    var savedGateway = SingleLiveEvent<Gateway>()
    var resultNetStatus : NetStatus? = null

    private var executeGatt: ExecuteGatt? = null
    @JvmField
    var progress = MutableLiveData<Int>(0)
    var maxProgress = MutableLiveData<Int>()
    /**
     * JSON of the last payload pushed to or received from the gateway; Gson writes "null" when the
     * backup object is null.
     */
    @JvmField
    var mPayload = MutableLiveData<String?>()
    @JvmField
    var upgradeTriggered = SingleLiveEvent<Boolean>()
    @JvmField
    var rebootSent = SingleLiveEvent<Boolean>()
    /**
     * Carries the text of a failed cloud association, posted from inside saveGateway's chain and
     * from its error handler.
     */
    @JvmField
    var associationError = SingleLiveEvent<String?>()

    private val gatewayRepo : GatewayRepository
    private val confDocRepo : ConfDocRepository
    private val profileRepository : ProfileRepository
    private val plantRepo : PlantRepository
    private val deviceRepository: DeviceRepository
    private val groupsRepository: GroupsRepository
    private val ambientRepository: AmbientRepository

    /**
     * Watches work tagged "backup_work", the same tag that cancelCloudUpload cancels; it is taken
     * from WorkManager.getInstance, not from the injected workManager.
     */
    internal var mBackupWorkInfo: LiveData<List<WorkInfo>>

    /**
     * Injection runs first so that the lateinit view models and the nullable injected fields are
     * set before anything else uses them.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        gatewayRepo = GatewayRepository(mApplication)
        confDocRepo = ConfDocRepository(mApplication)
        profileRepository = ProfileRepository(mApplication)
        // Here progress is the constructor argument, not the LiveData field, so the label is
        // filled before the source added below first fires.
        txtProgress.postValue("$progress%")
        plantRepo = PlantRepository(mApplication)
        deviceRepository = DeviceRepository(mApplication)
        groupsRepository = GroupsRepository(mApplication)
        ambientRepository = AmbientRepository(mApplication)
        visBlur.postValue(false)
        this.progress.postValue(progress)
        this.maxProgress.postValue(maxProgress)
        // Every later post to progress rewrites the label; a value of 42 becomes "42%".
        txtProgress.addSource(this.progress){
            txtProgress.postValue("$it%")
        }

        mBackupWorkInfo = WorkManager.getInstance(mApplication).getWorkInfosByTagLiveData("backup_work")
    }

    @Inject
    lateinit var meshViewModel: GatewayProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * True when GwVersion.shouldRequestToGateway rejects the cached fwVersion, so the version
     * already held can be checked without asking the gateway again.
     */
    val versionRequested : Boolean
        get() = !GwVersion.shouldRequestToGateway(executeGatt?.fwVersion)

    fun isSending(): AtomicBoolean = isSending

    @JvmField
    var lastRxTxFileKind: FILE_KIND? = null

    /**
     * The GATT link is closed and its callbacks dropped in every case, so callbacks cannot reach a
     * cleared view model.
     */
    override fun onCleared() {
        // A pending gateway save (the confdoc step) is left to finish; it stores the gateway.
        if (lastRxTxFileKind != FILE_KIND.confdoc) disposable?.dispose()
        executeGatt?.disconnect(false)
        executeGatt?.setExecuteGattCallbacks(null)
        super.onCleared()
    }

    fun removeExecuteGatt(){
        executeGatt?.disconnect(false)
        executeGatt?.setExecuteGattCallbacks(null)
    }

    /**
     * netKey must not be null, or the !! throws before any connection is made. The callbacks are
     * set before connect is called.
     */
    fun initExecuteGatt(netKey: ByteArray?, gwDevice: BluetoothDevice?, callback: ExecuteGattCallbacks?){
        executeGatt = ExecuteGatt.getInstance(mApplication, netKey!!, false)
        executeGatt?.setExecuteGattCallbacks(callback)
        executeGatt?.connect(gwDevice, false)
    }

    fun connect(gwDevice: BluetoothDevice?, freshConnection: Boolean){
        executeGatt?.connect(gwDevice, freshConnection)
    }

    fun isGatewayReady() = executeGatt?.isDeviceReady

    fun isConnected() = executeGatt?.isConnected

    /**
     * Either asks the gateway for its build number through the buildNumber getter, or checks the
     * cached version at once through checkGatewayVersion.
     */
    fun checkGatewayFirmware(){
        Timber.d("BLEG Version Requested")
        if (!versionRequested) {
            buildNumber
        } else checkGatewayVersion(executeGatt!!.fwVersion)
    }

    fun getGwVersion(): GwVersion = executeGatt!!.fwVersion

    /**
     * Resumes at the step recorded in lastRxTxFileKind: a null or setupparams step starts over
     * with pushSetupParams, and a netstatus step sends the reboot request again.
     */
    fun startRxTxFlow() {
        if (isSending.get()) return
        isSending.set(true)
        if (skipSetupParams) {
            pushDbMesh()
            return
        }
        when (lastRxTxFileKind) {
            FILE_KIND.confdoc -> requestConfDoc()
            FILE_KIND.dbmesh -> pushDbMesh()
            FILE_KIND.dbgroup -> pushDbGroup()
            FILE_KIND.dbambient -> pushDbAmbient()
            FILE_KIND.dbgreen -> pushDbGreen()
            FILE_KIND.dbwired -> pushDbWired()
            FILE_KIND.netstatus -> requestReboot()
            else -> pushSetupParams()
        }
    }

    /**
     * First step of the chain; forwardFlow follows it with requestConfDoc.
     */
    private fun pushSetupParams(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.setupparams
        disposable?.dispose()
        // Observable.timer emits on RxJava's computation scheduler, so the blocking plant read in
        // map runs off the main thread.
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
        }.subscribe {
            // display_name fills both name fields, and the third value appends "_01" to the plant
            // id, so id 42 gives "42_01".
            val params = SetupParams(it.id, it.display_name, it.display_name, "${it.id}_01", it.secret)
            executeGatt!!.pushSetupParams(params)
            mPayload.postValue(Gson().toJson(params))
        }
    }

    /**
     * Sends the request without a timer and leaves the disposable field untouched; forwardFlow
     * receives the answer as the conf doc payload.
     */
    private fun requestConfDoc(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.confdoc
        executeGatt!!.requestConfDoc()
    }

    /**
     * Public so that it can start the backup transfers once the gateway is saved. Like the
     * following push steps, it loads data after one second, pushes it and posts the JSON. Any
     * failure closes the screen.
     */
    fun pushDbMesh(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.dbmesh
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            deviceRepository.getDeviceMeshForBackup()
        }.subscribe({
            val meshDb = it?.toBackupDbMesh(preferencesRepo, plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid), gatewayRepo.plantGateway)
            meshDb?.let { executeGatt?.pushBackupDbMesh(it) }
            mPayload.postValue(Gson().toJson(meshDb))
        }, {
            // An UnknownHostException closes the screen without an error text; any other failure
            // also posts its message.
            if(it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
            visClose.postValue(true)
        })
    }

    /**
     * Loads the plant's groups and its mesh devices, filters the groups, and pushes what is left.
     */
    private fun pushDbGroup(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.dbgroup
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            groupsRepository.getSyncGroups()
        }.subscribe({
            val meshDevices = deviceRepository.getMeshDevicesByIdPlantSync(preferencesRepo.currentSelectedPlantUid)
            val groupsDb = it?.toBackupDbGroups(preferencesRepo, plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid), gatewayRepo.plantGateway)
            groupsDb?.groups?.forEach { group -> Utils.logFlow("Uploading to BLEG Group: ${group.name}  - Actuators: ${group.actuators.joinToString(" - ")} - Commands: ${group.commands.joinToString(" - ")}") }
            // Keep only groups whose actuators are all known mesh devices of the plant
            groupsDb?.groups = groupsDb?.groups?.filter { group -> group.actuators.isNotEmpty() && group.actuators.all { actuator -> meshDevices.any { it.unicast_address == actuator } } }
            // The filter above also drops groups with no actuators. A group with actuators [2, 5]
            // is dropped when only unicast 2 is among the plant's mesh devices. This log lists
            // what is really sent.
            groupsDb?.groups?.forEach { group -> Utils.logFlow("Uploading to BLEG ACTUAL Group: ${group.name}  - Actuators: ${group.actuators.joinToString(" - ")} - Commands: ${group.commands.joinToString(" - ")}") }
            groupsDb?.let { executeGatt?.pushBackupDbGroups(it) }
            mPayload.postValue(Gson().toJson(groupsDb))
        }, {
            if(it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
            visClose.postValue(true)
        })
    }

    private fun pushDbAmbient(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.dbambient
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            ambientRepository.ambientsForBackup
        }.subscribe({
            // Unlike the other push steps, this one does not null-check the loaded list or the
            // executeGatt field.
            val ambientsDb = it.toBackupDbAmbient(preferencesRepo, plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid), gatewayRepo.plantGateway)
            executeGatt!!.pushBackupDbAmbients(ambientsDb)
            mPayload.postValue(Gson().toJson(ambientsDb))
        }, {
            if(it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
            visClose.postValue(true)
        })
    }

    private fun pushDbGreen(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.dbgreen
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            deviceRepository.getDeviceGreenForBackup()
        }.subscribe({
            val devices = it?.devices
            // A null device list is passed through to toBackupDbGreen unchanged.
            val greenDb = devices.toBackupDbGreen(preferencesRepo, plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid), gatewayRepo.plantGateway)
            executeGatt?.pushBackupDbGreen(greenDb)
            mPayload.postValue(Gson().toJson(greenDb))
        }, {
            if(it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
            visClose.postValue(true)
        })
    }

    private fun pushDbWired(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.dbwired
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS).map {
            deviceRepository.getDeviceWiredForBackup()
        }.subscribe({
            val wiredDb = it?.toBackupDbWired(preferencesRepo, plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid), gatewayRepo.plantGateway)
            wiredDb?.let { executeGatt?.pushBackupDbWired(wiredDb) }
            mPayload.postValue(Gson().toJson(wiredDb))
        }, {
            if(it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
            visClose.postValue(true)
        })
    }

    /**
     * Last step of the chain: marks the current plant as active in the local database, then sends
     * the reboot and posts rebootSent.
     */
    private fun requestReboot(){
        advanceProgress(false)
        lastRxTxFileKind = FILE_KIND.netstatus
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map {
                val curPlant = plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
                curPlant.status = true
                plantRepo.update(curPlant)
                it
            }
            .subscribe {
                executeGatt!!.requestReboot()
                rebootSent.postValue(true)
            }
    }

    /**
     * Adds 6 per call, capped at 99, and only a completed call reaches 100. 90 gives 96, 96 gives
     * 99 and 99 stays 99; a null value jumps to 99, and 100 never moves. postValue lands later on
     * the main thread, so calls made before it lands all read the same value.
     */
    fun advanceProgress(isCompleted: Boolean){
        if (isCompleted) progress.postValue(100)
        else if((progress.value != 100)) progress.postValue(if (progress.value != null && progress.value!!+6 <= 99) progress.value!!+6 else 99)
    }

    /**
     * Runs four stages after a five second delay: check and store the conf doc, check its device
     * info and replace the stored gateway, associate it in the cloud and send it the network key,
     * then mark the plant active. A throw in any stage skips the rest and goes to the error
     * handler.
     */
    private fun saveGateway(appKey: String?, networkKey: String?, confDoc: BackupConfDoc){
        disposable?.dispose()
        advanceProgress(false)
        disposable = Single.just(confDoc)
            .delay(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map {
                if (it == null) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_not_found))
                } else if (TextUtils.isEmpty(it.dUid)) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_duid_null))
                } else {

                    // Any conf doc already stored for the plant is deleted before the new one is
                    // inserted, so the plant keeps one.
                    confDocRepo.getConfDocForPlant()?.let { confDocRepo.delete(it) }
                    val curPlant = preferencesRepo.currentSelectedPlantUid
                    // Only the first component of toConfDoc's result is stored. appKey and
                    // networkKey must be non-null here or the !! throws into the error path.
                    val (confDoc) = it.toConfDoc(curPlant, appKey=appKey!!, netKey=networkKey!!)
                    confDocRepo.insert(confDoc)
                    confDoc
                }
            }.map {
                advanceProgress(false)
                // These checks read the confDoc parameter, not the value emitted by the previous
                // stage.
                if (confDoc.dUid == null) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_duid_null))
                } else if (confDoc.deviceInfo == null) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_device_info_null))
                } else if (confDoc.deviceInfo!!.additionalInfo == null) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_device_additional_info_null))
                } else if (
                    confDoc.deviceInfo!!.hardwareVersion == null
                    ||
                    confDoc.deviceInfo!!.softwareVersion == null
                ){
                    throw Exception(mApplication.getString(R.string.error_confdoc_versions_null))
                }else if (confDoc.deviceInfo!!.additionalInfo!!.specific == null) {
                    throw Exception(mApplication.getString(R.string.error_confdoc_specific_null))
                } else {
                    // The gateway takes its id from dUid and its index from
                    // deviceInfo.additionalInfo.specific.deviceIndex, and it is tied to the
                    // currently selected plant.
                    val gateway = Gateway( confDoc.dUid!!, "BLEG", "BLEG",
                                            confDoc.deviceInfo?.softwareVersion, confDoc.deviceInfo?.hardwareVersion,
                                            confDoc.deviceInfo!!.additionalInfo!!.specific!!.deviceIndex,
                                            networkKey, appKey, preferencesRepo.currentSelectedPlantUid)
                    // Elimina i dati precedenti con lo stesso indirizzo
                    (gatewayRepo.plantGatewaySync)?.let { g -> gatewayRepo.delete(g) }
                    // Also removes a gateway with the same dUid stored under another plant, so the
                    // insert below leaves one record for that device.
                    val gw = gatewayRepo.getGatewayFromDuid(confDoc.dUid)
                    if (gw != null) {
                        gatewayRepo.delete(gw)
                    }
                    gatewayRepo.insertGateway(gateway)
                    gateway
                }
            }
            .map { gw ->
                advanceProgress(false)
                // Blocking execute() calls made inside the Rx chain. A non-successful response
                // posts the association message and throws, so the network key is sent only after
                // the association has succeeded.
                val association = api!!.setAssociations(gw.duid, confDoc).execute()
                if(!association.isSuccessful){
                    val msg = """
                        ${mApplication.getString(R.string.error_descr_err_0091)}
                        ${mApplication.getString(R.string.error_gateway_cloud_association)}
                    """.trimIndent()
                    associationError.postValue(msg)
                    throw Exception(msg)
                }else{
                    val association = api!!.setNetKey(gw.duid, networkKey!!).execute()
                    if(!association.isSuccessful){
                        // A setNetKey failure shows errorMessage here, and the error handler below
                        // then posts the same text as associationError.
                        errorMessage.postValue(mApplication.getString(R.string.error_generic_cloud))
                            throw Exception(mApplication.getString(R.string.error_generic_cloud))
                        }
                }
                gw
            }
            .map{
                // Uses the plant id stored on the gateway, which is the plant selected when the
                // gateway was built.
                val curPlant = plantRepo.getPlantFromIdSync(it.id_plant)
                curPlant.status = true
                plantRepo.update(curPlant)
                it
            }
            .subscribe({
                        savedGateway.postValue(it)
                        // Once the gateway is saved, the firmware check runs next; its outcome
                        // reaches the UI through startRxTxTrigger or the build number request.
                        checkGatewayFirmware()
            }, { throwable ->
                        Timber.e(throwable)
                        visClose.postValue(true)
                        val msg = """
                            ${mApplication.getString(R.string.error_descr_err_0091)}
                            ${mApplication.getString(R.string.error_gateway_cloud_association)}
                        """.trimIndent()
                        // A missing network closes the screen without the association error
                        // message; other network failures show it, any other failure its own.
                        if(throwable !is UnknownHostException) associationError.postValue(if (throwable is IOException) msg else throwable.localizedMessage ?: msg)
                    }
            )
    }

    /**
     * Schedules the up-to-date check one second later and records that the check was requested.
     */
    fun checkFirmwareUpdate(){
        disposable?.dispose()
        checkFirmwareRequested = true
        advanceProgress(false)
        disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe {
            executeGatt?.checkFirmwareUpToDate()
        }
    }

    /**
     * Reading this property has side effects: it cancels any pending job, advances progress and
     * schedules a build number request one second later.
     */
    val buildNumber: Unit
        get() {
            disposable?.dispose()
            advanceProgress(false)
            disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe {
                executeGatt!!.getBuildNumber()
            }
        }

    /**
     * After applying the update, resetFwVersion resets the version that versionRequested and
     * getGwVersion read, and upgradeTriggered tells the UI.
     */
    fun applyFirmwareUpdate(){
        disposable?.dispose()
        advanceProgress(false)
        disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe {
            executeGatt!!.applyFirmwareUpdate()
            executeGatt!!.resetFwVersion()
            upgradeTriggered.postValue(true)
        }
    }

    /**
     * excludeConfDoc is passed to the worker, and the returned id is kept in backupWorkUid.
     */
    fun forceCloudUpload(excludeConfDoc: Boolean = false){
        backupWorkUid = UploadJsonBackupWorker.forceUploadJson(workManager!!, UploadJsonBackupWorker.JsonType.ALL, preferencesRepo.currentSelectedPlantUid, true, excludeConfDoc)
    }

    fun triggerCloudUpload(){
        UploadJsonBackupWorker.uploadJson(workManager!!, UploadJsonBackupWorker.JsonType.ALL, preferencesRepo.currentSelectedPlantUid, true)
    }

    /**
     * Cancels every job tagged "backup_work" and marks the plant inactive again.
     */
    fun cancelCloudUpload(){
        workManager?.cancelAllWorkByTag("backup_work")
        setPlantStatus(false)
    }

    /**
     * Runs the blocking read and update on the IO dispatcher inside viewModelScope, so the work is
     * cancelled with the view model.
     */
    fun setPlantStatus(plantStatus: Boolean = true){
        viewModelScope.launch(Dispatchers.IO) {
            val plant = plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
            plant.status = plantStatus
            plantRepo.update(plant)
        }
    }

    fun checkGatewayVersion(gwVersion: GwVersion) {
        // Posts true when the version is not obsolete, which tells the observer that the transfers
        // may begin.
        startRxTxTrigger.postValue(!GwVersion.isObsolete(gwVersion))
    }

    val startRxTxTrigger = SingleLiveEvent<Boolean>()

    /**
     * Clears the sending flag so that the next startRxTxFlow or forwardFlow call can go on.
     */
    fun disconnect(force: Boolean){
        executeGatt?.disconnect(force)
        isSending.set(false)
    }

    fun requestNetStatus(){
        visClose.postValue(true)
        executeGatt!!.requestNetStatus()
    }

    /**
     * Chooses the next step from the step just recorded. Progress advances even when the flag
     * stops the call.
     */
    fun forwardFlow(payload: Any?=null) {
        advanceProgress(false)
        if (isSending.get()) return
        isSending.set(true)
        when (lastRxTxFileKind) {
            FILE_KIND.confdoc -> {
                // With a null payload it returns after setting the flag, and nothing is saved.
                if(payload == null) return
                val confDoc =
                        if(payload is BackupConfDoc) payload
                        else Gson().fromJson(String(payload as ByteArray), BackupConfDoc::class.java)

                Timber.i("GW CONF: Received ConfDoc: %s", confDoc.toString())
                mPayload.postValue(Gson().toJson(confDoc))
                saveGatewayConfiguration(confDoc)
            }
            // Records the CONFDOC_INVIATO step with callbacks that ignore the result, then moves
            // on to the ambient backup.
            FILE_KIND.dbmesh -> {
                upgradeConfigurationStep(Step.CONFDOC_INVIATO, true, false, false, object :
                    WizardViewModel.ConfigStepUpdated {
                    override fun onUpdateFinished() { }
                    override fun onUpdateError() { }
                })
                pushDbAmbient()
            }
            FILE_KIND.dbambient -> pushDbGreen()
            FILE_KIND.dbgreen -> pushDbGroup()
            FILE_KIND.dbgroup -> pushDbWired()
            // Records DB_IMPIANTO_TRASFERITI once the last backup is sent, then asks for the
            // reboot.
            FILE_KIND.dbwired -> {
                upgradeConfigurationStep(Step.DB_IMPIANTO_TRASFERITI, true, false, false, object :
                    WizardViewModel.ConfigStepUpdated {
                    override fun onUpdateFinished() { }
                    override fun onUpdateError() { }
                })
                requestReboot()
            }
            // Reboot is the end of the chain, so nothing follows it.
            FILE_KIND.netstatus -> { }
            FILE_KIND.setupparams -> requestConfDoc()
            else -> { }
        }
    }

    /**
     * Stops any running scan, then turns the mesh network's app key at index 0 and its primary
     * network key into hex strings for saveGateway.
     */
    private fun saveGatewayConfiguration(confDoc: BackupConfDoc) {
        val isScanning = scannerViewModel.getScannerRepository()?.getScannerState()?.isScanning == true
        if (isScanning) {
            scannerViewModel.getScannerRepository()?.stopScan()
        }
        val appKey = (meshViewModel.meshManagerApi?.meshNetwork?.getAppKey(0))?.key

        val appKeyHex = MeshParserUtils.bytesToHex(appKey, false)
        val netKey = meshViewModel.meshManagerApi?.meshNetwork?.primaryNetworkKey?.key
        val networkKeyHex = MeshParserUtils.bytesToHex(netKey, false)
        saveGateway(appKeyHex, networkKeyHex, confDoc)
    }

    /**
     * Builds the view model with its wizard arguments and rejects any other requested class with
     * IllegalArgumentException.
     */
    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val progressModel: ProgressModel, private val progress: Int, private val maxProgress: Int, private val skipSetupParams: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(GatewayRxTxConfigurationViewModel
::class.java)) {
                GatewayRxTxConfigurationViewModel(application, toolbarModel, progressModel, progress, maxProgress, skipSetupParams) as T
            } else throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
