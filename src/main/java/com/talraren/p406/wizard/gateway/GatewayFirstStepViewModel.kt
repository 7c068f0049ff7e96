/*
 * Loads, once per view model, the data the first gateway wizard step needs. On creation, an IO
 * coroutine reads the plant's wifi configuration, its configuration steps and its gateway, then
 * posts the mesh devices paired with the configuration steps. Observers get that pair through
 * getGatewayConfiguration. isGatewayConfigured is written in the same coroutine before the post,
 * so it is meaningful only once the pair has arrived. The nested Factory passes the constructor
 * arguments through ViewModelProvider.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.entities.ConfigurationSteps
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** GatewayFirstStepViewModel loads the wifi configuration state, the gateway configuration state
 * and the mesh devices of the plant for the first step of the gateway wizard.
 */
class GatewayFirstStepViewModel(
    application: Application, val startAnimation: Boolean,
    var message: String, toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application,  toolbarModel, progressModel) {

    private val wifiConfRepository = WifiConfRepository(application)
    private val gwRepository = GatewayRepository(application)
    private val deviceRepo = DeviceRepository(application)
    /**
     * Stays false until the load finds a gateway for the plant, and is written from the IO thread.
     */
    var isGatewayConfigured = false

    /** Mesh Devices and configuration steps as a Pair */
    private val mConfigurationStepsLiveData: MutableLiveData<Pair<List<DeviceMesh>, ConfigurationSteps?>> = MutableLiveData()

    init {
        // Bound to viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch(Dispatchers.IO){

            // Get wifi conf for plant
            val wifiConf = wifiConfRepository.getWifiConf()


            // Get configuration steps for plant
            val configurationSteps = configurationStepsRepository.configurationStepsForPlant

            // Populate the wifi configured flag
            configurationSteps?.wifiConfigured = wifiConf != null


            isGatewayConfigured = gwRepository.plantGatewaySync != null

            // postValue is needed here because setValue may only be called on the main thread. The
            // second element is null when the plant has no configuration steps, and in that case
            // no wifi flag was set.
            mConfigurationStepsLiveData.postValue(Pair(deviceRepo.getMeshDevicesSync(), configurationSteps))

        }
    }

    fun getGatewayConfiguration() : LiveData<Pair<List<DeviceMesh>, ConfigurationSteps?>> {
        return mConfigurationStepsLiveData
    }

    override fun onCleared() {
        super.onCleared()
    }

    /** Factory that creates {GatewayFirstStepViewModel} instance */
    class Factory(
        private val application: Application, private val startAnimation: Boolean,
        private val message: String, private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GatewayFirstStepViewModel::class.java)) {
                return GatewayFirstStepViewModel(application, startAnimation, message, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
