/*
 * Declares a view model that adds no members to WizardViewModel and passes the application and
 * toolbar model straight to it. Its Factory lets ViewModelProvider build it with those two
 * arguments.
 */
package com.talraren.p406.plantsmanagement

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class PlantsManagementDeletionCompletedViewModel(
    application: Application,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    class Factory(private val application: Application, private val toolbarModel: ToolbarModel) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class or one of its supertypes passes the check. Any other requested class
            // reaches the exception below, so this factory suits this view model alone.
            if (modelClass.isAssignableFrom(PlantsManagementDeletionCompletedViewModel::class.java))
                return PlantsManagementDeletionCompletedViewModel(
                    application,
                    toolbarModel
                ) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
