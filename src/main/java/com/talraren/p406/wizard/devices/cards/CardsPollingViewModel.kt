/*
 * Drives a device-wizard step that polls a mesh device for NFC cards it has just read and gathers
 * them into a temporary list before saving them. startCardReadPolling sends a clearing SET request
 * and, once the device answers, schedules a runnable that sends a GET request every two seconds;
 * each reply goes to handleReceivedCard, which parses the card bytes. A new card pauses polling
 * and is checked against the database, the device's cards, the temporary list and the card limit.
 * It is then added to the list directly or after the user names it, and polling resumes. Each
 * request replaces the single status-callback set on meshManagerApi and the shared disposable, so
 * only the latest request receives replies.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.toHex
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.cards.type.TimedCardType
import com.talraren.p406.wizard.devices.cards.utils.CardUtils
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * The message argument is a format string whose placeholder takes the device name, and that name
 * is then drawn in yellow inside the resulting text.
 */
class CardsPollingViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    message: String,
    val deviceMesh: DeviceMesh
) : WizardViewModel(application, toolbarModel) {
    companion object {
        //interval in MS between two card read requests
        private const val CARD_POLLING_TIME: Long = 2000
    }

    /**
     * Type byte of the last parsed reply; addTemporaryCard uses it as the NFC type of a card the
     * user has just named.
     */
    var cardType: Int? = null
    /**
     * Number of relations stored for this device's unicast address. It is filled asynchronously by
     * init, so it reads 0 until that query finishes.
     */
    var cardsSize: Int = 0

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    lateinit var workManager: WorkManager

    //region VISIBILITIES
    var message: MutableLiveData<SpannableString> = Utils.makeTextDoubleColoredLiveData(
        String.format(message, deviceMesh.name), deviceMesh.name,
        ContextCompat.getColor(application, R.color.yellow)
    )
    var visBlur: MutableLiveData<Boolean> = MutableLiveData(false)
    //endregion

    //region DECLARATIONS
    var mHandler = Handler(Looper.getMainLooper())

    //declaring handler & runnable for LAST_CODE_ALL_PID polling
    val pollingHandler = Handler(Looper.getMainLooper())
    /**
     * Each run sends one GET request and reposts itself, so requests keep going every
     * CARD_POLLING_TIME ms until pollingHandler's callbacks are removed.
     */
    var pollingRunnable = object : Runnable {
        override fun run() {
            getLastCodeAllPidParameters(deviceMesh)
            pollingHandler.postDelayed(this, CARD_POLLING_TIME)
        }
    }
    //declaring timeout handler & runnable for LAST_CODE_ALL_PID
    val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posted before every request and removed when a reply arrives, so it fires only if no reply
     * comes within Constants.DEVICE_RESPONSE_TIMEOUT.
     */
    internal val mTimeoutRunnable: Runnable = Runnable {
        //CONNECTION ERROR
        errorMessage.postValue(application.getString(R.string.error_descr_b017))
    }

    //list that contains current temporary card read during the session
    internal var tempCardsList: ArrayList<CardsListItemViewModel> = ArrayList()
    /**
     * Emits the temporary list after each change; visCardList is derived from it.
     */
    var cards = SingleLiveEvent<List<CardsListItemViewModel>>()
    /**
     * Scratch buffer for the bytes of the card being parsed, cleared at the start of each reply.
     */
    private val cardBytes = ArrayList<Byte>()

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager
    private var disposable: Disposable? = null

    var length: Int? = 0
    var crc: Byte? = 0x00.toByte()
    /**
     * Hex string of the last card read; a reply with the same value is ignored until
     * startCardReadPolling resets it to empty.
     */
    var cardValue: String = ""
    val cardRepository = CardRepository(application)
    val deviceRepo: DeviceRepository = DeviceRepository(application)
    /**
     * Holds the value of a card that is in no database record, so the UI can ask the user for its
     * name; the empty default means no request.
     */
    val showNewAssignCardNameDialog = MutableLiveData("")
    val showErrorDialogCardLimit = MutableLiveData(false)
    /**
     * Posted true when the read card is already linked to the device or already in the temporary
     * list.
     */
    val cardAlreadyExists = MutableLiveData<Boolean>()
    /**
     * Posted true once saveTemporaryCards has written every card and relation.
     */
    val cardsSaved = MutableLiveData(false)
    private lateinit var app: TalrarenApplication

    //endregion
    init {
        app = application as TalrarenApplication
        // Injection must happen before anything else uses meshManagerApi, deviceMessageManager or
        // workManager.
        app.androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            val relations = cardRepository.getRelations()
            cardsSize = relations.filter { it.unicast_address == deviceMesh.unicast_address }.size
        }
    }

    /**
     * Each read builds a new mapped LiveData; as a side effect it posts the same non-empty flag to
     * visConfirm, so confirming is possible only once the list has cards.
     */
    val visCardList: LiveData<Boolean>
        get() = cards.switchMap {
            val isPresent = !it.isNullOrEmpty()
            visConfirm.postValue(isPresent)
            MutableLiveData(isPresent)
        }

    //resets the last read card and starts the card read polling
    fun startCardReadPolling() {
        cardValue = ""
        // Passing true makes the clear request schedule the polling runnable once the device
        // replies.
        clearLastCodeAllPid(true)
    }

    //stops the card read polling
    fun stopCardReadPolling() {
        // Drops every pending poll, but a request already in flight can still deliver its reply to
        // handleReceivedCard.
        pollingHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends a SET of LASTCODE_ALL_PID to the device; when startPolling is true, a reply starts the
     * GET polling loop.
     */
    fun clearLastCodeAllPid(startPolling: Boolean) {
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        val parameters: ArrayList<Byte> = ArrayList()
        // The SET payload is the LASTCODE_ALL_PID bytes followed by 13 filler bytes.
        repeat(13) {
            parameters.add(Constants.BYTE_FILLER)
        }

        // Disposing the previous subscription cancels any pending delivery from an earlier request
        // before the status callbacks are replaced below.
        disposable?.dispose()
        // The emitter body runs on the io scheduler at subscribe time; it installs callbacks that
        // turn the device reply into one emission and then sends the message.
        val flowable = Flowable.create({ emitter: FlowableEmitter<MeshMessage> ->
            meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                    Timber.i("FUNC_MSG_PROCESSED")
                    deviceMessageManager.setRetryPolicy(dst, meshMessage)
                }

                // Every received message queues an RXTX JSON backup upload for the current plant,
                // clears the retry policy and cancels the response timeout.
                override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                    UploadJsonBackupWorker.uploadJson(
                        workManager,
                        UploadJsonBackupWorker.JsonType.RXTX,
                        preferencesRepo.currentSelectedPlantUid,
                        true
                    )
                    Timber.i("FUNC_MSG_RECEIVED")
                    deviceMessageManager.clearRetryPolicy()
                    mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
                    // Only the first reply is used; completing the emitter ends the stream after
                    // one message.
                    emitter.onNext(meshMessage)
                    emitter.onComplete()
                }

                override fun onBlockAcknowledgementReceived(
                    src: Int,
                    message: ControlMessage
                ) {
                    /* stub */
                }

                override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                    /* stub */
                }

                override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                    /* stub */
                }

                override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                    /* stub */
                }

                override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                    /* stub */
                }
            })

            deviceMessageManager
                .sendVendorModelMessage(
                    deviceMesh.unicast_address,
                    Constants.SET_OP_CODE,
                    Constants.LASTCODE_ALL_PID + parameters
                )
        }, BackpressureStrategy.LATEST)

        // The reply is delivered one second late on the main thread; with startPolling true,
        // earlier polls are cleared and the first GET is scheduled CARD_POLLING_TIME ms later.
        disposable = flowable
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ willFlush: MeshMessage? ->
                if (startPolling) {
                    pollingHandler.removeCallbacksAndMessages(null)
                    pollingHandler.postDelayed(pollingRunnable, CARD_POLLING_TIME)
                }
            }, {
                // UnknownHostException errors are dropped; any other error text goes to
                // errorMessage.
                if (it is UnknownHostException)
                    return@subscribe
                errorMessage.postValue(it.localizedMessage)
            })
    }

    //function called by the polling runnable to request all lastCodePid parameters
    private fun getLastCodeAllPidParameters(deviceMesh: DeviceMesh) {
        // Issues one GET of LASTCODE_ALL_PID and passes the reply, 500 ms later, to
        // handleReceivedCard.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        // Because the runnable fires every two seconds whether or not a reply came, this dispose
        // drops an unanswered previous request.
        disposable?.dispose()
        val flowable = Flowable.create({ emitter: FlowableEmitter<MeshMessage> ->
            meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                    Timber.i("FUNC_MSG_PROCESSED")
                    deviceMessageManager.setRetryPolicy(dst, meshMessage)
                    // When the message is processed, every pending timeout is removed and the
                    // timeout restarts, so it counts from the moment the device was actually
                    // addressed.
                    mTimeoutHandler.removeCallbacksAndMessages(null)
                    mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
                }

                override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                    // Cancels the timeout first, then follows the same steps as the SET reply.
                    mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
                    UploadJsonBackupWorker.uploadJson(
                        workManager,
                        UploadJsonBackupWorker.JsonType.RXTX,
                        preferencesRepo.currentSelectedPlantUid,
                        true
                    )
                    Timber.i("FUNC_MSG_RECEIVED")
                    deviceMessageManager.clearRetryPolicy()
                    emitter.onNext(meshMessage)
                    emitter.onComplete()
                }

                override fun onBlockAcknowledgementReceived(
                    src: Int,
                    message: ControlMessage
                ) {
                    /* stub */
                }

                override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                    /* stub */
                }

                override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                    /* stub */
                }

                override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                    /* stub */
                }

                override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                    /* stub */
                }


            })

            deviceMessageManager
                .sendVendorModelMessage(
                    deviceMesh.unicast_address,
                    Constants.GET_OP_CODE,
                    Constants.LASTCODE_ALL_PID
                )
        }, BackpressureStrategy.LATEST)


        // The reply goes to handleReceivedCard on the main thread, which touches cardValue and the
        // polling handler.
        disposable = flowable
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ message ->
                handleReceivedCard(message)
                Timber.d("CARD RECEIVED: %s", MeshParserUtils.bytesToHex(message?.message?.parameters, false))

            }, {
                if (it is UnknownHostException)
                    return@subscribe
                errorMessage.postValue(it.localizedMessage)
            })
    }

    //parsing pay load
    private fun handleReceivedCard(message: MeshMessage?) {
        // A null reply is skipped without changing cardValue.
        if (message == null)
            return
        // Layout after the first three bytes: type, length, card bytes, last byte CRC. Example:
        // after the drop, [0x02, 0x04, 0x11, 0x22, 0x33, 0x44, c] gives type 2, length 4, card
        // bytes 11 22 33 44 and crc c.
        cardBytes.clear()
        val parameters = message.message.parameters
        // drop the first three bytes of the response
        val finalPayload = parameters.drop(3)
        //first byte -> card type, second byte -> card length
        val cardLength = finalPayload[1]
        cardType = finalPayload[0].toInt()
        // drop first two byte -> card type and card length
        val cardPayload = finalPayload.drop(2)

        // Only cardLength bytes are copied from cardPayload; a zero length copies nothing.
        for (i in 0 until cardLength) {
            cardBytes.add(cardPayload[i])
        }
        crc = finalPayload.last()
        val cardRead = cardBytes.toByteArray().toHex().uppercase(Locale.ROOT)

        // A card left on the reader returns the same value on every poll; returning here stops it
        // from being handled twice.
        if (cardRead == cardValue) return

        cardValue = cardRead
        if (cardValue.isNotEmpty()) {
            // A new card stops polling; the clear request is sent with false, so polling stays
            // stopped until a card is added to the temporary list.
            pollingHandler.removeCallbacksAndMessages(null)
            clearLastCodeAllPid(false)
            checkCardExistence(cardValue)
        }
    }

    /**
     * Chooses what happens to a newly read card: already present, over the limit, known to the
     * database, or new and needing a name.
     */
    private fun checkCardExistence(cardValue: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceWithcards =
                cardRepository.getCardsByDevice(deviceMesh.unicast_address)
            // The card may exist in the database while being linked only to other devices; that
            // case leads to adding it directly without asking for a name.
            val cardWithValue = cardRepository.getCardByValue(cardValue)

            // Controlla se deviceWithcards.cards contiene già una carta con il valore cardValue
            val cardExistWithCardList = deviceWithcards.cards?.any { it.value == cardValue }?: false
            // Controlla se tempCardsList contiene già una carta con il valore cardValue
            val isCardInTempList = tempCardsList.any { it.value == cardValue }

            // The limit counts stored cards plus temporary ones. Example: with cardsSize 3 and 2
            // temporary cards, the sum 5 is compared with CARDS_MAX_RETENTION and the error dialog
            // is shown if it is equal or greater.
            if (!cardExistWithCardList && !isCardInTempList) {
                // Controlla se il numero di carte nella lista + quelle in tempCardsList supera il limite massimo
                if (cardsSize + tempCardsList.size >= Constants.CARDS_MAX_RETENTION) {
                    showErrorDialogCardLimit.postValue(true)
                } else {
                    // Verifica se la tessera esiste nel database applicativo o se è una nuova tessera
                    if (cardWithValue != null) {
                        // La tessera è già nel database, inseriscila nella lista temporanea
                        addTemporaryCardAlreadyPresentInDB(cardWithValue)
                    } else {
                        // La tessera non è mai stata inserita nel sistema, chiedi all'utente di inserire un nome
                        showNewAssignCardNameDialog.postValue(cardValue)
                    }
                }
            } else {
                // La tessera è già presente nella lista o nel database
                cardAlreadyExists.postValue(true)
            }
        }
    }

    /**
     * Adds a card already in the database to the temporary list, keeping its stored name, type and
     * timed flag, and then resumes polling.
     */
    private fun addTemporaryCardAlreadyPresentInDB(
        cardWithValue: Card
    ) {
        viewModelScope.launch (Dispatchers.IO){
            //check if it is present in temp read card list
            val cardExistWithTemporarCardList = tempCardsList.any { it.value == cardWithValue.value }
            if (!cardExistWithTemporarCardList) {
                val relations =
                    cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
                val isTimedCard = cardWithValue.timed
                // Positions already taken by temporary cards are passed with the device's stored
                // relations, so getAvailablePosition has both sets when picking a slot for this
                // card.
                val busyPositions = tempCardsList.map { it.position }
                val availablePosition =
                    CardUtils.getAvailablePosition(relations, isTimedCard, busyPositions)

                tempCardsList.add(
                    CardsListItemViewModel(
                        name = cardWithValue.name,
                        value = cardWithValue.value,
                        type = NfcType.valueOf(cardWithValue.type),
                        timed = isTimedCard,
                        position = availablePosition,

                        )
                )
                //Sort by name and show list
                tempCardsList = ArrayList(tempCardsList.sortedBy { it.name?.lowercase(Locale.getDefault()) })
            } else {
                //case when a card in the temporary list has the same value but a different name
                val card = tempCardsList.any {
                    // Matches a temporary entry with the same value but a different name; that
                    // entry is renamed to the stored name, or to the value if the stored name is
                    // empty.
                    it.value == cardWithValue.value &&
                            it.name != cardWithValue.name
                }
                if (card) {
                    tempCardsList.find { it.value == cardWithValue.value }?.apply {
                        name =
                            if (cardWithValue.name.isNotEmpty()) cardWithValue.name else cardWithValue.value
                    }
                    //Sort by name and show list
                    tempCardsList = ArrayList(tempCardsList.sortedBy { it.name?.lowercase(Locale.getDefault()) })
                }
            }

            // Whichever branch ran, the list is published and the polling runnable is posted again
            // after CARD_POLLING_TIME ms.
            withContext(Dispatchers.Main) {
                cards.postValue(tempCardsList)
            }
            //repeat card polling
            pollingHandler.postDelayed(pollingRunnable, CARD_POLLING_TIME)
        }
    }

    /**
     * Adds a card the user has just named, or renames an existing temporary entry, and then
     * restarts polling through startCardReadPolling.
     */
    private fun addTemporaryCard(
            cardName: String,
            cardValue: String,
            cardType: Int
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                val cardExistWithTemporarCardList =
                    tempCardsList.any { it.value == cardValue }
                if (!cardExistWithTemporarCardList) {
                    val relations =
                        cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
                    // The cardType argument only sets the timed flag: it is timed when it equals
                    // CARD_TYPE_TIME_RANGE's value.
                    val isTimedCard =
                        cardType == TimedCardType.CARD_TYPE_TIME_RANGE.value
                    val busyPositions = tempCardsList.map { it.position }
                    val availablePosition =
                        CardUtils.getAvailablePosition(relations, isTimedCard, busyPositions)
                    // An empty name falls back to the card value, so the list never shows a blank
                    // name for a new card.
                    val cardNameToAdd = if (cardName.isEmpty()) cardValue else cardName

                    // The NFC type comes from the cardType field (last parsed reply, 0 if none),
                    // not from the cardType argument.
                    tempCardsList.add(
                        CardsListItemViewModel(
                            name = cardNameToAdd,
                            value = cardValue,
                            type = NfcType.valueOf(this@CardsPollingViewModel.cardType ?: 0),
                            timed = cardType == TimedCardType.CARD_TYPE_TIME_RANGE.value,
                            position = availablePosition,
                        )
                    )
                    //Sort by name and show list
                    tempCardsList = ArrayList(tempCardsList.sortedBy { it.name?.lowercase(Locale.getDefault()) })
                } else {
                    // Same rename rule as for database cards, but with the name the user typed.
                    val card = tempCardsList.any {
                        it.value == cardValue && it.name != cardName
                    }
                    if (card) {
                        tempCardsList.find { it.value == cardValue }?.apply {
                            name = if (cardName.isNotEmpty()) cardName else cardValue
                        }
                        tempCardsList = ArrayList(tempCardsList.sortedBy { it.name?.lowercase(Locale.getDefault()) })
                    }
                }

                // startCardReadPolling after publishing resets cardValue, so the same card can be
                // read again later.
                withContext(Dispatchers.Main) {
                    cards.postValue(tempCardsList)
                }
                //repeat card polling
                startCardReadPolling()
            }
        }


    /**
     * Called after the user enters a name for a new card; it shows the close control and hands the
     * card to addTemporaryCard.
     */
    fun showTempCardList(
        cardName: String,
        cardValue: String,
        cardType: Int
    ) {
        //show the view box
        visClose.postValue(true)
        //add the card to the temporary list and restart card polling
        addTemporaryCard(cardName, cardValue, cardType)
    }

    /**
     * Removal uses equals on CardsListItemViewModel, and the list object itself is posted again.
     */
    fun removeTemporaryCard(card: CardsListItemViewModel) {
        tempCardsList.remove(card)
        cards.postValue(tempCardsList)
    }

    /**
     * Writes every temporary card and its link to this device. Cards are inserted when the value
     * is not stored yet and updated when the names differ, and the links are inserted in one batch
     * at the end.
     */
    fun saveTemporaryCards() {
        viewModelScope.launch(Dispatchers.IO) {
            val listRel = ArrayList<DeviceMeshCardCrossRef>()
            tempCardsList.forEach { card ->

                val databaseCard = cardRepository.getCardByValue(card.value)
                var insertedId: Long
                // An existing card keeps its database id; a new one uses the id returned by
                // insertCard.
                if (databaseCard != null) {
                    insertedId = databaseCard.idCard
                } else {
                    insertedId = cardRepository.insertCard(
                        Card(
                            name = card.name ?: card.value,
                            value = card.value,
                            meshAddress = deviceMesh.unicast_address,
                            //a card of type UNKNOWN is stored as DESFIRE
                            type =
                                if (card.type.value == NfcType.UNKNOWN.value) NfcType.DESFIRE.value else card.type.value,
                            timed = card.timed
                        )
                    )
                }
                // A new card has a null databaseCard, so this check also passes for it whenever
                // card.name is not null, and updateCard writes the same values again under the new
                // id.
                if (databaseCard?.name != card.name) {
                    cardRepository.updateCard(
                        name = card.name ?: card.value,
                        value = card.value,
                        meshAddress = deviceMesh.unicast_address,
                        //a card of type UNKNOWN is stored as DESFIRE
                        type =
                            if (card.type.value == NfcType.UNKNOWN.value) NfcType.DESFIRE.value else card.type.value,
                        timed = card.timed,
                        idCard = insertedId
                    )
                }

                // Links are saved as not synced and not deleted, using position 0xFE when the card
                // has none.
                listRel.add(
                    DeviceMeshCardCrossRef(
                        unicast_address = deviceMesh.unicast_address,
                        idCard = insertedId,
                        sync = false,
                        isDeleted = false,
                        position = card.position ?: 0xFE
                    )
                )
            }
            // cardsSaved is posted only after every card has been handled and the batch insert has
            // returned.
            cardRepository.insertRelations(listRel)
            cardsSaved.postValue(true)
        }
    }


}
