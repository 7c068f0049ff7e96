/*
 * Synchronises the card list held by one Bluetooth mesh device with the local database.
 * askChecksumToDevice sends a checksum request through checkSumFlowable, and handleCheckSumMessage
 * compares the reply with the stored checksum. synchronizeCards(Boolean) then builds either a full
 * resend, led by a delete-all message, or only the unsynced relations. synchronizeCards(List,
 * List) sends those payloads one after another, and after the last reply it updates the relations
 * and refreshes the stored checksum. All chains share deviceMesh, which init loads asynchronously,
 * the single disposable, and the main-thread timeout handler.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.CheckSum
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canCrossReleUseNewProtocol
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class CardSyncOperationViewModel(
    val app: Application,
    toolbarModel: ToolbarModel,
    private val deviceId: Long
) : WizardViewModel(app, toolbarModel) {

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var deviceRepository: DeviceRepository

    @Inject
    internal lateinit var cardRepository: CardRepository

    init {
        (app as TalrarenApplication).androidInjector().inject(this)
        // deviceMesh is lateinit and filled on an IO coroutine, so anything that reads it before
        // this finishes throws; the !! makes the coroutine throw if no device has deviceId.
        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepository.getMeshDeviceByIdSync(deviceId)!!
            // Counts every relation whose unicast address is this device's, whatever its sync or
            // deleted state.
            cardsSize = cardRepository.getRelations().filter { it.unicast_address == deviceMesh.unicast_address }.size
        }
    }

    var cardsSize: Int = 0

    lateinit var deviceMesh: DeviceMesh

    val canCheckAnimationAppear: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * message is derived from this flag, so toggling it switches the header text.
     */
    val canBluetoothAnimationAppear: MutableLiveData<Boolean> = MutableLiveData(true)


    /**
     * The header names the device in yellow while the Bluetooth animation shows, and shows a hint
     * otherwise. Built when the layout first reads it, as map computes the first value at once.
     */
    val message: LiveData<SpannableString> by lazy {
        canBluetoothAnimationAppear.map { canBluetoothAnimationAppear ->
            when (canBluetoothAnimationAppear) {
                true -> {
                    val headerFormat = app.getString(R.string.card_manage_device_header_label)
                    // The format string takes the device name, and the same name is then passed as
                    // the part to colour yellow.
                    val header = String.format(headerFormat, deviceMesh.name)
                    makeTextDoubleColored(
                        header,
                        deviceMesh.name,
                        ContextCompat.getColor(getApplication(), R.color.yellow)
                    )
                }
                false -> {
                    SpannableString(app.getString(R.string.card_sync_header_label_hint))
                }
            }
        }
    }

    /**
     * Posted true only by getNewChecksum, after the new checksum has been saved.
     */
    val cardsSynchronized: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Holds the one running Rx chain; each starter disposes the previous chain first, so a new
     * send stops listening for the old reply.
     */
    private var disposable: Disposable? = null

    /**
     * Number of distinct device addresses that still have at least one unsynced relation.
     */
    val mCardsBySynchToDevice = MutableLiveData<Int>()

    /**
     * Bound to the main looper; removeCallbacksAndMessages(null) clears whichever timeout is
     * pending.
     */
    private val timeoutHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posted with Constants.DEVICE_RESPONSE_TIMEOUT before a send and removed when a reply is
     * handled.
     */
    private val timeoutRunnable = Runnable {
        // The device did not answer in time
        errorMessage.postValue(getApplication<TalrarenApplication>().getString(R.string.error_descr_b017))
    }

    /**
     * Cold: each subscription installs fresh status callbacks and sends a GET for the checksum to
     * deviceMesh, so deviceMesh must be loaded before anything subscribes. The first received
     * message is emitted, then the stream completes, and delay passes it on a second later.
     */
    private val checkSumFlowable: Flowable<MeshMessage> = Flowable.create<MeshMessage>({ emitter ->
        val meshStatusCallbacks = object : MeshStatusCallbacks {
            override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
            }

            override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
            }

            override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
            }

            override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                Timber.i("FUNC_MSG_PROCESSED")
                // The outgoing message gets a retry policy once it has been processed, and the
                // policy is cleared when any answer arrives.
                deviceMessageManager.setRetryPolicy(dst, meshMessage)
            }

            override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
            }

            override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                Timber.i("FUNC_MSG_RECEIVED")
                deviceMessageManager.clearRetryPolicy()
                // The source address is not checked, so the first mesh message received from any
                // node counts as the reply.
                emitter.onNext(meshMessage)
                emitter.onComplete()
            }

            override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
            }
        }
        meshManagerApi.setMeshStatusCallbacks(meshStatusCallbacks)
        deviceMessageManager.sendVendorModelMessage(
            deviceMesh.unicast_address,
            Constants.GET_OP_CODE, Constants.CKSUM_DB_PID
        )

    }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())

    /**
     * Example: unsynced relations at addresses 2 and 2 plus a synced one at 5 post 1, because only
     * unsynced relations count and each address is counted once.
     */
    fun getDeviceCardsToSync() {
        viewModelScope.launch(Dispatchers.IO) {
            val unicastAddresses = ArrayList<Int>()
            for (relation in cardRepository.getRelations()) {
                if (!relation.sync && !unicastAddresses.contains(relation.unicast_address)) {
                    unicastAddresses.add(relation.unicast_address)
                }
            }
            mCardsBySynchToDevice.postValue(unicastAddresses.size)
        }
    }

    /**
     * Runs after every payload was answered: relations flagged deleted are removed for this
     * device, and the rest are saved again as cross-refs with the same position and the flags true
     * and false.
     */
    private fun updateSynchronizedCards(cardsRelations: List<CardRelationSync>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (item in cardsRelations) {
                if(item.relation.isDeleted) {
                    cardRepository.deleteRelationById(
                        deviceMesh.unicast_address,
                        item.card.idCard
                    )
                } else {
                    cardRepository.updateCardAndDevice(
                        DeviceMeshCardCrossRef(
                            deviceMesh.unicast_address,
                            item.card.idCard,
                            true,
                            false,
                            item.relation.position
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends each payload as a SET message. Because of concatMap, the next one goes out only after
     * the previous reply plus its one-second delay. The timeout is posted once here, and each
     * reply cancels it.
     */
    private fun synchronizeCards(cardPayloads: List<ByteArray>, cardsToSync: List<CardRelationSync>) {
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
        // Counts down the replies. Example: a delete-all message plus two add chunks gives 3, and
        // the third reply starts the database update. An empty list emits nothing, so the update
        // and checksum steps never run.
        var count = cardPayloads.size
        disposable?.dispose()
        disposable = Flowable
            .just(cardPayloads)
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .concatMap { bytes ->
                Utils.cardsFlow("CardSyncOps Sending add payload : ${MeshParserUtils.bytesToHex(bytes, false)}")
                Flowable.create<MeshMessage>({ emitter ->
                    val meshStatusCallbacks = object : MeshStatusCallbacks {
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

                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            deviceMessageManager.setRetryPolicy(dst, meshMessage)
                        }

                        override fun onMessageDecryptionFailed(
                            meshLayer: String?,
                            errorMessage: String?
                        ) {
                        }

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_RECEIVED")
                            deviceMessageManager.clearRetryPolicy()
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                        }

                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {}
                    }
                    meshManagerApi.setMeshStatusCallbacks(meshStatusCallbacks)
                    deviceMessageManager.sendVendorModelMessage(
                        deviceMesh.unicast_address,
                        Constants.SET_OP_CODE,
                        bytes
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe({
                // With a count of 3, the third reply takes the count to 0, and only then do the
                // database update and the checksum refresh run, in that order.
                timeoutHandler.removeCallbacksAndMessages(null)
                --count
                if (count <= 0) {
                    updateSynchronizedCards(cardsToSync)
                    getNewChecksum()
                }
            }, {
                // Failures other than UnknownHostException are shown through errorMessage; the
                // chain ends at the first error.
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }


    /**
     * forceAllCards true resends every relation of the device after a delete-all command. False
     * sends only relations not yet synced, including those waiting to be deleted.
     */
    private fun synchronizeCards(forceAllCards: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var relationsSync =
                cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
            val messagesToByteArray: MutableList<ByteArray> = mutableListOf()

            if (!forceAllCards) {
                relationsSync =
                    relationsSync.filter { !it.sync }
            } else {
                // First, delete all cards on the device
                messagesToByteArray.add(Constants.CUSTOM_FUNCTION_PID + Constants.DELETE_ALL_CARD_PID)
            }

            // The protocol choice affects two things: the add PID and whether a position byte is
            // appended to each added card.
            val newProtocol = deviceMesh.canCrossReleUseNewProtocol()

            val cards = cardRepository.getCardsByCardsIds(relationsSync.map { it.idCard })
            val cardValues = getCardValues(
                cards,
                newProtocol,
                relationsSync
            )
            // cardValues was built from the same cards list in the same order, so the index pairs
            // each card with its encoded bytes.
            val cardRelationSync = cards.mapIndexed { index, card ->
                CardRelationSync(
                    card,
                    relationsSync.first { it.idCard == card.idCard },
                    cardValues[index]
                )
            }


            val mAddCardPID =
                if (newProtocol) Constants.ADD_CARD_V2_PID else Constants.ADD_CARD_PID

            // groupBy keeps first-seen key order, so delete and add messages go out in the order
            // their kind first appears in the relations.
            val groupByAddOrDelete = cardRelationSync.groupBy { item ->
                item.relation.isDeleted
            }
            // map is used only for its side effect of appending to messagesToByteArray; its result
            // is discarded.
            groupByAddOrDelete.entries.map { entry ->
                val chunksByThreeElements = entry.value.chunked(Constants.CARDS_MAX_TRANSFER)

                // Each chunk becomes one message: CUSTOM_FUNCTION_PID, then the delete or add PID,
                // then the records of its cards one after another. Example: with a limit of 3,
                // five added cards make two messages holding 3 and 2 records.
                val groupedCards = chunksByThreeElements.map { relations ->

                    val pid =
                        if (entry.key)
                            Constants.DELETE_CARD_PID
                        else mAddCardPID

                    Constants.CUSTOM_FUNCTION_PID + pid + relations.flatMap { item ->
                        item.bytes.toList()
                    }

                }
                messagesToByteArray.addAll(groupedCards)
            }

            synchronizeCards(messagesToByteArray, cardRelationSync)
        }
    }

    /**
     * Asks the device again for its checksum after the changes. Because delay defaults to the
     * computation scheduler, the repository calls below run off the main thread, which is why
     * postValue is used.
     */
    private fun getNewChecksum() {
        disposable?.dispose()
        disposable = checkSumFlowable.subscribe({ meshMessage ->
            timeoutHandler.removeCallbacksAndMessages(null)
            val storedCheckSum = cardRepository.getCheckSumDb(deviceMesh.unicast_address)
            val checkSum = parseChecksum(meshMessage)
            if (storedCheckSum != null) {
                // An existing row for the address is updated in place; otherwise a new row is
                // inserted.
                storedCheckSum.checkSum = checkSum
                cardRepository.updateCheckSum(storedCheckSum)
            } else {
                cardRepository.insertCheckSum(
                    CheckSum(
                        checkSum,
                        deviceMesh.unicast_address
                    )
                )
            }
            cardsSynchronized.postValue(true)
        }, {
            errorMessage.postValue(it.localizedMessage)
        })
    }

    /**
     * Entry point of a sync run: a timeout is armed before the checksum request goes out.
     */
    fun askChecksumToDevice() {
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
        disposable?.dispose()
        disposable = checkSumFlowable.subscribe({ meshMessage ->
            handleCheckSumMessage(meshMessage)
        }, {
            errorMessage.postValue(it.localizedMessage)
        })
    }

    private fun handleCheckSumMessage(meshMessage: MeshMessage) {
        timeoutHandler.removeCallbacksAndMessages(null)
        viewModelScope.launch(Dispatchers.IO) {
            val checkSum = parseChecksum(meshMessage)
            val lCheckSumDb = cardRepository.getCheckSumDb(deviceMesh.unicast_address)
            // True only when a non-empty stored checksum equals the device's and belongs to this
            // address. Example: "A1B2" stored and "A1B2" received gives true, so only unsynced
            // changes are sent; any mismatch or missing row forces a full resend.
            val toSend =
                !lCheckSumDb?.checkSum.isNullOrEmpty() && checkSum == lCheckSumDb?.checkSum && deviceMesh.unicast_address == lCheckSumDb?.meshAddress

            synchronizeCards(!toSend)
        }
    }

    private fun parseChecksum(meshMessage: MeshMessage?): String {
        // The first three parameter bytes are skipped, and the rest is rendered as uppercase-free
        // hex for comparison and storage.
        val data = meshMessage?.parameters?.drop(3)?.toByteArray()
        val checkSum = MeshParserUtils.bytesToHex(data, false)
        Timber.d("ACTION CHECK SUM GET VALUE $checkSum")
        return checkSum
    }

    /**
     * Builds one record per card, ordered like cardList: type, length, value bytes, then an XOR
     * check byte. Added cards also carry a position byte under the new protocol.
     */
    private fun getCardValues(
        cardList: List<Card>,
        isNewProtocol: Boolean,
        cardRelations: List<DeviceMeshCardCrossRef>
    ): List<ByteArray> {
        val cardBytes = mutableListOf<ByteArray>()
        cardList.forEachIndexed { index, item ->
            val cardValue = item.value.replace(":", "")
            val valueByteArray = MeshParserUtils.toByteArray(cardValue)
            // Length counts bytes, taken from the hex digits once the colons are removed.
            val payloadLength = cardValue.length / 2
            var checkSum = 0x00
            valueByteArray.forEach {
                // Example: value "04:A1:0F" gives 04 xor A1 = A5, then A5 xor 0F = AA. Sign
                // extension from negative bytes does not change the low byte kept by toByte().
                checkSum = checkSum.xor(it.toInt())
            }
            // Cards of unknown type are sent as DESFIRE.
            val cardType = if (item.type == NfcType.UNKNOWN.value)
                NfcType.DESFIRE.value
            else item.type
            var payload = byteArrayOf(cardType.toByte()) +
                    byteArrayOf(payloadLength.toByte()) +
                    valueByteArray +
                    byteArrayOf(checkSum.toByte())

            // Only relations not flagged deleted get the position, so delete records stay one byte
            // shorter than add records.
            if (isNewProtocol && cardRelations.firstOrNull { it.idCard == item.idCard }?.isDeleted == false) {
                //append position
                cardRelations.firstOrNull { it.idCard == item.idCard }
                    ?.let {
                        payload += it.position.toByte()
                    }
            }

            cardBytes.add(payload)
        }

        return cardBytes
    }

    /**
     * Blocks the calling thread until the query finishes; async followed by await inside
     * runBlocking is the same as calling the query directly.
     */
    fun areThereCardsToBeSynced(): Boolean {
        return runBlocking(Dispatchers.IO) {
            async {
                cardRepository.areThereCardsToBeSynced(preferencesRepo.getCurrentSelectedPlantUid())
            }.await()
        }
    }

    /**
     * Keeps a card, its relation and its encoded record together, so that after sending,
     * updateSynchronizedCards knows which relations to delete and which to store again.
     */
    private class CardRelationSync(
        val card: Card,
        val relation: DeviceMeshCardCrossRef,
        val bytes: ByteArray
    )
}
