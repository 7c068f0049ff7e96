/*
 * Gathers NFC cards scanned by the phone into a pending list for one mesh device, then writes them
 * to the card repository. A scan enters through handleScannedNfcCard, which checks the device's
 * stored cards, the pending list and a size cap. It then either reuses a card already in the
 * database or asks the UI for a name through showNewAssignCardNameDialog, and the named card
 * returns through showTempCardList. Every add and remove edits tempListOfCards while holding
 * tempCardsMutex and posts the result to cards. saveTemporaryCards takes a snapshot of the list,
 * inserts or renames each card, stores one relation per card and then sets isSaveComplete.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.nfc.di.NfcInfo
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.cards.type.TimedCardType
import com.talraren.p406.wizard.devices.cards.utils.CardUtils
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Wizard step that binds scanned cards to deviceMesh, whose unicast_address keys every repository
 * query below.
 */
class NfcCardSmartphoneViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    baseMessage: String,
    val deviceMesh: DeviceMesh
): WizardViewModel(application, toolbarModel) {

    /**
     * baseMessage is formatted with an empty string as its argument, so any placeholder in it is
     * dropped before it goes to makeTextDoubleColored.
     */
    val message: SpannableString = makeTextDoubleColored(
        String.format(baseMessage, ""),
        "",
        ContextCompat.getColor(application, R.color.yellow))

    /**
     * The device name fills the header template and is also passed to makeTextDoubleColored with
     * the yellow color.
     */
    val listMessage: SpannableString = makeTextDoubleColored(
        String.format(application.getString(R.string.add_card_phone_nfc_header_message), deviceMesh.name),
        deviceMesh.name,
        ContextCompat.getColor(application, R.color.yellow))

    /**
     * Number of relations stored for this device, filled in by init. It stays 0 until that
     * coroutine finishes, so a very early scan is checked against the cap as if the device had no
     * cards.
     */
    private var cardsSize = 0

    /**
     * Pending cards not yet saved. Adds replace this reference with a new sorted ArrayList, so
     * read or change it only while holding tempCardsMutex.
     */
    internal var tempListOfCards: ArrayList<CardsListItemViewModel> = arrayListOf()
    private val tempCardsMutex = Mutex()
    var cards = SingleLiveEvent<List<CardsListItemViewModel>>()
    var length: Int? = 0

    val cardRepository = CardRepository(application)
    val deviceRepository = DeviceRepository(application)
    val isDialogVisible = MutableLiveData(false)
    val isSuccessAnimationPlayable = MutableLiveData(false)
    val showNewAssignCardNameDialog = MutableLiveData<NfcInfo>()
    val showErrorDialogCardLimit = MutableLiveData(false)
    val isCardAlreadyConfigured = MutableLiveData(false)
    val isSaveComplete = MutableLiveData(false)

    /**
     * Counts the relations whose unicast_address matches this device, off the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val relations = cardRepository.getRelations()
            cardsSize = relations.count {
                it.unicast_address == deviceMesh.unicast_address
            }
        }
    }

    /**
     * Each emission of cards becomes true when the list is non-empty and is also pushed to
     * visConfirm. Every call builds a new LiveData, so observe it once.
     */
    fun isCardListVisible(): LiveData<Boolean> = cards.switchMap {
        val isVisible = it.isNullOrEmpty().not()
        visConfirm.postValue(isVisible)
        MutableLiveData(isVisible)
    }

    fun handleScannedNfcCard(nfcInfo: NfcInfo) {
        // A scan with an empty uid is ignored.
        if (nfcInfo.uid.isNotEmpty()) {
            checkCardExistence(nfcInfo)
        }
    }

    /**
     * Decides what a scan leads to. A uid and type already linked to this device, or already
     * pending, raise isCardAlreadyConfigured. Otherwise, if stored plus pending cards reach
     * CARDS_MAX_RETENTION, the limit dialog is shown instead. For example, with a limit of 5,
     * three stored cards and two pending give 5 >= 5, so the new card is refused.
     */
    private fun checkCardExistence(nfcInfo: NfcInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val connectedCards = cardRepository.getCardsByDevice(deviceMesh.unicast_address)
            val isCardAlreadyPresentInRoom = cardRepository.getCardByValue(nfcInfo.uid)

            // The stored check compares against the raw type value, while the pending check
            // compares NfcType objects. A null cards list yields null, which counts as absent.
            val existsCardInDb =
                connectedCards.cards?.any { it.value == nfcInfo.uid && it.type == nfcInfo.type.value }
            val existsCardInTemp = tempCardsMutex.withLock {
                tempListOfCards.any { it.value == nfcInfo.uid && it.type == nfcInfo.type }
            }


            if (existsCardInDb != true && !existsCardInTemp) {
                if (cardsSize + tempListOfCards.size >= Constants.CARDS_MAX_RETENTION) {
                    showErrorDialogCardLimit.postValue(true)
                } else {
                    // A uid found anywhere in the database is reused with its stored name and
                    // type, so no naming dialog appears.
                    if (isCardAlreadyPresentInRoom != null) {
                        addTemporaryCardAlreadyPresentInDB(isCardAlreadyPresentInRoom)
                    } else {
                        showNewAssignCardNameDialog.postValue(nfcInfo)
                    }
                }
            } else {
                isCardAlreadyConfigured.postValue(true)
            }
        }
    }

    /**
     * Adds a named card, matching pending entries by uid only. An empty cardName falls back to the
     * uid. The position comes from CardUtils.getAvailablePosition, given the device's stored
     * relations, the timed flag and the positions already held by pending cards.
     */
    private fun addTemporaryCard(cardName: String, nfcInfo: NfcInfo, cardType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            tempCardsMutex.withLock {
            val existsCardInTemp = tempListOfCards.any { it.value == nfcInfo.uid }

            if (!existsCardInTemp) {
                val relations = cardRepository
                    .getRelationsByUnicastAddress(deviceMesh.unicast_address)

                val isTimedCard = cardType == TimedCardType.CARD_TYPE_TIME_RANGE.value
                val positionsTemp = tempListOfCards.map { it.position }

                val temporaryCard = CardsListItemViewModel(
                    name = if (cardName.isEmpty()) nfcInfo.uid else cardName,
                    value = nfcInfo.uid,
                    type = nfcInfo.type,
                    timed = isTimedCard,
                    position = CardUtils.getAvailablePosition(
                        relations,
                        isTimedCard, positionsTemp
                    )
                )
                tempListOfCards.add(temporaryCard)
                // The sort ignores case and uses the default locale. Entries with a null name sort
                // first.
                tempListOfCards =
                    ArrayList(tempListOfCards.sortedBy { it.name?.lowercase(Locale.getDefault()) })
            } else {
                // When the same uid is already pending under another name, that entry is renamed
                // in place (an empty name becomes the uid) and the list is sorted again.
                val existsCardNameDiff = tempListOfCards.any {
                    it.value == nfcInfo.uid && it.name != cardName
                }

                if (existsCardNameDiff) {
                    tempListOfCards.find { it.value == nfcInfo.uid }?.let {
                        it.name = if (cardName.isNotEmpty()) cardName else nfcInfo.uid
                    }
                    tempListOfCards = ArrayList(tempListOfCards.sortedBy {
                        it.name?.lowercase(Locale.getDefault())
                    })
                }
            }
            // Posting happens while the mutex is still held, so observers receive the list as it
            // stood at the end of this change.
            withContext(Dispatchers.Main) {
                cards.postValue(tempListOfCards)
            }
            }

        }
    }

    /**
     * Called once the user has chosen a name. It shows the close and confirm controls before the
     * card is added in the background.
     */
    fun showTempCardList(cardName: String, nfcInfo: NfcInfo, cardType: Int) {
        visClose.postValue(true)
        visConfirm.postValue(true)
        addTemporaryCard(cardName, nfcInfo, cardType)

    }

    /**
     * Same add or rename flow as addTemporaryCard, but name, type and timed flag come from the
     * stored Card rather than from the scan.
     */
    private fun addTemporaryCardAlreadyPresentInDB(card: Card) {

        viewModelScope.launch(Dispatchers.IO) {
            tempCardsMutex.withLock {
            val existsCardInTemp = tempListOfCards.any { it.value == card.value }

            if (!existsCardInTemp) {
                val relations = cardRepository
                    .getRelationsByUnicastAddress(deviceMesh.unicast_address)

                val isTimedCard = card.timed
                val positionsTemp = tempListOfCards.map { it.position }

                val temporaryCard = CardsListItemViewModel(
                    name = card.name,
                    value = card.value,
                    type = NfcType.valueOf(card.type),
                    timed = card.timed,
                    position = CardUtils.getAvailablePosition(
                        relations,
                        isTimedCard, positionsTemp
                    )
                )
                tempListOfCards.add(temporaryCard)
                tempListOfCards =
                    ArrayList(tempListOfCards.sortedBy { it.name?.lowercase(Locale.getDefault()) })
            } else {
                val existsCardNameDiff = tempListOfCards.any {
                    it.value == card.value && it.name != card.name
                }

                if (existsCardNameDiff) {
                    tempListOfCards.find { it.value == card.value }?.let {
                        it.name = if (card.name.isNotEmpty()) card.name else card.value
                    }
                    tempListOfCards = ArrayList(tempListOfCards.sortedBy {
                        it.name?.lowercase(Locale.getDefault())
                    })
                }
            }
            withContext(Dispatchers.Main) {
                cards.postValue(tempListOfCards)
            }
            }

        }
    }

    /**
     * Removes by equality with the given item and runs on the main dispatcher, not on IO.
     */
    fun removeTemporaryCard(card: CardsListItemViewModel) {
        viewModelScope.launch {
            tempCardsMutex.withLock {
                tempListOfCards.remove(card)
                cards.postValue(tempListOfCards)
            }
        }
    }

    /**
     * Takes a copy under the lock, so the repository calls run without holding the mutex and later
     * edits to the list do not affect this save.
     */
    fun saveTemporaryCards() {
        viewModelScope.launch(Dispatchers.IO) {
            val relations = arrayListOf<DeviceMeshCardCrossRef>()
            tempCardsMutex.withLock { tempListOfCards.toList() }.forEach {
                var idCard: Long

                val card = cardRepository.getCardByValue(it.value)
                if (card != null) {
                    idCard = card.idCard
                } else {
                    idCard = cardRepository.insertCard(
                        Card(
                            name = it.name ?: it.value,
                            value = it.value,
                            meshAddress = deviceMesh.unicast_address,
                            type = it.type.value,
                            timed = it.timed
                        )
                    )
                }

                // For a newly inserted card, card is null, so this update also runs whenever the
                // item has a name. An existing card is updated only when its name differs.
                if (card?.name != it.name) {
                    cardRepository.updateCard(
                        name = it.name ?: it.value,
                        value = it.value,
                        meshAddress = deviceMesh.unicast_address,
                        type = it.type.value,
                        timed = it.timed,
                        idCard = idCard
                    )
                }

                // Each relation starts unsynced and not deleted. A pending card without a position
                // is stored with 0xFE.
                val relation = DeviceMeshCardCrossRef(
                    deviceMesh.unicast_address,
                    idCard = idCard,
                    sync = false,
                    isDeleted = false,
                    position = it.position ?: 0xFE
                )
                relations.add(relation)
            }
            // All relations are inserted in one call after the loop, and only then is completion
            // signalled.
            cardRepository.insertRelations(relations)
            isSaveComplete.postValue(true)
        }
    }
}
