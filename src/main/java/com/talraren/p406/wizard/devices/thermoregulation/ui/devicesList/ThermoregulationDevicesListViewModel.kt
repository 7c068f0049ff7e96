/*
 * Loads the Clima_Zone mesh devices of the currently selected plant on a background thread, pairs
 * each device with its ambient's name, and publishes a flat list in which each ambient's devices
 * follow a header item. The plant id and both repositories are fixed in init. loadMeshDevices
 * chains two map steps on the io scheduler: the first queries the devices and the second queries
 * the ambients and builds the list. It then posts the list to meshDevices or the error text to
 * errorMessage. The single live subscription is kept in disposable and disposed on reload and in
 * onCleared.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList

import android.app.Application
import android.text.SpannableString

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesItemAmbientNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesItemDeviceNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.util.Locale

class ThermoregulationDevicesListViewModel(application: Application, toolbarModel:ToolbarModel?, progressModel:ProgressModel, message:String): WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Builds this view model from the arguments it holds; asking for any class not assignable from
     * it throws IllegalArgumentException.
     */
    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val progressModel: ProgressModel, private val message: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ThermoregulationDevicesListViewModel::class.java))
                return ThermoregulationDevicesListViewModel(application, toolbarModel, progressModel, message) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Receives the finished list of headers and devices, posted from the io thread.
     */
    val meshDevices = SingleLiveEvent<List<DevicesListItemViewModel>>()
    /**
     * Raw query result of the latest load, written on the io thread before the items are built;
     * null until the first query completes.
     */
    var devices: List<DeviceMesh>? = null
    var adapterList: List<DevicesListItemViewModel> = arrayListOf()
    /**
     * Built once in init from the constructor text, with an empty second part and the white color
     * resource.
     */
    var message: SpannableString

    /**
     * Current load subscription, kept so that a new load or clearing the view model can cancel it.
     */
    private var disposable : Disposable? = null

    private val idPlant: String
    private val ambientRepo: AmbientRepository
    private val deviceRepo: DeviceRepository

    init {
        this.message = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))
        // Read once, so this instance keeps querying the plant that was selected when it was
        // created.
        idPlant = PreferencesRepository(application).getCurrentSelectedPlantUid()
        ambientRepo = AmbientRepository(application)
        deviceRepo = DeviceRepository(application)
    }

    fun loadMeshDevices()
    {

        // Cancels any load still running so that two results cannot race each other to
        // meshDevices.
        disposable?.dispose()
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map {
                val deviceApps = arrayListOf<ApplicationType>().also {
                    it.add(ApplicationType.Clima_Zone)
                }

                // Only devices whose application type is Clima_Zone are requested.
                val deviceList = deviceRepo.getMeshDevicesByTypeSync(idPlant, deviceApps)
                devices = deviceList
                deviceList.sortedBy { it.id_ambient }

                deviceList
            }.map {
                with(getApplication<Application>()){
                    var ambients = ambientRepo.getAllPlantAmbientsSync(idPlant)

                    val ambientsListItemViewModel = mutableListOf<DevicesListItemViewModel>()

                    // Each device takes the name of the ambient whose id_ambient matches its own,
                    // or null if none matches; if ambients is null, the !! throws and the load
                    // ends in the error callback.
                    it.forEach {
                        ambientsListItemViewModel.add(
                                DevicesListItemViewModel(
                                        this,
                                        it.name,
                                        ambients!!.firstOrNull { a -> a.id_ambient == it.id_ambient }?.name,
                                        it.id,
                                        ItemType.THERMOREGULATION,
                                        it.apptype,
                                        it.type,
                                        null,
                                        false,
                                        false
                                )
                        )
                    }

                    val result = mutableListOf<DevicesListItemViewModel>()

                    //We sort items in range of ambient
                    var lastHeaderAmbient: String? = null
                    // Orders by the ambient-name comparator, then the device-name comparator, then
                    // by ambientName as a last tie-break.
                    ambientsListItemViewModel.sortWith((DevicesItemAmbientNameComparator then DevicesItemDeviceNameComparator).thenBy { it?.ambientName })
                    var i = 1
                    for (tmpDevice in ambientsListItemViewModel){
                        if(ambientsListItemViewModel.any { dL -> dL.ambientName == tmpDevice.ambientName }){
                            //we insert a header before the first device of each ambient
                            if (lastHeaderAmbient != tmpDevice.ambientName) {
                                i = 1
                            }
                            // i is 1 only for the very first device and for the first device after
                            // the ambient name changes, so each run of equal names gets one
                            // header. Example: sorted items A/d1, A/d2, B/d3 give header A, d1,
                            // d2, header B, d3. Equal names that are not adjacent would each get
                            // their own header.
                            if (i != 0) {
                                    // The header is an ADD_DEVICE item with id -1 and None types
                                    // that carries the upper-cased ambient name; a device with a
                                    // null ambient name makes the !! throw, and the whole load
                                    // fails into the error callback.
                                    result.add(
                                            DevicesListItemViewModel(
                                                    this, "" ,
                                                    "",
                                                    -1,
                                                    ItemType.ADD_DEVICE,
                                                    ApplicationType.None,
                                                    DeviceType.None,
                                                    tmpDevice.ambientName!!.uppercase(Locale.getDefault()),
                                                    false,
                                                    false
                                            )
                                    )
                                    i = 0
                                    lastHeaderAmbient = tmpDevice.ambientName
                            }
                            //devices
                            result.add(tmpDevice)
                        }
                    }

                    result
                }

            }.subscribe(
                    {
                        // No observeOn is applied, so this runs on the io thread and must use
                        // postValue.
                        meshDevices.postValue(it)
                    }, {
                // An UnknownHostException posts nothing, so meshDevices keeps whatever it last
                // held; any other error posts its localized message.
                if (it is UnknownHostException) {
                    //empty state
                } else {
                    errorMessage.postValue(it.localizedMessage)
                }
            }
            )
    }

    override fun onCleared() {
        // Disposing here stops a load that finishes after the view model is cleared from
        // delivering its result.
        disposable?.dispose()
        super.onCleared()
    }

}
