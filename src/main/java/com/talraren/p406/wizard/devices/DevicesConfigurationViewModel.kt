/*
 * Backs the wizard step that sets up a newly provisioned BLE mesh device. It picks a free unicast
 * address, builds the queue of mesh configuration messages, stores the device record and any
 * system functions, and reports progress through LiveData. Constructor values seed the progress,
 * subtitle and blur LiveData, and txtProgress and visSubtxt follow progress and subTxt as
 * MediatorLiveData sources. getMaxUnicastAddress loads the plant that initMessages passes to the
 * vendor messages. updateProgress divides by the size of the message queue that initMessages
 * fills. Database work runs either in IO coroutines or on the RxJava io scheduler.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.jsonmodel.SystemFunction
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.UnicastBlacklistItem
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked

/**
 * magneticContactType and magneticContactName have defaults, and Factory never passes them, so
 * Factory-built instances get a null type and an empty name.
 */
class DevicesConfigurationViewModel(
        application: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        progress: Int,
        maxProgress: Int,
        message: String,
        subTxt: String,
        applicationType: ApplicationType?,
        deviceType: DeviceType?,
        magneticContactType: MagneticContactType? = null,
        magneticContactName: String? = ""
) : WizardViewModel(application, toolbarModel, progressModel) {
    /**
     * Selects the bind, publish and subscription messages, and the number of reserved addresses
     * that getMaxUnicastAddress and isAddressOk use.
     */
    val deviceType: DeviceType?
    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * initMessages compares this with NO_CONFIG, so a null type counts as configured and passes
     * true to getVendorModelMessages.
     */
    var magneticContactType: MagneticContactType?
    var magneticContactName: String?
    private val applicationType: ApplicationType?

    @JvmField
    var txtProgress: MediatorLiveData<String> = MediatorLiveData()
    /**
     * Set synchronously in init, so updateProgress can read a value at once; txtProgress shows it
     * as "N%".
     */
    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData()
    /**
     * Only seeded from the constructor; nothing in this class changes it later.
     */
    @JvmField
    var maxProgress: MutableLiveData<Int> = MutableLiveData()

    var subTxt: MutableLiveData<String> = MutableLiveData()
    /**
     * True exactly when subTxt is non-empty; the source added in init keeps it in step.
     */
    var visSubtxt: MediatorLiveData<Boolean> = MediatorLiveData()
    @JvmField
    var visBlur: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true on the main thread once updateDeviceFwVersion has stored the version.
     */
    val devicesFwUpdated = MutableLiveData(false)
    /**
     * initMessages only appends to this list and nothing here clears it, so a second call queues
     * duplicates; its size is the divisor in updateProgress.
     */
    val messagesToSend: ArrayList<MeshMessage> = ArrayList()
    /**
     * Holds the saved mesh plus a flag that is true when compatible devices still lack a cross, so
     * relay setup is not finished.
     */
    val configuredMeshDevice: MutableLiveData<Pair<DeviceMesh, Boolean>?> = MutableLiveData(null)
    val deviceMesh: MutableLiveData<DeviceMesh> = MutableLiveData()
    /**
     * Single-shot event carrying the unicast address chosen by getMaxUnicastAddress.
     */
    val deviceMeshMaxAddress = SingleLiveEvent<Int?>()
    val hasMagneticContactDevices = MutableLiveData(false)
    val allMagneticDevicesHasCrosses = MutableLiveData(false)
    /**
     * Defaults to the same "0.0.0" fallback that updateDeviceFwVersion writes when no version is
     * given.
     */
    var fwVersion: String = "0.0.0"
    var message: String
    val deviceRepo: DeviceRepository = DeviceRepository(application)

    @Inject
    lateinit var unicastBlacklistItemRepository: UnicastBlacklistItemRepository
    var deviceKey: ByteArray?=null
    /**
     * Written on the io thread by getMaxUnicastAddress and read by initMessages; it stays null
     * until that lookup has run.
     */
    private var plant: Plant?=null
    var duid: String?=null
    /**
     * Shared by updateDeviceFwVersion and getMaxUnicastAddress, so starting either one disposes
     * whichever of them is still pending.
     */
    private var disposable: Disposable?=null
    init {
        this.applicationType = applicationType
        this.deviceType = deviceType
        this.magneticContactType = magneticContactType
        this.magneticContactName = magneticContactName
        this.message = message;
        (application as TalrarenApplication).androidInjector().inject(this)
        // setValue rather than postValue, so the value is readable immediately; this requires
        // construction on the main thread.
        this.progress.setValue(progress)
        txtProgress.postValue("$progress%")
        this.maxProgress.postValue(maxProgress)
        this.subTxt.postValue(subTxt)
        visSubtxt.postValue(!TextUtils.isEmpty(subTxt))
        visBlur.postValue(false)
        // The postValue calls above cover the first values; these sources rewrite the text and
        // visibility whenever progress or subTxt changes later.
        this.txtProgress.addSource(this.progress) { p: Int -> this.txtProgress.postValue("$p%") }
        this.visSubtxt.addSource(this.subTxt) { s: String? -> this.visSubtxt.postValue(!TextUtils.isEmpty(s)) }
    }


    /**
     * Queues messages in a fixed order: app key binds, publications, vendor model settings, a
     * firmware query for 501 devices, then subscriptions. It uses the meshViewModel argument, not
     * the injected field.
     */
    fun initMessages(elements: List<Element>, appKey: ApplicationKey, meshViewModel: MeshProvisionerViewModel) {
        messagesToSend.addAll(DeviceType.getBindAppKeyMessages(deviceType, elements, appKey))
        messagesToSend.addAll(DeviceType.getPublishMessages(deviceType, elements, appKey, applicationType))
        messagesToSend.addAll(ApplicationType.getVendorModelMessages(applicationType, appKey, plant, magneticContactType != MagneticContactType.NO_CONFIG ))
        if (deviceType != null && DeviceType.is501(deviceType))
            // An unacknowledged vendor GET for the firmware version property, sent only to 501
            // devices.
            messagesToSend.add(VendorModelMessageUnacked(appKey, DeviceType.CUSTOM_PROPERTY_SERVER_ID, Constants.VENDOR_COMPANY_ID, Constants.GET_OP_CODE, Constants.FW_VER_PID))
        val meshNetwork: MeshNetwork? = meshViewModel.getMeshNetworkLiveData().getMeshNetwork()
        // Throws if the mesh network is not loaded yet; subscriptions are built for the currently
        // selected plant.
        messagesToSend.addAll(DeviceType.getSubscriptionMessages(deviceType, elements, meshNetwork!!, preferencesRepo.currentSelectedPlantUid))
    }

    /**
     * hasMagneticContactDevices is only ever set to true here, never reset. all() on an empty link
     * list yields true, and a null link list posts nothing.
     */
    fun checkMagneticDevicesSizeAndCrosses() {
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevices: MutableList<DeviceMesh> = deviceRepo.getMeshDevicesSync()
            val sizeCheck = meshDevices.filter { it.apptype == ApplicationType.Access_InterfaceContact || it.apptype == ApplicationType.Access_InterfaceContactSf }
            if (sizeCheck.isNotEmpty()) hasMagneticContactDevices.postValue(true)
            // Each link needs at least one clima or contact cross; a link with a null cross list
            // throws.
            val magneticCrosses = deviceRepo.getAllDeviceMeshLinks()?.all { it.climaCrosses!!.isNotEmpty() || it.contactCrosses!!.isNotEmpty() }
            magneticCrosses?.let { allMagneticDevicesHasCrosses.postValue(it) }
        }
    }


    /**
     * Replaces any stored mesh at the same unicast address, so one record exists per address. It
     * then inserts the new record, adds magnetic-contact or radar functions, and finally posts
     * configuredMeshDevice.
     */
    fun saveDevice(deviceName: String?, deviceType: DeviceType?, key: String?, unicastAddress: Int, appType: ApplicationType, idAmbient: Long, fwVersion: String, serialNumber:String) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepo.getDeviceMeshByAddressSync(unicastAddress.toLong())?.forEach {
                it?.let { storedMesh -> deviceRepo.deleteMesh(storedMesh) }
            }
            val mesh = DeviceMesh(
                    serialNumber,
                    deviceName ?: "",
                    deviceType,
                    key,
                    unicastAddress,
                    appType,
                    fwVersion,
                    null,
                    true,
                    idAmbient,
                    preferencesRepo.currentSelectedPlantUid
            )
            // The generated row id is needed before the function records below, which reference
            // mesh.id.
            mesh.id = deviceRepo.insertMeshSync(mesh)!!
            deviceMesh.postValue(mesh)
            // A 436 device, or a device with a relay cross, needs a sender device crossed to it
            // before setup counts as done.
            val hasRelay = DeviceType.is436(deviceType) || DeviceMesh.hasCrossRele(mesh, true)

            // Example: configuring a PocketSwitch while one NFCCardReader has a null
            // unicast_address_cross gives true. This branch tests the view model's applicationType
            // but the deviceType parameter.
            val is436IsConfDone = if (hasRelay) {
                val meshDevices: List<DeviceMesh> = deviceRepo.getMeshDevicesSync()
                val filteredDevices = when {
                    applicationType == ApplicationType.Access_NFCCardReader -> {
                        // Se sto configurando un P409, filtro i dispositivi che possono essere inviatori
                        meshDevices.filter { it.apptype == ApplicationType.Access_PocketSwitch || DeviceType.isRadar(it.type) || DeviceMesh.hasCrossRele(it, false) }
                    }

                    applicationType == ApplicationType.Access_PocketSwitch -> {
                        // Se sto configurando un P408, filtro solo il dispositivo associato a lui (P409)
                        meshDevices.filter { it.apptype == ApplicationType.Access_NFCCardReader }
                    }

                    DeviceType.isRelay(deviceType) || DeviceType.isRagnettoRelay(deviceType) -> {
                        // Currently only NFC CARD reader (P409) can send commands to Relay device
                        meshDevices.filter { it.apptype == ApplicationType.Access_NFCCardReader }
                    }

                    else -> {
                        // The query runs after the insert, so this list includes the device just
                        // saved.
                        meshDevices
                    }
                }

                // Se esistono dispositivi compatibili con questo relè (nel caso del P409 può essere inviatore lui stesso) senza crosses non ho concluso la configurazione
                filteredDevices.any { it.unicast_address_cross == null }
            } else false

            if (DeviceType.isMagneticContact(deviceType)) {
                // The name is asserted non-null; a null magneticContactName throws here.
                val function = MagneticContactType.toDeviceFunction(magneticContactType, mesh.id, magneticContactName!!)
                function?.let { deviceRepo.insertFunction(it) }
            }
            if (DeviceType.isRadar(deviceType)) {
                // Radar detectors get an Automation_OnOff function, light radars a Light_Switch
                // function, and other types none; id 0 is passed through from SystemFunction.
                var sysFun: DeviceMeshSystemFunction? = null
                when (applicationType) {
                    ApplicationType.Access_RadarDetector, ApplicationType.Access_RadarDetector_Absence -> {
                        val function = SystemFunction(0, deviceName ?: "", "Automation_OnOff")
                        sysFun = DeviceMeshSystemFunction(function.id, mesh.id, function.name, function.applicationType)
                    }

                    ApplicationType.Access_RadarDetector_Light -> {
                        val function = SystemFunction(0, deviceName ?: "", "Light_Switch")
                        sysFun = DeviceMeshSystemFunction(function.id, mesh.id, function.name, function.applicationType)
                    }

                    else -> {}
                }
                sysFun?.let { deviceRepo.insertFunction(it) }
            }
            // Posted last, after every insert, so observers see a fully stored device.
            configuredMeshDevice.postValue(Pair(mesh, is436IsConfDone))
        }

    }

    /**
     * Reads the mesh by id, sets software_version, falling back to "0.0.0" when null, writes it
     * back, then flags devicesFwUpdated on the main thread.
     */
    fun updateDeviceFwVersion(dmId: Long, fwCompatibleVersion: String?) {
        disposable?.dispose()
        disposable = Single.just(dmId)
                .subscribeOn(Schedulers.io())
                .map { id -> deviceRepo.getMeshDeviceByIdSync(id) }
                .map { deviceMesh ->
                    deviceMesh.software_version = fwCompatibleVersion ?: "0.0.0"
                    deviceRepo.updateMesh(deviceMesh)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    devicesFwUpdated.value = true
                }
    }



    /**
     * Posts nothing when no mesh has that id.
     */
    fun getDeviceMesh(dmId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepo.getMeshDeviceByIdSync(dmId)?.let { deviceMesh.postValue(it) }
        }
    }


    /**
     * Starts from the larger of the highest stored device address and the highest blacklisted
     * address, each defaulting to NODE_MINIMUM_ADDRESS. The mesh library moves that to its next
     * free address for the reserved block. The loop then steps up one by one until isAddressOk
     * passes and the network accepts the assignment. Example: device max 10 and blacklist max 14
     * start the search from 14.
     */
    fun getMaxUnicastAddress(deviceType: DeviceType) {
        disposable?.dispose()
        disposable = Single.just(deviceType)
                .subscribeOn(Schedulers.io())
                .map {
                    plant = plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
                    val blItems: List<UnicastBlacklistItem> = unicastBlacklistItemRepository.getBlacklistItems()
                    val meshDevices: List<DeviceMesh> = deviceRepo.getMeshDevicesByIdPlantSync(preferencesRepo.currentSelectedPlantUid)
                    val maxAddrFromDevices: Int = meshDevices.maxByOrNull { it.unicast_address }?.unicast_address ?: Constants.NODE_MINIMUM_ADDRESS
                    val maxAddrFromBlacklist: Int = blItems.maxByOrNull { it.address }?.address ?: Constants.NODE_MINIMUM_ADDRESS
                    var currAddr = if (maxAddrFromDevices > maxAddrFromBlacklist) maxAddrFromDevices else maxAddrFromBlacklist
                    val reservedAddresses = DeviceType.getReservedAddresses(deviceType)
                    val network = meshViewModel.getNrfMeshRepository().mMeshManagerApi.meshNetwork
                    // A null mesh network throws here, and the error handler below receives the
                    // exception.
                    currAddr = network?.nextAvailableUnicastAddress(currAddr, reservedAddresses, network.selectedProvisioner)!!
                    while (!(isAddressOk(blItems, meshDevices, currAddr) && meshViewModel.getNrfMeshRepository().mMeshManagerApi.meshNetwork!!.assignUnicastAddress(currAddr))) {
                        currAddr++
                    }
                    currAddr
                }
                .subscribe({ deviceMeshMaxAddress.postValue(it) }) { error: Throwable ->
                    error.printStackTrace()
                    // Network-lookup failures are only logged; every other error is shown through
                    // errorMessage.
                    if (error !is UnknownHostException) {
                        errorMessage.postValue(error.localizedMessage)
                    }
                }
    }

    /**
     * Checks the whole block from address to address+reserved-1; for example, 3 reserved addresses
     * at 20 checks 20, 21 and 22. With zero reserved it always returns true.
     */
    private fun isAddressOk(blItems: List<UnicastBlacklistItem>, meshDevices: List<DeviceMesh>, address: Int): Boolean {
        val reservedAddresses = DeviceType.getReservedAddresses(deviceType)
        for (i in 0 until reservedAddresses) {
            if (blItems.any { it.address == address + i }) {
                return false
            }

            if (meshDevices.any { it.unicast_address == address + i }) {
                return false
            }
        }

        return true
    }

    /**
     * Cancels any pending Rx work so it cannot post after the view model is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Base provisioning adds 3 points. Otherwise it adds an integer share of what is left below
     * 99: from 60 with 13 messages it adds (99-60)/13 = 3, giving 63. The result is capped at 99,
     * and a non-base call needs a non-empty messagesToSend.
     */
    fun updateProgress(isBaseProvisioning: Boolean = true ) {
        progress.value?.let {
            progress.value = min(if (isBaseProvisioning) it + 3 else it + (99-it) / messagesToSend.size, 99)
        }
    }

    /**
     * The magnetic contact arguments are not forwarded, so the constructor defaults apply.
     */
    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val progressModel: ProgressModel, private val progress: Int, private val maxProgress: Int, private val message: String, private val subTxt: String, private val applicationType: ApplicationType, private val deviceType: DeviceType?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesConfigurationViewModel::class.java)) {
                return DevicesConfigurationViewModel(
                        application,
                        toolbarModel,
                        progressModel,
                        progress,
                        maxProgress,
                        message, subTxt,
                        applicationType,
                        deviceType) as T
            }
            // Reached for any class that DevicesConfigurationViewModel cannot be assigned to.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
