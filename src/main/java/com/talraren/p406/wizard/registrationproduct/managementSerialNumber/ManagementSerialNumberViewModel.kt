/*
 * Loads a mesh device by id and the selected plant on the IO dispatcher, exposing firmware
 * version, serial number and the plant's registration flag as observable values.
 * updateSerialNumber writes the edited serial back to the device and the flag to the plant, then
 * posts isUpdated.
 */
package com.talraren.p406.wizard.registrationproduct.managementSerialNumber

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManagementSerialNumberViewModel(application: Application, val deviceId: Long) :
        AndroidViewModel(application) {

    var deviceMesh: DeviceMesh? = null
    var plant: Plant? = null

    @Inject
    internal lateinit var preferencesRepository: PreferencesRepository

    val firmwareVersion = SingleLiveEvent<String?>()
    val serialNumber = SingleLiveEvent<String?>()

    /**
     * Declared before init, so both repositories exist when the load coroutine starts, since
     * Kotlin runs initializers in declaration order.
     */
    private val deviceRepo: DeviceRepository = DeviceRepository(application)
    private val plantRepo: PlantRepository = PlantRepository(application)

    val isUpdated: SingleLiveEvent<Boolean?> = SingleLiveEvent()
    val isSelected: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /**
     * Injection must precede the launch below, because the coroutine reads the lateinit
     * preferencesRepository.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepo.getMeshDeviceByIdSync(deviceId)

            plant = plantRepo.getPlantFromIdSync(preferencesRepository.currentSelectedPlantUid)
            // A missing plant and a null flag both show as unselected.
            isSelected.postValue(plant?.isRegistered == true)

            firmwareVersion.postValue(deviceMesh?.software_version)
            // A device without a udid shows an empty string, which updateSerialNumber turns back
            // into null.
            serialNumber.postValue(deviceMesh?.udid ?: "")
        }
    }

    fun updateSerialNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            // Elvis binds tighter than ==, so a null or empty value stores null: "" gives null,
            // while "A1B2" is kept as is.
            deviceMesh?.udid = if (serialNumber.value ?: "" == "") null else serialNumber.value

            // This returns early when the device was not loaded. In that case isUpdated is never posted.
            deviceRepo.updateMesh(deviceMesh ?: return@launch)

            plant?.isRegistered = isSelected.value
            plantRepo.updateAndRunCloud(plant)

            isUpdated.postValue(true)
        }
    }
}
