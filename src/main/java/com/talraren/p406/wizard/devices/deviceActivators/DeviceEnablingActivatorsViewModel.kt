/*
 * Builds the list of activator items for one mesh device and writes enable toggles back to
 * storage. The repository flow for that device is debounced and combined with the default
 * activators for its application type; any default without a stored match is inserted first. The
 * result is mapped to item view models on the IO dispatcher and exposed as a StateFlow. Toggles go
 * through a main-looper Handler keyed by activator id, so rapid changes collapse into one database
 * write. canBeAssociated posts a device/flag pair from a background coroutine, and a nested
 * factory builds the ViewModel for ViewModelProvider.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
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
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeviceEnablingActivatorsViewModel(
    application: Application,
    progressModel: ProgressModel,
    toolbarModel: ToolbarModel,
    idDeviceMesh: Long,
    private val isModify: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    var statAactivators: StateFlow<List<EnablingActivatorsItemViewModel>>? = null
        private set
    val activatorsList = SingleLiveEvent<List<EnablingActivatorsItemViewModel>>()
    /**
     * Stays null until canBeAssociated posts the device together with the flag it computed.
     */
    val configuredMeshDevice = MutableLiveData<Pair<DeviceMesh, Boolean>?>(null)
    var visBlur = MutableLiveData<Boolean>().apply { value = false }
    private val opFlag = AtomicBoolean(false)
    /**
     * Delayed runnables run on the main looper, and pendingUpdates is a plain HashMap with no
     * locking.
     */
    private val throttleHandler = Handler(Looper.getMainLooper())
    /**
     * Maps an activator id to the runnable still waiting to write it, so a newer call can cancel
     * the older one.
     */
    private val pendingUpdates = HashMap<Any?, Runnable>()

    val deviceRepo: DeviceRepository = DeviceRepository(application)
    val isModifyActivators = MutableLiveData<Boolean>()

    @OptIn(FlowPreview::class)
    val activatorFlow: StateFlow<List<EnablingActivatorsItemViewModel>>

    fun runActivatorsBackup() {
        deviceRepo.runActivatorsBackup()
    }

    init {
        isModifyActivators.postValue(isModify)
        // Upstream emissions closer than 1000 ms to the next one are dropped, so only the value
        // that is followed by a quiet second is mapped.
        activatorFlow = deviceRepo.getDeviceWithInterfaceContactFunctionsFlow(idDeviceMesh)
            .debounce(1000)
            .map {
                val talrarenApplication = application as TalrarenApplication
                val activatorsListResult = ArrayList<EnablingActivatorsItemViewModel>()
                val appicationDeviceMesh =
                    it?.deviceMesh
                // This is null when the emission, its deviceMesh or its apptype is null; the
                // forEach below then never runs and the mapped list is empty.
                val activators =
                    appicationDeviceMesh?.apptype
                        ?.let { applicationType ->
                            appicationDeviceMesh.let { device ->
                                DeviceMeshActivator.getActivators(
                                    applicationType,
                                    talrarenApplication,
                                    device,
                                    isModify
                                )
                            }
                        }
                // Sorting by index fixes the display order, so the stored rows matched below do
                // not change the order.
                activators?.sortedBy { it.index }
                    ?.forEach { activatorFromApplication ->
                        var item = activatorFromApplication
                        // Prefer the stored activator with the same function; otherwise store the default one
                        val activatorFromContact =
                            it?.activators?.find { activatorsFromFunctions ->
                                activatorsFromFunctions.activatorFunction == activatorFromApplication.activatorFunction
                            }
                        // Here item and activatorFromApplication are the same object, so the id
                        // returned by the insert ends up in the item view model built below.
                        if (activatorFromContact == null && activators != null) {
                            item.id = deviceRepo.insertActivator(activatorFromApplication)
                        } else {
                            if (activatorFromContact != null) {
                                item = activatorFromContact
                            }
                        }
                        if (it != null) {
                            activatorsListResult.add(
                                DeviceMeshActivator.toEnablingActivatorsItemViewModel(
                                    item, talrarenApplication, it.deviceMesh.apptype, it.deviceMesh.type
                                )
                            )
                        }
                    }
                // stateIn with Lazily starts collecting on the first subscriber and keeps
                // collecting in viewModelScope; collectors see emptyList until the first mapped
                // list arrives.
                activatorsListResult
            }
            .flowOn(Dispatchers.IO)
            .stateIn(
                this.viewModelScope,
                SharingStarted.Lazily,
                emptyList()
            )
    }

    fun canBeAssociated(deviceMesh: DeviceMesh) {
        viewModelScope.launch(Dispatchers.IO) {
            var loading = false
            // Only radar devices can raise the flag. Suppose two mesh devices have apptype
            // Access_NFCCardReader and one has a null unicast_address_cross: any() returns true. A
            // null device list or a non-radar device leaves the flag false.
            if (DeviceType.isRadar(deviceMesh.type)) {
                val result = deviceRepo.getMeshDevicesSync()?.filter {
                    it.apptype == ApplicationType.Access_NFCCardReader
                }?.any { it.unicast_address_cross == null }
                if (result != null) {
                    loading = result
                }
            }
            configuredMeshDevice.postValue(Pair(deviceMesh, loading))
        }
    }

    fun updateActivator(activator: EnablingActivatorsItemViewModel) {
        // Only the last call within 200 ms for the same activator is written; pending posts for
        // other activators are kept.
        pendingUpdates.remove(activator.id)?.let { throttleHandler.removeCallbacks(it) }
        // The runnable removes its own map entry before writing, so the map holds only writes that
        // have not run yet.
        val update = Runnable {
            pendingUpdates.remove(activator.id)
            viewModelScope.launch(Dispatchers.IO) {
            val act = deviceRepo.getActivatorFunction(activator.id)!!
            // isSelected is read when the coroutine runs, so the value written is the activator's
            // state at that moment.
            act.enabled = activator.isSelected
            deviceRepo.updateFunction(act)
        }}
        pendingUpdates[activator.id] = update
        // Example: toggles at 0 ms and 150 ms cancel the first post, so a single write happens at
        // 350 ms. A toggle on a different activator id in between keeps its own post.
        throttleHandler.postDelayed(update, 200)
    }

    class DeviceEnablingActivatorsViewModelFactory(
        val application: Application,
        val progressModel: ProgressModel,
        val toolbarModel: ToolbarModel,
        val idDeviceMesh: Long,
        val isModify: Boolean
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new instance is built for the requested class or any supertype of it. For any
            // other class, the factory throws.
            return if (modelClass.isAssignableFrom(DeviceEnablingActivatorsViewModel::class.java)) {
                DeviceEnablingActivatorsViewModel(
                    this.application,
                    progressModel,
                    toolbarModel,
                    idDeviceMesh,
                    isModify
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
