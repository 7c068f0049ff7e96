/*
 * Loads the current plant's wireless mesh devices on a background thread and marks each as failed
 * when its unicast address appears in the array passed to the constructor. The items are then
 * grouped under one header row per ambient name. The grouped list, the overall reachability
 * verdict and an interface-contact warning are published through LiveData. The verdict is also
 * saved on the plant, and the mesh-test configuration step is reported. The nested Factory builds
 * the view model with that unreachable-address array.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import no.nordicsemi.android.mesh.MeshManagerApi
import timber.log.Timber

/**
 * Builds the list of wireless mesh devices for the current plant and records whether every node
 * was reachable. A node counts as unreachable when its unicast address is in unreachableNodesList.
 */
class VerifyWirelessNodeResultViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    private val unreachableNodesList: IntArray
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Backing store for adapterList; assigning adapterList replaces its contents instead of
     * swapping the reference.
     */
    private val adapterListItems = ArrayList<DevicesListVerifyItemViewModel>()
    /**
     * Set to the inverse of the reachability verdict once getMeshDevices succeeds.
     */
    var hasError: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only ever posted as true, and only when some device is unreachable and one of the
     * unreachable devices is an interface contact.
     */
    var showInterfaceContactMessage: MutableLiveData<Boolean> = MutableLiveData(false)

    var adapterList: List<DevicesListVerifyItemViewModel>
        get() = adapterListItems
        set(adapterList) {
            adapterListItems.clear()
            adapterListItems.addAll(adapterList)
        }

    var devices: MutableLiveData<List<DevicesListVerifyItemViewModel>>

    val message: SpannableString

    private var deviceRepo: DeviceRepository
    private var ambientRepo: AmbientRepository
    private val plantRepo: PlantRepository
    private var idPlant: String
    private var disposable: Disposable? = null

    @Inject
    lateinit var meshManagerApi: MeshManagerApi

    @Inject
    lateinit var workManager: WorkManager

    init {
        (application as TalrarenApplication).androidInjector().inject(this)

        devices = MutableLiveData()
        // The full text is the status message, a space, then the discover-how-to-solve string;
        // that string is also passed on its own, and white is used for both color arguments.
        message = makeTextUnderlineBase(
            application.getString(R.string.verify_plant_verify_node_wireless_status_message) + " " + application.getString(
                R.string.verify_plant_discover_how_to_solve
            ),
            application.getString(R.string.verify_plant_discover_how_to_solve),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white)
        )

        deviceRepo = DeviceRepository(application)
        ambientRepo = AmbientRepository(application)
        plantRepo = PlantRepository(application)
        // The plant id is read once at construction, so later changes to the selected plant are
        // not picked up by this instance.
        idPlant = PreferencesRepository(application).getCurrentSelectedPlantUid()
    }

    fun getMeshDevices() {
        val application: Application = getApplication()

        // Disposing the previous load first keeps two loads from running at once and posting
        // results in an unpredictable order.
        disposable?.dispose()
        // The emitted value is ignored; the Single only moves the repository work onto the
        // computation scheduler.
        disposable = Single.just(1)
            .subscribeOn(Schedulers.computation())
            .map {
                val devicesWithAmbient: List<DeviceMesh> = deviceRepo.getMeshDevicesByIdPlantSync(idPlant)
                devicesWithAmbient.sortedBy { it.id_ambient }

                val adapterListItems = ArrayList<DevicesListVerifyItemViewModel>()
                for (deviceWithAmbient: DeviceMesh in devicesWithAmbient) {
                    val ambientName = getAmbientNameForDevice(deviceWithAmbient.id)
                    val item = DevicesListVerifyItemViewModel(
                        application,
                        deviceWithAmbient.name,
                        deviceWithAmbient.id,
                        ItemType.DEVICE_MESH,
                        deviceWithAmbient.apptype,
                        ambientName,
                        isError = false,
                        header = null
                    )

                    // Example: with unreachableNodesList = [5, 9], a device whose unicast address
                    // is 9 is marked as an error and one at address 7 is not.
                    val isUnreachable = this.unreachableNodesList.any { it == deviceWithAmbient.unicast_address }
                    item.isError = isUnreachable

                    adapterListItems.add(item)
                }

                val adapterList = ArrayList<DevicesListVerifyItemViewModel>()
                // Items are ordered by ambient name so that devices of the same ambient sit next
                // to each other, which the header pass below relies on.
                val sortedAdapterListItems = adapterListItems.sortedBy { it.ambientName }

                // A header item is inserted before the first item of each ambient
                var lastHeaderValue: String? = ""
                // Starting at true makes the first item always get a header, even when its ambient
                // name equals the initial empty value.
                var hasHeaderForCurrentCategory = true
                for (item: DevicesListVerifyItemViewModel in sortedAdapterListItems) {
                    if (lastHeaderValue != item.ambientName) {
                        hasHeaderForCurrentCategory = true
                    }

                    if (hasHeaderForCurrentCategory) {
                        // Header rows have an empty name, id -1 and no error, so they never change
                        // the reachability checks below. Example: ambients A, A, B give header A,
                        // item, item, header B, item.
                        adapterList.add(
                            DevicesListVerifyItemViewModel(
                                application,
                                "",
                                -1,
                                item.itemType,
                                item.applicationType,
                                item.ambientName,
                                isError = false,
                                header = item.ambientName
                            )
                        )
                        lastHeaderValue = item.ambientName
                        hasHeaderForCurrentCategory = false
                    }

                    adapterList.add(item)
                }

                adapterList
            }
            .subscribe(
                { devices ->
                    val everyWirelessNodesIsReachable = !devices.any { it.isError }
                    if (everyWirelessNodesIsReachable) {
                        Timber.i("EVERY DEVICE REACHABLE!")
                    } else {
                        Timber.i("NOT EVERY DEVICE REACHABLE!")
                    }

                    val hasInterfaceContactErrors = devices.any {
                        it.applicationType == ApplicationType.Access_InterfaceContact && it.isError
                    }

                    if (!everyWirelessNodesIsReachable && hasInterfaceContactErrors) {
                        showInterfaceContactMessage.postValue(true)
                    }

                    // The plant's meshVerified flag is overwritten with the verdict whether it is
                    // true or false.
                    val plant = plantRepo.getPlantFromIdSync(idPlant)
                    plant.meshVerified = everyWirelessNodesIsReachable
                    plantRepo.update(plant)

                    // Both callback outcomes are ignored, so a failed step update does not affect
                    // what is shown.
                    upgradeConfigurationStep(Step.TEST_MESH_ESEGUITO, true, false, false,
                        object: WizardViewModel.ConfigStepUpdated {
                            override fun onUpdateFinished() {}
                            override fun onUpdateError() {}
                        }
                    )

                    this.devices.postValue(devices)
                    visConfirm.postValue(everyWirelessNodesIsReachable)
                    hasError.postValue(!everyWirelessNodesIsReachable)
                },
                { error ->
                    Timber.e(error)
                    // A missing host is only logged; any other failure, including one thrown by
                    // the mapping block, is shown through errorMessage.
                    if (error !is UnknownHostException) {
                        errorMessage.postValue(error.localizedMessage)
                    }
                }
            )
    }

    /**
     * Looks the device up again by id to get its ambient. If the ambient or its name is null, the
     * !! throws inside the mapping block, so the whole load ends in the error consumer.
     */
    private fun getAmbientNameForDevice(idMesh: Long): String {
        val meshDevice = deviceRepo.getMeshDeviceByIdSync(idMesh)
        val name = ambientRepo.getAmbientSync(meshDevice?.id_ambient)!!.name!!
        Timber.d("*------ ambient name: $name")
        return name
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }

    /**
     * Returns true as soon as any item in the list has a header equal to the given one.
     */
    private fun isHeaderPresent(header: String, adapterList: List<DevicesListVerifyItemViewModel>): Boolean {
        for (item in adapterList) {
            if (header == item.header) {
                return true
            }
        }
        return false
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val unreachableNodesList: IntArray
    ) : ViewModelProvider.Factory {
        /**
         * Only this view model class, or a supertype of it, can be requested; any other class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(VerifyWirelessNodeResultViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyWirelessNodeResultViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    unreachableNodesList
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
