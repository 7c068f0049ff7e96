/*
 * Builds the list of accessory rows for the device identified by cronoDeviceId. loadDevices reads
 * the plant's interface-contact mesh devices on the io scheduler and filters them by the requested
 * accessory type. It turns them into list item view models that carry their ambient names, sorts
 * them, and inserts a header row before each ambient group. The finished list is posted to
 * devices, and failures other than UnknownHostException go to errorMessage. Only one load
 * subscription is held at a time: it is replaced on each load and disposed in onCleared.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesItemAmbientNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesItemDeviceNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

class CronoAccessoriesHomeViewModel(
    application: Application,
    message:String,
    toolbarModel: ToolbarModel,
    private val cronoDeviceId: Long
) : WizardViewModel(application,toolbarModel){

    /**
     * Assigned only inside loadDevices on the io thread, so reading it before a load has reached
     * that step throws UninitializedPropertyAccessException.
     */
    lateinit var device:DeviceMesh

    private val deviceRepository: DeviceRepository
    var message:SpannableString

    /**
     * Read from preferences once, at construction, and used as the plant uid for every query in
     * loadDevices.
     */
    val idPlant: String
    /**
     * Holds the current load's subscription, so a new load can cancel the previous one and
     * onCleared can cancel the last one.
     */
    private var disposable: Disposable? = null
    private val ambientRepo: AmbientRepository

    init{
        idPlant= PreferencesRepository(application).currentSelectedPlantUid
        ambientRepo = AmbientRepository(application)
        this.deviceRepository = DeviceRepository(application)
        this.message = makeTextDoubleColored(message ,"",ContextCompat.getColor(application, R.color.white))

    }

    val devices = SingleLiveEvent<List<DevicesListItemViewModel>>()
    fun loadDevices(
        accessorType: AccessoryType
    ) {
        val filterType = arrayListOf(ApplicationType.Access_InterfaceContact)
        val app = getApplication<Application>()
        // Disposing first stops an earlier, slower load from overwriting the result of a newer
        // one.
        disposable?.dispose()
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map {
                // The !! turns a missing device into a NullPointerException, which ends the chain
                // in the error callback instead of posting a list.
                device = deviceRepository.getMeshDeviceByIdSync(cronoDeviceId)!!
                deviceRepository
                    .getMeshDevicesWithFunctionsByTypeSync(
                        this.idPlant,
                        filterType
                    ).sortedBy {
                        it.deviceMesh.id_ambient
                    }.let {
                        // Wired contacts keep only devices that have at least one function and
                        // whose links never use a sourceAdditionalSfIndex above -1. A null or
                        // empty links list counts as having no such link.
                        if(accessorType == AccessoryType.MAGNETIC_CONTACT_WIRED) {
                            it
                                .filter { it.functions != null && it.functions?.isNotEmpty() == true }
                                .filter {
                                    it.links?.none { it.sourceAdditionalSfIndex > -1 } ?: true
                                }
                        } else {
                            // Other types keep the mirror case: devices whose links all have
                            // sourceAdditionalSfIndex above -1, or that have no links at all.
                            it
                                .filter {
                                    it.links?.none { it.sourceAdditionalSfIndex <= -1 } ?: true
                                }
                        }
                    }
            }
            .map { devices: List<DeviceMeshAndInterfaceContactFunctions> ->
                val allAmbient: List<Ambient> = ambientRepo.getAllPlantAmbientsSync(idPlant)
                // Trasformiamo lo stream di dati in una lista di items
                ArrayList<DevicesListItemViewModel>().also { itemList ->
                    devices.forEach { item ->
                        val devMesh = item.deviceMesh
                        val dFunctions = item.functions
                        // Wired mode yields one row per function, named after the function, so a
                        // device with three functions gives three rows sharing one device id. A
                        // device whose function list is null or empty gives no rows.
                        if(accessorType == AccessoryType.MAGNETIC_CONTACT_WIRED) {
                            if(dFunctions?.isNotEmpty() == true) {
                                for(f:DeviceMeshSystemFunction in dFunctions) {
                                    // A function whose applicationType is the string
                                    // "Sensor_InterfaceContact" becomes a CRONO_ACCESSORIES_WIRED
                                    // row with Access_InterfaceContactSf. Any other function
                                    // becomes a CRONO_ACCESSORIES row with
                                    // Access_InterfaceContact. The ambient name is null when no
                                    // ambient id matches.
                                    itemList.add(
                                        DevicesListItemViewModel(
                                            app,
                                            f.name,
                                            allAmbient.firstOrNull { it.id_ambient == devMesh.id_ambient }?.name,
                                            devMesh.id,
                                            if(f.applicationType == "Sensor_InterfaceContact") ItemType.CRONO_ACCESSORIES_WIRED else ItemType.CRONO_ACCESSORIES,
                                            if(f.applicationType == "Sensor_InterfaceContact") ApplicationType.Access_InterfaceContactSf else ApplicationType.Access_InterfaceContact,
                                            devMesh.type,
                                            null,
                                            false,
                                            false
                                        ))
                                }
                            }
                        } else {
                            // Other types yield exactly one row per device, using the device's own
                            // name and application type.
                            itemList.add(
                                DevicesListItemViewModel(
                                    app,
                                    devMesh.name,
                                    allAmbient.firstOrNull { it.id_ambient == devMesh.id_ambient }?.name,
                                    devMesh.id,
                                    ItemType.CRONO_ACCESSORIES,
                                    devMesh.apptype,
                                    devMesh.type,
                                    null,
                                    false,
                                    false
                                ))
                        }
                    }
                }
            }
            .map{ it ->
                ArrayList<DevicesListItemViewModel>().also { newItems ->
                    it.sortedWith( DevicesItemAmbientNameComparator.then(DevicesItemDeviceNameComparator).thenBy { it?.ambientName }).let {
                        // ambientChecked remembers the ambient of the last header written.
                        // updatedAmbient starts true, so the first item always gets a header, even
                        // when its ambient name is null.
                        var ambientChecked:String? = null
                        var updatedAmbient = true
                        it.forEach { item ->

                            if(it.any { it.ambientName == item.ambientName }) {
                                if(ambientChecked != item.ambientName)
                                    updatedAmbient = true
                                if(updatedAmbient){
                                    // Header rows are ADD_DEVICE items with id -1 that carry only
                                    // the ambient name. Example: sorted rows A1, A2, B1 become
                                    // header A, A1, A2, header B, B1.
                                    newItems.add(
                                        DevicesListItemViewModel(
                                            app,
                                            "",
                                            "",
                                            -1L,
                                            ItemType.ADD_DEVICE,
                                            ApplicationType.None,
                                            DeviceType.None,
                                            item.ambientName,
                                            false,
                                            false
                                        )
                                    )
                                    ambientChecked = item.ambientName
                                    updatedAmbient = false
                                }
                                newItems.add(item)
                            }
                        }
                    }
                }
            }
            .subscribe(
                { devicesList ->
                    devices.postValue(devicesList)
                },
                {
                    // The chain has no observeOn, so this callback runs on the io thread, hence
                    // postValue. An UnknownHostException posts nothing, so devices keeps its
                    // previous value.
                    if (it !is UnknownHostException)
                        errorMessage.postValue(it.message)
                }
            )
    }

    /**
     * Disposing before super.onCleared stops a pending load from posting results after the view
     * model is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    var adapterList: List<DevicesListItemViewModel> = ArrayList()
}
