/*
 * Holds the application type screen's state in a Compose MutableState seeded by its factory and
 * exposes it read-only. ViewModelProvider builds it through the nested factory, and after that
 * updateApplicationTypeState is the only writer.
 */
package com.talraren.p406.wizard.devices.applicationtype

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel

class ApplicationTypeViewModelImpl(
    application: Application,
    progressModel: ProgressModel,
    initialState: ApplicationTypeState
) : WizardViewModel(application, progressModel), ApplicationTypeViewModel {

    class ApplicationTypeViewModelFactory(
        private val application: Application,
        private val progressModel: ProgressModel,
        private val initialState: ApplicationTypeState,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class or a supertype it extends can be requested; any other class raises
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(ApplicationTypeViewModelImpl::class.java)) {
                return ApplicationTypeViewModelImpl(application, progressModel, initialState) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val _state: MutableState<ApplicationTypeState> = mutableStateOf(initialState)
    override val state: State<ApplicationTypeState> = _state

    override fun updateApplicationTypeState(
        currentApplicationTypeLevel: ApplicationTypeLevel,
        prevApplicationTypeLevel: ApplicationTypeLevel?
    ) {
        // Both fields of ApplicationTypeState are replaced, so a call with levels A and B turns
        // any state into (A, B), and leaving out the previous level clears it to null.
        _state.value = _state.value.copy(currentApplicationTypeLevel, prevApplicationTypeLevel)
    }
}
