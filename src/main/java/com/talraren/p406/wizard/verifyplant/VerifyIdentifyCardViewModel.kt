/*
 * Looks up a scanned NFC card in local storage and publishes what the identify-card screen shows.
 * handleScannedNfcCard drops empty UIDs. checkCardExistence then runs on the IO dispatcher in
 * viewModelScope: it finds the card by its value and walks its relations to mesh devices and their
 * ambients. It builds one label row per relation. Results reach the UI through LiveData postValue,
 * because the work runs off the main thread.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.nfc.di.NfcInfo
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyIdentifyCardViewModel(application: Application, toolbarModel: ToolbarModel) :
    WizardViewModel(application, toolbarModel) {
    private val cardRepository =  CardRepository(application)
    private val deviceRepository = DeviceRepository(application)
    private val ambientRepository = AmbientRepository(application)

    val cardName = MutableLiveData<String>()
    val cardUid = MutableLiveData<String>()
    val list = MutableLiveData<List<IdentifyCardDevicesListViewModel>>()
    /**
     * Starts true and is set false once a known card is found.
     */
    val isAnimationPlayable = MutableLiveData(true)
    val isNotIdentify = MutableLiveData(false)

    fun handleScannedNfcCard(nfcInfo: NfcInfo) {
        // An empty UID changes no LiveData at all.
        if (nfcInfo.uid.isNotEmpty()) {
            checkCardExistence(nfcInfo)
        }
    }

    private fun checkCardExistence(nfcInfo: NfcInfo) {
        // A fresh row list is started before each lookup so results from successive scans do not
        // pile up.
        val rows = mutableListOf<IdentifyCardDevicesListViewModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val card = cardRepository.getCardByValue(nfcInfo.uid)
            if(card != null) {
                val relations = cardRepository.getRelationsByIdCard(card.idCard)
                var ambient: Ambient?
                var device: DeviceMesh?
                relations.forEach { relation ->
                    device = deviceRepository.getDeviceMeshByUnicastAddress(relation.unicast_address)
                    ambient = ambientRepository.getAmbientById(device?.id_ambient)

                    // For an ambient "Kitchen" and a device "Lamp" the row reads "Kitchen - Lamp";
                    // a null ambient or device prints as the text "null".
                    rows.add(IdentifyCardDevicesListViewModel("${ambient?.name} - ${device?.name}"))
                }
                // postValue is needed because this runs on an IO thread; the values are delivered
                // on the main thread.
                isAnimationPlayable.postValue(false)
                cardName.postValue(card.name)
                cardUid.postValue(card.value)
                // Posted only after the loop, so the list arrives complete in one update.
                list.postValue(rows)
            } else {
                // For an unknown card, the list is emptied and isNotIdentify set. The card fields
                // are not posted.
                list.postValue(rows)
                isNotIdentify.postValue(true)
            }
        }
    }
}
