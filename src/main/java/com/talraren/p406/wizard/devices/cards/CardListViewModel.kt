/*
 * Drives a wizard screen that lists the NFC cards linked to one mesh device, identified by its
 * unicast address. Cards and their cross-reference relations are read from CardRepository on the
 * IO dispatcher. Only relations not marked deleted become list items, which are sorted by
 * lowercase name and posted to `cards`, while the raw cards go to `cardsByDb`. Removing a card
 * picks one of three paths based on its relation, then schedules a full JSON backup, reloads the
 * list and recounts the unsynced relations. Dependency injection runs in init before anything
 * reads the lateinit fields, and both onCleared and cleanData return the mesh status callbacks to
 * nrfMeshRepository.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshManagerApi

/**
 * The `message` argument is a format string with one placeholder, which init fills with the device
 * name. The `deviceMesh` argument fixes the unicast address used by every repository query in this
 * class except the test insert.
 */
class CardListViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    message: String,
    val deviceMesh: DeviceMesh
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Holds the formatted info text with the device name coloured yellow. It is built once in init
     * and never rebuilt if the device is renamed.
     */
    var message: SpannableString
    var cardsList: List<CardsListItemViewModel> = ArrayList()
    /**
     * Receives the sorted list items after each reload. Values are posted, so observers see them
     * on the main thread.
     */
    var cards = MutableLiveData<List<CardsListItemViewModel>>()

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    val cardRepository: CardRepository
    val deviceRepo : DeviceRepository

    /**
     * Runs on the main looper, and any callbacks still pending on it are dropped in onCleared.
     */
    private val mTimeoutHandler = Handler(Looper.getMainLooper())

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    var mHandler = Handler(Looper.getMainLooper())

    /**
     * Counts the relations for this device whose `sync` flag is false. It stays 0 until
     * getCardsBySynchronizeSize runs, and init does not call that method.
     */
    val cardsBySynchSize: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Holds every card returned for the device, including cards whose relation is marked deleted,
     * unlike `cards`.
     */
    val cardsByDb = MutableLiveData<List<Card>>()

    init {
        // The device name is inserted into the caller's format string, so "Cards of %s" with name
        // "Hall" gives "Cards of Hall". The same name is then passed as the part to colour
        // differently.
        val infoMessage = String.format(message, deviceMesh.name)
        this.message = makeTextDoubleColored(
            infoMessage,
            deviceMesh.name,
            ContextCompat.getColor(application, R.color.yellow)
        )

        cardRepository = CardRepository(application)
        deviceRepo = DeviceRepository(application)
        (application as TalrarenApplication).androidInjector().inject(this)
        // Loads the first list off the main thread, because the repository calls are made directly
        // on the current dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            getCardsToDb()
        }
    }

    /**
     * Chooses how to remove card `idCard` from this device. With no relation, the card row itself
     * is deleted. If the relation is synced or already flagged deleted, it is rewritten with the
     * flags false and true while keeping its position. Otherwise, when it is unsynced and not
     * deleted, the relation row alone is deleted.
     */
    fun updateCardAndDevice(idCard: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val relation = cardRepository.getRelationDevice(deviceMesh.unicast_address, idCard)
            // A card with no link to this device is treated as orphaned and deleted by id.
            if (relation == null) {
                cardRepository.deleteCardById(idCard)
            } else if (relation.sync || relation.isDeleted) {
                // The new cross-reference keeps `relation.position`, so the card's slot on the
                // device is preserved while its flags change.
                cardRepository.updateCardAndDevice(
                    DeviceMeshCardCrossRef(
                        deviceMesh.unicast_address,
                        idCard,
                        false,
                        true,
                        relation.position
                    )
                )
            } else {
                // Only the link to this device is removed here, and the card row stays in the card
                // table.
                cardRepository.deleteRelationById(deviceMesh.unicast_address, idCard)
            }
            // The backup is scheduled before the reload. getCardsToDb starts its own coroutine and
            // returns at once, so the recount that follows runs alongside the reload rather than
            // after it.
            triggerCloudUpload()
            getCardsToDb()
            getCardsBySynchronizeSize()
        }
    }

    /**
     * Does the same callback hand-back as onCleared, for callers that need it before the ViewModel
     * is cleared.
     */
    fun cleanData() {
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending callback and message on this handler, whatever its
        // token.
        mTimeoutHandler.removeCallbacksAndMessages(null)
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    /**
     * Rebuilds the list from the database inside a nested coroutine on IO, so the suspend call
     * returns before the data is read. A card produces one item for each non-deleted relation with
     * the same id. For example, with cards 1, 2 and 3, where card 2's relation is flagged deleted,
     * the list holds two items.
     */
    private suspend fun getCardsToDb() {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceMeshAndCards = cardRepository.getCardsByDevice(deviceMesh.unicast_address)
            val relations = cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
            val listCard = mutableListOf<CardsListItemViewModel>()
            // `cards` on the query result must be non-null, and the `!!` throws inside the
            // coroutine if it is null.
            cardsByDb.postValue(deviceMeshAndCards.cards!!)

            // Nested scan over cards times relations. A card with no matching relation is left
            // out, and duplicate matching relations would add the card more than once.
            for (card in deviceMeshAndCards.cards!!) {
                for (relationship in relations) {
                    if (card.idCard == relationship.idCard && !relationship.isDeleted) {
                        listCard.add(
                            CardsListItemViewModel(
                                name = card.name,
                                value = card.value,
                                type = NfcType.valueOf(card.type),
                                id = card.idCard,
                                null,
                                false,
                                false,
                                ArrayList(),
                                null,
                                null,
                                sync = relationship.sync,
                                timed = card.timed
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // Sorts with the default locale, and items with a null name come first because
                // `sortedBy` orders null before any value.
                val sortedList = listCard.sortedBy { it.name?.lowercase(Locale.getDefault()) }
                cards.postValue(sortedList)

            }
        }
    }

    /**
     * The filter re-checks the address and keeps relations with `sync` false, including those
     * flagged deleted. For example, relations (sync=false), (sync=true) and (sync=false, deleted)
     * give 2.
     */
    fun getCardsBySynchronizeSize() {
        viewModelScope.launch(Dispatchers.IO) {
            val relations =
                cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address).filter {
                    !it.sync && it.unicast_address == deviceMesh.unicast_address
                }

            cardsBySynchSize.postValue(relations.size)
        }
    }

    /**
     * Prefixes the count with a space, so "cards pending" and 3 give "3 cards pending".
     */
    fun getCardMessageOffline(message: String, size: Int): String {
        return size.toString() + " " + message
    }

    /** Added for test */
    fun insertCardsTest(unicast: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // This clears every card in the repository, not only those linked to `unicast`, before
            // the relations for that device are removed.
            cardRepository.deleteAllCards()
            cardRepository.deleteAllRelationsByMeshDevice(unicast)
            val listCodeCards = arrayListOf<String>(
                "04:B7:B7:22:98:1A:10",
                "04:B7:B7:22:98:1A:20",
                "04:B7:B7:22:98:1A:30",
                "04:B7:B7:22:98:1A:40",
                "04:B7:B7:22:98:1A:50",
                "04:B7:B7:22:98:1A:60",
                "04:B7:B7:22:98:1A:70",
                "04:B7:B7:22:98:1A:80",
                "04:B7:B7:22:98:1A:90",
                "04:B7:B7:22:98:1A:11",
                "04:B7:B7:22:98:1A:21",
                "04:B7:B7:22:98:1A:31",
                "04:B7:B7:22:98:1A:41",
                "04:B7:B7:22:98:1A:51",
                "04:B7:B7:22:98:1A:61",
                "04:B7:B7:22:98:1A:71",
                "04:B7:B7:22:98:1A:81",
                "04:B7:B7:22:98:1A:91",
                "04:B7:B7:22:98:1A:12",
                "04:B7:B7:22:98:1A:22",
                "04:B7:B7:22:98:1A:32",
                "04:B7:B7:22:98:1A:42",
                "04:B7:B7:22:98:1A:52",
                "04:B7:B7:22:98:1A:62",
                "04:B7:B7:22:98:1A:72",
                "04:B7:B7:22:98:1B:10",
                "04:B7:B7:22:98:1B:20",
                "04:B7:B7:22:98:1B:30",
                "04:B7:B7:22:98:1B:40",
                "04:B7:B7:22:98:1B:50",
                "04:B7:B7:22:98:1B:60",
                "04:B7:B7:22:98:1B:70",
                "04:B7:B7:22:98:1B:80",
                "04:B7:B7:22:98:1B:90",
                "04:B7:B7:22:98:1B:11",
                "04:B7:B7:22:98:1B:21",
                "04:B7:B7:22:98:1B:31",
                "04:B7:B7:22:98:1B:41",
                "04:B7:B7:22:98:1B:51",
                "04:B7:B7:22:98:1B:61",
                "04:B7:B7:22:98:1B:71",
                "04:B7:B7:22:98:1B:81",
                "04:B7:B7:22:98:1B:91",
                "04:B7:B7:22:98:1B:12",
                "04:B7:B7:22:98:1B:22",
                "04:B7:B7:22:98:1B:32",
                "04:B7:B7:22:98:1B:42",
                "04:B7:B7:22:98:1B:52",
                "04:B7:B7:22:98:1B:62",
                "04:B7:B7:22:98:1B:72",
                "04:B7:B7:22:98:1C:10",
                "04:B7:B7:22:98:1C:20",
                "04:B7:B7:22:98:1C:30",
                "04:B7:B7:22:98:1C:40",
                "04:B7:B7:22:98:1C:50",
                "04:B7:B7:22:98:1C:60",
                "04:B7:B7:22:98:1C:70",
                "04:B7:B7:22:98:1C:80",
                "04:B7:B7:22:98:1C:90",
                "04:B7:B7:22:98:1C:11",
                "04:B7:B7:22:98:1C:21",
                "04:B7:B7:22:98:1C:31",
                "04:B7:B7:22:98:1C:41",
                "04:B7:B7:22:98:1C:51",
                "04:B7:B7:22:98:1C:61",
                "04:B7:B7:22:98:1C:71",
                "04:B7:B7:22:98:1C:81",
                "04:B7:B7:22:98:1C:91",
                "04:B7:B7:22:98:1C:12",
                "04:B7:B7:22:98:1C:22",
                "04:B7:B7:22:98:1C:32",
                "04:B7:B7:22:98:1C:42",
                "04:B7:B7:22:98:1C:52",
                "04:B7:B7:22:98:1C:62",
                "04:B7:B7:22:98:1C:72",
                "04:B7:B7:22:98:1D:10",
                "04:B7:B7:22:98:1D:20",
                "04:B7:B7:22:98:1D:30",
                "04:B7:B7:22:98:1D:40",
                "04:B7:B7:22:98:1D:50",
                "04:B7:B7:22:98:1D:60",
                "04:B7:B7:22:98:1D:70",
                "04:B7:B7:22:98:1D:80",
                "04:B7:B7:22:98:1D:90",
                "04:B7:B7:22:98:1D:11",
                "04:B7:B7:22:98:1D:21",
                "04:B7:B7:22:98:1D:31",
                "04:B7:B7:22:98:1D:41",
                "04:B7:B7:22:98:1D:51",
                "04:B7:B7:22:98:1D:61",
                "04:B7:B7:22:98:1D:71",
                "04:B7:B7:22:98:1D:81",
                "04:B7:B7:22:98:1D:91",
                "04:B7:B7:22:98:1D:12",
                "04:B7:B7:22:98:1D:22",
                "04:B7:B7:22:98:1D:32",
                "04:B7:B7:22:98:1D:42",
                "04:B7:B7:22:98:1D:52",
                "04:B7:B7:22:98:1D:62",
                "04:B7:B7:22:98:1D:72",
                "04:B7:B7:22:98:1E:10",
                "04:B7:B7:22:98:1E:20",
                "04:B7:B7:22:98:1E:30",
                "04:B7:B7:22:98:1E:40",
                "04:B7:B7:22:98:1E:50",
                "04:B7:B7:22:98:1E:60",
                "04:B7:B7:22:98:1E:70",
                "04:B7:B7:22:98:1E:80",
                "04:B7:B7:22:98:1E:90",
                "04:B7:B7:22:98:1E:11",
                "04:B7:B7:22:98:1E:21",
                "04:B7:B7:22:98:1E:31",
                "04:B7:B7:22:98:1E:41",
                "04:B7:B7:22:98:1E:51",
                "04:B7:B7:22:98:1E:61",
                "04:B7:B7:22:98:1E:71",
                "04:B7:B7:22:98:1E:81",
                "04:B7:B7:22:98:1E:91",
                "04:B7:B7:22:98:1E:12",
                "04:B7:B7:22:98:1E:22",
                "04:B7:B7:22:98:1E:32",
                "04:B7:B7:22:98:1E:42",
                "04:B7:B7:22:98:1E:52",
                "04:B7:B7:22:98:1E:62",
                "04:B7:B7:22:98:1E:72",
                "04:B7:B7:22:98:1F:10",
                "04:B7:B7:22:98:1F:20",
                "04:B7:B7:22:98:1F:30",
                "04:B7:B7:22:98:1F:40",
                "04:B7:B7:22:98:1F:50",
                "04:B7:B7:22:98:1F:60",
                "04:B7:B7:22:98:1F:70",
                "04:B7:B7:22:98:1F:80",
                "04:B7:B7:22:98:1F:90",
                "04:B7:B7:22:98:1F:11",
                "04:B7:B7:22:98:1F:21",
                "04:B7:B7:22:98:1F:31",
                "04:B7:B7:22:98:1F:41",
                "04:B7:B7:22:98:1F:51",
                "04:B7:B7:22:98:1F:61",
                "04:B7:B7:22:98:1F:71",
                "04:B7:B7:22:98:1F:81",
                "04:B7:B7:22:98:1F:91",
                "04:B7:B7:22:98:1F:12",
                "04:B7:B7:22:98:1F:22",
                "04:B7:B7:22:98:1F:32",
                "04:B7:B7:22:98:1F:42",
                "04:B7:B7:22:98:1F:52",
                "04:B7:B7:22:98:1F:62",
                "04:B7:B7:22:98:1F:72",
                "04:B7:B7:22:98:2A:10",
                "04:B7:B7:22:98:2A:20",
                "04:B7:B7:22:98:2A:30",
                "04:B7:B7:22:98:2A:40",
                "04:B7:B7:22:98:2A:50",
                "04:B7:B7:22:98:2A:60",
                "04:B7:B7:22:98:2A:70",
                "04:B7:B7:22:98:2A:80",
                "04:B7:B7:22:98:2A:90",
                "04:B7:B7:22:98:2A:11",
                "04:B7:B7:22:98:2A:21",
                "04:B7:B7:22:98:2A:31",
                "04:B7:B7:22:98:2A:41",
                "04:B7:B7:22:98:2A:51",
                "04:B7:B7:22:98:2A:61",
                "04:B7:B7:22:98:2A:71",
                "04:B7:B7:22:98:2A:81",
                "04:B7:B7:22:98:2A:91",
                "04:B7:B7:22:98:2A:12",
                "04:B7:B7:22:98:2A:22",
                "04:B7:B7:22:98:2A:32",
                "04:B7:B7:22:98:2A:42",
                "04:B7:B7:22:98:2A:52",
                "04:B7:B7:22:98:2A:62",
                "04:B7:B7:22:98:2A:72",
                "04:B7:B7:22:98:2B:10",
                "04:B7:B7:22:98:2B:20",
                "04:B7:B7:22:98:2B:30",
                "04:B7:B7:22:98:2B:40",
                "04:B7:B7:22:98:2B:50",
                "04:B7:B7:22:98:2B:60",
                "04:B7:B7:22:98:2B:70",
                "04:B7:B7:22:98:2B:80",
                "04:B7:B7:22:98:2B:90",
                "04:B7:B7:22:98:2B:11",
                "04:B7:B7:22:98:2B:21",
                "04:B7:B7:22:98:2B:31",
                "04:B7:B7:22:98:2B:41",
                "04:B7:B7:22:98:2B:51",
                "04:B7:B7:22:98:2B:61",
                "04:B7:B7:22:98:2B:71",
                "04:B7:B7:22:98:2B:81",
                "04:B7:B7:22:98:2B:91",
                "04:B7:B7:22:98:2B:12",
                "04:B7:B7:22:98:2B:22",
                "04:B7:B7:22:98:2B:32",
                "04:B7:B7:22:98:2B:42",
                "04:B7:B7:22:98:2B:52",
                "04:B7:B7:22:98:2B:62",
                "04:B7:B7:22:98:2B:72"
            )
            // The list holds 200 codes: six groups from 1A to 1F and two groups 2A and 2B, each
            // with 25 entries. That matches the 0 to 199 indexes named by getName200CardsTest.
            val size = listCodeCards.size
            for (index in 0 until size) {
                // The id returned by the insert is what links the new relation to the card just
                // stored. Both flags are false, and the position follows list order.
                val id = cardRepository.insertCard(
                    Card(
                        name = getName200CardsTest(index),
                        value = listCodeCards[index],
                        meshAddress = unicast,
                        type = unicast,
                        timed = Random().nextBoolean()
                    )
                )
                cardRepository.insertRelation(
                    DeviceMeshCardCrossRef(
                        unicast,
                        id,
                        false,
                        false,
                        index
                    )
                )
            }

            val deviceMeshAndCards = cardRepository.getCardsByDevice(unicast)
            val relations = cardRepository.getRelationsByUnicastAddress(unicast)
            val listCard = mutableListOf<CardsListItemViewModel>()
            // Same rebuild as getCardsToDb, except that `timed` is not passed to the item and the
            // address is `unicast`.
            cardsByDb.postValue(deviceMeshAndCards.cards!!)

            for (card in deviceMeshAndCards.cards!!) {
                for (relationship in relations) {
                    if (card.idCard == relationship.idCard && !relationship.isDeleted) {
                        listCard.add(
                            CardsListItemViewModel(
                                name = card.name,
                                value = card.value,
                                type = NfcType.valueOf(card.type),
                                id = card.idCard,
                                null,
                                false,
                                false,
                                ArrayList(),
                                null,
                                null,
                                sync = relationship.sync
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main) {
                Toast.makeText(
                    getApplication<Application>() as TalrarenApplication,
                    "Cards added",
                    Toast.LENGTH_SHORT
                ).show()

                // Uses the root locale and requires a non-null name, which holds here because
                // every test card gets a generated name.
                val sortedList = listCard.sortedBy { it.name!!.lowercase(Locale.ROOT) }
                cards.postValue(sortedList)
            }
        }
    }

    /**
     * Maps each block of ten indexes to a letter, skipping i, so index 57 gives "Card f57" and
     * index 85 gives "Card j85". Any index of 190 or more, or a negative one, falls to the last
     * branch, so 195 gives "Card u195".
     */
    private fun getName200CardsTest(index: Int): String {
        return if (index < 10) {
            "Card a$index"
        } else if (index < 20) {
            "Card b$index"
        } else if (index < 30) {
            "Card c$index"
        } else if (index < 40) {
            "Card d$index"
        } else if (index < 50) {
            "Card e$index"
        } else if (index < 60) {
            "Card f$index"
        } else if (index < 70) {
            "Card g$index"
        } else if (index < 80) {
            "Card h$index"
        } else if (index < 90) {
            "Card j$index"
        } else if (index < 100) {
            "Card k$index"
        } else if (index < 110) {
            "Card l$index"
        } else if (index < 120) {
            "Card m$index"
        } else if (index < 130) {
            "Card n$index"
        } else if (index < 140) {
            "Card o$index"
        } else if (index < 150) {
            "Card p$index"
        } else if (index < 160) {
            "Card q$index"
        } else if (index < 170) {
            "Card r$index"
        } else if (index < 180) {
            "Card s$index"
        } else if (index < 190) {
            "Card t$index"
        } else {
            "Card u$index"
        }
    }

    /**
     * Enqueues a backup job of type ALL through WorkManager for the plant currently selected in
     * `preferencesRepo`. updateCardAndDevice calls it after every removal path.
     */
    private fun triggerCloudUpload() {
        UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepo.currentSelectedPlantUid,
            true
        )
    }
}
