/*
 * Builds, on a background thread, the list a user picks from when crossing one mesh device with
 * another. loadDevicesToAssociate reads all mesh devices of the stored plant and keeps those whose
 * application type fits the given one through setAppTypeToFilterDevices. It relabels crossed ones
 * through setApplicationType, sorts them and inserts one header row per ambient. The result goes
 * to devicesToAssociate, and failures go to errorMessage. One Disposable is shared: each new load
 * and onCleared dispose it, so only the latest load posts. isFromDetail decides whether devices
 * already crossed with the given address are listed again.
 */
package com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

class DevicesToAssociateCrossReleViewModel(
    application: Application ,
    toolbarModel: ToolbarModel ,
    progressModel: ProgressModel ,
    message: String ,
    val isFromDetail: Boolean
) :
    WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Built once at construction from the constructor message and the white color resource.
     */
    var message: SpannableString =
        makeTextDoubleColored(message ,
            "" , ContextCompat.getColor(application ,
                R.color.white))
    var adapterList: List<DevicesListItemViewModel> = mutableListOf()
    val devicesToAssociate: SingleLiveEvent<List<DevicesListItemViewModel>> =
        SingleLiveEvent()

    private val ambientRepo = AmbientRepository(getApplication())
    private val deviceRepo = DeviceRepository(getApplication())

    val visBlur = MutableLiveData(false)

    val mDeviceMesh = MutableLiveData<DeviceMesh>()

    val mDeviceAlreadyAssociate = MutableLiveData<DeviceMesh>()

    val isModifyCrossRele = MutableLiveData<Boolean>()


    /**
     * Read once when the view model is created, so every load uses this plant id even if the
     * stored selection changes later.
     */
    private val idPlant: String = PreferencesRepository(application)
        .currentSelectedPlantUid

    init {
        // postValue delivers the flag on the main thread later, so observers do not see it yet
        // when init ends.
        isModifyCrossRele.postValue(isFromDetail)
    }

    /**
     * Holds the running load and is replaced by each loadDevicesToAssociate call.
     */
    private var disposable: Disposable? = null

    /**
     * Stops a pending load so it cannot post after the view model is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }


    /**
     * Maps the type of the device being crossed to the application types its partners may have.
     * Radar types, Light_Switch, Automation_OnOff, Access_DoorWindow and pocket switches pair with
     * the NFC card reader. An NFC reader, plain or associated, pairs with the pocket switch, the
     * three switch-like types and every radar type. Any other type maps to itself. For example,
     * Access_PocketSwitchAssociated gives [Access_NFCCardReader].
     */
    private fun setAppTypeToFilterDevices(appType: ApplicationType): List<ApplicationType> {
        return when {
            ApplicationType.isRadar(appType) -> {
                listOf(ApplicationType.Access_NFCCardReader)
            }

            else -> when (appType) {
                ApplicationType.Light_Switch,
                ApplicationType.Automation_OnOff,
                ApplicationType.Access_DoorWindow,
                    -> listOf(ApplicationType.Access_NFCCardReader)
                ApplicationType.Access_PocketSwitch,
                ApplicationType.Access_PocketSwitchAssociated,
                    -> listOf(ApplicationType.Access_NFCCardReader)

                ApplicationType.Access_NFCCardReader,
                ApplicationType.Access_NFCCardReaderAssociated,
                    -> listOf(ApplicationType.Access_PocketSwitch,
                    ApplicationType.Light_Switch,
                    ApplicationType.Automation_OnOff,
                    ApplicationType.Access_DoorWindow) + ApplicationType.allRadarAppTypes
                else -> listOf(appType)
            }
        }
    }

    /**
     * dmUnicastAddr is the unicast address of the device being edited; when isFromDetail is true,
     * devices whose unicast_address_cross equals it are offered again so the earlier choice can be
     * changed.
     */
    fun loadDevicesToAssociate(isFromDetail: Boolean, appType: ApplicationType, dmUnicastAddr: Int) {
        // Drops any earlier load so its late result cannot overwrite this one.
        disposable?.dispose()


        // Starts from the plant id so the whole chain, including the synchronous repository reads,
        // runs on the io scheduler.
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map {
                val deviceTypeList =
                    listOf(DeviceType.Radar_Ceiling, DeviceType.Radar_Wall, DeviceType.Relay,
                        DeviceType.RagnettoRelay)
                val appTypeList = listOf(
                    ApplicationType.Access_NFCCardReader,
                    ApplicationType.Access_PocketSwitch,
                    ApplicationType.Access_NFCCardReaderAssociated,
                    ApplicationType.Access_PocketSwitchAssociated
                )

                val meshDevices = deviceRepo.getMeshDevicesSync()
                meshDevices.sortedBy { it.id_ambient }
                // Keeps only access devices (NFC readers and pocket switches, plain or associated)
                // and radar or relay hardware; a device outside both lists is never offered,
                // whatever the type filter below allows.
                val allDevices = meshDevices.filter {
                    it.apptype in appTypeList || it.type in deviceTypeList
                }

                /** Setto il filtro del tipo per i dispositivi */

                val appTypeListWithStrongRadar = setAppTypeToFilterDevices(appType)

                /** Lista di dispotivi che non sono stati associati
                 * e non hanno relativo incrocio */
                val crossDeviceNoAssociatedAndNoCross = allDevices.filter { device ->
                    device.unicast_address_cross == null && device.apptype in appTypeListWithStrongRadar
                }

                /** Lista di dispositivi che hanno come scelta precedentemente fatta
                 * e poterla modificare se ottenuta dalla pagina di dettaglio del dispositivo*/

                val crossDeviceAssociated = allDevices.filter { device ->
                    device.apptype in appTypeListWithStrongRadar &&
                            device.unicast_address_cross == dmUnicastAddr
                }

                /** Lista di dispositivi che mostra all'utente */
                if(isFromDetail){
                    // Both branches give the unassociated devices followed by those already
                    // crossed with dmUnicastAddr: [] and [r1] give [r1], while [a, b] and [r1]
                    // give [a, b, r1].
                    when {
                        crossDeviceNoAssociatedAndNoCross.isEmpty() -> {
                            crossDeviceAssociated
                        }
                        crossDeviceNoAssociatedAndNoCross.isNotEmpty() -> {
                            crossDeviceNoAssociatedAndNoCross + crossDeviceAssociated
                        }
                        else -> {
                            crossDeviceNoAssociatedAndNoCross
                        }
                    }
                }
                else {
                    // For a new cross, only devices not yet crossed with anything are shown.
                    crossDeviceNoAssociatedAndNoCross
                }

            }
            .map { devicesToShow ->

                val mapAmb = ambientRepo.getAllPlantAmbientsSync(idPlant)

                val accessDevices = devicesToShow.filter {
                    it.apptype == ApplicationType.Access_NFCCardReader ||
                            it.apptype == ApplicationType.Access_PocketSwitch
                }
                // Used only to flag header rows: if any shown device has a cross, every header
                // gets hasCrossRele true.
                val crossedDevices = devicesToShow.filter {
                    it.unicast_address_cross != null
                }


                // Throws when the ambient list is null; a device with no entry for its
                // id_ambient gets null.
                fun getMapAmbientByIdAmbient(item: DeviceMesh) =
                    mapAmb!!.firstOrNull { it.id_ambient == item.id_ambient }

                // tutti i dispositivi estratti
                val deviceItems = devicesToShow.mapTo(ArrayList()) {
                    // Crossed devices are shown with the Associated variant of their type, and the
                    // ambient name is null when no ambient matches the device's id_ambient.
                    DevicesListItemViewModel(
                        getApplication(),
                        it.name,
                        getMapAmbientByIdAmbient(it)?.name,
                        it.id,
                        ItemType.DEVICE_MESH,
                        setApplicationType(it.unicast_address_cross, it.apptype),
                        it.type,
                        null,
                        fwVersion = it.software_version,
                        isFromDetail = isFromDetail,
                        hasCrossRele = if (it.unicast_address_cross != null) true else false
                    )
                }

                val newAdapterList = mutableListOf<DevicesListItemViewModel>()

                // From the detail page, this list object is posted before it is filled, then
                // posted again by subscribe once it is built.
                if (isFromDetail) {
                    devicesToAssociate.postValue(newAdapterList)
                }

                val comparator: Comparator<DevicesListItemViewModel?> =
                    DevicesItemAmbientNameComparator.then(DevicesItemDeviceNameComparator)
                // Orders by ambient name, then device name, so devices of one ambient sit next to
                // each other; the header insertion below depends on that.
                deviceItems.sortWith(comparator.thenBy { it?.ambientName })

                var flag = true
                var oldAmbient: String? = null

                // Emits a header row whenever the ambient name differs from the previous one:
                // items in ambients A, A, B become [header A, d1, d2, header B, d3]. Each header
                // has id -1 and type ADD_DEVICE, and carries the ambient name in its eighth
                // argument.
                deviceItems.forEach {
                    if (deviceItems.any { list -> list.ambientName == it.ambientName }) {
                        if (oldAmbient != it.ambientName) {
                            flag = true
                        }

                        if (flag) {
                            newAdapterList.add(DevicesListItemViewModel(getApplication(),
                                "",
                                "",
                                -1,
                                ItemType.ADD_DEVICE,
                                ApplicationType.None,
                                DeviceType.None,
                                it.ambientName,
                                isFromDetail = false,
                                hasCrossRele = crossedDevices.isNotEmpty()))
                            oldAmbient = it.ambientName
                            flag = false
                        }
                        newAdapterList.add(it)
                    }
                }
                newAdapterList
            }
            .doOnError { errorMessage.postValue(it.message) }
            .subscribe({
                devicesToAssociate.postValue(it)
            }, {
                // Unknown-host failures are not shown by this handler, but doOnError above has
                // already posted the plain message for every error.
                if (it !is UnknownHostException)
                    errorMessage.postValue(it.localizedMessage)
            })

    }

    /**
     * Relabels access devices that already have a cross address as their Associated variant:
     * Access_NFCCardReader with cross 12 becomes Access_NFCCardReaderAssociated. Without a cross
     * address, or for other types, the type is returned unchanged.
     */
    fun setApplicationType(
        uniCastAddressCrossRele: Int? ,
        appType: ApplicationType
    ): ApplicationType {

        return when {
            uniCastAddressCrossRele != null -> {
                when (appType) {
                    ApplicationType.Access_PocketSwitch -> ApplicationType.Access_PocketSwitchAssociated
                    ApplicationType.Access_NFCCardReader -> ApplicationType.Access_NFCCardReaderAssociated
                    else -> appType
                }
            }
            else -> appType
        }
    }


    /**
     * Passes straight to the repository, which supplies the observable device for that cross
     * address.
     */
    fun getMeshDeviceByUniCastAddressCrossRele(uniCastAddressCrossRele: Int): LiveData<DeviceMesh> {
        return deviceRepo.getMeshDeviceByUniCastAddressCrossRele(uniCastAddressCrossRele)
    }

}
