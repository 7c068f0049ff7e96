/*
 * Exposes the message for the thermoregulation options step as a SpannableString styled once at
 * construction, on top of the shared wizard view model and its optional toolbar model. The nested
 * Factory passes the Application, toolbar model and message into that constructor, which a default
 * ViewModelProvider cannot do.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.options

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class ThermoregulationOptionsViewModel
    (application: Application, toolbarModel: ToolbarModel?, message: String) : WizardViewModel(application,toolbarModel) {

    var message: SpannableString = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))

    class Factory (private val application: Application, private val toolbarModel: ToolbarModel,
                   private val message: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ThermoregulationOptionsViewModel::class.java)) {
                return ThermoregulationOptionsViewModel(application, toolbarModel, message) as T
            }
            // Any class this factory is asked for that is not assignable from this view model is
            // rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
