/*
 * Builds the list of mesh devices that still have unsynced card relations, for a wizard step. The
 * init block injects the repositories before plantId reads one of them. loadDevicesToSync then
 * runs on an IO coroutine: it gathers the unicast addresses of unsynced relations, loads the
 * matching devices and the plant's ambients, wraps each device as a list item and inserts ambient
 * header rows. The finished list is posted to devicesToSync for an observer to render.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.wizard.devices.adapters.DevicesItemAmbientNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesItemDeviceNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProceedDeviceCardSyncViewModel(application: Application, toolbarModel: ToolbarModel) :
    WizardViewModel(application, toolbarModel) {

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    @Inject
    internal lateinit var preferencesRepository: PreferencesRepository

    @Inject
    internal lateinit var deviceRepository: DeviceRepository

    @Inject
    internal lateinit var cardRepository: CardRepository

    @Inject
    internal lateinit var ambientRepository: AmbientRepository

    /**
     * The value is read once at construction, so later changes to the selected plant are not seen
     * unless this is reassigned.
     */
    var plantId: String = preferencesRepository.currentSelectedPlantUid
    /**
     * This holds the header-interleaved list. It is set with postValue because loadDevicesToSync
     * runs off the main thread.
     */
    val devicesToSync: MutableLiveData<MutableList<DevicesListItemViewModel>> = MutableLiveData()
    var adapterList = mutableListOf<DevicesListItemViewModel>()

    fun loadDevicesToSync() {
        viewModelScope.launch(Dispatchers.IO) {
            var list =
                deviceRepository.getMeshDevicesByTypeSync(
                    plantId, arrayListOf(
                        ApplicationType.Access_NFCCardReader,
                        ApplicationType.Access_PocketSwitch
                    )
                ).sortedBy { k -> k.id_ambient }
            val listDevices = mutableListOf<DevicesListItemViewModel>()
            var listRelations = cardRepository.getRelations().filter { r -> r.sync == false }
            // Each unicast address is kept once even when several unsynced relations share it, so
            // each device is queried a single time.
            var listAddr = mutableListOf<Int>()

            listRelations.forEach { c ->
                if (!listAddr.contains(c.unicast_address)) {
                    listAddr.add(c.unicast_address)
                }
            }
            var listUnicast = deviceRepository.getMeshDeviceByUnicastAddress(listAddr)
            var ambiList = ambientRepository.getAllPlantAmbientsSync(plantId)

            listUnicast.forEach {
                // A device with no matching ambient in this plant gets a null ambient name.
                var ambientName = ambiList!!.firstOrNull { a -> a.id_ambient == it.id_ambient }?.name
                // When the device has a cross unicast address, getApplicationType switches the
                // application type to its Associated variant.
                listDevices.add(
                    DevicesListItemViewModel(
                        getApplication(),
                        it.name,
                        ambientName,
                        it.id,
                        ItemType.DEVICE_MESH,
                        getApplicationType(
                            it.unicast_address_cross,
                            it.apptype
                        ),
                        it.type,
                        null,
                        false,
                        false
                    )
                )
            }

            var finalList = mutableListOf<DevicesListItemViewModel>()
            // The sort must put equal ambient names next to each other. The header loop only
            // compares each item with the previous ambient, so scattered items would produce a
            // second header for the same ambient.
            listDevices.sortWith(
                (DevicesItemAmbientNameComparator then DevicesItemDeviceNameComparator)
                    .thenBy { d -> d?.ambientName }
            )
            var currentAmb: String? = null
            var addHeader = true
            // Insert an ambient header item before each group of devices of the same ambient
            listDevices.forEach{
                if (listDevices.find { i -> i.ambientName == it.ambientName } != null) {
                    // The first item always gets a header, even when its ambient name is null,
                    // because addHeader starts true. For example, sorted ambients A, A, B give
                    // header A, device, device, header B, device.
                    if (currentAmb != it.ambientName) {
                        addHeader = true
                    }
                    if (addHeader) {
                        // Header rows use id -1, ItemType.AMBIENT and no device or application
                        // type, and a null ambient name is shown as an empty string.
                        finalList.add(
                            DevicesListItemViewModel(
                                getApplication(),
                                it.ambientName ?: "",
                                it.ambientName ?: "",
                                -1,
                                ItemType.AMBIENT,
                                ApplicationType.None,
                                DeviceType.None,
                                it.ambientName,
                                false,
                                false
                            )
                        )
                        currentAmb = it.ambientName
                        addHeader = false
                    }
                    finalList.add(it)
                }
            }
            devicesToSync.postValue(finalList)
        }
    }

    /**
     * For example, a PocketSwitch with a non-null cross address becomes PocketSwitchAssociated.
     * With a null address, or with any type other than the two listed, the input type is returned
     * unchanged.
     */
    private fun getApplicationType(
        unicastAddressCrossRele: Int?,
        appType: ApplicationType
    ): ApplicationType {
        var applicationType: ApplicationType = appType
        if (unicastAddressCrossRele != null) {
            when (appType) {
                ApplicationType.Access_NFCCardReader -> applicationType =
                    ApplicationType.Access_NFCCardReaderAssociated
                ApplicationType.Access_PocketSwitch -> applicationType =
                    ApplicationType.Access_PocketSwitchAssociated
                else -> {}
            }
        }
        return applicationType
    }
}
