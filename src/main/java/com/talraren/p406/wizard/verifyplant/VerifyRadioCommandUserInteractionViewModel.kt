/*
 * Provides the view model for the radio-command user-interaction step, which is a
 * VerifyPlantProgressViewModel built with true as its fourth argument and a message supplied by
 * the caller. It adds no behaviour of its own. Its Factory keeps the four constructor values and
 * passes them on when the provider asks for this class.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel

/**
 * Sottoclasse di VerifyPlantProgressViewModel per la gestione dell'interazione utente nella verifica dei comandi radio.
 */
class VerifyRadioCommandUserInteractionViewModel(
        application: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        message: String
) : VerifyPlantProgressViewModel(application, toolbarModel, progressModel, true,  message) {

    class Factory(
            private var application: Application,
            private var toolbarModel: ToolbarModel,
            private var progressModel: ProgressModel,
            private var message: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) : T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself,
            // which still receives this subclass. Any unrelated class throws.
            if (modelClass.isAssignableFrom(VerifyRadioCommandUserInteractionViewModel::class.java))
                return VerifyRadioCommandUserInteractionViewModel(application, toolbarModel, progressModel, message) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
