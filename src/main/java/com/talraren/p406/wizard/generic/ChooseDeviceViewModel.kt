/*
 * Loads the mesh devices of the currently selected plant and keeps only three access device types.
 * It turns them into a sorted list, grouped by ambient, for the device chooser. The init block
 * field-injects the repositories first and only then reads the plant id from preferences.
 * loadMeshDevices does the work on an IO thread through an Rx Single. It then posts either the
 * finished list to meshDevices or the error's message to errorMessage.
 */
package com.talraren.p406.wizard.generic

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import javax.inject.Inject

class ChooseDeviceViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val message: String
) : WizardViewModel(
    application,
    toolbarModel,
    progressModel
) {

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var ambientRepository: AmbientRepository

    @Inject
    lateinit var cardRepository: CardRepository

    /**
     * Holds the final list with the ambient header items already inserted; it is posted from the
     * background pipeline.
     */
    val meshDevices = MutableLiveData<List<DevicesListItemViewModel>>()

    /**
     * Nothing in this class writes it; the fragment sets it each time meshDevices delivers a list.
     */
    var adapterList: List<DevicesListItemViewModel> = mutableListOf()

    var plantId: String

    private var disposable: Disposable? = null

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        // Must follow the inject call, because preferencesRepository is a lateinit field filled by
        // it; the plant id is read once here and not refreshed.
        plantId = preferencesRepository.currentSelectedPlantUid
    }

    fun loadMeshDevices() {
        // Disposing the previous subscription stops an older load from posting its result after a
        // newer one has started.
        disposable?.dispose()
        disposable = Single.just(plantId)
            .subscribeOn(Schedulers.io())
            .map {
                // The later sortedWith is stable, so this id_ambient order only survives among
                // items that compare as equal there.
                deviceRepository.getMeshDevicesSync().sortedBy { it.id_ambient }
            }.map { devices ->
                val ambients = ambientRepository.getAllPlantAmbientsSync(plantId)
                devices.filter {
                    // Only pocket-switch, NFC card reader and intercom access devices pass this
                    // filter.
                    it.type === DeviceType.Access_PocketSwitch_Tasca || it.type === DeviceType.Access_NFCCardReader_LFP || it.type === DeviceType.Access_Intercom_LFP
                }.map {
                    // A device whose id_ambient matches no plant ambient gets a null ambient name.
                    DevicesListItemViewModel(
                        getApplication(),
                        it.name,
                        ambients.firstOrNull { ambient -> it.id_ambient == ambient.id_ambient }?.name,
                        it.id,
                        ItemType.DEVICE_MESH,
                        getApplicationType(it.unicast_address_cross, it.apptype),
                        it.type,
                        null,
                        false,
                        false
                    )
                }.sortedWith(DevicesItemAmbientNameComparator.then(
                    DevicesItemDeviceNameComparator
                ).thenBy {
                    // Acts as the last tie-break, after the ambient-name and device-name
                    // comparators.
                    it?.ambientName
                })
            }.map { ambients ->
                mutableListOf<DevicesListItemViewModel>().apply {
                    // An ambient header is inserted whenever the ambient name changes from the previous device
                    var lastAmbientName: String? = null
                    // Starting at true means the first device always gets a header, even when its
                    // ambient name is null and so matches the initial lastAmbientName.
                    var newAmbient = true
                    ambients.forEach { device ->
                        if (ambients.any { it.ambientName == device.ambientName }) {
                            // For example, ambient names A, A, B give header A, device, device,
                            // header B, device; a name that comes back after a different one gets
                            // a second header.
                            if (lastAmbientName != device.ambientName) {
                                newAmbient = true
                            }
                            if (newAmbient) {
                                // A header row carries the ambient name as its eighth argument,
                                // with an empty name, id -1 and None application and device types.
                                add(
                                    DevicesListItemViewModel(
                                        getApplication(),
                                        "",
                                        "",
                                        -1,
                                        ItemType.AMBIENT,
                                        ApplicationType.None,
                                        DeviceType.None,
                                        device.ambientName,
                                        false,
                                        false
                                    )
                                )
                                lastAmbientName = device.ambientName
                                newAmbient = false
                            }
                            add(device)
                        }
                    }
                }
            }.subscribe({
                // There is no observeOn, so this runs on an IO thread and the value must be posted
                // rather than set.
                meshDevices.postValue(it)
            }, { errorMessage.postValue(it.message) })
    }


    /**
     * A non-null cross unicast address turns NFC card reader and pocket switch types into their
     * Associated variants; any other type, or a null address, is returned as is. For example,
     * Access_PocketSwitch with address 5 gives Access_PocketSwitchAssociated.
     */
    private fun getApplicationType(
        unicastAddressCrossRele: Int?,
        appType: ApplicationType
    ): ApplicationType {
        return unicastAddressCrossRele?.let {
            if (appType == ApplicationType.Access_NFCCardReader) ApplicationType.Access_NFCCardReaderAssociated else if (appType == ApplicationType.Access_PocketSwitch) ApplicationType.Access_PocketSwitchAssociated else appType
        } ?: appType
    }
}
