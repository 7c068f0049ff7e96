/*
 * Checks whether the NFC cards stored on one mesh device match the cards the app's database links
 * to it, and can push the database's set back onto the device. On creation the device row is
 * loaded and a paged read starts. Each read request carries the offset taken from the previous
 * reply, decoded records pile up in deviceCardInfoList, and the last page hands that list to
 * CheckCoherenceBlock. Synchronizing first sends a delete-all command, and on its reply builds add
 * and delete payloads from the stored relations and sends them one by one. Each exchange arms the
 * shared timeout, installs fresh mesh status callbacks before sending and replaces the single
 * disposable, while UI state goes out through LiveData postValue from IO and Rx threads.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canCrossReleUseNewProtocol
import com.talraren.p406.utils.toHex
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils

/**
 * View model for the coherence step of the wizard; deviceId selects the device row to load, while
 * deviceName and ambientName only feed the displayed texts.
 */
class VerifyCardsCoherenceOperationViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    private val deviceId: Long,
    private val deviceName: String,
    private val ambientName: String,
) : WizardViewModel(application, toolbarModel) {

    /**
     * Assigned from the IO coroutine in init; readCardsFromDevice checks isInitialized, but the
     * delete and sync paths read it directly and so depend on that load having finished.
     */
    lateinit var deviceMesh: DeviceMesh private set
    /**
     * Injected in init before the load coroutine is launched, so it is set by the time the first
     * message is sent.
     */
    @Inject internal lateinit var meshManagerApi: MeshManagerApi
    @Inject internal lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject internal lateinit var deviceMessageManager: DeviceMessageManager

    /**
     * Holds the one live device exchange; each send pipeline disposes the previous one before
     * subscribing, which cancels an exchange still waiting for its reply.
     */
    private var disposable: Disposable? = null

    /**
     * Toolbar titles keyed by screen state: "default" while reading and showing results, "sync"
     * while sending, "sync_fail" after an error in the sync pipeline.
     */
    private val titleList = mapOf(
        "default" to application.getString(R.string.card_consistency_card_check_button),
        "sync" to application.getString(R.string.verify_cards_coherence_dialog_title_sync),
        "sync_fail" to application.getString(R.string.sync_process_been_failed_title),
    )

    /**
     * Body texts per state; "default" is formatted with the device and ambient names and "sync"
     * with the device name, the others are shown as they are.
     */
    private val messageList = mapOf(
        "default" to application.getString(R.string.card_consistency_viewController_header_text),
        "no_diff" to application.getString(R.string.card_consistency_first_response),
        "diff" to application.getString(R.string.card_consistency_second_response),
        "sync" to application.getString(R.string.card_sync_process_text),
        "sync_fail" to application.getString(R.string.sync_process_been_failed_text),
    )

    /**
     * Location labels for mismatch rows: "device" for cards reported by the device, with the
     * device name filled in, and "app" for cards found in the database.
     */
    internal val cardLocationList = mapOf(
        "device" to application.getString(R.string.check_consistency_present_only_on).format(deviceName),
        "app" to application.getString(R.string.verify_cards_coherence_card_list_item_location_app),
    )

    /**
     * Format string that takes the number of mismatch rows, filled in by prepareDiff.
     */
    private val syncDetailsString = application.getString(R.string.check_consistency_sync_description_option)

    val syncDetailsMessage: MutableLiveData<String> = MutableLiveData()

    val message: MutableLiveData<SpannableString> = MutableLiveData()

    /**
     * Highlight color resolved once at construction and passed with the names to
     * makeTextDoubleColored.
     */
    val color = ContextCompat.getColor(application, R.color.yellow)

    val cardRepository = CardRepository(application)

    val deviceRepository = DeviceRepository(application)

    /**
     * Mismatch rows from the prepDiff methods; rows are only appended, so calling several of them
     * combines their rows, and prepareDiff publishes the combined list and its size.
     */
    internal val diffCardList = ArrayList<CardsListItemViewModel>()

    val cardList: MutableLiveData<List<CardsListItemViewModel>> = MutableLiveData()

    val isCommunicationAnimationPlayable: MutableLiveData<Boolean> = MutableLiveData(true)

    val isCardListVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val isSuccessAnimationPlayable = MutableLiveData(false)

    val setAnimation = MutableLiveData(DeviceType.None)

    /**
     * Decoded device records; every page of a read appends here and nothing in this class clears
     * it.
     */
    var deviceCardInfoList: MutableList<DeviceCardInfo> = ArrayList()

    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Used only for the response timeout, so removeCallbacksAndMessages(null) on it drops just the
     * pending timeout.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Runs when no reply cancelled it within DEVICE_RESPONSE_TIMEOUT and publishes the timeout
     * error text; it leaves the pipeline subscribed.
     */
    private val timeoutRunnable = Runnable {
        (application as TalrarenApplication).getString(R.string.error_descr_b017)
            .let { errorMessage.postValue(it) }
    }

    /**
     * Two-byte paging cursor appended to each read request; zero for the first page and
     * overwritten from each reply.
     */
    var offset: ByteArray = byteArrayOf(0x00, 0x00)

    init {
        // Runs before injection and before the device is loaded, so the reading text appears at
        // once.
        prepareDefault()
        (application as TalrarenApplication).androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepository.getDeviceById(deviceId)
            // Runs only after deviceMesh is assigned, so the guard in readCardsFromDevice lets
            // this first read through.
            withContext(Dispatchers.Main) { SetAnimationTypeCoroutine(this@VerifyCardsCoherenceOperationViewModel).run(); readCardsFromDevice() }
        }
    }

    /**
     * Starts synchronization by showing the sync texts and wiping the device; the re-upload
     * follows only once the device answers the delete-all command.
     */
    fun doSynchronize() {
        prepareSync()
        deleteAllCards()
    }

    private fun deleteAllCards() {
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        val deleteCardList = ArrayList<ByteArray>()
        // A single payload: the function prefix followed by the delete-all PID, with no card data.
        deleteCardList.add(Constants.CUSTOM_FUNCTION_PID + Constants.DELETE_ALL_CARD_PID)

        disposable?.dispose()
        // concatMap waits for each inner Flowable before sending the next payload; the inner
        // Flowable emits only when the callbacks object holding its emitter does, and each
        // emission is delayed by one second.
        disposable = Flowable.just(deleteCardList)
            .subscribeOn(Schedulers.io())
            .flatMapIterable(DeleteAllCardsTransform::invoke)
            .concatMap { bytes ->
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(DeleteAllCardsMeshCallbacks(this, emitter))
                    // The callbacks are installed before the send, so a fast status reply already
                    // has a listener.
                    deviceMessageManager.sendVendorModelMessage(
                        deviceMesh.unicast_address,
                        Constants.SET_OP_CODE,
                        bytes
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe(
                { meshMsg ->
                    timeoutHandler.removeCallbacksAndMessages(null)
                    // Only the device's reply to delete-all triggers encoding and sending the
                    // database set.
                    synchronizeCards()
                },
                { exception ->
                    if (exception !is UnknownHostException) {
                        // UnknownHostException is dropped; any other error is published while the
                        // screen stays in its sync state.
                        errorMessage.postValue(exception.localizedMessage)
                    }
                },
            )
    }

    /**
     * Reads one page of cards; handleReceivedMessage calls it again for each further page, so a
     * full read is a chain of calls sharing offset and deviceCardInfoList.
     */
    fun readCardsFromDevice() {
        // Until init has loaded deviceMesh there is nothing to read; init reads once it is loaded.
        if (!this::deviceMesh.isInitialized) return
        // Restores the default title and text, on every follow-up page too.
        prepareDefault()
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        // Devices on the newer protocol get the V2 read PID and reply with records carrying a
        // position byte; the same flag later drives parsing.
        val isNewProtocol = deviceMesh.canCrossReleUseNewProtocol()

        val readCardList = if (isNewProtocol) {
            arrayListOf(Constants.CUSTOM_FUNCTION_PID + Constants.READ_CARD_V2_PID + offset)
        } else {
            arrayListOf(Constants.CUSTOM_FUNCTION_PID + Constants.READ_CARD_PID + offset)
        }

        disposable?.dispose()
        disposable = Flowable.just(readCardList)
            .subscribeOn(Schedulers.io())
            .flatMapIterable(ReadCardsFromDeviceTransform::invoke)
            .concatMap { bytes ->
                Flowable.create<MeshMessage>({ emitter ->
                    deviceMessageManager.meshManagerApi.setMeshStatusCallbacks(
                        ReadCardsFromDeviceMeshCallbacks(
                            this,
                            emitter
                        )
                    )
                    deviceMessageManager.sendVendorModelMessage(
                        deviceMesh.unicast_address,
                        Constants.SET_OP_CODE,
                        bytes
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe(
                { meshMsg ->
                    timeoutHandler.removeCallbacksAndMessages(null)
                    // The protocol flag captured when the request was built is passed on, so the
                    // reply is parsed with the matching record length.
                    handleReceivedMessage(meshMsg, isNewProtocol)
                },
                { exception ->
                    if (exception !is UnknownHostException) {
                        errorMessage.postValue(exception.localizedMessage)
                    }
                },
            )
    }

    /**
     * Encodes database cards in the record layout that retrieveCardInfoListFromByteArray decodes:
     * type, value length, value bytes, XOR checksum and, on the newer protocol, the position.
     * Returns one array per card in the order of cards, which synchronizeCards relies on when
     * pairing by index.
     */
    private fun getCardsValue(
        cards: List<Card>,
        isNewProtocol: Boolean,
        cardRelations: List<DeviceMeshCardCrossRef>,
    ): List<ByteArray> {
        val returnList = ArrayList<ByteArray>()
        cards.forEach { card ->
            val cardValue = card.value.replace(":", "")
            // Values are stored as colon-separated hex, so "AA:BB" becomes "AABB" and then the
            // bytes AA BB.
            val valueBytes = MeshParserUtils.toByteArray(cardValue)
            // Byte count is half the hex digit count, so "AABB" gives 2.
            val valueSize = cardValue.length / 2
            var xor = 0
            for (valueByte in valueBytes) {
                // Taking the first byte as is equals XORing it into zero, so this is a plain XOR
                // of all value bytes; AA BB gives 0x11.
                xor = if (xor == 0) valueByte.toInt() else (xor xor valueByte.toInt())
            }
            // For a type 1 card "AA:BB" the old-protocol record is 01 02 AA BB 11.
            var cardBytes = byteArrayOf(card.type.toByte()) +
                    byteArrayOf(valueSize.toByte()) +
                    valueBytes +
                    xor.toByte()
            if (isNewProtocol) {
                val relation = cardRelations.find { it.idCard == card.idCard }
                // The position byte is added only when a relation for the card is found; without
                // one the record keeps the old length under the new protocol.
                if (relation != null) cardBytes += relation.position.toByte()
            }
            returnList.add(cardBytes)
        }
        return returnList
    }

    /**
     * Handles one read reply: takes the next offset, decodes the records after the eight header
     * bytes, then requests the next page or starts the comparison.
     */
    private fun handleReceivedMessage(message: MeshMessage?, isNewProtocol: Boolean) {
        message?.run {
            val returnCard: ByteArray

            // Replies longer than six bytes carry the next offset in bytes 6 and 7; shorter
            // replies use the message parameters as the offset.
            if (message.message!!.parameters!!.size > 6) {
                offset = message.message!!.parameters!!.copyOfRange(6, 8)
            } else {
                offset = message.parameters
            }

            // Combines the two offset bytes into one unsigned number; zero marks the last page.
            val offsetInt = MeshParserUtils.unsignedBytesToInt(offset[0], offset[1])
            returnCard = message.message!!.parameters!!.drop(8).toByteArray()
            retrieveCardInfoListFromByteArray(deviceCardInfoList, returnCard, isNewProtocol)
            // Another page is requested only when the offset is non-zero and this page held
            // records; otherwise the whole accumulated list, earlier pages included, is compared.
            if (offsetInt != 0 && returnCard.isNotEmpty()) readCardsFromDevice()
            else checkCoherence(deviceCardInfoList)
        }
    }

    /**
     * Decodes the record at the front of the array and recurses on the rest, adding one
     * DeviceCardInfo per record until nothing is left. Old records take value length plus 3 bytes;
     * newer ones add the position byte, for length plus 4. For example 01 02 AA BB 11 gives type 1
     * and uid "AABB". The checksum byte is skipped, not verified.
     */
    private fun retrieveCardInfoListFromByteArray(
        cardInfoList: MutableList<DeviceCardInfo>,
        byteArray: ByteArray,
        isNewProtocol: Boolean,
    ) {
        if (byteArray.isNotEmpty()) {
            val cardType = byteArray[0]
            val cardValueLength = byteArray[1]
            val cardValueBytes = byteArray.copyOfRange(2, cardValueLength + 2)
            // Uppercase hex with no separators, the form in which device uids are compared with
            // database values.
            val cardValue = cardValueBytes.toHex().uppercase(Locale.getDefault())
            var offset = 3
            var position: Int? = null
            if (isNewProtocol) {
                offset = 4
                // A record cut short before its position byte gets position 254 instead of failing
                // the whole reply.
                try {
                    position =
                        MeshParserUtils.unsignedByteToInt(
                            byteArray[cardValueLength + 3]
                        )
                } catch (e: Exception) {
                    position = 254
                }
            }
            cardInfoList.add(
                DeviceCardInfo(
                    cardValue,
                    cardType.toInt(),
                    position
                )
            )
            retrieveCardInfoListFromByteArray(
                cardInfoList,
                byteArray.drop(cardValueLength + offset).toByteArray(),
                isNewProtocol
            )
        }
    }

    private fun checkCoherence(deviceCardInfoList: List<DeviceCardInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The comparison runs in CheckCoherenceBlock on an IO coroutine, given the decoded
            // list and this view model.
            CheckCoherenceBlock(
                deviceCardInfoList,
                this@VerifyCardsCoherenceOperationViewModel
            ).run()
        }
    }

    //Card consistency responses
    internal fun prepDiffListFromApp(dbCardIdList: List<Long>) {
        // Adds one "app" row per database id, using the stored name, value and type, then
        // publishes the rows.
        dbCardIdList.forEach {
            cardRepository.getCardById(it).run {
                val name = this.name
                val value = this.value
                val type = NfcType.valueOf(this.type)
                val location = cardLocationList["app"]
                diffCardList.add(
                    CardsListItemViewModel(
                        name, value, type, null,
                        deviceMesh, null, null, null,
                        null, null, false, null, location
                    )
                )
            }
        }
        prepareDiff()
    }

    /**
     * Adds one "device" row per decoded record; a record whose uid and type match a stored card
     * shows its stored name and id, otherwise the uid serves as name and value with no id. Then
     * publishes the rows.
     */
    internal fun prepDiffListFromDevice(deviceCardInfoList: List<DeviceCardInfo>) {
        deviceCardInfoList.forEach {
            val cardId = cardRepository.getCardIdByValueAndType(
                it.uid,
                NfcType.valueOf(it.type)
            )
            if (cardId != null) {
                cardRepository.getCardById(cardId!!).run {
                    val name = this.name
                    val value = this.value
                    val type = NfcType.valueOf(this.type)
                    val location = cardLocationList["device"]
                    diffCardList.add(
                        CardsListItemViewModel(
                            name, value, type,
                            cardId, deviceMesh, null,
                            null, null, null, null,
                            false, null, location
                        )
                    )
                }
            } else {
                val name = it.uid
                val value = it.uid
                val type = NfcType.valueOf(it.type)
                val location = cardLocationList["device"]
                diffCardList.add(
                    CardsListItemViewModel(
                        name, value, type, null,
                        deviceMesh, null, null, null,
                        null, null, false, null, location
                    )
                )
            }
        }
        prepareDiff()
    }

    /**
     * Adds "app" rows for values in the database list but not in the device list; values with no
     * stored card are skipped, and nothing is published here.
     */
    internal fun prepDiffListFromApp(
        dbCardIdList: List<String>,
        deviceCardIdList: List<String>,
    ) {
        dbCardIdList.forEach {
            if (!deviceCardIdList.contains(it)) {
                val card = cardRepository.getCardByValue(it)
                if (card != null) {
                    val name = card.name
                    val value = card.value
                    val type = NfcType.valueOf(card.type)
                    val location = cardLocationList["app"]
                    diffCardList.add(
                        CardsListItemViewModel(
                            name, value, type, null,
                            deviceMesh, null, null, null, null,
                            null, false, null, location
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds "device" rows for values reported by the device but missing from the database list,
     * only when a stored card has that value; nothing is published here.
     */
    internal fun prepDiffListFromDevice(
        deviceCardIdList: List<String>,
        dbCardIdList: List<String>,
    ) {
        deviceCardIdList.forEach {
            if (!dbCardIdList.contains(it)) {
                cardRepository.getCardByValue(it)?.run {
                    val name = this.name
                    val value = this.value
                    val type = NfcType.valueOf(this.type)
                    val location = cardLocationList["device"]
                    diffCardList.add(
                        CardsListItemViewModel(
                            name, value, type, null,
                            deviceMesh, null, null, null,
                            null, null, false, null, location
                        )
                    )
                }
            }
        }
    }

    //Card synchronization
    private fun synchronizeCards() {
        // Builds payloads on an IO coroutine from every relation stored for this device's address,
        // including those marked deleted.
        viewModelScope.launch(Dispatchers.IO) {
            //get db list
            val dbCardList = cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)

            val synchronizeCardList = ArrayList<ByteArray>()
            val isNewProtocol = deviceMesh.canCrossReleUseNewProtocol()

            // Step 2: prepare synchronize list
            val cards = cardRepository.getCardsByCardsIds(dbCardList.map { it.idCard })
            val cardValues = getCardsValue(cards, isNewProtocol, dbCardList)

            // Pairs each card with its relation and encoded record; indexing works because
            // getCardsValue keeps the order of cards, and first throws if a card has no relation
            // in dbCardList.
            val cardsSync =
                cards.mapIndexed { index, card ->
                    CardRelationSync(
                        card,
                        dbCardList.first { it.idCard == card.idCard },
                        cardValues[index]
                    )
                }

            // Step 3: separate groups
            val cardPID = if (isNewProtocol) {
                Constants.ADD_CARD_V2_PID
            } else {
                Constants.ADD_CARD_PID
            }

            // Group by deleted flag and split each group into payloads of at most CARDS_MAX_TRANSFER cards
            synchronizeCardList.addAll(
                cardsSync.groupBy { it.relation.isDeleted }.flatMap {
                    // Deleted and non-deleted relations never share a payload. Each payload holds
                    // at most CARDS_MAX_TRANSFER records behind the function prefix and the delete
                    // or add PID.
                    it.value.chunked(Constants.CARDS_MAX_TRANSFER).map { chunk ->
                        Constants.CUSTOM_FUNCTION_PID + (if (it.key) Constants.DELETE_CARD_PID else cardPID) + chunk
                            .flatMap { it.bytes.asList() }
                    }
                })

            // The deleted and active groups are each split by CARDS_MAX_TRANSFER; with a limit of
            // 2, three active cards and one deleted card would give two add payloads and one
            // delete payload.
            synchronizeCards(synchronizeCardList, cardsSync)
        }
    }

    /**
     * Sends the payloads in order and counts replies; once there are as many replies as payloads,
     * it writes back to the database and shows success, and any pipeline error switches to the
     * failure state.
     */
    private fun synchronizeCards(
        cardPayloads: List<ByteArray>,
        cardsToSync: List<CardRelationSync>,
    ) {
        // Armed once for the whole batch; the first reply cancels it.
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        var numSentMessages = cardPayloads.size

        disposable?.dispose()
        disposable = Flowable.just(cardPayloads)
            .subscribeOn(Schedulers.io())
            .flatMapIterable(SynchronizeCardsTransform::invoke)
            .concatMap { bytes ->
                Utils.cardsFlow("Verify coherence - Sending add payload : " + MeshParserUtils.bytesToHex(bytes, false))
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(SynchronizeCardsMeshCallbacks(this, emitter))
                    deviceMessageManager.sendVendorModelMessage(
                        deviceMesh.unicast_address,
                        Constants.SET_OP_CODE,
                        bytes
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe(
                { meshMsg ->
                    timeoutHandler.removeCallbacksAndMessages(null)
                    numSentMessages--
                    if (numSentMessages <= 0) {
                        // The database update runs on its own coroutine, so the success state is
                        // posted without waiting for it.
                        updateSynchronizedCards(cardsToSync)
                        prepareSyncComplete()
                    }
                },
                { exception ->
                    prepareSyncFail()
                },
            )
    }

    private fun updateSynchronizedCards(cardsRelations: List<CardRelationSync>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs updateSynchronizedCardsTask on IO with the pairs that were sent.
            updateSynchronizedCardsTask(
                cardsRelations,
            )
        }
    }

    //preparation of interface
    private fun prepareDefault() {
        // The device and ambient names are passed for highlighting in the yellow color.
        toolbarTitle.postValue(titleList["default"])
        message.postValue(
            makeTextDoubleColored(messageList.getValue("default").format(deviceName, ambientName),
                arrayListOf(deviceName, ambientName),
                color
            )
        )
    }

    /**
     * Result when device and database agree: stops the communication animation and hides the list.
     */
    internal fun prepareNoDiff() {
        toolbarTitle.postValue(titleList["default"])
        message.postValue(SpannableString(messageList["no_diff"]))
        isCommunicationAnimationPlayable.postValue(false)
        isCardListVisible.postValue(false)
    }

    /**
     * Result with mismatches: shows the count text, the accumulated rows and the list.
     */
    internal fun prepareDiff() {
        toolbarTitle.postValue(titleList["default"])
        message.postValue(SpannableString(messageList["diff"]))
        syncDetailsMessage.postValue(syncDetailsString.format(diffCardList.size))

        isCommunicationAnimationPlayable.postValue(false)

        cardList.postValue(diffCardList)
        isCardListVisible.postValue(true)
    }

    private fun prepareSync() {
        toolbarTitle.postValue(titleList["sync"])
        message.postValue(
            makeTextDoubleColored(messageList.getValue("sync").format(deviceName),
                deviceName, color)
        )

        isCardListVisible.postValue(false)

        isCommunicationAnimationPlayable.postValue(true)
    }

    /**
     * The failure state shows the list again, so the rows that were to be synced stay visible.
     */
    private fun prepareSyncFail() {
        toolbarTitle.postValue(titleList["sync_fail"])
        message.postValue(SpannableString(messageList["sync_fail"]))

        isCardListVisible.postValue(true)
        isCommunicationAnimationPlayable.postValue(false)
    }

    /**
     * After the last sync reply: hides the list and switches to the success animation.
     */
    private fun prepareSyncComplete() {
        isCardListVisible.postValue(false)
        isCommunicationAnimationPlayable.postValue(false)
        isSuccessAnimationPlayable.postValue(true)
    }

    /**
     * One card reported by the device: uid as uppercase hex, numeric type, and position only on
     * the newer protocol, 254 when the record ended before it.
     */
    class DeviceCardInfo(
        val uid: String,
        val type: Int,
        val position: Int? = null,
    )

    /**
     * A card with its relation to this device and its encoded record; relation.isDeleted decides
     * between delete and add payloads.
     */
    internal class CardRelationSync(
        val card: Card,
        val relation: DeviceMeshCardCrossRef,
        val bytes: ByteArray,
    )
}
