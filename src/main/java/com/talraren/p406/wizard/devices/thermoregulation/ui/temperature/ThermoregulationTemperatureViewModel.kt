/*
 * Holds the UI state for the thermoregulation temperature wizard step: blur and loading flags,
 * three maximum values, a season, an optional temperature and a minimum value. It formats the
 * constructor's message into a SpannableString once, at construction. It reads a mesh device by id
 * through a DeviceRepository built from the application. The nested Factory passes the message
 * string through so that providers can create the model with that argument.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.temperature

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class ThermoregulationTemperatureViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    message:String,
) : WizardViewModel(application, toolbarModel) {

    /**
     * Assigned only in init, after which it no longer tracks the constructor string.
     */
    var message: SpannableString
    private val deviceRepo: DeviceRepository = DeviceRepository(application)
    var visBlur= MutableLiveData(false)
    /**
     * Starts true, so the screen shows as loading until some caller sets it to false.
     */
    var isLoading= MutableLiveData(true)
    /**
     * Each maximum starts at 360 and is kept in separate LiveData, so observers of one value are
     * not notified of changes to the others.
     */
    var maxValueT3= MutableLiveData(360)
    var maxValueT2=MutableLiveData(360)
    var maxValueT1=MutableLiveData(360)
    var season=MutableLiveData(ThermoResponse.Season.NONE)
    /**
     * Null until assigned by a caller, so readers must handle the null case.
     */
    var temperature: ThermoResponse.Temperature? = null
    /**
     * A plain Int, not LiveData: changing it notifies no observer.
     */
    var minValue=40

    init {

        // Called with an empty second text and the white colour resolved against the application
        // context.
        this.message=makeTextDoubleColored(message,
            "",
            ContextCompat.getColor(application, R.color.white)
        )


    }

    /**
     * Delegates directly to the repository and returns its LiveData for the given id unchanged.
     */
    fun getDevice(deviceId: Long): LiveData<DeviceMesh> {
        return deviceRepo.getMeshDeviceById(deviceId)
    }

    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val message: String) : ViewModelProvider.Factory {
        /**
         * isAssignableFrom passes for this class or any supertype of it, such as ViewModel. Any
         * other requested class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ThermoregulationTemperatureViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ThermoregulationTemperatureViewModel(application, toolbarModel, message) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
