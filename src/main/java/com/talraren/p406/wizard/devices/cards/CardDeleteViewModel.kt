/*
 * Backs the card delete screen. It builds a confirmation message with the card's name highlighted,
 * and it removes the card's link to one device or to all its devices through CardRepository. All
 * repository work runs on Dispatchers.IO, and results come out through the message and
 * isCardDeletedOffline LiveData. The card field is set only inside setMessage.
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
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardDeleteViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    val cardId: Long,
    val deviceMesh: DeviceMesh
) : WizardViewModel(application, toolbarModel) {

    private lateinit var card : Card

    /**
     * This cast throws if the application is not a TalrarenApplication.
     */
    val app = application as TalrarenApplication

    var message : MutableLiveData<SpannableString> = MutableLiveData()

    /**
     * This runs before the repository properties below are initialized, because Kotlin runs
     * initializers in declaration order, so nothing injected here can use them.
     */
    init {
        app.androidInjector().inject(this)
    }

    val cardRepository = CardRepository(application)
    val deviceRepository = DeviceRepository(application)

    /**
     * Starts as false and is set to true only after updateCardAndDevice or updateCardsAndDevices
     * finishes.
     */
    private val isCardDeletedOffline : MutableLiveData<Boolean> = MutableLiveData(false)

    fun isCardDeletedOffline() : MutableLiveData<Boolean> {
        return isCardDeletedOffline
    }

    fun setMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // The card is loaded on the IO thread, and this assignment sets the lateinit field.
            card = cardRepository.getCardById(cardId)
            val application = getApplication<Application>()
            withContext(Dispatchers.Main) {
                // The card name is placed into the resource text, and that name is then passed
                // with the yellow colour to Utils.makeTextDoubleColored.
                val text = String.format(
                    app.getString(R.string.delete_card_alert_message),
                    card.name
                )
                message.postValue(
                    Utils.makeTextDoubleColored(
                        text, card.name,
                        ContextCompat.getColor(application, R.color.yellow)
                    )
                )
            }
        }
    }

    fun updateCardAndDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            val relation = cardRepository.getRelationDevice(deviceMesh.unicast_address, cardId)
            // If this device has no link to the card, the card row itself is deleted.
            if (relation == null) {
                cardRepository.deleteCardById(cardId)
            } else {
                // A link that is not synced and not already marked deleted is removed outright;
                // any other link is rewritten with the flags false and true and keeps its current
                // position.
                if (!relation.sync && !relation.isDeleted) {
                    cardRepository.deleteRelationById(
                        deviceMesh.unicast_address,
                        cardId
                    )
                } else {
                    cardRepository.updateCardAndDevice(
                        DeviceMeshCardCrossRef(
                            deviceMesh.unicast_address,
                            cardId,
                            false,
                            true,
                            relation.position
                        )
                    )
                }
            }
            // Posted after whichever branch ran; postValue is used because this runs on the IO
            // thread.
            isCardDeletedOffline().postValue(true)
        }
    }

    fun updateCardsAndDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            val relations = cardRepository.getRelationsByIdCard(cardId)
            // Maps unicast address to position, and the first link seen for each address wins. For
            // example, links (5, pos 2), (5, pos 7) and (9, pos 1) give {5: 2, 9: 1}, so there are
            // two updates.
            val devices = HashMap<Int, Int>()
            for (ref in relations) {
                if (!devices.containsKey(ref.unicast_address)) {
                    devices[ref.unicast_address] = ref.position
                }
            }
            // Each device gets a link with the flags false and true and its kept position; nothing
            // is deleted outright here, unlike updateCardAndDevice.
            for (entry in devices) {
                cardRepository.updateCardAndDevice(
                    DeviceMeshCardCrossRef(
                        entry.key, cardId, false, true, entry.value
                    )
                )
            }
            // Posted even when the card had no links, because an empty map simply skips the loop.
            isCardDeletedOffline().postValue(true)
        }
    }
}
