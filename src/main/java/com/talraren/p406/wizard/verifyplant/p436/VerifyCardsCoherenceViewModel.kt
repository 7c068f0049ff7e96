/*
 * Builds the grouped list of mesh devices shown in this wizard step and publishes it through
 * LiveData. loadMeshDevices reads the mesh devices and the plant's ambients from the repositories
 * on the IO scheduler. It keeps only the supported access device types and resolves each device's
 * ambient name and application type. It then sorts the items and inserts an ambient header item
 * wherever the ambient changes. A single disposable holds the running load, so a new load or
 * onCleared can cancel it.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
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
import timber.log.Timber

class VerifyCardsCoherenceViewModel internal constructor(application: Application,
                                                         toolbarModel: ToolbarModel,
                                                         progressModel: ProgressModel) :
    WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Holds the current loading subscription; it is replaced on each load and disposed on clear.
     */
    private var disposable: Disposable? = null

    private val ambientRepository = AmbientRepository(application)
    private val deviceRepository = DeviceRepository(application)
    private val preferencesRepository = PreferencesRepository(application)
    /**
     * Read once when the view model is created, so a later change of the selected plant is not
     * picked up by this instance.
     */
    private val plantId = preferencesRepository.currentSelectedPlantUid

    /**
     * Receives the final list, with headers, from the background thread via postValue.
     */
    val meshDevices = MutableLiveData<List<DevicesListItemViewModel>>()

    var adapterList: List<DevicesListItemViewModel> = arrayListOf()

    fun loadMeshDevices() {
        val application = getApplication<Application>()

        // Cancels a load still in flight, so an older result cannot be posted after a newer
        // request.
        disposable?.dispose()
        disposable = Single.just(plantId)
            .subscribeOn(Schedulers.io())
            .map { deviceRepository.getMeshDevicesSync().sortedBy { it.id_ambient } }
            .map {
                val ambients = ambientRepository.getAllPlantAmbientsSync(plantId)
                val list = mutableListOf<DevicesListItemViewModel>()

                it.forEach { meshDevice ->
                    when (meshDevice.type) {
                        // Only these three device types become list items; every other type is
                        // dropped here.
                        DeviceType.Access_PocketSwitch_Tasca, DeviceType.Access_NFCCardReader_LFP,
                        DeviceType.Access_Intercom_LFP -> list.add(DevicesListItemViewModel(
                            application,
                            meshDevice.name,
                            ambients!!.firstOrNull { ambient ->  ambient.id_ambient == meshDevice.id_ambient }?.name,
                            meshDevice.id,
                            ItemType.DEVICE_MESH,
                            getApplicationType(
                                meshDevice.unicast_address_cross,
                                meshDevice.apptype
                            ),
                            meshDevice.type,
                            null,
                            false,
                            false,
                        ))

                        else -> {
                            // Type of device not supported by the cards config procedure
                        }
                    }
                }

                val sortedList = mutableListOf<DevicesListItemViewModel>()
                // Insert an ambient header item whenever the ambient changes
                var currentAmbientName: String? = null
                var addHeader = true
                // The device items are ordered by the ambient comparator, then by the device name
                // comparator, then by ambient name, before headers are inserted.
                list.sortedWith(
                    DevicesItemAmbientNameComparator
                        .then(DevicesItemDeviceNameComparator)
                        .thenBy{ it?.ambientName })
                    .forEach { item ->
                        if (list.any { sublist -> sublist.ambientName == item.ambientName }) {
                            // For example, items with ambients A, A, B produce: header A, item,
                            // item, header B, item.
                            if (currentAmbientName != item.ambientName) {
                                addHeader = true
                            }
                            // addHeader starts true, so the first item always gets a header, even
                            // when its ambient name is null.
                            if (addHeader) {
                                // The header carries the ambient name in the field that device
                                // items leave null, with id -1 and no application or device type.
                                sortedList.add(DevicesListItemViewModel(
                                    application,
                                    "",
                                    "",
                                    -1,
                                    ItemType.AMBIENT,
                                    ApplicationType.None,
                                    DeviceType.None,
                                    item.ambientName,
                                    false,
                                    false,
                                ))
                                currentAmbientName = item.ambientName
                                addHeader = false
                            }

                            sortedList.add(item)
                        }
                    }

                sortedList
            }
            .subscribe({ devices -> meshDevices.postValue(devices)},
                { error -> Timber.e(error, "Failed to load mesh devices") })
    }

    /**
     * Disposing here stops a pending load from posting to LiveData after the view model is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * A non-null unicastAddressCrossRele maps Access_PocketSwitch to Access_PocketSwitchAssociated
     * and Access_NFCCardReader to Access_NFCCardReaderAssociated. Any other type, or a null
     * address, returns appType unchanged.
     */
    private fun getApplicationType(unicastAddressCrossRele: Int?, appType: ApplicationType) : ApplicationType {
        if (unicastAddressCrossRele != null) {
            return when (appType) {
                ApplicationType.Access_PocketSwitch -> ApplicationType.Access_PocketSwitchAssociated
                ApplicationType.Access_NFCCardReader -> ApplicationType.Access_NFCCardReaderAssociated
                else -> appType
            }
        }
        return appType
    }
}
