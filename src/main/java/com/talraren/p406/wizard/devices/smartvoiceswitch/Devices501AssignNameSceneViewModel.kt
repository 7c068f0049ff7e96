/*
 * Saves the scene name typed for a wired device that belongs to the device with deviceId, either
 * by renaming an existing wired entry or by inserting a new one. Both paths launch on the IO
 * dispatcher in viewModelScope and read sceneName inside the coroutine. Each path first asks the
 * repository for an entry with the same name and posts errorMessage if one exists. Only the insert
 * path reports success, by posting the new id to deviceSavedId.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Devices501AssignNameSceneViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    val deviceId: Long,
    private val deviceWiredId: Long
) : WizardViewModel(application, toolbarModel) {

    private val deviceRepo = DeviceRepository(application)

    val visBlur = SingleLiveEvent<Boolean>()
    val sceneName = SingleLiveEvent<String>()
    val deviceSavedId = SingleLiveEvent<Long>()

    /**
     * On success this path posts nothing; the entry is renamed and its function is set to Scene.
     */
    fun editWiredDevice501(){
        viewModelScope.launch(Dispatchers.IO) {
            // The duplicate lookup uses the trimmed name, with null treated as an empty string.
            // The name saved below is trimmed.
            if(deviceRepo.getWiredDeviceByIdsAndNameSync(deviceWiredId,deviceId, sceneName.value?.trim()?:"") != null){
                errorMessage.postValue(getApplication<Application>().getString(R.string.error_generic_device_name_existed))

            }else{
                // The !! operator requires an entry for this pair of ids; if none exists, the
                // coroutine throws a NullPointerException.
                val device = deviceRepo.getWiredDeviceByIdsAndPlantIdSync(deviceWiredId,deviceId)!!
                device.name = sceneName.value?.trim()
                device.func = ButtonFunctionType.Scene
                deviceRepo.updateWired(device)
            }
        }
    }

    /**
     * Unlike the edit path, this path checks and stores the name exactly as entered, without
     * trimming.
     */
    fun insertNewWiredDevice501() {
        viewModelScope.launch(Dispatchers.IO) {
            if(deviceRepo.getWiredDeviceByMeshIdAndNameSync(deviceId, sceneName.value?:"") != null){
                errorMessage.postValue(getApplication<Application>().getString(R.string.error_generic_device_name_existed))

            }else{
                val wiredId = deviceRepo.insertWiredByMeshIdAndName(deviceId, sceneName.value)
                // The id returned by the repository is posted with postValue because this code
                // runs off the main thread.
                deviceSavedId.postValue(wiredId)
            }

        }
    }
}
