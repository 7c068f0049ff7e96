/*
 * Drives the cross-relay pairing step of the wizard. It builds a batch of Bluetooth mesh
 * publication and vendor messages that link or unlink two nodes, sends them one at a time, and
 * records the pairing in the local device database. initAndSendMessagesCrossRele reads both
 * devices from DeviceRepository, fills messagesToSend and hands it to sendMessagesCrossRele. That
 * method waits for a reply to each message before sending the next, and drives progress,
 * allMessagesSent and one timeout for the whole batch. updateDevice is a separate call that writes
 * the new cross addresses. onCleared stops the sends and sets the mesh status callbacks back to
 * nrfMeshRepository.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.util.Pair
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.DestinationMeshMessage
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.hasCrossReleDoNotDisturb
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationSet
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import timber.log.Timber

/**
 * The progress, maxProgress, message and subTxt arguments only seed the LiveData fields of the
 * same names. destinationDevice supplies the name shown by the timeout error, and isFromDetail
 * seeds isModify.
 */
class DevicesCrossReleConfigViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    progress: Int,
    maxProgress: Int,
    message: String,
    subTxt: String,
    val destinationDevice: DeviceMesh?,
    val isFromDetail: Boolean) :
    WizardViewModel(application, toolbarModel, progressModel) {

    private val deviceRepo = DeviceRepository(application)

    /**
     * Subscription of the batch being sent; it is disposed when a new batch starts and in
     * onCleared.
     */
    private var mDisposable: Disposable? = null

    /**
     * The injected fields are assigned by the inject call in init; as lateinit, reading one before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    /**
     * Per-reply progress step, set by sendMessagesCrossRele as 100 divided by the batch size in
     * integer math.
     */
    var valueProgress: Int = 0

    /**
     * Percentage text that follows progress through the source added in init.
     */
    @JvmField
    var txtProgress = MediatorLiveData<String>()
    @JvmField
    var progress = MutableLiveData<Int>()
    @JvmField
    var maxProgress = MutableLiveData<Int>()
    var subTxt = MutableLiveData<String>()
    /**
     * True when subTxt is non-empty, kept in step with subTxt by the source added in init.
     */
    var visSubtxt = MediatorLiveData<Boolean>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()

    /**
     * Rebuilt by every initAndSendMessagesCrossRele call on an IO thread; sendMessagesCrossRele
     * copies it before sending.
     */
    val messagesToSend: ArrayList<DestinationMeshMessage> = arrayListOf()
    /**
     * Set to true only when the last reply of a batch arrives and progress then reads 100.
     */
    var allMessagesSent: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var devicesSaved: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val app: TalrarenApplication = application as TalrarenApplication

    val isModify: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Has to run before anything touches workManager, nrfMeshRepository, meshManagerApi or
        // deviceMessageManager.
        app.androidInjector().inject(this)

        isModify.postValue(isFromDetail)

        this.progress.postValue(progress)
        // Posted directly as well, because a MediatorLiveData source only forwards values while
        // the mediator has an active observer.
        txtProgress.postValue("$progress%")

        this.maxProgress.postValue(maxProgress)

        this.subTxt.postValue(subTxt)
        this.visSubtxt.postValue(!TextUtils.isEmpty(subTxt))
        visBlur.postValue(false)

        txtProgress.addSource(this.progress) { newValue ->
            txtProgress.postValue(newValue.toString() + "%")
        }
        visSubtxt.addSource(this.subTxt) {
            visSubtxt.postValue(!TextUtils.isEmpty(it))
        }
    }

    /**
     * Init messages and sent
     */
    fun initAndSendMessagesCrossRele(
        destNodeAddress: Int?,
        sourceNodeAddress: Int,
        optionCrossReleType: OptionCrossReleType,
        mSelectedAppKey: ApplicationKey) {

        // Database reads, building the batch and starting the send all run in this IO coroutine,
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            // Without the clear, a second call would resend the previous batch along with the new
            // one.
            messagesToSend.clear()

            // filterNotNull drops a null destination, so in that case only the source device is
            // looked up.
            val devs = deviceRepo.getMeshDeviceByUnicastAddress(
                listOf(sourceNodeAddress, destNodeAddress).filterNotNull()
            )

            val sourceDevice = devs.find { it.unicast_address == sourceNodeAddress }
            val destDevice = devs.find { it.unicast_address == destNodeAddress }
            // Both devices must be found and both must support it; a null or unknown destination
            // makes this false, which skips Block 4.
            val doNotDisturbSupported = (sourceDevice?.hasCrossReleDoNotDisturb() ?: false) &&
                (destDevice?.hasCrossReleDoNotDisturb() ?: false)

            // ── Blocco 1: sempre eseguito ─────────────────────────────────────
            // Se il sorgente era già associato a qualcun altro, lo scollega.
            // Usa il vecchio unicast_address_cross (non quello nuovo).
            val oldSourceDevice = deviceRepo.getCurrentMeshDeviceAssociate(sourceNodeAddress)
            oldSourceDevice?.let {
                // The !! makes a null cross address throw NullPointerException, ending the
                // coroutine before anything is sent. The message is addressed to the old device
                // itself, and DISASSOCIATE sets its on/off client publish address to 0.
                val oldCrossNodeAddress = it.unicast_address_cross!!   // destinatario del disassociate
                messagesToSend.addAll(
                    getCrossMessagesForNode(
                        unicastAddressFrom = it.unicast_address,
                        unicastAddressTo = oldCrossNodeAddress,
                        optionCrossReleType = OptionCrossReleType.DISASSOCIATE,
                        appKey = mSelectedAppKey,
                        modelId = DeviceType.GENERIC_ON_OFF_CLIENT_ID)
                )
            }

            // ── Blocco 2: sempre eseguito ─────────────────────────────────────
            // Cross da sourceNodeAddress a destNodeAddress
            messagesToSend.addAll(getCrossMessagesForNode(
                unicastAddressFrom = sourceNodeAddress,
                unicastAddressTo = destNodeAddress,
                optionCrossReleType = optionCrossReleType,
                appKey = mSelectedAppKey,
                modelId = DeviceType.GENERIC_ON_OFF_CLIENT_ID))

            // Cross da destNodeAddress a sourceNodeAddress
            messagesToSend.addAll(getCrossMessagesForNode(
                unicastAddressFrom = destNodeAddress,
                unicastAddressTo = sourceNodeAddress,
                optionCrossReleType = optionCrossReleType,
                appKey = mSelectedAppKey,
                modelId = DeviceType.GENERIC_ON_OFF_CLIENT_ID))

            // ── Blocco 3: sempre eseguito ─────────────────────────────────────
            // Abilita (ASSOCIATE) o disabilita il cross relay su entrambi i nodi
            getMessageToSetCrossRelayEnable(
                nodeAddress = sourceNodeAddress,
                mSelectedAppKey = mSelectedAppKey,
                optionCrossReleType = optionCrossReleType
            )?.let { messagesToSend.add(it) }

            // When destNodeAddress is null, the helper returns null and no enable message is
            // queued for the destination.
            getMessageToSetCrossRelayEnable(
                nodeAddress = destNodeAddress,
                mSelectedAppKey = mSelectedAppKey,
                optionCrossReleType = optionCrossReleType
            )?.let { messagesToSend.add(it) }

            // ── Blocco 4: regole specifiche per tipo dispositivo ──────────────
            // Solo se entrambi i dispositivi supportano il "non disturbare".
            if (doNotDisturbSupported) {
                // A pocket switch in the pair gets custom-property client publications in both
                // directions, and the Ragnetto branch is then not checked.
                if (devs.any { it.type == DeviceType.Access_PocketSwitch_Tasca }) {
                    messagesToSend.addAll(getCrossMessagesForNode(
                        unicastAddressFrom = sourceNodeAddress,
                        unicastAddressTo = destNodeAddress,
                        optionCrossReleType = optionCrossReleType,
                        appKey = mSelectedAppKey,
                        modelId = DeviceType.CUSTOM_PROPERTY_CLIENT_ID))

                    messagesToSend.addAll(getCrossMessagesForNode(
                        unicastAddressFrom = destNodeAddress,
                        unicastAddressTo = sourceNodeAddress,
                        optionCrossReleType = optionCrossReleType,
                        appKey = mSelectedAppKey,
                        modelId = DeviceType.CUSTOM_PROPERTY_CLIENT_ID))
                }
                else if (devs.any { it.type == DeviceType.RagnettoRelay }) {
                    // Only the first RagnettoRelay found is used, so a pair of two Ragnetto
                    // devices still gets a single publication.
                    val ragnettoAddress: Int? = devs.find { it.type == DeviceType.RagnettoRelay }?.unicast_address

                    // Il Ragnetto pubblica verso l'altro nodo della coppia
                    val ragnettoDestNode = if (ragnettoAddress == null || ragnettoAddress != sourceNodeAddress) {
                        sourceNodeAddress
                    } else {
                        destNodeAddress
                    }

                    // ragnettoAddress is never null inside this branch, because the any check
                    // above found a RagnettoRelay.
                    ragnettoAddress?.let {
                        messagesToSend.addAll(getCrossMessagesForNode(
                            unicastAddressFrom = it,
                            unicastAddressTo = ragnettoDestNode,
                            optionCrossReleType = optionCrossReleType,
                            appKey = mSelectedAppKey,
                            modelId = DeviceType.CUSTOM_PROPERTY_CLIENT_ID))
                    }
                }
            }

            // Called on the IO thread; the timeout handler and the LiveData posts it uses are safe
            // to call from there.
            sendMessagesCrossRele()
        }

    }

    /**
     * Builds the acknowledged vendor set message that turns cross relay on or off on one node, or
     * returns null when the address is null.
     */
    private fun getMessageToSetCrossRelayEnable(
        nodeAddress: Int?,
        mSelectedAppKey: ApplicationKey,
        optionCrossReleType: OptionCrossReleType
    ): DestinationMeshMessage? {
        val res: DestinationMeshMessage?
        if (nodeAddress == null) {
            res = null
        } else {
            // Only ASSOCIATE sends ON_PID; DISASSOCIATE and every other option send OFF_PID.
            val action = when (optionCrossReleType) {
                OptionCrossReleType.ASSOCIATE ->
                    Constants.ON_PID
                else ->
                    Constants.OFF_PID
            }
            // Sent to the custom-property server model, with CROSSRELAY_ENABLE_PID combined with
            // the on/off value as its parameters.
            val message: VendorModelMessageAcked =
                VendorModelMessageAcked(
                    mSelectedAppKey,
                    DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID,
                    Constants.SET_OP_CODE,
                    Constants.CROSSRELAY_ENABLE_PID + action)

            res = DestinationMeshMessage(
                nodeAddress,
                message)
        }
        return res
    }

    /**
     * Maps messages to all device to be sent
     */
    private fun getCrossMessagesForNode(
        unicastAddressFrom: Int?,
        unicastAddressTo: Int?,
        optionCrossReleType: OptionCrossReleType,
        appKey: ApplicationKey,
        modelId: Int
    ): List<DestinationMeshMessage> {
        // A null or negative source yields an empty list, so nothing is queued for that node.
        if (unicastAddressFrom == null || unicastAddressFrom < 0) return listOf()

        val msgs = arrayListOf<MeshMessage>()

        Timber.d("CROSS - address source: ${unicastAddressFrom}")
        // Logs 0 when the destination is null, since -1 + 1 is 0.
        Timber.d("CROSS - address to publish: ${(unicastAddressTo ?: -1) + 1}")

        when (optionCrossReleType) {
            OptionCrossReleType.ASSOCIATE -> {
                // A null or negative destination yields no message. Otherwise the publish address
                // is the destination plus one, so destination 0x0010 makes the source publish to
                // 0x0011.
                if (unicastAddressTo == null || unicastAddressTo < 0) return listOf()
                // Library argument order: element address, publish address, app key index,
                // credential flag false, TTL 255, publication steps 0, resolution 0, retransmit
                // count, retransmit interval steps, model id.
                msgs.add(ConfigModelPublicationSet(
                    unicastAddressFrom,
                    unicastAddressTo + 1,
                    appKey.keyIndex,
                    false,
                    255,
                    0,
                    0,
                    Constants.RETRASMIT_COUNT,
                    Constants.RETRASMIT_INTERVAL_STEPS,
                    modelId))
            }
            OptionCrossReleType.DISASSOCIATE -> {
                // Publish address 0 is the unassigned address in Bluetooth mesh, which stops the
                // model from publishing; unicastAddressTo is not read in this branch.
                msgs.add(ConfigModelPublicationSet(
                    unicastAddressFrom,
                    0,
                    appKey.keyIndex,
                    false,
                    255,
                    0,
                    0,
                    Constants.RETRASMIT_COUNT,
                    Constants.RETRASMIT_INTERVAL_STEPS,
                    modelId))
            }
            else -> {}
        }

        // Each configuration message is addressed to the node whose model it configures, that is,
        // the publishing node.
        val dest: MutableList<DestinationMeshMessage> = arrayListOf()
        for (msg in msgs) {
            dest.add(DestinationMeshMessage(
                unicastAddressFrom,
                msg))
        }

        return dest
    }

    /**
     * Filled only by the timeout runnable, with the highlighted device name.
     */
    var errorMessageSpannableString = MutableLiveData<SpannableString>()
    var mHandler = Handler(Looper.getMainLooper())

    private fun sendMessagesCrossRele() {
        // One timeout covers the whole batch; a new batch (a reconnect sends again) replaces the
        // one before, whose sends are disposed below. It is cancelled only when every reply has
        // arrived or the view model is cleared.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
        mTimeoutHandler.postDelayed(
            mTimeoutRunnable,
            Constants.DEVICE_RESPONSE_TIMEOUT)

        // Copied so the loop, remaining and the size used by progress stay fixed even if
        // messagesToSend is rebuilt.
        val batch = messagesToSend.toList()
        var remaining = batch.size
        var replies = 0
        // Integer division leaves a remainder: six messages give a step of 16, so progress goes 16
        // to 80, and the sixth reply sets 100.
        valueProgress = 100 / batch.size
        mDisposable?.dispose()
        // concatMap subscribes to each inner Flowable only after the previous one has completed.
        // Each message is therefore sent only after the prior one got a reply and its 1-second
        // delay passed. A message without a reply stalls the rest until the timeout shows its
        // error.
        mDisposable = Flowable.fromIterable(batch)
            .subscribeOn(Schedulers.io())
            .doOnError {
                errorMessage.postValue(it.message)
            }
            .concatMap { destinationMeshMessage ->
                Flowable.create({ emitter: FlowableEmitter<MeshMessage?> ->
                    val statusCallbacks: MeshStatusCallbacks = object : MeshStatusCallbacks {
                        // A failed transaction emits nothing, so the batch waits here and only the
                        // timeout reports it.
                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {}
                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray) {}
                        override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {}
                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {}
                        // Hands the processed message to DeviceMessageManager's retry policy for
                        // that destination.
                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            deviceMessageManager.setRetryPolicy(dst, meshMessage)
                        }
                        // Any received message, whatever its source, counts as the reply to the
                        // message currently being sent.
                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {

                            // Each reply queues an RXTX backup upload of the current plant's data.
                            UploadJsonBackupWorker.uploadJson(
                                workManager,
                                UploadJsonBackupWorker.JsonType.RXTX,
                                preferencesRepo.getCurrentSelectedPlantUid(), true
                            )
                            deviceMessageManager.clearRetryPolicy()
                            // Completing the inner Flowable lets concatMap move on to the next
                            // message once the delay has passed.
                            emitter.onNext(meshMessage) // Pass the received message on
                            emitter.onComplete()        // Complete the emitter

                            // Progress grows by valueProgress for each reply, and the last reply of
                            // the batch sets it to 100. With four messages (step 25) starting at
                            // 0 it goes 25, 50, 75, then 100.
                            progress.postValue(if (++replies < batch.size) progress.value!! + valueProgress else 100)

                            Timber.i("FUNC_MSG_RECEIVED")
                        }
                        override fun onMessageDecryptionFailed(meshLayer: String, errorMessage: String) {}
                    }
                    // Replaces any earlier callbacks for every message sent; onCleared sets
                    // nrfMeshRepository back as the receiver.
                    meshManagerApi.setMeshStatusCallbacks(statusCallbacks)
                    deviceMessageManager.sendMessage(
                        destinationMeshMessage.dest,
                        destinationMeshMessage.message)
                }, BackpressureStrategy.LATEST)
                    .delay(1, TimeUnit.SECONDS)
            }
            .subscribe({

                // Post-decrement logs the count before it drops, so four messages log 4, 3, 2, 1.
                Timber.i("MSG SENT - REMAINING: %s", remaining--)

                // Only the last message of the batch gets past this check.
                if (remaining > 0) return@subscribe

                // Clears every pending callback on this handler, including the batch timeout.
                mTimeoutHandler.removeCallbacksAndMessages(null)
                // allMessagesSent depends on progress having reached 100, which the last reply
                // posts.
                if (progress.value != null && progress.value == 100) {
                    allMessagesSent.postValue(true)
                }

            },
                {
                    // UnknownHostException is only logged; every other error is shown through
                    // errorMessage.
                    Timber.i("Error send hash map messages: " + it.localizedMessage)
                    if (it !is UnknownHostException)
                        errorMessage.postValue(it.localizedMessage)
                })
    }

    /**
     * Runs the timeout on the main thread and is also cleared in onCleared.
     */
    val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posts the formatted timeout message with the device name, using the unknown-device string
     * when destinationDevice is null. The name and the yellow color are passed to
     * Utils.makeTextDoubleColored.
     */
    private val mTimeoutRunnable = Runnable {
        val msgErr = app.getString(R.string.error_descr_err_0151)
        val devName = destinationDevice?.name ?: app.getString(R.string.unknown_device)
        val msg = String.format(msgErr, devName)
        errorMessageSpannableString.postValue(
            Utils.makeTextDoubleColored(
                msg,
                destinationDevice?.name
                    ?: app.getString(R.string.unknown_device),
                ContextCompat.getColor(app, R.color.yellow)
            )
        )
    }

    /**
     * Queues an upload of the full JSON backup for the selected plant, passing false where each
     * reply passes true.
     */
    fun triggerCloudUpload() {
        UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepo.getCurrentSelectedPlantUid(), false
        )
    }

    /**
     * Stores each device's new cross address: the first gets the second's unicast address and the
     * second gets the first's. A pair at 5 and 9 saves 9 on the first and 5 on the second.
     */
    fun updateDevice(devicePair: Pair<DeviceMesh?, DeviceMesh?>, state: OptionCrossReleType) {
        // Null entries are dropped, so a lone device sits at index 0 and gets -1.
        val devs = listOf<DeviceMesh?>(devicePair.first, devicePair.second).filterNotNull()

        // In foldIndexed, dev is the accumulator, the devs list returned unchanged each step, and
        // old_cross_addr is the current DeviceMesh.
        devs.foldIndexed(devs, { idx, dev, old_cross_addr ->
            val crossAddr = when (idx) {
                0 -> {
                    if (dev.size > 1) {
                        dev[1].unicast_address
                    } else {
                        -1
                    }
                }
                1 -> {
                    dev[0].unicast_address
                }
                else -> {
                    -1  // invalid
                }
            }

            // Launches an asynchronous write, so this call returns before the database changes.
            requestDbMeshDeviceByIdSync(
                old_cross_addr.id,
                crossAddr,
                state
            )

            // Posted once per device, right after its write is launched rather than after it
            // finishes.
            devicesSaved.postValue(true)
            dev
        })
    }

    /**
     * Loads the device by id on IO and sets or clears its cross address according to state.
     */
    private fun requestDbMeshDeviceByIdSync(id: Long, unicastAddress: Int, state: OptionCrossReleType) {
        viewModelScope.launch(Dispatchers.IO) {
            val toModify = deviceRepo.getMeshDeviceByIdSync(id)

            // With ASSOCIATE, the device currently associated with the new partner address loses
            // its cross address first. This keeps a partner linked to only one device.
            if (state == OptionCrossReleType.ASSOCIATE) {
                toModify?.unicast_address_cross = unicastAddress
                deviceRepo.getCurrentMeshDeviceAssociate(unicastAddress)
                    ?.let {
                        it.unicast_address_cross = null
                        deviceRepo.updateMesh(it)
                    }
            } else {
                // Any state other than ASSOCIATE clears the cross address.
                toModify?.unicast_address_cross = null
            }
            toModify?.let {
                deviceRepo.updateMesh(it)
            }
        }
    }

    /**
     * Holds the message passed to the constructor.
     */
    var message: String = message

    override fun onCleared() {
        super.onCleared()
        mDisposable?.dispose()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        // Sets nrfMeshRepository back as the receiver of mesh status events, replacing the
        // per-message callbacks that sendMessagesCrossRele installed.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }
}
