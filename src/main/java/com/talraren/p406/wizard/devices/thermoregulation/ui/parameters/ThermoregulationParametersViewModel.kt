/*
 * Holds observable state for a thermoregulation parameters wizard step and looks up mesh devices.
 * Message text, blur, loading and the season, mode and functionality selections are
 * MutableLiveData that views observe and callers set. The nested Factory passes the Application
 * and ToolbarModel that the constructor needs to ViewModelProvider.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.parameters

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class ThermoregulationParametersViewModel(
    application: Application,
    toolbarModel: ToolbarModel?
) : WizardViewModel(application, toolbarModel) {

    var message = MutableLiveData<SpannableString>()
    var submessage = MutableLiveData<String>(null)
    var visBlur = MutableLiveData(false)
    /**
     * Starts true, so loading state shows until a caller sets it false.
     */
    var isLoading = MutableLiveData(true)

    // State
    var season = MutableLiveData(ThermoResponse.Season.NONE)
    /**
     * Mode and funtionality start at NONE until a value is assigned.
     */
    var mode = MutableLiveData(ThermoResponse.Mode.NONE)
    var funtionality = MutableLiveData(ThermoregulationFunctionalityType.NONE)
    private val deviceRepo = DeviceRepository(application)

    /**
     * The repository supplies LiveData, so the result updates while it is observed.
     */
    fun getDevice(deviceId: Long): LiveData<DeviceMesh> {
        return deviceRepo.getMeshDeviceById(deviceId)
    }

    /**
     * Factory for constructing ThermoregulationParametersViewModel with a parameter
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype such as WizardViewModel.
            if (modelClass.isAssignableFrom(ThermoregulationParametersViewModel::class.java)) {
                return ThermoregulationParametersViewModel(
                    application,
                    toolbarModel
                ) as T
            }
            // Any other requested class fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
