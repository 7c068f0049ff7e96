/*
 * Holds the state of a card management wizard step for one mesh device. On creation it fills the
 * device name into the given message template and passes the result, the name and the yellow color
 * to makeTextDoubleColored. allCardsSize() counts the stored cards off the main thread and
 * publishes the count through LiveData that starts at 0.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardsManagementViewModel(application: Application,
                                       toolbarModelImmutable: ToolbarModel?,
                                       progressModelImmutable: ProgressModel?,
                                       message:String,
                                       val deviceMesh: DeviceMesh
): WizardViewModel(application, toolbarModelImmutable, progressModelImmutable) {

    var message:SpannableString
    var allCardsSize: MutableLiveData<Int> = MutableLiveData(0)
    val cardRepository = CardRepository(application)

    init
    {
        // The template's format placeholder receives the device name.
        val formatted = String.format(message, deviceMesh.name)
        this.message = makeTextDoubleColored(formatted,
            deviceMesh.name,
            ContextCompat.getColor(application, R.color.yellow))
    }

    fun allCardsSize()
    {
        viewModelScope.launch(Dispatchers.IO) {
            val cards =  cardRepository.getAllCardsSyncr()
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            allCardsSize.postValue(cards.size)
        }
    }



}
