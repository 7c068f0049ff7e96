/*
 * Keeps, for the helper screen, whether interfaceContactHasErrorFw is set, as LiveData that data
 * binding can observe. The Factory passes the application, toolbar model and flag into the
 * constructor when ViewModelProvider builds the instance.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class VerifyPlantHelperH016ViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    interfaceContactHasErrorFw: Boolean
) : WizardViewModel(application, toolbarModel) {

    var mInterfaceContactHasErrorFw: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // postValue applies the flag later on the main thread, so an observer can first see false
        // and then the passed value. Unlike setValue, it does not require the main thread.
        mInterfaceContactHasErrorFw.postValue(interfaceContactHasErrorFw)
    }

    class Factory(
        private var application: Application,
        private var toolbarModel: ToolbarModel,
        private val interfaceContactHasErrorFw: Boolean
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            if (modelClass.isAssignableFrom(VerifyPlantHelperH016ViewModel::class.java)) {
                VerifyPlantHelperH016ViewModel(
                    application,
                    toolbarModel,
                    interfaceContactHasErrorFw
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
    }
}
