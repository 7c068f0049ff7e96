/*
 * Holds the animation flag and the message text for the wireless node check screen, on top of the
 * shared wizard toolbar and progress models. The nested Factory passes those values in, because
 * the framework's default construction cannot supply them.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class VerifyWirelessNodeViewModel(
    application: Application,
    val startAnimation: Boolean,
    val message : String,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Adds nothing to the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

    class Factory(
        private val application: Application,
        private val startAnimation : Boolean,
        private val message: String,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        /**
         * Creates the view model only when this class or one of its supertypes is requested; any
         * other request throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(VerifyWirelessNodeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyWirelessNodeViewModel(
                    application,
                    startAnimation,
                    message,
                    toolbarModel,
                    progressModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
