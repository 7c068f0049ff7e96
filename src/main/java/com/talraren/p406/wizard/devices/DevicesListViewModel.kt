/*
 * Drives a wizard step that lists the mesh devices of the currently selected plant.
 * loadMeshDevices reads the devices on an RxJava io thread, records their gauge configuration
 * status, turns each device into a list item named after its ambient, sorts the items, inserts a
 * header item at each change of ambient and, for installer profiles, an add item on top, then
 * posts the result to meshDevices. addDevice and checkNextStepRequirements count the stored
 * devices on IO coroutines and post either to errorMessage or to isDeviceToAdd or goToNextStep.
 * gaugeConfigStatus is the state these paths share: loadMeshDevices writes it and
 * checkNextStepRequirements sends it on, so it is null until a load has reached its first map
 * step.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.Constants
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
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicesListViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    isFromHome: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    var adapterList: List<DevicesListItemViewModel> = ArrayList<DevicesListItemViewModel>()

    /**
     * Written from the io thread inside loadMeshDevices; only this class can change it.
     */
    var gaugeConfigStatus: GaugeConfigStatus? = null
        private set

    val meshDevices = SingleLiveEvent<List<DevicesListItemViewModel>>()

    val goToNextStep = SingleLiveEvent<GaugeConfigStatus>()

    /**
     * Exposed as a plain field so Java callers read it without a getter.
     */
    @JvmField
    var isDeviceToAdd = SingleLiveEvent<Boolean>()

    var message: SpannableString?

    init {
        // Both branches append the how_to_do_it string after a space and pass it again as the part
        // to style, with white for both colors; only the leading message differs by isFromHome.
        message = if (isFromHome) {
            val mess = application.getString(R.string.devices_list_home_message) + " " + application.getString(R.string.how_to_do_it)
            makeTextUnderlineBase(
                mess, application.getString(R.string.how_to_do_it),
                ContextCompat.getColor(application, R.color.white),
                ContextCompat.getColor(application, R.color.white)
            )
        } else {
            val mess = application.getString(R.string.devices_list_message) + " " + application.getString(R.string.how_to_do_it)
            makeTextUnderlineBase(
                mess, application.getString(R.string.how_to_do_it),
                ContextCompat.getColor(application, R.color.white),
                ContextCompat.getColor(application, R.color.white)
            )
        }
    }

    /**
     * Each call returns a new LiveData holding the preference value read at that moment; it does
     * not change if the preference changes later.
     */
    fun showTutorial(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        data.value = preferencesRepo.showDevicesTutorial()
        return data
    }

    private val ambientRepo: AmbientRepository = AmbientRepository(application)
    private val deviceRepo: DeviceRepository = DeviceRepository(application)
    private val profileRepo: ProfileRepository = ProfileRepository(application)
    /**
     * Read once at construction, so a later change of the selected plant is not picked up by this
     * instance.
     */
    private val idPlant: String = PreferencesRepository(application).currentSelectedPlantUid


    /**
     * Initializers run in declaration order, so this block runs after the repositories above
     * exist; it clears errorMessage for the new model.
     */
    init {
        errorMessage.postValue(null)
    }


    private var disposable: Disposable? = null

    /**
     * load mesh devices associated with current plant
     * and generate Devices list
     * according to requirements
     */
    fun loadMeshDevices() {
        val application = getApplication() as Application


        // load mesh devices
        disposable?.dispose()
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map {
                val list = deviceRepo.getMeshDevicesSync()
                // the sorted copy is not used
                list.sortedBy {
                    it.id_ambient
                }
                // compute gauge configuration status
                this.gaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(list)
                list
            }
            .map {

                // calculate ambient name

                val ambients = ambientRepo.getAllPlantAmbientsSync(idPlant)
                // check if profile is installer
                val profile = profileRepo.profile
                val isInstaller = profile?.let {
                    Profile.isInstaller(it)
                } ?: false


                val devicesList = mutableListOf<DevicesListItemViewModel>()

                // convert mesh devices to list adapter items
                it.forEach {
                    // first throws if no ambient has the device's id_ambient, and the !! throws if
                    // the ambient list is null; either error skips the rest of the chain and
                    // reaches the error callback below.
                    val ambientName = ambients!!.first { am ->
                        am.id_ambient == it.id_ambient
                    }.name
                    val deviceItem = DevicesListItemViewModel(
                        application,
                        it.name,
                        ambientName,
                        it.id,
                        ItemType.DEVICE_MESH,
                        setApplicationType(it.unicast_address_cross, it.apptype),
                        it.type,
                        null,
                        false,
                        false
                    )
                    devicesList.add(deviceItem)
                }


                // return added item list
                val addedItemsList = mutableListOf<DevicesListItemViewModel>()

                // Holds the ambient of the last header, so a new header is added only when the
                // ambient name changes between consecutive sorted items.
                var prevAmbientName: String? = null

                // sort list both device name and associated ambient
                devicesList.sortWith(
                    DevicesItemAmbientNameComparator.then(DevicesItemDeviceNameComparator)
                        .thenBy { it?.ambientName }
                )

                // adding header values
                var firstAmbient = true
                // Example: sorted items A/lamp, A/relay, B/radar give HEADER "A", lamp, relay,
                // HEADER "B", radar; a header is added again each time the name changes.
                devicesList.forEach { devItem ->
                    val any = devicesList.any { devI ->
                        devI.ambientName == devItem.ambientName
                    }
                    if (any) {
                        if (prevAmbientName != devItem.ambientName) {
                            firstAmbient = true
                        }
                        if (firstAmbient) {
                            addedItemsList.add(
                                DevicesListItemViewModel(
                                    application,
                                    "",
                                    "",
                                    -1L,
                                    ItemType.HEADER,
                                    ApplicationType.None,
                                    DeviceType.None,
                                    devItem.ambientName!!.uppercase(
                                        Locale.ROOT
                                    ),
                                    false,
                                    false
                                )
                            )
                            prevAmbientName = devItem.ambientName
                            firstAmbient = false
                        }

                        addedItemsList.add(devItem)
                    }
                }

                // The add item is inserted at index 0, so for installers it comes before the first
                // header.
                if (isInstaller) {
                    addedItemsList.add(
                        0,
                        DevicesListItemViewModel(
                            application,
                            application.getString(R.string.add_label),
                            "",
                            -1L,
                            ItemType.ADD_DEVICE,
                            ApplicationType.None,
                            DeviceType.None,
                            null,
                            false,
                            false
                        )
                    )
                }
                addedItemsList

            }
            .doOnError {
                // Only logs; the error still reaches the error callback of subscribe.
                it.printStackTrace()
            }
            .subscribe({
                meshDevices.postValue(it)
            }, {
                // Errors of type UnknownHostException are dropped without a message; every other
                // error posts its text, which may be null.
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.message)
                }
            })

    }

    /**
     * Compares the stored device count with the plant limit from the repository: with a limit of
     * 10, a list of 10 posts the error and isDeviceToAdd is not set, while 9 posts true.
     */
    fun addDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = deviceRepo.getMeshDevicesSync()
                val maxCount = deviceRepo.getMaxDevicesForPlant()
                val application = getApplication() as Application

                // check if max devices has been reached
                if (list.size >= maxCount) {
                    errorMessage.postValue(application.getString(R.string.error_max_devices_reached))
                    return@launch
                }

                isDeviceToAdd.postValue(true)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the repository calls is reported through errorMessage instead
                // of crashing the coroutine.
                errorMessage.postValue(e.message)
            }

        }
    }

    /**
     * Uses Constants.MAX_DEVICES rather than the per-plant limit used by addDevice; at or above it
     * the error is posted, otherwise the last stored gaugeConfigStatus, possibly null, goes to
     * goToNextStep.
     */
    fun checkNextStepRequirements() {
        val application = getApplication() as TalrarenApplication
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevicesNum = getMeshDevicesNumber()
            withContext(Dispatchers.Main) {
                if (meshDevicesNum >= Constants.MAX_DEVICES) {
                    errorMessage.postValue(application.getString(R.string.err_mesh_total_unsupported))
                } else {
                    goToNextStep.postValue(gaugeConfigStatus)
                }
            }
        }


    }

    /**
     * coroutineScope runs the block in the caller's context, here Dispatchers.IO, and returns the
     * size of the device list.
     */
    private suspend fun getMeshDevicesNumber(): Int {
        return coroutineScope {
            deviceRepo.getMeshDevicesSync().size
        }
    }


    /**
     * maps the application type of an associated device
     * to its associated variant;
     * any other application type is returned unchanged
     */
    private fun setApplicationType(unicastAddressCrossRele: Int?, appType: ApplicationType): ApplicationType {

        //associate only if it is an associated device (slave)
        return if (unicastAddressCrossRele != null) {
            when (appType) {
                ApplicationType.Access_NFCCardReader -> {
                    ApplicationType.Access_NFCCardReaderAssociated
                }
                ApplicationType.Access_PocketSwitch -> {
                    ApplicationType.Access_PocketSwitchAssociated
                }
                in ApplicationType.allRadarAppTypes -> {
                    ApplicationType.Access_RadarDetector_Associated
                }
                // These three types all map to Access_Relay_Associated.
                ApplicationType.Light_Switch, ApplicationType.Automation_OnOff, ApplicationType.Access_DoorWindow -> {
                    ApplicationType.Access_Relay_Associated
                }
                else -> {
                    appType
                }
            }
        } else
            appType
    }


    override fun onCleared() {
        // Stops a load that is still running so it does not post after the model is cleared.
        disposable?.dispose()
        super.onCleared()

    }

    /**
     * Supplies the constructor arguments that the default ViewModelProvider factory cannot pass.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val isFromHome: Boolean
    ) :
        ViewModelProvider.Factory {
        /**
         * Builds the model for DevicesListViewModel or any of its supertypes; any other class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesListViewModel(
                    application = application,
                    toolbarModel = toolbarModel,
                    progressModel = progressModel,
                    isFromHome = isFromHome
                ) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }


}
