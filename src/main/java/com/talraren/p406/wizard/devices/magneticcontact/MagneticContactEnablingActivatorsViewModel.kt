/*
 * Backs a wizard screen that lists the activator functions of a magnetic contact and lets the user
 * enable or disable each one. loadActivators builds the expected set on an IO coroutine, reuses
 * stored rows that match by function, inserts the rest and posts item view models through a
 * single-shot event. Toggles go through updateActivator, which waits 200 ms on the main looper
 * before writing, so quick repeated taps on one item produce one write. opFlag and pendingUpdates
 * are the state these two paths share.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.model.entities.DeviceMeshActivator.Companion.toMagneticContactEnablingActivatorsItemViewModel
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagneticContactEnablingActivatorsViewModel(
        application: Application,
        progressModel: ProgressModel,
        message: String,
        toolbarModel: ToolbarModel,
        private val idDeviceMesh: Long,
        private val isModify: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Built once at construction from the constructor text, an empty second part and the white
     * color resource.
     */
    var message: SpannableString = makeTextDoubleColored(message, "",
            ContextCompat.getColor(application, R.color.white))
    /**
     * Receives the full item list each time loadActivators completes without an exception.
     */
    val activatorsList: SingleLiveEvent<List<EnablingActivatorsItemViewModel>> = SingleLiveEvent()
    var visBlur: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    // Prevents a second load while one is still running
    private val opFlag = AtomicBoolean(false)
    /**
     * Delayed writes run on the main thread, where each removes its own map entry before starting
     * the IO write.
     */
    private val throttleHandler = Handler(Looper.getMainLooper())
    // Pending delayed writes, keyed by activator id
    private val pendingUpdates = mutableMapOf<Any?, Runnable>()
    private val deviceRepo  = DeviceRepository(application)
    val isModifyActivators = MutableLiveData<Boolean>()

    init {
        // postValue works from any thread, but observers get the value on a later main-thread
        // pass, not during construction.
        isModifyActivators.postValue(isModify)
    }

    fun loadActivators() {
        // Ignores the call while a load is running; the flag is cleared after the list has been
        // posted or the load has failed.
        if (opFlag.get()) return else opFlag.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val activatorItemViewModel =  mutableListOf<EnablingActivatorsItemViewModel>()
                val deviceFunctionEntity = deviceRepo.getDeviceWithInterfaceContactFunctions(idDeviceMesh)
                val contactName = deviceFunctionEntity.deviceMesh.name
                // Null when the device has no functions, so the wired activators below are only
                // added when at least one function exists.
                val sceneName = deviceFunctionEntity.functions?.firstOrNull()?.name
                val application = getApplication<Application>() as TalrarenApplication

                val textOpened = application.getString(R.string.scene_activator_opening)
                val textClosed = application.getString(R.string.scene_activator_closing)

                // In modify mode the bare names are shown; otherwise a contact named Door gives
                // the opening text plus Door and the closing text plus Door.
                val activatorsList =  arrayListOf(
                        DeviceMeshActivator(idDeviceMesh,if(isModify) contactName else "$textOpened $contactName", activatorFunction = ActivatorFunction.MagneticOn, enabled = true),
                        DeviceMeshActivator(idDeviceMesh,if(!isModify) "$textClosed $contactName" else contactName, activatorFunction = ActivatorFunction.MagneticOff, enabled = true))

                if (deviceFunctionEntity.functions?.any() == true) {
                    // In modify mode a missing function name becomes an empty string.
                    activatorsList.add(DeviceMeshActivator(idDeviceMesh, if (isModify) sceneName ?: "" else "$textOpened $sceneName", activatorFunction = ActivatorFunction.WiredOn, enabled = true))
                    activatorsList.add(DeviceMeshActivator(idDeviceMesh, if (isModify) sceneName ?: "" else "$textClosed $sceneName", activatorFunction = ActivatorFunction.WiredOff, enabled = true))
                }

                // Reuse stored activators, insert the missing ones
                activatorsList.forEach { actFun ->
                    var activatorFunction = deviceFunctionEntity.activators?.firstOrNull { it.activatorFunction == actFun.activatorFunction }
                    if (activatorFunction == null) {
                        activatorFunction = actFun
                        // The returned id is stored on the new row so the item view model carries
                        // it for later updateActivator lookups.
                        activatorFunction.id = deviceRepo.insertActivator(activatorFunction)
                    }
                    activatorItemViewModel.add(activatorFunction.toMagneticContactEnablingActivatorsItemViewModel(application))
                }
                // Qualified with this because the local list shadows the property of the same
                // name.
                this@MagneticContactEnablingActivatorsViewModel.activatorsList.postValue(activatorItemViewModel)
                opFlag.set(false)
            } catch (e: Exception) {
                e.printStackTrace()
                // Clears the flag so a later call can retry; no list is posted for a failed load.
                opFlag.set(false)
            }
        }
    }

    /**
     * Exposes the repository's stored activators for this device.
     */
    fun getActivatorsLiveDate(): LiveData<List<DeviceMeshActivator>> =  deviceRepo.activatorsLiveData(idDeviceMesh)

    fun runActivatorsBackup(){
        deviceRepo.runActivatorsBackup()
    }

    // Debounced: only the last change per activator within 200 ms is stored
    fun updateActivator(activator: EnablingActivatorsItemViewModel) {
        // Cancels only the pending callback for the same item, so a toggle of a different item
        // within 200 ms is stored as well.
        pendingUpdates.remove(activator.id)?.let { throttleHandler.removeCallbacks(it) }
        val update = Runnable {
            pendingUpdates.remove(activator.id)
            viewModelScope.launch(Dispatchers.IO){
                val activatorFunction = deviceRepo.getActivatorFunction(activator.id)!!
                // isSelected is read when the delayed write runs, not when it was scheduled, so
                // the write carries the latest state. Taps on one item at 0 ms and 150 ms leave
                // one write at 350 ms.
                activatorFunction.enabled = activator.isSelected
                deviceRepo.updateFunction(activatorFunction)
            }
        }
        pendingUpdates[activator.id] = update
        throttleHandler.postDelayed(update, 200)
    }

    /**
     * Exposes the repository so callers can use this view model's instance.
     */
    fun getDeviceRepo() = deviceRepo

}
