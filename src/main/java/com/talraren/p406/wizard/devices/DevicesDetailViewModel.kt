/*
 * Builds the data behind a wizard screen that shows the details of one device, chosen by the
 * constructor's device id and device type. Each list builder (getDevices,
 * getMagneticContactFunctions, get501, getCronoAccessories) returns a fresh LiveData. It fills
 * that LiveData on a background thread with action rows (update, firmware options, delete, add)
 * followed by device or accessory rows, using the lazily loaded isJustAdmin role to hide rows.
 * Message text, dialog flags and the selected accessory live in LiveData fields the view observes.
 * Click handlers only forward to the DeviceDetailInteractions that setInteraction registers.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction
import com.talraren.p406.data.model.entities.DeviceWired
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.model.hasFunctionalities
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * deviceId and deviceType are fixed for the life of the model; getDeviceAmbientSync,
 * canShowSceneActivators and the list builders read them instead of asking the caller again.
 */
class DevicesDetailViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val deviceId: Long,
    val deviceType: DeviceType
) : WizardViewModel(application, toolbarModel, progressModel) {

    private val deviceRepo = DeviceRepository(application)
    private val ambientRepo = AmbientRepository(application)
    /**
     * Computed once from the profile on first read and then cached by lazy, so a role change made
     * after that first read is not seen by this model.
     */
    private val isJustAdmin: Boolean by lazy { Profile.isJustAdmin(profileRepository.profile) }
    /**
     * Set only through setInteraction; while it is null every on...Click method does nothing.
     */
    var interactions: DeviceDetailInteractions? = null
        private set
    /**
     * Holds only the latest getDevices subscription, so that a new call or onCleared can dispose
     * it.
     */
    private var disposable: Disposable? = null

    /**
     * SingleLiveEvent fields (this one, deviceMesh, deviceSaved) carry one-shot results posted
     * from IO coroutines, such as the lookups in getCurrentWiredDevice and getDeviceById.
     */
    val dwSingleLiveData = SingleLiveEvent<DeviceWired>()
    val deviceMesh = SingleLiveEvent<DeviceMesh>()
    var message = MutableLiveData<SpannableString>()
    var devices = MutableLiveData<List<DevicesDetailItemViewModel>>()
    var deviceSaved = SingleLiveEvent<Boolean>()
    var isCardCommand = MutableLiveData(false)
    var hasCrossRele = MutableLiveData(false)
    /**
     * Nullable and starts as None; the list filters and canShowSceneActivators read it each time
     * they run, so it must be set before a list builder is called.
     */
    var appType: ApplicationType? = ApplicationType.None
    var hasAccessories = MutableLiveData(false)
    var isGauge = MutableLiveData(false)
    var isTermostato = MutableLiveData(false)
    var isMagneticContact = MutableLiveData(false)
    var isRadar = MutableLiveData(false)
    var hasAccessFunctions = MutableLiveData(false)

    private val profileRepository = ProfileRepository(application)

    /**
     * The role starts loading on IO here. List builders that read isJustAdmin earlier wait for
     * the load to finish.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            isJustAdmin
        }
    }

    /**
     * Counts rows in the devices field, not in the LiveData that the builders return, and gives 0
     * while that field holds no list.
     */
    val sizeCronoAccessories: Int
        get() = devices.value?.count {
            it.itemType == ItemType.CRONO_ACCESSORIES ||
                    it.itemType == ItemType.CRONO_ACCESSORIES_WIRED
        } ?: 0

    fun hasFunctionalities(): Boolean = appType.hasFunctionalities()

    /**
     * True if any one of the four checks passes; for example, a radar device qualifies even when
     * appType is None.
     */
    fun canShowSceneActivators(): Boolean =
        DeviceType.is436(deviceType) || DeviceType.isMagneticContact(deviceType) || ApplicationType.isSceneActivator(appType) || DeviceType.isRadar(
            deviceType
        )

    /**
     * Every wired row from getDevices or get501 counts here; action rows do not, because they use
     * other item types.
     */
    val size501Accessories: Int
        get() = devices.value?.count {
            it.itemType == ItemType.DEVICE_WIRED
        } ?: 0

    /**
     * Returns a new LiveData on each call, and the old subscription is disposed first, so a
     * LiveData returned by an earlier call stops getting results.
     */
    fun getDevices(deviceId: Long): MutableLiveData<List<DevicesDetailItemViewModel>> {
        val resultData: MutableLiveData<List<DevicesDetailItemViewModel>> = MutableLiveData()
        disposable?.dispose()

        // Both queries run on IO threads; Single.zip waits for both lists, so the combining block
        // runs off the main thread, which is why it reads isJustAdmin there and posts with
        // postValue.
        val green: Single<List<DevicesDetailItemViewModel>> =
            Single.just(deviceId)
                .subscribeOn(Schedulers.io())
                .map { id ->
                    val devices = deviceRepo.getGreenDevicesByMeshIdSync(id)
                    // A null result from the repository becomes an empty list, so zip still emits
                    // and the action rows still appear.
                    devices?.map { device ->
                        DevicesDetailItemViewModel(
                            device.name,
                            device.id_device_green,
                            ItemType.DEVICE_GREEN,
                            ApplicationType.None, true
                        )
                    } ?: emptyList()

                }

        val wireds: Single<List<DevicesDetailItemViewModel>> =
            Single.just(deviceId)
                .subscribeOn(Schedulers.io())
                .map { id ->

                    val devices = deviceRepo.getWiredDevicesByMeshIdSync(id)
                    devices?.map { device ->
                        DevicesDetailItemViewModel(
                            device.name,
                            device.id,
                            ItemType.DEVICE_WIRED,
                            ApplicationType.None, true
                        )
                    } ?: emptyList()
                }

        // Row order is: UPDATE, FIRMWARE_OPTIONS, DELETE, ADD_DEVICE, then device rows sorted by
        // name. A just-admin user on an intercom gets only UPDATE and FIRMWARE_OPTIONS.
        disposable = Single.zip(green, wireds) { greenList, wiredlist ->

            val list: MutableList<DevicesDetailItemViewModel> = ArrayList()
            val context = getApplication<Application>()

            // Intercoms show UPDATE even to a just-admin user; every other device shows it only to
            // users who are not just-admin.
            if (!isJustAdmin || ApplicationType.isIntercom(appType, deviceType)) {
                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.update),
                        -1,
                        ItemType.UPDATE,
                        ApplicationType.None, true
                    )
                )
            }
            // FIRMWARE_OPTIONS is the only row added for every role and every device.
            list.add(
                DevicesDetailItemViewModel(
                    context.getString(R.string.firmware_option),
                    -1,
                    ItemType.FIRMWARE_OPTIONS,
                    ApplicationType.None, true
                )
            )
            if (!isJustAdmin) {

                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.delete),
                        -1,
                        ItemType.DELETE,
                        ApplicationType.None, true
                    )
                )


                // ADD_DEVICE is left out for gauges, intercoms, card commands, clima zones,
                // magnetic contacts and remote controllers. isCardCommand starts as false, so the
                // non-null assertion holds unless someone stores null in it.
                if (!ApplicationType.isGauge(appType) && !ApplicationType.isIntercom(appType, this.deviceType) && !isCardCommand.value!!
                    && !ApplicationType.isClimaZone(appType) && !ApplicationType.isMagneticContact(appType) && !ApplicationType.isRemoteController(
                        appType
                    )
                ) {
                    list.add(
                        DevicesDetailItemViewModel(
                            context.getString(R.string.devices_detail_add_button_label),
                            -1,
                            ItemType.ADD_DEVICE,
                            ApplicationType.None, true
                        )
                    )
                }
            }
            // Green rows go in before wired rows and sortWith is stable, so when two names are
            // equal the green row stays first.
            val finalList: MutableList<DevicesDetailItemViewModel> = ArrayList(greenList)
            finalList.addAll(wiredlist)

            // compareValues orders a null name before any text and compares case-sensitively, so
            // for example "Zeta" comes before "alpha".
            finalList.sortWith { a, b ->
                compareValues(a.name, b.name)
            }
            // The device lists are still loaded and sorted for just-admin users but then dropped,
            // so those users see only the action rows.
            if (!isJustAdmin) {
                list.addAll(finalList)
            }
            return@zip list
        }
            .subscribe { devices: List<DevicesDetailItemViewModel> ->

                resultData.postValue(devices)
            }


        return resultData
    }

    /**
     * list is filled inside the coroutine and posted only when the whole block succeeds; if the
     * repository throws, the stack trace is printed and the returned LiveData never gets a value.
     */
    fun getMagneticContactFunctions(): MutableLiveData<List<DevicesDetailItemViewModel>> {
        val resultData: MutableLiveData<List<DevicesDetailItemViewModel>> = MutableLiveData()
        val list: MutableList<DevicesDetailItemViewModel> = ArrayList()
        val context = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {

            if (!isJustAdmin) {

                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.update),
                        -1,
                        ItemType.UPDATE,
                        ApplicationType.None, true
                    )
                )
            }
            list.add(
                DevicesDetailItemViewModel(
                    context.getString(R.string.firmware_option),
                    -1,
                    ItemType.FIRMWARE_OPTIONS,
                    ApplicationType.None, true
                )
            )
            if (!isJustAdmin) {
                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.delete),
                        -1,
                        ItemType.DELETE,
                        ApplicationType.None, true
                    )
                )
            }


            try {
                val devices = deviceRepo.getDeviceWithInterfaceContactFunctions(deviceId)
                // An ADD_DEVICE row with the wired-contact label appears only when the device has
                // no contact functions, and only for users who are not just-admin.
                if (devices.functions.isNullOrEmpty()) {

                    if (!isJustAdmin) {
                        list.add(
                            DevicesDetailItemViewModel(
                                context.getString(R.string.devices_detail_add_magnetic_contact_wired_button_label),
                                -1,
                                ItemType.ADD_DEVICE,
                                ApplicationType.None, true
                            )
                        )
                    }
                } else {
                    // Just-admin users get no function rows, so their list is UPDATE-less: only
                    // FIRMWARE_OPTIONS.
                    devices.functions?.forEach { item ->
                        if (!isJustAdmin) {
                            // A function whose application type string is exactly
                            // "Sensor_InterfaceContact" gets both the wired item type and
                            // Access_InterfaceContactSf; any other string gets the plain pair.
                            val isWired = item.applicationType == "Sensor_InterfaceContact"
                            list.add(
                                DevicesDetailItemViewModel(
                                    item.name,
                                    item.id,
                                    if (isWired) ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED
                                    else ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION,
                                    if (isWired) ApplicationType.Access_InterfaceContactSf
                                    else ApplicationType.Access_InterfaceContact,
                                    true
                                )
                            )
                        }
                    }
                }

                resultData.postValue(list)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return resultData
    }

    /**
     * Unlike getDevices, this list is not sorted: wired rows follow the action rows in the order
     * the repository returns them, and no green devices are loaded.
     */
    fun get501(): MutableLiveData<List<DevicesDetailItemViewModel>> {
        val resultData: MutableLiveData<List<DevicesDetailItemViewModel>> = MutableLiveData()
        val list: MutableList<DevicesDetailItemViewModel> = ArrayList()
        val context = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {

            if (!isJustAdmin) {

                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.update),
                        -1,
                        ItemType.UPDATE,
                        ApplicationType.None, true
                    )
                )
            }
            list.add(
                DevicesDetailItemViewModel(
                    context.getString(R.string.firmware_option),
                    -1,
                    ItemType.FIRMWARE_OPTIONS,
                    ApplicationType.None, true
                )
            )
            if (!isJustAdmin) {
                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.delete),
                        -1,
                        ItemType.DELETE,
                        ApplicationType.None, true
                    )
                )

                // Here the add row is shown to every user who is not just-admin, whatever the
                // appType, unlike the filtered ADD_DEVICE in getDevices.
                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.devices_detail_add_magnetic_contact_wired_button_label),
                        -1,
                        ItemType.ADD_DEVICE,
                        ApplicationType.None, true
                    )
                )
            }

            // Any exception from the repository lookup is only printed, and then no list is posted
            // at all.
            try {
                val devices = deviceRepo.getWiredDevicesByMeshIdSync(deviceId)



                devices.forEach { item ->

                    if (!isJustAdmin) {
                        list.add(
                            DevicesDetailItemViewModel(
                                item.name,
                                item.id,
                                ItemType.DEVICE_WIRED,
                                ApplicationType.None, true
                            )
                        )
                    }
                }
                resultData.postValue(list)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return resultData
    }

    /**
     * Passes the repository's LiveData through unchanged, keyed by the constructor's deviceId
     * rather than a parameter.
     */
    fun getSystemFunctionsByIdLd(): LiveData<MutableList<DeviceMeshSystemFunction>> {
        return deviceRepo.getSystemFunctionsById(deviceId)
    }

    /**
     * Posts true to hideReconfigure and hideRename before loading, so the accessory dialogs opened
     * from this list hide both options, whichever accessory is chosen later.
     */
    fun getCronoAccessories(deviceId: Long): MutableLiveData<List<DevicesDetailItemViewModel>> {
        hideReconfigure.postValue(true)
        hideRename.postValue(true)
        val resultData: MutableLiveData<List<DevicesDetailItemViewModel>> = MutableLiveData()
        val list: MutableList<DevicesDetailItemViewModel> = ArrayList()
        val context = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {
            if (!isJustAdmin) {

                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.update),
                        -1,
                        ItemType.UPDATE,
                        ApplicationType.None, true
                    )
                )
            }
            list.add(
                DevicesDetailItemViewModel(
                    context.getString(R.string.firmware_option),
                    -1,
                    ItemType.FIRMWARE_OPTIONS,
                    ApplicationType.None, true
                )
            )
            if (!isJustAdmin) {
                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.delete),
                        -1,
                        ItemType.DELETE,
                        ApplicationType.None, true
                    )
                )
            }
            // This lookup and the per-cross lookups below run for just-admin users too, even
            // though their rows are dropped at the end.
            val registeredCrosses = deviceRepo.getDeviceMeshLinks(deviceId)
            if (!isJustAdmin) {

                list.add(
                    DevicesDetailItemViewModel(
                        context.getString(R.string.devices_detail_add_button_label),
                        -1,
                        ItemType.ADD_DEVICE,
                        ApplicationType.None, true
                    )
                )
            }
            val crosses: MutableList<DevicesDetailItemViewModel> = ArrayList()

            // Each clima cross leads to one more repository call for its source device, so the
            // work grows with the number of linked crosses.
            registeredCrosses.climaCrosses?.forEach { clima ->

                // a non-negative additional system function index marks a wired source
                val isWired =
                    clima.sourceAdditionalSfIndex > -1

                val crossRele =
                    deviceRepo.getDeviceWithInterfaceContactFunctions(clima.id_source_device_mesh)

                // A row counts as a function only if it is wired and its source has at least one
                // "Sensor_InterfaceContact" function; a wired source without one still gets the
                // plain CRONO_ACCESSORIES type.
                val isFunction = isWired && crossRele.functions?.find { f ->
                    f.applicationType == "Sensor_InterfaceContact"
                } != null

                // A wired cross takes the name of its source's first function, which may be null
                // if that list is empty; a non-wired cross takes the mesh device name. For
                // example, sourceAdditionalSfIndex 0 uses the function name and -1 uses the device
                // name.
                crosses.add(
                    DevicesDetailItemViewModel(
                        if (isWired) crossRele.functions?.firstOrNull()?.name else crossRele.deviceMesh.name,
                        crossRele.deviceMesh.id,
                        if (isFunction) ItemType.CRONO_ACCESSORIES_WIRED
                        else ItemType.CRONO_ACCESSORIES,
                        if (isWired) ApplicationType.Access_InterfaceContactSf
                        else ApplicationType.Access_InterfaceContact, true
                    )
                )
            }

            if (!isJustAdmin)
                list.addAll(
                    crosses.sortedBy {
                        // Sorting on the lowercased name makes the order case-insensitive, and
                        // sortedBy places rows with a null name first.
                        it.name?.lowercase(Locale.getDefault())
                    }
                )


            resultData.postValue(list)
        }

        return resultData
    }

    fun setInteraction(interactions: DeviceDetailInteractions?) {
        this.interactions = interactions
    }

    /**
     * Uses postValue, so it can be called from the IO coroutine in getDeviceAmbientSync. Every
     * branch passes the full text, ambientName and the white color to makeTextDoubleColored. A
     * null ambientName is joined in as the text "null".
     */
    fun updateMessage(
        deviceType: DeviceType,
        ambientName: String?,
        deviceAssociateName: String?,
        hasCardCommand: Boolean,
        hasUniCastAddressCrossRele: Boolean
    ) {
        val context = getApplication<Application>()

        message.postValue(
            if (hasCardCommand) {
                // The card-command branch starts from the same prefix as the remote-control
                // branch, then adds either the association text or the no-association text.
                val deviceConfiguredMessage =
                    context.getString(R.string.nfc_device_detail_message) + " " + ambientName

                val deviceAssociateMessage =
                    if (hasUniCastAddressCrossRele)
                        // A null associate name is replaced by the unknown-device string before
                        // formatting. An empty string, which getDeviceAmbientSync passes for
                        // devices that are not 436, is used as it is.
                        deviceConfiguredMessage + String.format(
                            context.getString(R.string.device_modify_message_association),
                            deviceAssociateName ?: context.getString(R.string.unknown_device)
                        )
                    else
                        deviceConfiguredMessage + context.getString(R.string.device_modify_message_no_association)
                makeTextDoubleColored(
                    deviceAssociateMessage,
                    ambientName,
                    ContextCompat.getColor(context, R.color.white)
                )

            } else {
                // Remote controls reuse the card-command prefix; every other device uses the
                // general top message.
                if (DeviceType.isRemoteControl(deviceType))
                    makeTextDoubleColored(
                        context.getString(R.string.nfc_device_detail_message) + " " + ambientName,
                        ambientName,
                        ContextCompat.getColor(context, R.color.white)
                    )
                else
                    makeTextDoubleColored(
                        context.getString(R.string.devices_detail_message_top) + " " + ambientName,
                        ambientName,
                        ContextCompat.getColor(context, R.color.white)
                    )
            }


        )
    }

    fun getCurrentMeshDevice(id: Long): LiveData<DeviceMesh> {
        return deviceRepo.getMeshDeviceById(id)
    }

    /**
     * The result arrives through the deviceMesh event; updateVisibility depends on this having run
     * first.
     */
    fun getDeviceById(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh.postValue(deviceRepo.getDeviceById(id))
        }
    }

    fun getCurrentGreenDevice(id: Long): LiveData<DeviceGreen> {
        // The repository's LiveData is cast without a check to LiveData<DeviceGreen>.
        @Suppress("UNCHECKED_CAST")
        return deviceRepo.getDeviceGreenById(id) as LiveData<DeviceGreen>
    }

    fun getCurrentWiredDevice(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            dwSingleLiveData.postValue(deviceRepo.getDeviceWiredByIdSync(id))
        }
    }

    fun getCurrentWiredDeviceByWiredId(id: Long): LiveData<DeviceWired> {
        return deviceRepo.getDeviceWiredByWiredId(id)
    }

    /**
     * Both lookups run on IO. hasCardCommand is taken from the model's own deviceType, and the
     * cross relay flag is true whenever the mesh device has a non-null unicast_address_cross.
     */
    fun getDeviceAmbientSync(ambientId: Long?, deviceMesh: DeviceMesh) {

        viewModelScope.launch(Dispatchers.IO) {

            val ambientName = ambientRepo.getAmbientSync(ambientId).name
            val deviceAssociateName =
                if (DeviceType.is436(deviceType))
                    deviceRepo.getCurrentMeshDeviceAssociate(deviceMesh.unicast_address)?.name
                else
                    ""

            updateMessage(
                deviceType,
                ambientName,
                deviceAssociateName,
                DeviceType.is436(deviceType),
                deviceMesh.unicast_address_cross != null
            )
        }
    }

    /**
     * Clearing accessorySelected does not reset hideRename, because the setter only posts when the
     * new value is not null.
     */
    fun closeDeleteDialog() {
        // These dialog methods set the value directly, so by LiveData's rules they must be called
        // on the main thread.
        visDeleteDialog.value = false
        accessorySelected = null
    }

    fun closeUpdateDialog() {
        visUpdateDialog.value = false
    }

    fun closeUpdateAccessoryDialog() {
        this.visUpdateAccessoryDialog.value = false
        accessorySelected = null
    }

    @JvmField
    var visDeleteDialog = MutableLiveData<Boolean>()
    @JvmField
    var visUpdateDialog = MutableLiveData<Boolean>()
    @JvmField
    var visUpdateAccessoryDialog = MutableLiveData<Boolean>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()

    @JvmField
    var hideRename = MutableLiveData(false)
    @JvmField
    var hideReconfigure = MutableLiveData(false)

    /**
     * This second init block runs after the dialog fields above are created; a property
     * initializer placed later in the class would not have run yet.
     */
    init {
        visBlur.postValue(false)
    }

    fun closeAllDialogs() {
        visDeleteDialog.value = false
        visUpdateDialog.value = false
        visUpdateAccessoryDialog.value = false
    }

    /**
     * Stores the accessory before showing the dialog, so hideRename is already posted for its item
     * type when the dialog opens.
     */
    fun openUpdateAccessoryDialog(accessory: DevicesDetailItemViewModel?) {
        accessorySelected = accessory
        this.visUpdateAccessoryDialog.value = true
    }

    /**
     * Set only through openUpdateAccessoryDialog and the close methods. Its value is what
     * onDeleteAccessoryClick, onUpdateAccessoryNameClick and onReconfiguresAccessoryClick pass on.
     */
    var accessorySelected: DevicesDetailItemViewModel? = null
        private set(value) {
            field = value
            // Rename is hidden for wired devices, crono accessories and magnetic-contact functions
            // (five item types in all); any other accessory posts false.
            if (value != null) {
                hideRename.postValue(
                    value.itemType == ItemType.DEVICE_WIRED ||
                            value.itemType == ItemType.CRONO_ACCESSORIES ||
                            value.itemType == ItemType.CRONO_ACCESSORIES_WIRED ||
                            value.itemType == ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION ||
                            value.itemType == ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED
                )
            }
        }


    /**
     * This and the click methods below are no-ops until setInteraction supplies a handler.
     */
    fun onDeleteDeviceClick() {
        interactions?.onDeleteDevice()
    }

    fun onUpdateNameClick() {
        interactions?.onUpdateName()
    }

    fun onVisibilityClicked() {
        interactions?.onVisibilityClicked()
    }

    fun onUpdatePositionClick() {
        interactions?.onUpdatePosition()
    }

    fun onUpdateAppearanceClick() {
        interactions?.onUpdateAppearance()
    }

    fun onUpdateFunctionalitiesClick() {
        interactions?.onUpdateFunctionalities()
    }

    fun onUpdateRadarSensitivityClick() {
        interactions?.onUpdateRadarSensitivity()
    }

    fun onThermoregulationClick() {
        interactions?.onThermoregulationClick()
    }

    fun onAssociationClick() {
        interactions?.onAssociationClick()
    }

    fun onAccessFunctionClick() {
        interactions?.onAccessFunction()
    }

    /**
     * The accessory is passed as it is now, which is null if a close method has already cleared
     * it.
     */
    fun onDeleteAccessoryClick() {
        interactions?.onDeleteAccessory(accessorySelected)
    }

    fun onUpdateAccessoryNameClick() {
        interactions?.onUpdateAccessoryName(accessorySelected)
    }

    fun onReconfiguresAccessoryClick() {
        interactions?.onReconfiguresAccessory(accessorySelected)
    }

    fun onUpdateCrossReleClick() {
        interactions?.onUpdateCrossRele()
    }

    fun onScenarioActivatorsClick() {
        interactions?.onScenarioActivators()
    }

    var adapterList: List<DevicesDetailItemViewModel>? = arrayListOf()

    /**
     * Disposes the last getDevices subscription; the coroutines started in viewModelScope are
     * cancelled by the lifecycle library when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * Does nothing until getDeviceById has posted a device. The cached DeviceMesh object is
     * changed in place before the database write, so readers see the new hidden flag even while
     * the write is still running.
     */
    fun updateVisibility(hidden: Boolean) {
        deviceMesh.value?.let {
            it.hidden = hidden
            viewModelScope.launch(Dispatchers.IO) {
                deviceRepo.updateMesh(it)
            }
        }
    }
}
