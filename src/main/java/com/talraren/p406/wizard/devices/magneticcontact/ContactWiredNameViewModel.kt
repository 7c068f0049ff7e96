/*
 * Holds the state of the wired magnetic contact naming step for data binding: device id, contact
 * type, the name being edited and the activator function. The constructor values are posted into
 * LiveData on creation. updateFunction renames a stored system function on the IO dispatcher.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactWiredNameViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    deviceId: Long,
    magneticContactType: MagneticContactType,
    wiredName: String,
    activatorFunction: String) : WizardViewModel(application,toolbarModel) {

    var contactWiredName = MutableLiveData<String>()
    var dmId = SingleLiveEvent<Long>()
    var mMagneticContactType = MutableLiveData<MagneticContactType>()
    var mActivatorFunction = MutableLiveData<String>()
    private val deviceRepo = DeviceRepository(application)

    init {
        // postValue delivers on the main thread later, so observers see these values after
        // construction, not during it.
        dmId.postValue(deviceId)
        mMagneticContactType.postValue(magneticContactType)
        contactWiredName.postValue(if (wiredName.isEmpty()) "" else wiredName)
        mActivatorFunction.postValue(activatorFunction)
    }

    /**
     * Loads the function by id, sets its name and saves it back; if the lookup returns null
     * nothing is written.
     */
    fun updateFunction(accessoryId: Long, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val function = deviceRepo.getSystemFunctionById(accessoryId)
            function?.let {
                it.name = name
                deviceRepo.updateFunction(it)
            }
        }
    }
}
