/*
 * Removes a mesh device from the provisioned network, the local database and its groups, while
 * driving a wizard step's progress and message LiveData. deleteMeshNode loads the device on an io
 * thread, installs status callbacks on the shared MeshManagerApi, sends a ConfigNodeReset and
 * waits for a reply, with resends scheduled on the main looper by setRetryPolicy. An error before
 * the database steps falls back to removing the node from the local mesh network, and then the
 * same cleanup runs. manuallyDeleteNode skips the reset message and runs the removal steps
 * directly. Both paths keep the loaded device in the deviceMesh field, which every cleanup helper
 * reads, so loading must come first.
 */
package com.talraren.p406.wizard.devices.delete

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ConfigNodeReset
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * Built through Factory, which passes 0 as progress; that argument seeds the progress LiveData.
 */
class DevicesDeleteViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    progress: Int
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Posted true after either delete chain has finished its database and group steps.
     */
    val messagesSent = SingleLiveEvent<Boolean>()

    /**
     * Percent text that mirrors progress, such as "15%"; set to "0%" at init and then updated by
     * advanceProgress.
     */
    var txtProgress = MediatorLiveData<String>()
    /**
     * Shows the opcode and the hex parameters of the last reset message that was sent.
     */
    var txtMessage = MutableLiveData<String>()
    var progress: MutableLiveData<Int> = MutableLiveData(progress)

    /**
     * Set by deleteMeshNode so that repeat calls are ignored; only onRetryClick clears it, so a
     * second delete needs a retry click first.
     */
    private val atomicDeleteFlag = AtomicBoolean(false)

    /**
     * Holds the running delete chain; each new delete disposes the previous one first.
     */
    private var disposable: Disposable? = null
    /**
     * Device loaded by the current chain's first step; every cleanup helper reads it, so they must
     * only run after that step.
     */
    private var deviceMesh: DeviceMesh? = null

    val cardRepository: CardRepository
    private val devicesRepo: DeviceRepository

    @Inject
    internal lateinit var workManager: WorkManager
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi
    @Inject
    internal lateinit var unicastBlacklistItemRepository: UnicastBlacklistItemRepository
    @Inject
    lateinit var groupsRepo: GroupsRepository

    init {
        devicesRepo = DeviceRepository(application)
        cardRepository = CardRepository(application)
        (application as TalrarenApplication).androidInjector().inject(this)
        txtProgress.postValue("0%")
    }

    /**
     * PERFORM THIS FLOW:
     * 0. SET MESH STATUS CALLBACK TO CHECK IF DELETE MSG ARE PROCESSED + CONFIG-RETRY MSG TIMER
     * 1. SEND DELETE MSG
     * 2. IF THE MESSAGE IS NOT RECEIVED (ON_MESSAGE_RECEIVED) RESEND IT EVERY 5 SEC, UP TO 4 TIMES MORE
     *
     * ON ERROR THE NODE IS REMOVED FROM THE MESH NETWORK, THEN FROM THE DATABASE AND FROM ITS GROUPS
     */
    fun deleteMeshNode(dmId: Long) {
        // Once a delete has started, later calls do nothing until onRetryClick.
        if (atomicDeleteFlag.get()) {
            return
        }
        atomicDeleteFlag.set(true)
        disposable?.dispose()
        disposable = Flowable.just(dmId)
            .subscribeOn(Schedulers.io())
            .map {
                //LOAD DEVICE MESH FROM DATABASE
                deviceMesh = devicesRepo.getMeshDeviceByIdSync(dmId)
                deviceMesh
            }.concatMap {
                // The inner Flowable ends only through the callbacks: a received reply emits and
                // completes it, and a failed transaction errors it.
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                        override fun onTransactionFailed(
                            dst: Int,
                            hasIncompleteTimerExpired: Boolean
                        ) {
                            // A failed transaction stops any resend and ends the reset step with
                            // an error, so the error path below removes the node.
                            clearRetryPolicy()
                            // tryOnError does not throw if the emitter has already terminated, for
                            // example after a reply has completed it.
                            emitter.tryOnError(IllegalStateException("Transaction failed: $dst"))
                        }

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                        }

                        override fun onBlockAcknowledgementProcessed(
                            dst: Int,
                            message: ControlMessage
                        ) {
                        }

                        override fun onBlockAcknowledgementReceived(
                            src: Int,
                            message: ControlMessage
                        ) {
                        }

                        // Each time the stack reports the reset or a resend as sent, another
                        // resend is scheduled, so resends chain until a reply arrives or
                        // setRetryPolicy hits its limit.
                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("DELETE_MSG_PROCESSED")
                            setRetryPolicy(dst, meshMessage)
                        }

                        // Any reply from the node, whatever its type, counts as success here.
                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            Timber.i("DELETE_MSG_RECEIVED")
                            clearRetryPolicy()
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                        }

                        override fun onMessageDecryptionFailed(
                            meshLayer: String?,
                            errorMessage: String?
                        ) {

                        }
                    })
                    // Sends the first reset; later sends come from setRetryPolicy. The opcode only
                    // changes the text in txtMessage, and the delay holds a reply for three
                    // seconds before the database steps run.
                    sendNodeResetMessage(deviceMesh!!.unicast_address!!, Constants.SET_OP_CODE)
                }, BackpressureStrategy.LATEST).delay(3, TimeUnit.SECONDS)
            }.onErrorReturn {
                // The error is consumed here: the node is removed from the mesh network and the
                // delete steps below still run. If this removal throws, the error reaches the
                // subscriber.
                deleteFromMeshNetwork()
                // An empty ConfigNodeReset gives the maps below an item to run on; its content is
                // not read.
                ConfigNodeReset()
            }
            .map {
                // Each map ignores its input and the steps run only for their side effects, in
                // order: database first, then groups.
                deleteFromDbMesh()
            }.map {
                removeDeviceFromGroups()
            }.subscribe({
                // Success sets the bar to 100 and signals the UI.
                advanceProgress(true)
                messagesSent.postValue(true)
            }, {
                it.printStackTrace()
                errorMessage.postValue(
                    getApplication<Application>().getString(R.string.error_set_parameters)
                )
            })
    }

    /**
     * Blocks the calling thread until all card, relation and mesh rows for the device are removed,
     * so the next step can rely on the deletes being done.
     */
    private fun deleteAllRelationsByMeshDevice(unicastAddress: Int) {
        runBlocking(Dispatchers.IO) {
            cardRepository.deleteAllRelationsByMeshDevice(unicastAddress)

            //REMOVE ALL CARDS THAT HAVE NO DEVICES
            val deviceCards = cardRepository.getCardWithDevices()
            if (deviceCards != null) {
                for (card in deviceCards) {
                    if (card.devices!!.isEmpty()) cardRepository.deleteCardById(card.card!!.idCard)
                }
            }

            // When no cards are returned at all, every card row is deleted as well.
            if (deviceCards != null && deviceCards.isEmpty()) {
                cardRepository.deleteAllCards()
            }

            cardRepository.deleteCheckSumByUnicastAddress(unicastAddress)
            // The mesh row is deleted here, so deleteFromDbMesh does not call deleteMesh again for
            // these types.
            devicesRepo.deleteMesh(deviceMesh!!)
            // For these device types messagesSent is posted only by the chain's success handler,
            // after this cleanup has finished.

            deviceMesh?.unicast_address_cross?.let { crossAddress ->
                val meshDevicesToUpdate =
                    devicesRepo.getCurrentMeshDeviceAssociate(crossAddress)
                // A device linked through unicast_address_cross gets its link set to -1 and is
                // saved.
                meshDevicesToUpdate?.let {
                    it.unicast_address_cross = -1
                    devicesRepo.updateMesh(it)
                }
            }
        }
    }

    /**
     * Adds 15 per call and caps at 100; finished jumps straight to 100. From 90, next is 105,
     * which is capped to 100. postValue lets this run off the main thread.
     */
    fun advanceProgress(finished: Boolean) {
        var next = (progress.value ?: 0) + 15
        if (finished || next > 100) next = 100
        progress.postValue(next)
        txtProgress.postValue(next.toString() + "%")
    }

    /**
     * UPLOAD ALL JSON BACKUP FILES TO THE CLOUD
     */
    fun triggerCloudUpload() {
        // Enqueues a backup of all JSON types for the plant currently selected in preferences.
        UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepo.currentSelectedPlantUid,
            false
        )
    }

    /**
     * REMOVE NODE FROM MESH NETWORK AND DATABASE WITHOUT SENDING A RESET MESSAGE
     */
    fun manuallyDeleteNode(dmId: Long) {
        // No atomicDeleteFlag check here; this cancels any running delete, including one still
        // waiting for a reset reply.
        disposable?.dispose()
        disposable = Flowable.just(dmId)
            .subscribeOn(Schedulers.io())
            .map {
                //LOAD DEVICE MESH FROM DATABASE
                deviceMesh = devicesRepo.getMeshDeviceByIdSync(dmId)
                deviceMesh
            }.map {
                deleteFromMeshNetwork()
            }.map {
                deleteFromDbMesh()
            }.map {
                removeDeviceFromGroups()
            }.subscribe({
                advanceProgress(true)
                messagesSent.postValue(true)
            }, Throwable::printStackTrace)
    }

    /**
     * REMOVE THE DEVICE FROM ALL GROUPS IN WHICH IT IS
     */
    private fun removeDeviceFromGroups() {
        // Only groups that list the address as an actuator or a command change; each is edited in
        // place and then saved. With no loaded device, nothing changes.
        val allGroups: List<Group> = groupsRepo.getSyncGroups()
        val deviceToRemoveAddr = deviceMesh?.unicast_address
        deviceToRemoveAddr?.let { addr ->
            allGroups.filter { it.actuators.contains(addr) || it.commands.contains(addr) }
                .map {
                    Utils.logFlow("Updating Group: ${it.name} - Removing Device: $addr")
                    it.apply {
                        actuators -= addr
                        commands -= addr
                    }
                }.forEach {
                    groupsRepo.updateGroup(it)
                }
        }
    }

    /**
     * DELETE NODE FROM MESH NETWORK
     */
    private fun deleteFromMeshNetwork() {
        Timber.d("DELETE FROM MESH NETWORK")
        val meshNetwork = meshManagerApi.meshNetwork
        // Returns without action when there is no network or no node at that address.
        val node = meshNetwork?.getNode(deviceMesh!!.unicast_address!!) ?: return
        // A removal failure is only logged, so the delete steps that follow still run.
        try {
            meshManagerApi.removeNode(node)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ADD ADDRESS TO BLACKLIST AND DELETE FROM LOCAL DATABASE
     */
    private fun deleteFromDbMesh() {
        Timber.d("INSERT INTO BLACKLIST")
        // The address is blacklisted before any row is deleted.
        unicastBlacklistItemRepository.insertAddress(
            deviceMesh?.type, deviceMesh?.unicast_address!!
        )

        Timber.d("DELETE FROM DB MESH")
        // Card holders, card readers and intercoms also have card relations and checksums, which
        // the helper deletes together with the mesh row.
        if (DeviceType.isCardHolder(deviceMesh?.type)
            || DeviceType.isCardReader(deviceMesh?.type)
            || DeviceType.isIntercom(deviceMesh?.type)
        ) {
            // This blocks until the rows are gone, so group removal runs after it.
            deleteAllRelationsByMeshDevice(deviceMesh?.unicast_address!!)
        } else {
            devicesRepo.deleteMesh(deviceMesh!!)
        }
    }

    private fun sendNodeResetMessage(dstUniAddr: Int, opcode: Int) {
        // Each send adds 15 to the progress.
        advanceProgress(false)
        val configNodeReset = ConfigNodeReset()
        txtMessage.postValue("opCode: $opcode - " + MeshParserUtils.bytesToHex(configNodeReset.parameters, false))
        sendMessage(dstUniAddr, configNodeReset)
    }

    private fun sendMessage(address: Int, meshMessage: MeshMessage) {
        val app = getApplication<Application>() as TalrarenApplication
        try {
            // Only IllegalArgumentException is caught; it posts an error but does not end the
            // chain, which keeps waiting for a callback.
            meshManagerApi.createMeshPdu(address, meshMessage)
        } catch (e: IllegalArgumentException) {
            errorMessage.postValue(app.getString(R.string.error_set_parameters))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The shared MeshManagerApi gets back the app-wide callbacks, so this emitter is no longer
        // called after the ViewModel is cleared; any pending resend stops too.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
        clearRetryPolicy()
    }

    /**
     * Creates only DevicesDeleteViewModel, always with progress 0; any other class throws.
     */
    class Factory : ViewModelProvider.Factory {
        private var toolbarModel: ToolbarModel
        private var application: Application
        private var progressModel: ProgressModel

        constructor(
            application: Application,
            toolbarModel: ToolbarModel,
            progressModel: ProgressModel
        ) : super() {
            this.application = application
            this.toolbarModel = toolbarModel
            this.progressModel = progressModel
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesDeleteViewModel::class.java)) {
                return DevicesDeleteViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    0
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Runs resends on the main thread; removing callbacks affects only posts made through this
     * handler.
     */
    private val mResendHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Number of resends already run for the current reset; it goes back to 0 on a reply, a
     * failure, a clear or a retry click.
     */
    val retryCount: AtomicInteger = AtomicInteger(0)

    private var mResendRunnable: Runnable? = null

    /**
     * Re-enables deleteMeshNode after an earlier attempt and restarts the resend count.
     */
    fun onRetryClick() {
        atomicDeleteFlag.set(false)
        retryCount.set(0)
    }

    /**
     * Cancels the pending resend and resets the counter; removeCallbacksAndMessages(null) also
     * drops anything else queued on this handler.
     */
    internal fun clearRetryPolicy() {
        retryCount.set(0)
        mResendRunnable?.let {
            mResendHandler.removeCallbacks(it)
        }
        mResendHandler.removeCallbacksAndMessages(null)
    }

    internal fun setRetryPolicy(
        dstUnicastAddress: Int,
        msg: MeshMessage
    ) {
        // While the count is 0 to 3, a resend is scheduled, so at most four resends follow the
        // first send. After the fourth resend runs the count is 4, and the next processed callback
        // stops here.
        if (retryCount.get() > 3) return
        mResendRunnable = Runnable { // Call this again until max tries is over
            retryCount.incrementAndGet()
            meshManagerApi.createMeshPdu(dstUnicastAddress, msg)
        }
        // Each call replaces mResendRunnable; the resend goes out after BLE_MESH_MSG_RETRY_TIMEOUT
        // milliseconds.
        mResendHandler.postDelayed(mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }
}
