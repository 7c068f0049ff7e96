/*
 * Loads the current plant's mesh devices of the NFC card reader and pocket switch application
 * types and turns them into a grouped list of item view models for a wizard screen. There are two
 * loaders. One is an RxJava chain that takes every device of those types. The other is a coroutine
 * that keeps only devices whose unicast address appears in a card relation not yet synced. Both
 * attach each device's ambient name, mark devices with a cross unicast address as associated, sort
 * by ambient then device name, insert a header item at each change of ambient, and post the result
 * to devices436.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes its plant id from preferences at construction and reports load failures through the
 * inherited errorMessage.
 */
class Devices436ListViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    message: String,
    val isSynch: Boolean

):WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Holds the subscription of the latest devices436 load so that a new load or onCleared can
     * cancel it.
     */
    private var disposable: Disposable? = null
    private var mGaugeConfigStatus: GaugeConfigStatus? = null
    val deviceRepository = DeviceRepository(application.baseContext)
    val cardRepository = CardRepository(application)

    val mDevice: MutableLiveData<DeviceMesh> = MutableLiveData()
    val isSynchronize = MutableLiveData<Boolean>()
    var message:SpannableString
    var adapterList: List<DevicesListItemViewModel>
    val devices436 = SingleLiveEvent<List<DevicesListItemViewModel>>()

    /**
     * Read once when the model is built, so both loaders use this plant even if the preference
     * changes later.
     */
    val idPlant: String = PreferencesRepository(application).currentSelectedPlantUid
    private val ambientRepo = AmbientRepository(application)

    init {
        // postValue hands the constructor flag to observers on the main thread after construction,
        // not synchronously.
        isSynchronize.postValue(isSynch)
    }

    var visBlur = MutableLiveData<Boolean>(false)

    init {

        // Builds the banner text from the constructor message with an empty second part, using the
        // app's white colour resource.
        this.message = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))

        // Both loaders build local lists with the same name, so they leave this property as this
        // empty list.
        adapterList = ArrayList()


    }

    fun devices436WithCardsBySynch() {

        // Only these two application types are loaded; setApplicationType may later turn them into
        // their associated variants.
        val filterType = arrayListOf(ApplicationType.Access_NFCCardReader, ApplicationType.Access_PocketSwitch)
        // Runs on the IO dispatcher; any exception ends the load and its message goes to
        // errorMessage, so devices436 is not posted for that call.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> errorMessage.postValue(e.message) }) {

            deviceRepository.getMeshDevicesByTypeSync(idPlant, filterType)
                .sortedBy { it.id_ambient }

            // Only relations still marked unsynced count towards the list.
            val relations = cardRepository.getRelations().filter { !it.sync }

            // Deduplicates while keeping first-seen order, e.g. addresses 5, 7, 5 become 5, 7, so
            // each address is requested once.
            val uniqueAddress = ArrayList<Int>()
            relations.forEach { c ->
                if (!uniqueAddress.contains(c.unicast_address)) {
                    uniqueAddress.add(c.unicast_address)
                }
            }

            // This call passes only addresses, with no plant id or application type filter.
            val devicesWithCard = deviceRepository.getMeshDeviceByUnicastAddress(uniqueAddress)

            val allAmbient = ambientRepo.getAllPlantAmbientsSync(idPlant)

            val adapterList = ArrayList<DevicesListItemViewModel>()
            val application = getApplication<Application>()

            // A device whose id_ambient matches no ambient of the plant gets a null ambient name.
            devicesWithCard.forEach {
                // Device rows carry null in the header slot and false for both flags; header rows
                // put the ambient name in that slot instead.
                adapterList.add(
                    DevicesListItemViewModel(
                        application,
                        it.name,
                        allAmbient.firstOrNull { ambient -> ambient.id_ambient == it.id_ambient }?.name,
                        it.id,
                        ItemType.DEVICE_MESH,
                        setApplicationType(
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


            //order the list by ambient name and add a title every time the ambient name changes
            var lastAmbientName: String? = null
            var isNew = true
            val newAdapterList = ArrayList<DevicesListItemViewModel>()
            // Sorts by ambient name, then device name, so equal ambient names sit next to each
            // other and one header per run is enough.
            adapterList.sortWith(DevicesItemAmbientNameComparator.then(DevicesItemDeviceNameComparator).thenBy { v -> v?.ambientName })
            adapterList.forEach { device ->
                if (adapterList.any { it.ambientName == device.ambientName }) {
                    // Example: ambient names A, A, B give header A, device, device, header B,
                    // device. The first row always gets a header because isNew starts true, even
                    // when its ambient name is null and so equals lastAmbientName.
                    if (lastAmbientName != device.ambientName) isNew = true
                    if (isNew) {
                        // The header row reuses DevicesListItemViewModel with ItemType.ADD_DEVICE,
                        // id -1 and an empty name, carrying the ambient name as its title.
                        newAdapterList.add(
                            DevicesListItemViewModel(
                                application,
                                "",
                                "",
                                -1L,
                                ItemType.ADD_DEVICE,
                                ApplicationType.None,
                                DeviceType.None,
                                device.ambientName,
                                false,
                                false
                            )

                        )
                        lastAmbientName = device.ambientName
                        isNew = false
                    }


                    newAdapterList.add(device)
                }

            }
            // postValue is needed because this runs off the main thread; SingleLiveEvent delivers
            // the list as a one-shot event.
            devices436.postValue(newAdapterList)


        }


    }

    /**
     * Rebuilds the list from every device of the two types in the plant, unlike
     * devices436WithCardsBySynch, which keeps only devices with unsynced card relations.
     */
    fun devices436() {

        val filterType = arrayListOf(ApplicationType.Access_NFCCardReader, ApplicationType.Access_PocketSwitch)
        val application = getApplication<Application>()

        // Disposing the previous subscription first stops an older, slower load from posting over
        // a newer one.
        disposable?.dispose()
        // Single.just only starts the chain on the IO scheduler; the steps below read idPlant from
        // the property.
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map {
                deviceRepository.getMeshDevicesByTypeSync(idPlant, filterType).apply {
                    this.sortedBy { it.id_ambient }
                    // The status is computed from the list as fetched and stored in
                    // mGaugeConfigStatus; apply passes that same list to the next step.
                    mGaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(this)
                }

            }
            .map { devices ->
                val  allAmbient = ambientRepo.getAllPlantAmbientsSync(idPlant)



                // A device whose id_ambient matches no ambient of the plant gets a null ambient
                // name.
                val adapterList = devices.mapTo(ArrayList()) {
                    DevicesListItemViewModel(
                        application,
                        it.name,
                        allAmbient.firstOrNull{ ambient -> ambient.id_ambient == it.id_ambient }?.name,
                        it.id,
                        ItemType.DEVICE_MESH,
                        setApplicationType(
                            it.unicast_address_cross,
                            it.apptype
                        ),
                        it.type,
                        null,
                        false,
                        false
                    )
                }

                //order the list by ambient name and add a title every time the ambient name changes
                var lastAmbientName: String? = null
                var isNew = true
                val newAdapterList = ArrayList<DevicesListItemViewModel>()
                // Uses the same ordering and header insertion as the coroutine loader, so both
                // paths give the screen the same layout.
                adapterList.sortWith(DevicesItemAmbientNameComparator.then(DevicesItemDeviceNameComparator).thenBy { v -> v?.ambientName })
                adapterList.forEach { device ->
                    if (adapterList.any { it.ambientName == device.ambientName }) {
                        if (lastAmbientName != device.ambientName) isNew =   true
                        if (isNew) {
                            newAdapterList.add(
                                DevicesListItemViewModel(
                                    application,
                                    "",
                                    "",
                                    -1L,
                                    ItemType.ADD_DEVICE,
                                    ApplicationType.None,
                                    DeviceType.None,
                                    device.ambientName,
                                    false,
                                    false
                                )

                            )
                            lastAmbientName = device.ambientName
                            isNew = false
                        }


                        newAdapterList.add(device)
                    }

                }
                // The grouped list becomes the chain's value and reaches the success callback
                // below.
                newAdapterList


            }
            .doOnError { e ->
                if (e !is UnknownHostException) errorMessage.postValue(e.message)
            }
            .subscribe(
                { newAdapterList -> devices436.postValue(newAdapterList) },
                { throwable -> if (throwable !is UnknownHostException) errorMessage.postValue(throwable.message) }
            )


    }

    /**
     * Example: a card reader with unicast_address_cross 12 becomes Access_NFCCardReaderAssociated,
     * and with null it stays Access_NFCCardReader. Any other type is returned unchanged whatever
     * the address.
     */
    fun setApplicationType(unicastAddressCrossRele: Int?, appType: ApplicationType) : ApplicationType{
        var appType = appType
        if (unicastAddressCrossRele != null) {
            when (appType) {
                ApplicationType.Access_NFCCardReader -> appType = ApplicationType.Access_NFCCardReaderAssociated
                ApplicationType.Access_PocketSwitch -> appType = ApplicationType.Access_PocketSwitchAssociated
                else -> {}

            }
        }
        return appType
    }



    fun getDeviceMeshSelected(dmId: Long){

        // Reads on the IO dispatcher and posts whatever the repository returns for dmId to
        // mDevice.
        viewModelScope.launch(Dispatchers.IO) {
            val deviceMesh = deviceRepository.getMeshDeviceByIdSync(dmId)
            mDevice.postValue(deviceMesh)

        }

    }

    override fun onCleared() {
        // Stops a pending Rx load; coroutines started in viewModelScope are cancelled by the
        // lifecycle library when the model is cleared.
        disposable?.dispose()
        super.onCleared()
    }





}
