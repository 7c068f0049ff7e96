/*
 * Backs a wizard step that shows the On and Off activators of one DeviceMesh and lets the user
 * enable or disable each. getActivators436 loads the stored activators on the IO dispatcher,
 * creating and inserting an Off and an On activator when none exist, then posts them as item view
 * models through activators436List. Toggles flow back through updateActivator436, which holds each
 * activator's write on a main-looper Handler for 200 ms before updating the repository. The opFlag
 * and pendingUpdates fields keep fetches and writes from piling up.
 */
package com.talraren.p406.wizard.devices.activators436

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
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * isModify decides how new activators are named and is also posted to isModifyActivators436 so the
 * UI can read it; deviceMesh.id keys every repository query here.
 */
class EnablingActivators436ViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    message: String,
    val deviceMesh: DeviceMesh,
    val isModify: Boolean
    ) : WizardViewModel(
            application,
            toolbarModel,
            progressModel
        ) {

    /**
     * Built once at construction from message with an empty second segment, so it does not change
     * when later state changes.
     */
    var messageActivators436: SpannableString = makeTextDoubleColored(
        message,
        "",
        ContextCompat.getColor(application, R.color.white)
    )

    var visBlur = MutableLiveData<Boolean>(false)

    val deviceRepo = DeviceRepository(application)

    /**
     * Each read calls the repository again, so an observer should keep the LiveData it got rather
     * than re-reading the property.
     */
    val activatorsLiveDate : LiveData<List<DeviceMeshActivator>>
        get() = deviceRepo.activatorsLiveData(deviceMesh.id)

    /**
     * Written only by getActivators436, via postValue from the IO coroutine.
     */
    val activators436List: SingleLiveEvent<List<EnablingActivatorsItemViewModel>> = SingleLiveEvent()

    /**
     * Bound to the main looper, so delayed updates run on the main thread, where their
     * pendingUpdates entries are removed.
     */
    private val throttleHandler = Handler(Looper.getMainLooper())

    // Pending delayed writes, keyed by activator id
    private val pendingUpdates = mutableMapOf<Any?, Runnable>()

    // Prevents concurrent fetches of the activators
    private val opFlag = AtomicBoolean(false)

    val isModifyActivators436 : MutableLiveData<Boolean> = MutableLiveData()

    init {
        // postValue sets the value asynchronously, so observers see isModify only after the main
        // thread processes it.
        isModifyActivators436.postValue(isModify)
    }

    /**
     * Loads the device's activators and posts them as item view models, or leaves the list
     * unchanged if the fetch fails.
     */
    fun getActivators436(){
        val application = getApplication<TalrarenApplication>()
        // Returns early while a fetch is running; the flag is cleared after the list has been
        // posted or the fetch has failed.
        if(opFlag.get()) return
        opFlag.set(true)
        Timber.d("Fetching Activators")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val labelsPairs = mutableListOf<EnablingActivatorsItemViewModel>()

                val onLabel = application.getString(R.string.scene_activator_on_label)
                val offLabel = application.getString(R.string.scene_activator_off_label)

                val deviceWithActivators =
                    deviceRepo.getDeviceWithInterfaceContactFunctions(id = deviceMesh.id)
                val deviceName = deviceWithActivators.deviceMesh.name
                val activators = mutableListOf<DeviceMeshActivator>()

                if (deviceWithActivators.activators.isNullOrEmpty()) {
                    Timber.d("Activators in db (contactAndFunctions) is null or empty, adding them.")
                    // Off is added before On, so a freshly created list always shows Off first.
                    val offActivator =
                        DeviceMeshActivator(
                            id_device_mesh = deviceMesh.id,
                            name = if (isModify) deviceName else (deviceName + " " + offLabel),
                            activatorFunction = ActivatorFunction.Off,
                            enabled = true
                        )
                    activators.add(offActivator)
                    val onActivator =
                        DeviceMeshActivator(
                            id_device_mesh = deviceMesh.id,
                            name = if (!isModify) (deviceName + " " + onLabel) else deviceName,
                            activatorFunction = ActivatorFunction.On,
                            enabled = true
                        )
                    activators.add(onActivator)
                    activators.forEach { activatorToAdd ->
                        val existingActivator =
                            deviceWithActivators.activators?.firstOrNull { it.activatorFunction == activatorToAdd.activatorFunction }
                        val activator = if (existingActivator == null) {
                            activatorToAdd.apply {
                                // The id returned by the insert is stored on the new activator so
                                // later updates by id can find its row.
                                id = deviceRepo.insertActivator(this)
                            }
                        } else {
                            existingActivator
                        }
                        Timber.d("Activators inserted in db (contactAndFunctions), showing to user.")
                        labelsPairs.add(DeviceMeshActivator.to436EnablingActivatorsItemViewModel(activator, application))
                    }
                } else {
                    Timber.d("Activators exist in db (contactAndFunctions), showing to user.")
                    // Stored activators are shown as they are, with no names or functions added.
                    activators.addAll(deviceWithActivators.activators!!)
                    activators.forEach {
                        labelsPairs.add(DeviceMeshActivator.to436EnablingActivatorsItemViewModel(it, application))
                    }
                }


                // The flag is cleared only after posting, so a call made while this coroutine runs
                // returns without starting a second fetch.
                activators436List.postValue(labelsPairs)
                opFlag.set(false)


            } catch (ex: Exception) {
                ex.printStackTrace()
                // Clearing the flag on failure lets a later call try again; nothing is posted in
                // this case.
                opFlag.set(false)
            }
        }
    }

    /**
     * Schedules a write of the item's selection state to the stored activator with that id.
     */
    fun updateActivator436(activator: EnablingActivatorsItemViewModel){
        pendingUpdates.remove(activator.id)?.let { throttleHandler?.removeCallbacks(it) }
        // Each call cancels the pending callback for the same activator and reschedules, so within
        // any 200 ms burst only the latest call per activator reaches the database.
        val update = Runnable {
            pendingUpdates.remove(activator.id)
            viewModelScope.launch(Dispatchers.IO) {
                // Reads the stored row by id and changes only enabled, so every other stored field
                // is written back as it was.
                val existingActivator =
                    deviceRepo.getActivatorFunction(id = activator.id)!!
                existingActivator.enabled = activator.isSelected
                deviceRepo.updateFunction(existingActivator)
            }
        }
        pendingUpdates[activator.id] = update
        // Example: toggles at 0, 100 and 150 ms give one write at 350 ms, using the state from the
        // 150 ms call.
        throttleHandler?.postDelayed(update, 200)
    }

    fun runActivatorsBackup(){
        // Passes straight to the repository; this view model keeps no state for the backup.
        deviceRepo.runActivatorsBackup()
    }
}
