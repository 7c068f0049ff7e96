/*
 * Loads one card by id on the IO dispatcher as soon as the view model is built, fills two LiveData
 * fields with its name and value for the screen, and later saves a new name through the same
 * repository. updateCard first joins the load job, then signals completion by posting true to
 * visBlur.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCardNameViewModel(application: Application, toolbarModel: ToolbarModel, val cardId: Long) : WizardViewModel(application, toolbarModel) {

    val cardRepository: CardRepository = CardRepository(application)
    /**
     * Set only by the load in init; updateCard waits for that load to finish before
     * using it.
     */
    lateinit var card:Card
    /**
     * Holds an empty string until the load posts the stored name; newCardValue below does the same
     * for the value.
     */
    var newCardName:MutableLiveData<String> = MutableLiveData("")
    var newCardValue:MutableLiveData<String> = MutableLiveData("")
    var visBlur:MutableLiveData<Boolean> = MutableLiveData(false)
    private val loadJob: Job

    init{
        loadJob = viewModelScope.launch(Dispatchers.IO){
            card = cardRepository.getCardById(cardId)
            withContext(Dispatchers.Main){
                newCardName.postValue(card.name)
                newCardValue.postValue(card.value)
            }
        }
    }

    fun updateCard(cardName:String){
        viewModelScope.launch(Dispatchers.IO){
            // Without this join, a rename requested before the load ends would read the lateinit
            // card and throw UninitializedPropertyAccessException.
            loadJob.join()
            card.name = cardName
            cardRepository.update(card)
            visBlur.postValue(true)
        }
    }
}
