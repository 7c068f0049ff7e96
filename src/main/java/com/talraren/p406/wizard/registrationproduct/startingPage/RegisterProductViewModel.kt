/*
 * Backs the register-product starting page and hands its results to observers through
 * SingleLiveEvent fields. Construction seeds the registered flag and posts an info URL built from
 * the language code. When asked, it counts the current plant's mesh devices whose UDID is missing
 * or not 14 characters long, then publishes that count.
 */
package com.talraren.p406.wizard.registrationproduct.startingPage

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterProductViewModel(application: Application, progressModel: ProgressModel, languageCode: String, registered: Boolean) : WizardViewModel(application, progressModel) {

    val deviceRepo: DeviceRepository =
        DeviceRepository(application)

    private val ambientRepo: AmbientRepository =
        AmbientRepository(application)

    val registerInfoUrl = SingleLiveEvent<String>()

    val devicesFromRegister = SingleLiveEvent<Int>()

    val isRegistered = SingleLiveEvent<Boolean>()

    /**
     * Read once from preferences at construction; a later preference change is not picked up
     * unless this var is reassigned.
     */
    var idPlant : String = PreferencesRepository(application).currentSelectedPlantUid

    init {
        isRegistered.value = registered
        // The language code is placed into the lang query parameter exactly as given.
        registerInfoUrl.postValue("https://prod.registration-cloud.example/registration/info?lang=$languageCode")
    }

    fun getDevicesFromRegister() {
        // The repository call is synchronous, so it runs on Dispatchers.IO, and the result is
        // delivered with postValue from that background thread.
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevices = deviceRepo.getMeshDevicesByIdPlantSync(idPlant)
            // Devices without a 14-character UDID
            val devices = meshDevices.filter { it.udid == null || (it.udid?.length ?: 0) != 14 }

            // Only the count is published: for UDIDs that are null, 12 characters and 14
            // characters long, the result is 2.
            devicesFromRegister.postValue(devices.size)
        }
    }

}
