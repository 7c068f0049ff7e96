/*
 * Adds nothing to WizardViewModel and only passes the application, toolbar model and progress
 * model up to it. The nested Factory lets ViewModelProvider build the view model with these
 * constructor arguments.
 */
package com.talraren.p406.gwassociation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class GatewayAssociationA151ViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(
    application,
    toolbarModel,
    progressModel
) {

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {

        /**
         * Called by ViewModelProvider only when no stored instance exists for the requested class.
         */
        override fun <T : ViewModel> create(
modelClass: Class<T>): T {
            // The check passes for this class or any supertype. For example, requesting
            // WizardViewModel::class.java also yields a GatewayAssociationA151ViewModel, so the
            // unchecked cast holds.
            if (modelClass.isAssignableFrom(GatewayAssociationA151ViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GatewayAssociationA151ViewModel(
                    application = application,
                    toolbarModel = toolbarModel,
                    progressModel = progressModel
                ) as T
            }
            // Any unrelated class, such as another screen's view model, ends up here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

}
