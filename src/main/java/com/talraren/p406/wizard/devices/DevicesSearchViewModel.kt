/*
 * Backs the device search step of the wizard: it checks whether a new device may be configured and
 * loads mesh devices for display. Each check runs on Dispatchers.IO and reports through LiveData
 * with postValue, so observers get results on the main thread. When a deviceId is given, init
 * loads that device and builds an error text that names it. Limit or gauge failures go to the
 * inherited errorMessage, and approval goes to canConfigureNewDevice.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Factory through a ViewModelProvider.
 */
class DevicesSearchViewModel private constructor(application: Application,
                              var startAnimation: Boolean,
                              toolbarModel: ToolbarModel,
                              progressModel: ProgressModel,
                              val isFromDetail: Boolean,
                              val deviceId: Long?) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Null until the init coroutine has loaded it, and stays null when deviceId is null or the
     * lookup finds nothing.
     */
    var deviceMesh: DeviceMesh? = null
    private val devicesRepo = DeviceRepository(application)
    val mDevicesMeshCrossRele = MutableLiveData<List<DeviceMesh>>()
    val canConfigureNewDevice = SingleLiveEvent<DeviceType>()

    /**
     * The help submessage and the how_to_do_it text are joined with a space, and the how_to_do_it
     * text is passed a second time as the part to style, with both colors set to white.
     */
    var message = makeTextUnderlineBase(
        getApplication<Application>().getString(R.string.devices_config_help_submessage) +
                " " +
                getApplication<Application>().getString(R.string.how_to_do_it),
        getApplication<Application>().getString(R.string.how_to_do_it),
        ContextCompat.getColor(application, R.color.white),
        ContextCompat.getColor(application, R.color.white)
    )

    val app = (application as TalrarenApplication)

    var disposable: Disposable? = null

    val isModify = MutableLiveData<Boolean>()

    var errorMessageSpannableString = MutableLiveData<SpannableString>()

    init {
        // If deviceId is null, this coroutine does nothing and errorMessageSpannableString is
        // never posted.
        viewModelScope.launch(Dispatchers.IO) {
            deviceId?.let {
                deviceMesh = devicesRepo.getMeshDeviceByIdSync(it)
                // The device name fills the format argument and is also the substring colored
                // yellow, and an empty string is used for both when no device was found.
                errorMessageSpannableString.postValue(Utils.makeTextDoubleColored(
                    String.format(
                        app.getString(R.string.error_descr_err_0151),
                        deviceMesh?.name ?: "",
                    ),
                    deviceMesh?.name ?: "",
                    ContextCompat.getColor(application, R.color.yellow)
                ))
            }
        }

        // This is posted right away, so observers can see it before the coroutine above has set
        // deviceMesh.
        isModify.postValue(isFromDetail)
    }

    class Factory(private val application: Application,
                  private val startAnimation: Boolean,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel,
                  private val isFromDetail: Boolean,
                  private val deviceId: Long?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(DevicesSearchViewModel::class.java)) {
                return DevicesSearchViewModel(application, startAnimation, toolbarModel, progressModel, isFromDetail, deviceId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    fun getDeviceMeshToAssociate(sourceDeviceId: Long, destinationDeviceId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val meshDeviceByIds = devicesRepo.getMeshDeviceByIds(listOf(sourceDeviceId, destinationDeviceId))
            val sourceDevice = meshDeviceByIds.firstOrNull { it.id == sourceDeviceId }
            val destinationDevice = meshDeviceByIds.firstOrNull { it.id == destinationDeviceId }

            // Devices that are not found are dropped, so the list holds zero, one or two items,
            // source first. If both ids are equal and found, that device appears twice.
            mDevicesMeshCrossRele.postValue(listOfNotNull(sourceDevice, destinationDevice))
        }
    }

    fun checkDevicesNumberAndConfiguration(deviceType: DeviceType?) {
        val application = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevices = devicesRepo.getMeshDevicesSync()
            val maxDevices = devicesRepo.getMaxDevicesForPlant(deviceType)

            // The check uses >=, so with 8 mesh devices and a maximum of 8 the error is posted and
            // no new device is allowed.
            if (meshDevices.size >= maxDevices) {
                errorMessage.postValue(
                    application.getString(R.string.error_max_devices_reached)
                )
                return@launch
            }

            if (DeviceType.isGauge(deviceType)) {
                // The mesh device list is read again here instead of reusing meshDevices.
                val gaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(devicesRepo.getMeshDevicesSync())
                if (!GaugeConfigStatus.canBeConfigured(gaugeConfigStatus)) {
                    errorMessage.postValue(
                        application.getString(R.string.err_gauge_configuration_already_present)
                    )
                    return@launch
                }
            }

            // This is reached only after both checks pass. Because canConfigureNewDevice is a
            // SingleLiveEvent, each approval carries the requested type, which may be null.
            canConfigureNewDevice.postValue(deviceType)
        }
    }

}
