/*
 * Builds the card list for a devices wizard step: it loads every device with its cards, pairs them
 * through card-to-device relations, and publishes a flat list of device header rows, each followed
 * by its card rows. Loading starts in the constructor on the IO dispatcher, and results reach the
 * UI only through postValue on the LiveData fields. The same pass counts unsynchronized and
 * deleted relations and turns the counts into a colored summary message, a pending-device count
 * and, when one device is pending, that device's mesh.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GatesListViewModel(application: Application, toolbarVm: ToolbarModel?, progressVm: ProgressModel?) : WizardViewModel(application, toolbarVm, progressVm) {

    var message = MutableLiveData("")

    var cardValue = MutableLiveData<Card>()

    var adapterList: List<CardsListItemViewModel> = ArrayList()
    var cards = MutableLiveData<List<CardsListItemViewModel>>()

    val cardRepository: CardRepository
    val deviceRepository: DeviceRepository
    val ambientRepository: AmbientRepository
    /**
     * Number of devices whose relations include a deleted or unsynchronized entry; it stays 0
     * until loading finishes.
     */
    var mAssociateDevicesSize = 0
    private val ambientRepo: AmbientRepository

    val mCardMessage = MutableLiveData<SpannableString>()
    /**
     * Unsynchronized card rows plus deleted relations; it is 0 until loading posts a value.
     */
    val cardsBySynchSize = MutableLiveData(0)
    val idPlant: String

    /**
     * Set only when exactly one device is pending, re-read from the repository by unicast address;
     * otherwise it keeps its previous value, starting as null.
     */
    var justOneDeviceMesh: DeviceMesh? = null

    init {
        cardRepository = CardRepository(application.baseContext)
        deviceRepository = DeviceRepository(application.baseContext)
        ambientRepository = AmbientRepository(application)

        idPlant = PreferencesRepository(application).currentSelectedPlantUid

        ambientRepo = AmbientRepository(application)

        // Repository reads run on the IO dispatcher, so each result is handed to the UI with
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            getAllDevicesAndCards()
        }
    }

    private suspend fun getAllDevicesAndCards() {
        // Sorting is case-insensitive; a device with a null mesh or null card list throws here.
        val devices = cardRepository.getAllDevicesAndCards().sortedBy { it.deviceMesh!!.name.lowercase(Locale.getDefault()) }
        for (d in devices) d.cards = d.cards!!.sortedBy { it.name.lowercase(Locale.getDefault()) }

        val cardsForAdapter = ArrayList<CardsListItemViewModel>()
        val temp = ArrayList<CardsListItemViewModel>()
        // Relations link a card id to a device unicast address and carry sync and deleted flags;
        // with no relations, no rows are built and the message reports nothing to do.
        val relations = cardRepository.getRelations()

        if (relations.isNotEmpty()) {
            for (d in devices) {
                if (d.cards.isNullOrEmpty()) continue

                // A header row has no card name, shows the device name as its header text and
                // keeps all relations for that device's address, which are later used to count
                // deleted entries.
                val header = CardsListItemViewModel(
                    null,
                    "",
                    NfcType.UNKNOWN,
                    0L,
                    d.deviceMesh!!,
                    false,
                    false,
                    null,
                    d.deviceMesh?.name,
                    d.cards,
                    true,
                    relations.filter { it.unicast_address == d.deviceMesh!!.unicast_address }
                )

                // A card gets one row for each relation that matches both its id and this device's
                // address, so duplicate relations produce duplicate rows.
                for (c in d.cards!!) {
                    for (r in relations) {
                        if (c.idCard == r.idCard && d.deviceMesh!!.unicast_address == r.unicast_address) {
                            val vm = CardsListItemViewModel(
                                c.name,
                                c.value,
                                NfcType.Companion.valueOf(c.type),
                                c.idCard,
                                d.deviceMesh!!,
                                false,
                                false,
                                ArrayList(),
                                null,
                                null,
                                r.sync,
                                timed = c.timed
                            )
                            // The header is added only once, just before its device's first
                            // matching card, and is looked up by identity. temp also keeps
                            // cards whose relation is deleted.
                            if (temp.find { it === header } == null) temp.add(header)
                            temp.add(vm)
                            // Deleted relations stay out of the visible list, but their header
                            // still lands in temp, so they are counted below.
                            if (!r.isDeleted) {
                                if (cardsForAdapter.find { it === header } == null) cardsForAdapter.add(header)
                                cardsForAdapter.add(vm)
                            }
                        }
                    }
                }
            }
        }

        withContext(Dispatchers.IO){
            val context = getApplication<TalrarenApplication>()
            // Headers are renamed in place before posting, so the posted list already carries the
            // ambient suffix.
            setHeadersName(cardsForAdapter.filter { it.header != null })

            cards.postValue(cardsForAdapter)

            // Header rows are built with sync set to true, so only card rows count here. Example:
            // one kept unsynchronized card plus one deleted relation on the same device give async
            // 1 and deleted 1, so asyncCards is 2 and pendingDevices holds 1 device.
            val async = cardsForAdapter.filter { !it.sync }.size
            val headers = temp.filter { it.header != null }
            val deleted = headers.sumOf { it.relations?.count { r -> r.isDeleted } ?: 0 }

            val asyncCards = async + deleted

            // devices with at least one deleted or not yet synchronized card
            val pendingDevices = headers.filter { it.relations?.any { c -> c.isDeleted || !c.sync } == true }
            if (pendingDevices.size == 1 && pendingDevices.first().deviceMesh != null) {
                justOneDeviceMesh =
                    deviceRepository.getDeviceMeshByUnicastAddress(pendingDevices.first().deviceMesh!!.unicast_address)
            }

            val pendingDevicesCount = pendingDevices.size

            mAssociateDevicesSize = pendingDevicesCount
            mCardMessage.postValue(
                if (asyncCards <= 0) {//nothing to do
                    SpannableString(context.getString(R.string.nothing_card_message))
                } else {//async cards
                    // The formatted string takes the card count and the device count, and both
                    // numbers are then highlighted in the accent color.
                    Utils.makeTextTripleColored(
                        String.format(context.getString(R.string.syncronize_with_cards_devices), asyncCards, pendingDevicesCount.toString()),
                        asyncCards.toString(),
                        pendingDevicesCount.toString(),
                        ContextCompat.getColor(context, R.color.colorAccent)
                    )
                }
            )

            cardsBySynchSize.postValue(asyncCards)
        }
    }

    /**
     * Fetches all ambients in a single repository call and appends " in <ambient name>" to each
     * header whose device ambient matches; headers without a match keep only the device name.
     */
    private fun setHeadersName(headers: List<CardsListItemViewModel>) {
        if (headers.isEmpty()) return
        val ambientIds = headers.map { it.deviceMesh?.id_ambient ?: 0L }
        val headerAmbient = ambientRepository.getAmbientSyncByList(ambientIds)
        headers.forEach { header ->
            headerAmbient.firstOrNull { it.id_ambient == header.deviceMesh?.id_ambient ?: 0L }?.apply {
                header.header = "${header.header} in $name"
            }
        }
    }
}
