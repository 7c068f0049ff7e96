/*
 * Backs the wizard step that lists and saves the activators of a magnetic contact device.
 * getActivators406 fills the shared backing list, either with two enabled defaults or with the
 * supplied activatorsAfterUpdate, and posts both the raw list and its item view models.
 * setStatusActivators copies a toggled item back into that backing list. saveActivators406 then
 * stores each posted item and the device function on the IO dispatcher and signals completion
 * through isSavedActivators, so getActivators406 must have run and its post been delivered first.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.model.entities.DeviceMeshActivator.Companion.toMagneticContactEnablingActivatorsItemViewModel
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType.Companion.toDeviceFunction
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnablingActivators406ViewModel(
    application: Application,
    message: String,
    toolbarModel: ToolbarModel,
    val dmId: Long,
    private val systemFunctionName: String,
    val magneticContactType: MagneticContactType,
    private val activatorsAfterUpdate: Activators?,
    activatorFunctionName: String
) : WizardViewModel(application, toolbarModel) {

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * Built once at construction, with the color resolved through the application context.
     */
    var message: SpannableString = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))

    val activatorsList = SingleLiveEvent<List<EnablingActivatorsItemViewModel>>()
    var visBlur = MutableLiveData(false)
    var isSavedActivators = MutableLiveData<Boolean>()
    val activatorFunction = MutableLiveData<String>()
    val deviceId = SingleLiveEvent<Long>()
    val magneticType = SingleLiveEvent<MagneticContactType>()
    val deviceRepo = DeviceRepository(application)
    val activatorsLiveData = MutableLiveData<Activators>()
    /**
     * Filled only by getActivators406 when no non-empty activatorsAfterUpdate was supplied.
     */
    val activators = Activators()

    /**
     * postValue hands the constructor arguments to observers on the main thread once they
     * subscribe.
     */
    init {
        deviceId.postValue(dmId)
        magneticType.postValue(magneticContactType)
        activatorFunction.postValue(activatorFunctionName)
    }

    /**
     * Only the first entry whose function name matches is changed, and a missing match is ignored;
     * for example, deselecting the WiredOff item sets enabled to false on the WiredOff entry.
     */
    fun setStatusActivators(activator: EnablingActivatorsItemViewModel){

        // Without an updated list, the locally built activators are edited
        val listToInspect = activatorsAfterUpdate ?: activators

        listToInspect.find { it.activatorFunction.name == activator.activatorFunction.name }?.apply {
            enabled = activator.isSelected
        }
    }

    fun getActivators406() {
        val list = arrayListOf<EnablingActivatorsItemViewModel>()
        val app = getApplication() as TalrarenApplication
        val scA = app.getString(R.string.scene_activator_opening)
        val scA2 = app.getString(R.string.scene_activator_closing)

        // An empty supplied list also gets the defaults, and each call appends two more entries,
        // so a second call leaves four.
        if (activatorsAfterUpdate.isNullOrEmpty()) {
            activators.add(DeviceMeshActivator(dmId, "$scA $systemFunctionName", activatorFunction = ActivatorFunction.WiredOn, enabled = true))
            activators.add(DeviceMeshActivator(dmId, "$scA2 $systemFunctionName", activatorFunction = ActivatorFunction.WiredOff, enabled = true))
            activatorsLiveData.postValue(activators)
            activators.forEach {
                // A fresh DeviceMeshActivator is built from each entry, so the mapping never
                // receives the backing instance.
                list.add(DeviceMeshActivator(it.id_device_mesh, it.name, activatorFunction = it.activatorFunction, enabled = it.enabled).toMagneticContactEnablingActivatorsItemViewModel(app))
            }
        } else {
            // Here the smart cast to non-null applies, and the supplied list is shown unchanged.
            activatorsLiveData.postValue(activatorsAfterUpdate)
            activatorsAfterUpdate.forEach {
                list.add(DeviceMeshActivator(it.id_device_mesh, it.name, activatorFunction = it.activatorFunction, enabled = it.enabled).toMagneticContactEnablingActivatorsItemViewModel(app))

            }
        }
        activatorsList.postValue(list)
    }

    fun saveActivators406() {

        viewModelScope.launch(Dispatchers.IO) {

            // Saves the selection held by the posted item view models; if nothing has been posted
            // yet, no activators are inserted, but the function is still saved and the flag is
            // still set.
            activatorsList.value?.forEach {
                val activator = DeviceMeshActivator(dmId, it.name, activatorFunction = it.activatorFunction, enabled = it.isSelected)
                deviceRepo.insertActivator(activator)
            }

            // A null result means only the activators are stored.
            val function = magneticContactType.toDeviceFunction(dmId, systemFunctionName)
            function?.let { deviceRepo.insertFunction(it) }

            isSavedActivators.postValue(true)
        }
    }

    fun runActivatorsBackup(){
        deviceRepo.runActivatorsBackup()
    }
}
