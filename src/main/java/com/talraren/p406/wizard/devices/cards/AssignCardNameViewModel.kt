/*
 * Holds the card name, card value and message flag as LiveData for layout binding, overwriting the
 * empty and false defaults once in init from the constructor arguments. A null newCardName
 * replaces the empty default with null, and visBlur stays false here.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class AssignCardNameViewModel(
    application: Application,
    toolbarModel: ToolbarModel?,
    newCardName: String?,
    newCardValue: String,
    showMessage: Boolean
) : WizardViewModel(application, toolbarModel) {

    var mNewCardName = MutableLiveData("")
    var mNewCardValue = MutableLiveData("")
    var visBlur = MutableLiveData(false)
    var mShowMessage = MutableLiveData(false)

    init {
        mNewCardName.value = newCardName
        mNewCardValue.value = newCardValue
        mShowMessage.value = showMessage
    }
}
