/*
 * Keeps the card list of one mesh device in step with the local database. askChecksumToDevice
 * reads the device's card checksum, and handleCheckSumMessage compares it with the stored one. A
 * missing, empty or different checksum (or a different address) triggers a full resend that starts
 * with a delete-all payload; otherwise only unsynced relations are sent. Payloads go out one at a
 * time, each waiting for a device reply, and when every reply is in, the relations are marked
 * synced and the checksum is read again, stored, and cardsSynchronized fires. One shared
 * disposable and one main-thread timeout handler serve every exchange, so starting a new exchange
 * cancels the running one.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.CheckSum
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canCrossReleUseNewProtocol
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * Works on the single device given at construction; every send and database lookup uses its
 * unicast_address.
 */
class SynchCardsViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    private val deviceMesh: DeviceMesh,
) : WizardViewModel(application, toolbarModel) {

    /**
     * Injected in init, so it must not be touched from a property initializer that runs before
     * init; checkSumFlowable only reads it at subscribe time.
     */
    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    /**
     * Number of relations held for this device, filled in by init on an IO coroutine; it reads 0
     * until that query finishes.
     */
    var cardsSize: Int = 0

    /**
     * The one active Rx exchange; each flow disposes it before assigning a new one, so only one
     * send or checksum read runs at a time.
     */
    private var disposable: Disposable? = null

    val cardRepository = CardRepository(application)
    val deviceRepo = DeviceRepository(application)

    val cardsSynchronized: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Count of distinct device addresses that still have at least one unsynced relation, across
     * all devices.
     */
    val mCardsBySynchToDevice: MutableLiveData<Int> = MutableLiveData()

    var visBlur: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs on the main looper; flows clear every pending callback before arming, so at most one
     * timeout is pending.
     */
    internal val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Only reports the error; the running subscription is left alone, so a late reply still
     * completes its flow.
     */
    private val mTimeoutRunnable = Runnable {
        errorMessage.postValue(
            application.getString(R.string.error_descr_err_0123),
        )
    }

    /**
     * Injection comes first because the coroutine and later flows rely on the injected managers.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        viewModelScope.launch(Dispatchers.IO) {
            val relations = cardRepository.getRelations()

            cardsSize = relations.filter {
                it.unicast_address == deviceMesh.unicast_address
            }.size
        }
    }

    /**
     * Example: relations (5, unsynced), (5, unsynced), (7, synced) give one device, so 1 is
     * posted.
     */
    fun getCardsBySynchronizeByDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            val relations = cardRepository.getRelations()
            val devices = mutableListOf<Int>()
            relations.forEach {
                if (!it.sync && !devices.contains(it.unicast_address)) {
                    devices.add(it.unicast_address)
                }
            }
            mCardsBySynchToDevice.postValue(devices.size)
        }
    }

    /**
     * Sends the prepared payloads in order and finishes the sync once each is answered; with
     * nothing to send, it reports success at once without reading the checksum again.
     */
    private fun synchronizeCards(cardPayloads: List<ByteArray>, cardsToSync: List<CardRelationSync>) {
        mTimeoutHandler.removeCallbacksAndMessages(null)
        if (cardPayloads.isEmpty()) {
            cardsSynchronized.postValue(true)
            return
        }
        // The timeout scales with the number of cards, not payloads: three cards give
        // DEVICE_RESPONSE_TIMEOUT plus three times SINGLE_CARD_RESPONSE_TIMEOUT.
        mTimeoutHandler.postDelayed(
            mTimeoutRunnable,
            Constants.DEVICE_RESPONSE_TIMEOUT + (Constants.SINGLE_CARD_RESPONSE_TIMEOUT * cardsToSync.size),
        )

        // The count drops by one for every device reply. Only when all payloads are answered are
        // the relations updated and the checksum read again. An empty payload list returns earlier
        // without sending anything.
        var numSentMessages = cardPayloads.size

        disposable?.dispose()
        // flatMapIterable emits each payload, and concatMap subscribes to the next inner Flowable
        // only after the previous one completes, so a payload is sent only after the previous
        // reply and its one-second delay.
        disposable = Flowable.just(cardPayloads)
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .concatMap { byteArray ->
                Utils.cardsFlow(
                    "SynchCardsVM Sending add payload : ${MeshParserUtils.bytesToHex(
                        byteArray,
                        false,
                    )}",
                )

                // The callbacks replace the mesh manager's global ones and are set before the
                // send, so this payload's reply reaches this emitter.
                Flowable.create<MeshMessage>(
                    { emitter ->
                        meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                            override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {

                            }

                            override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {

                            }

                            override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {

                            }

                            override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {

                            }

                            // Arms the retry policy for the outgoing message once the mesh layer
                            // has processed it.
                            override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                                Timber.i("FUNC_MSG_PROCESSED")
                                deviceMessageManager.setRetryPolicy(dst, meshMessage)
                            }

                            // Any received message counts as the reply; it clears the retry
                            // policy, queues a backup upload, and completes the inner Flowable so
                            // concatMap moves on.
                            override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                                UploadJsonBackupWorker.uploadJson(
                                    workManager,
                                    UploadJsonBackupWorker.JsonType.ALL,
                                    preferencesRepo.currentSelectedPlantUid,
                                    true,
                                )
                                Timber.i("FUNC_MSG_RECEIVED")
                                deviceMessageManager.clearRetryPolicy()
                                emitter.onNext(meshMessage)
                                emitter.onComplete()
                            }

                            override fun onMessageDecryptionFailed(
                                meshLayer: String?,
                                errorMessage: String?,
                            ) {

                            }
                        })

                        // Payloads are written with the SET opcode to this device's address.
                        deviceMessageManager.sendVendorModelMessage(
                            deviceMesh.unicast_address,
                            Constants.SET_OP_CODE,
                            byteArray,
                        )
                    },
                    BackpressureStrategy.LATEST,
                ).delay(1, TimeUnit.SECONDS)
            }.subscribe({

                numSentMessages--

                if (numSentMessages <= 0) {
                    // All replies are in, so the timeout is cancelled before the relations are
                    // updated.
                    mTimeoutHandler.removeCallbacksAndMessages(null)

                    updateSynchronizedCards(cardsToSync)

                    // updateSynchronizedCards runs on its own coroutine, so the checksum read
                    // starts without waiting for the database writes; it also disposes this
                    // finished send stream.
                    getNewChecksum()
                }
            }) {
                // Errors of type UnknownHostException are dropped without any message.
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            }
    }

    /**
     * With forceAllCards every relation of the device is resent after a delete-all payload;
     * without it only relations whose sync flag is false are sent.
     */
    private fun synchronizeCards(forceAllCards: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var cardRelations = cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
            val allCardBytesForDevice = mutableListOf<ByteArray>()

            if (!forceAllCards) {
                cardRelations = cardRelations.filter {
                    !it.sync
                }
            } else {
                // Both operands are byte arrays, so this concatenates them into one payload.
                val deleteAllPayload = Constants.CUSTOM_FUNCTION_PID + Constants.DELETE_ALL_CARD_PID
                allCardBytesForDevice.add(deleteAllPayload)
            }

            // The protocol chooses the add pid and whether getCardsValue appends a position byte.
            val isNewProtocol = deviceMesh.canCrossReleUseNewProtocol()

            // bytesForCards is built in the same order as cards, so index i of one matches index i
            // of the other below.
            val cards = cardRepository.getCardsByCardsIds(cardRelations.map { it.idCard })

            val bytesForCards = getCardsValue(
                cards,
                isNewProtocol,
                cardRelations,
            )

            // first throws if a card has no matching relation in cardRelations.
            val cardsRelations = cards.mapIndexed { index, card ->
                val relation = cardRelations.first {
                    it.idCard == card.idCard
                }
                CardRelationSync(card, relation, bytesForCards[index])
            }

            val pid = if (isNewProtocol) Constants.ADD_CARD_V2_PID else Constants.ADD_CARD_PID

            // Deleted and kept cards never share a payload; each group is cut into chunks of at
            // most CARDS_MAX_TRANSFER cards. Example with a limit of 5: 12 kept and 2 deleted
            // cards give payloads of 5, 5 and 2 cards plus one with 2.
            val cardPayloads = cardsRelations
                .groupBy { it.relation.isDeleted }
                .map { (isDeleted: Boolean, cardRelationSyncs: List<CardRelationSync>) ->
                    cardRelationSyncs
                        .chunked(Constants.CARDS_MAX_TRANSFER)
                        .map { cardRelationList: List<CardRelationSync> ->
                            val byteList = mutableListOf<Byte>().apply {
                                cardRelationList.asSequence().forEach { cardRelationSync ->
                                    addAll(cardRelationSync.bytes.toList())
                                }
                            }

                            // Each payload starts with CUSTOM_FUNCTION_PID, then DELETE_CARD_PID
                            // or the add pid, then the chunk's concatenated card bytes.
                            Constants.CUSTOM_FUNCTION_PID + if (isDeleted) {
                                Constants.DELETE_CARD_PID
                            } else {
                                pid
                            } + byteList
                        }
                }.flatten()

            // Appended after the optional delete-all payload, so a forced sync clears the device
            // before adding cards.
            allCardBytesForDevice.addAll(cardPayloads)

            // The full relation list goes along for the timeout size and the final database
            // update.
            synchronizeCards(allCardBytesForDevice, cardsRelations)
        }
    }

    /**
     * Runs after all card payloads are answered and stores the device's new checksum, inserting a
     * row when the device has none yet.
     */
    internal fun getNewChecksum() {
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        disposable?.dispose()
        // The reply arrives after delay, which emits on an Rx scheduler thread, so these
        // repository calls run off the main thread.
        disposable = checkSumFlowable.subscribe({
            mTimeoutHandler.removeCallbacksAndMessages(null)
            val checkSumDb = cardRepository.getCheckSumDb(deviceMesh.unicast_address)

            val checkSumParams = parseChecksum(it)

            if (checkSumDb != null) {
                checkSumDb.checkSum = checkSumParams
                cardRepository.updateCheckSum(checkSumDb)
            } else {
                cardRepository.insertCheckSum(
                    CheckSum(
                        checkSumParams,
                        deviceMesh.unicast_address,
                    ),
                )
            }

            cardsSynchronized.postValue(true)
        }) {
            if (it !is UnknownHostException) {
                errorMessage.postValue(it.localizedMessage)
            }
        }
    }

    /**
     * Entry point of a sync: the reply goes to handleCheckSumMessage, which decides between a full
     * and a partial resend.
     */
    fun askChecksumToDevice() {
        mTimeoutHandler.removeCallbacksAndMessages(null)
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
        disposable?.dispose()
        disposable = checkSumFlowable.subscribe({
            handleCheckSumMessage(it)
        }) {
            if (it !is UnknownHostException) {
                errorMessage.postValue(it.localizedMessage)
            }
        }
    }

    private fun handleCheckSumMessage(message: MeshMessage) {
        mTimeoutHandler.removeCallbacksAndMessages(null)
        viewModelScope.launch(Dispatchers.IO) {
            val checkSumParams = parseChecksum(message)
            val checkSumDb = cardRepository.getCheckSumDb(deviceMesh.unicast_address)

            // Example: stored "A1B2" for this address and device "A1B2" give false, so only
            // unsynced cards are sent; with no stored row the null check alone makes it true.
            val checksumChanged =
                checkSumDb?.checkSum.isNullOrEmpty() || (checkSumParams != checkSumDb?.checkSum) || (deviceMesh.unicast_address != checkSumDb?.meshAddress)

            synchronizeCards(checksumChanged)
        }
    }

    /**
     * Cold Flowable: each subscription re-registers the callbacks and sends a new checksum GET,
     * and the reply is delivered one second late.
     */
    private val checkSumFlowable = Flowable.create<MeshMessage>({ emitter ->

        meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
            override fun onMeshMessageProcessed(
                dst: Int,
                meshMessage: MeshMessage,
            ) {
                Timber.i("FUNC_MSG_PROCESSED")
                deviceMessageManager.setRetryPolicy(dst, meshMessage)
            }

            override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                UploadJsonBackupWorker.uploadJson(
                    workManager,
                    UploadJsonBackupWorker.JsonType.ALL,
                    preferencesRepo.currentSelectedPlantUid,
                    true,
                )
                Timber.i("FUNC_MSG_RECEIVED")
                deviceMessageManager.clearRetryPolicy()
                emitter.onNext(meshMessage)
                emitter.onComplete()
            }

            override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {

            }

            override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {

            }

            override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {

            }

            override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {

            }

            override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {

            }
        })
        // The checksum is requested with the GET opcode and CKSUM_DB_PID.
        deviceMessageManager.sendVendorModelMessage(
            deviceMesh.unicast_address,
            Constants.GET_OP_CODE,
            Constants.CKSUM_DB_PID,
        )
    }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())

    /**
     * Example: a seven-byte parameter array loses its first three bytes and yields eight hex
     * characters.
     */
    private fun parseChecksum(message: MeshMessage?): String {
        // The checksum follows the first three parameter bytes
        val parameters = message?.parameters?.drop(3)?.toByteArray()
        val checkSumParams = MeshParserUtils.bytesToHex(
            parameters,
            false,
        )

        Timber.d("ACTION CHECK SUM GET VALUE $checkSumParams")

        return checkSumParams
    }

    /**
     * Deleted relations are removed; each other relation is rewritten with flags true and false
     * and the same position.
     */
    internal fun updateSynchronizedCards(cardsRelations: List<CardRelationSync>) {
        viewModelScope.launch(Dispatchers.IO) {
            cardsRelations.forEach {
                if (it.relation.isDeleted) {
                    cardRepository.deleteRelationById(deviceMesh.unicast_address, it.card.idCard)
                } else {
                    cardRepository.updateCardAndDevice(
                        DeviceMeshCardCrossRef(
                            deviceMesh.unicast_address,
                            it.card.idCard,
                            true,
                            false,
                            it.relation.position,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Encodes each card as type byte, length byte, value bytes and an XOR check byte, plus a
     * position byte for kept cards on the new protocol.
     */
    private fun getCardsValue(
        cards: List<Card>,
        isNewProtocol: Boolean,
        cardRelations: List<DeviceMeshCardCrossRef>,
    ): List<ByteArray> {
        val byteCards = mutableListOf<ByteArray>()

        cards.forEachIndexed { index, card ->
            val cardValue = card.value.replace(":", "")
            val valueByte = MeshParserUtils.toByteArray(cardValue)
            // Counted from the hex string, so an odd-length value is rounded down.
            val cardValueLength = cardValue.length / 2
            var crc = 0

            for (b in valueByte) {
                // toInt sign-extends negative bytes, but toByte below keeps only the low eight
                // bits, so the check byte equals the unsigned XOR.
                crc = crc xor b.toInt()
            }

            var byteArray = byteArrayOf(card.type.toByte()) + byteArrayOf(
                cardValueLength.toByte(),
            ) + valueByte + byteArrayOf(crc.toByte())

            if (isNewProtocol) {
                val relation = cardRelations.firstOrNull { it.idCard == card.idCard }
                if (relation?.isDeleted == false) {
                    val updatedRelation = cardRelations.firstOrNull {
                        it.idCard == card.idCard
                    }

                    updatedRelation?.let {
                        // toByte keeps only the low eight bits, so position 300 is sent as 44.
                        byteArray += it.position.toByte()
                    }
                }
            }

            byteCards.add(byteArray)
        }
        return byteCards
    }

    /**
     * Disposing and clearing the handler here stop replies or the timeout error from arriving
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Ties a card to its relation with this device and the encoded bytes built for it by
     * getCardsValue.
     */
    class CardRelationSync(
        val card: Card,
        val relation: DeviceMeshCardCrossRef,
        val bytes: ByteArray,
    )
}
