/*
 * Lists the cards not yet linked to one mesh device and links the chosen ones to it.
 * loadCardsPlant reads every card with its devices on the IO dispatcher and drops cards already
 * tied to this device's unicast address. It fills mapAmbients, then posts sorted item view models
 * to cardsPlant and isEmptyList. Taps go through manageCardSelected, which must run on the main
 * thread because it sets LiveData directly. insertAllCardsSelected writes a cross-reference for
 * each card that gets a free position, then posts isCardSavedToDb once all inserts are done.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.CardAndDevicesMesh
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.cards.utils.CardUtils
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardsPlantManagementViewModel(
    application: Application,
    toolbarModel: ToolbarModel?,
    message: String,
    val deviceMesh: DeviceMesh
) : WizardViewModel(application, toolbarModel) {

    val cardsPlant = SingleLiveEvent<List<CardsListItemViewModel>>()
    var adapterList: List<CardsListItemViewModel> = ArrayList()
    val cardsSelected = MutableLiveData<List<CardsListItemViewModel>>()
    val isEmptyList = MutableLiveData(true)
    val cardRepository: CardRepository = CardRepository(application)
    val ambientRepository = AmbientRepository(application)
    var mapAmbients = HashMap<Long, String>()
    var cardsNumberToDevice = MutableLiveData(0)

    val isCardSavedToDb = MutableLiveData(false)
    var mCardsSelected = ArrayList<CardsListItemViewModel>()
    /**
     * Built once in init, with the device name shown in yellow inside the formatted text.
     */
    var message: SpannableString

    init {
        // The format string needs a placeholder for deviceMesh.name, and the double-bang throws if
        // makeTextDoubleColored returns null.
        this.message = Utils.makeTextDoubleColored(
            String.format(message, deviceMesh.name), deviceMesh.name,
            ContextCompat.getColor(application, R.color.yellow)
        )!!
    }


    fun loadCardsPlant() {
        viewModelScope.launch(Dispatchers.IO) {
            val cards = cardRepository.getCardWithDevices()
            val cardsList = removeExistingCardsOnDevice(cards, deviceMesh.name)
            // Runs before anything is posted, so mapAmbients already covers the listed cards when
            // observers receive them.
            getMapDeviceAmbient(cardsList)
            // Sorting lowercases names with the default locale, so "Zeta" and "alpha" come out as
            // "alpha", "Zeta".
            val listCardsViewModels = cardsList.sortedBy { it.card?.name?.lowercase(Locale.getDefault()) }
                .map {
                    CardsListItemViewModel(
                        it.card!!.name,
                        it.card!!.value,
                        NfcType.valueOf(it.card!!.type),
                        it.card!!.idCard,
                        null,
                        false,
                        false,
                        it.devices!!,
                        null,
                        null,
                        false,
                        timed = it.card?.timed ?: false
                    )
                }
            // postValue is used because this coroutine runs off the main thread.
            isEmptyList.postValue(listCardsViewModels.isEmpty())
            cardsPlant.postValue(listCardsViewModels)
        }
    }


    private fun getMapDeviceAmbient(cards: List<CardAndDevicesMesh>) {
        val listsAmbients = ArrayList<Long>()
        cards.forEach { card ->
            card.devices!!.forEach { device ->
                if (!listsAmbients.contains(device.id_ambient))
                    listsAmbients.add(device.id_ambient)
            }
        }

        val map = HashMap<Long, String>()
        // An ambient missing from the repository result gets no entry, so lookups for it return
        // null.
        ambientRepository.getAmbientSyncByList(listsAmbients)!!.forEach { ambient ->
            map[ambient.id_ambient] = ambient.name!!
        }

        mapAmbients = map
    }


    private fun removeExistingCardsOnDevice(
        cards: List<CardAndDevicesMesh>?,
        deviceName: String
    ): List<CardAndDevicesMesh> {
        val filteredCard = ArrayList<CardAndDevicesMesh>()
        cards?.forEach {
            // Matching is by unicast address, so only cards linked to this very device are left out.
            val deviceFinded =
                it.devices!!.find { item -> item.unicast_address == deviceMesh.unicast_address }
            // A card linked to devices 0x01 and 0x02 is dropped when this device is 0x02, and kept
            // when it is 0x03.
            if (deviceFinded == null) {
                filteredCard.add(it)
            }
        }
        return filteredCard
    }

    fun loadCardsNumberToDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            // The posted count is the number of cards already linked to this device's unicast
            // address.
            val deviceData =
                cardRepository.getCardsByDevice(deviceMesh.unicast_address).cards!!

            cardsNumberToDevice.postValue(deviceData.size)
        }
    }


    /**
     * Keys are card ids and values are the timed flag used to pick a position. This deviceMesh
     * parameter shadows the property.
     */
    fun insertAllCardsSelected(cardList: Map<Long, Boolean>, deviceMesh: DeviceMesh) {
        viewModelScope.launch(Dispatchers.IO) {
            cardList.forEach { (idCard, timed) ->
                val deviceMeshCardCrossRef = arrayListOf<DeviceMeshCardCrossRef>()
                // Used positions are reread on every iteration, after the previous card's insert,
                // so two cards never get the same position.
                val usedPosition =
                    cardRepository.getRelationsByUnicastAddress(deviceMesh.unicast_address)
                val position = CardUtils.getAvailablePosition(
                    usedPosition,
                    timed
                )

                // When no position is free, the card is skipped and insertRelations gets an empty
                // list.
                if (position != null)
                    deviceMeshCardCrossRef.add(
                        DeviceMeshCardCrossRef(
                            unicast_address = (deviceMesh.unicast_address),
                            idCard = idCard,
                            sync = false,
                            isDeleted = false,
                            position = position
                        )
                    )

                cardRepository.insertRelations(deviceMeshCardCrossRef)
            }
            // Set to true after the loop even if some cards were skipped.
            isCardSavedToDb.postValue(true)
        }
    }

    fun manageCardSelected(item: CardsListItemViewModel) {
        // Toggles the flag, and a null isSelected counts as not selected, so it becomes true.
        item.isSelected = item.isSelected == false
        if (item.isSelected == true) mCardsSelected.add(item) else mCardsSelected.remove(item)
        // The same list instance is set each time, and LiveData still notifies observers on every
        // setValue.
        cardsSelected.value = mCardsSelected

    }

}
