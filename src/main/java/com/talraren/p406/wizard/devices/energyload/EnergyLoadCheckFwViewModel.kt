/*
 * Exposes the installed and most recent firmware version strings as LiveData on top of
 * WizardViewModel. Its Factory hands the Application and ToolbarModel to the constructor when a
 * ViewModelProvider asks for this class.
 */
package com.talraren.p406.wizard.devices.energyload

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class EnergyLoadCheckFwViewModel(application: Application, toolbarModel: ToolbarModel) :
    WizardViewModel(application, toolbarModel) {

    /**
     * Both values start empty; nothing in this class posts to them.
     */
    val fwVersion = MutableLiveData<String>()
    val fwRecentVersion = MutableLiveData<String>()

    class Factory(private var application: Application, private var toolbarModel: ToolbarModel) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype, so asking for
            // ViewModel::class.java returns this class.
            if (modelClass.isAssignableFrom(EnergyLoadCheckFwViewModel::class.java)) {
                return EnergyLoadCheckFwViewModel(application, toolbarModel) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
