/*
 * Adds no state of its own to WizardViewModel. Its Factory exists so ViewModelProvider can build
 * it with the Application and ToolbarModel that the default factory cannot supply.
 */
package com.talraren.p406.wizard.devices.err

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class DevicesErrorE130ViewModel(
    application: Application,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check passes for this view model or any of its supertypes. Any other requested
            // class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(DevicesErrorE130ViewModel::class.java)) {
                return DevicesErrorE130ViewModel(
                    application,
                    toolbarModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

}
