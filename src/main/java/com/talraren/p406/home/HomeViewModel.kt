/*
 * Backs the home screen of the selected plant. configureHomePageStatus reads the plant, devices,
 * profile, gateway, cards and per-table counts from the local repositories. It also calls the
 * backup API for the plant's registration state and its PI devices. From these it builds an
 * ordered list of HomePageItemModel tiles and posts it through listModel, along with a header text
 * on message. The init block injects the fields marked @Inject and creates the LiveData holders,
 * so it must finish before any method uses backupApi or mBleMeshManager. The remaining methods
 * fill the device table with sample devices, disconnect BLE and check whether a day has passed
 * since the last update check.
 */
package com.talraren.p406.home

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.model.UserPlantDto
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.Count
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.home.adapters.HomePageItemModel
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ItemType
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * keys is only stored here; the Factory below passes it in, because the default provider cannot
 * supply constructor arguments.
 */
class HomeViewModel(application: Application, var keys: String) : AndroidViewModel(application) {

    /**
     * Filled by the injector call in init; disconnect is the only method here that uses it.
     */
    @Inject internal lateinit var mBleMeshManager : GatewayBleMeshManager

    /**
     * Nullable and only used through a safe call, so disconnect skips it when injection left it
     * null.
     */
    @Inject @JvmField var meshViewModel: MeshProvisionerViewModel? = null

    /**
     * Recomputed from the plant's mesh devices on every configureHomePageStatus run, on the IO
     * thread.
     */
    var gaugeConfigStatus: GaugeConfigStatus? = null
    @JvmField var hintColor: Drawable? = null

    // Layout Views
    lateinit var title: MutableLiveData<String>
    /**
     * These holders have no initializer; Kotlin accepts that because the init block at the bottom
     * assigns each one before the constructor returns.
     */
    @JvmField var appVersion: MutableLiveData<String>
    /**
     * Must be set by the caller for the registration tile to appear: configureHomePageStatus reads
     * isRegistered from this Plant and writes it back in place without posting a new value.
     */
    lateinit var currentPlant: MutableLiveData<Plant?>
    var currentRootAmbient: MutableLiveData<Ambient>

    /**
     * A SingleLiveEvent, so each tile list built by configureHomePageStatus is delivered as a
     * one-off event.
     */
    var listModel: SingleLiveEvent<List<HomePageItemModel>>

    /**
     * Only ever posted true in this class, when a backend call fails with UnknownHostException.
     */
    val noNetworkConnection: LiveData<Boolean>
        get() = _noNetworkConnection

    /**
     * Delegates straight to the repository's LiveData, so observers see database changes without
     * going through this class.
     */
    val plants: LiveData<List<Plant>>
        get() = plantRepo.plants

    var errorMessage: MutableLiveData<String?>

    @JvmField var message: MutableLiveData<String?>

    /**
     * Posted by checkLastUpdateCheck: true once more than a day has passed since the stored check
     * time.
     */
    var lastUpdateCheck = MutableLiveData<Boolean>()
    /**
     * Written from IO coroutines by configureHomePageStatus and both insert helpers; the latest
     * run wins.
     */
    var canConfigGateway = false
    var isGatewayConfigured = false

    // Permissions
    val debugPermissions = MutableLiveData<String>()

    /**
     * These initializers run before the init block, so prefsRepo and cardRepository already exist
     * when init launches its coroutine.
     */
    private val plantRepo: PlantRepository = PlantRepository(application)
    private val ambientRepo: AmbientRepository = AmbientRepository(application)
    private val prefsRepo: PreferencesRepository = PreferencesRepository(application)
    private val deviceRepository: DeviceRepository = DeviceRepository(application)
    private val profileRepository: ProfileRepository = ProfileRepository(application)
    private val cardRepository: CardRepository = CardRepository(application)
    private val gatewayRepository: GatewayRepository = GatewayRepository(application)

    /**
     * Stays false until the coroutine launched in init has asked cardRepository whether the
     * current plant has cards to sync.
     */
    var isSyncRequired = false

    private val _noNetworkConnection = MutableLiveData<Boolean>()

    /**
     * Replaced by each successful getUserPlants call in configureHomePageStatus with only the
     * PI-model entries of the selected plant.
     */
    var piDevices : List<UserPlantDto> = ArrayList()

    /**
     * Injected in init; its calls below use execute(), which blocks, so they are only made from
     * Dispatchers.IO.
     */
    @Inject
    lateinit var backupApi: BackupManagementApi

    class Factory(private val application: Application,private val keys : String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of HomeViewModel; any other
            // class is rejected.
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(application, keys) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


    /**
     * Passes the repository's LiveData through unchanged.
     */
    fun getPlantFromId(plantId: String): LiveData<Plant> {
        return plantRepo.getPlantFromId(plantId)
    }

    /**
     * Rebuilds the full tile list and gateway flags; call it again after any change to the plant,
     * devices, profile or cards.
     */
    fun configureHomePageStatus() {
        // Runs on IO because the repository reads ending in Sync and the Retrofit execute calls
        // block; results therefore leave through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val plantUid: String? = prefsRepo.currentSelectedPlantUid
            // Records that the first request already reported a missing network, so the second
            // failure does not post it again.
            var noNetwork = false

            // Asks the backend only while registration is unknown; a null currentPlant value also
            // passes this test, and then the safe calls below change nothing.
            if (currentPlant.value?.isRegistered == null) {
                try {
                    val response = backupApi.getPlant(plantUid!!).execute()
                    if (response.isSuccessful) {
                        // Mutates the Plant held in currentPlant directly; observers are not
                        // notified until it is persisted and reloaded.
                        currentPlant.value?.isRegistered =
                            response.body()?.getIsRegistered()
                    } else {
                        currentPlant.value?.isRegistered = null
                    }
                } catch (e: Exception) {
                    currentPlant.value?.isRegistered = null
                    Timber.d("ERROR RECOVERY PLANT DTO")

                    when (e) {
                        // Possible errore non ho rete...
                        is UnknownHostException -> {
                           noNetwork = true
                            _noNetworkConnection.postValue(true)
                        }
                    }
                }
                // Persists whatever registration state was reached, so the next run skips the
                // request once it is known.
                plantRepo.update(currentPlant.value)
            }

            // Cleared on every run, whether or not the backend calls succeeded.
            prefsRepo.isFirstConfig = false

            // Read again from the database, so this object is separate from currentPlant.value.
            val plant: Plant = plantRepo.getPlantFromIdSync(plantUid)
            val rootAmbient: Ambient? = plantRepo.getRootAmbientForPlant(plantUid!!)

            if (rootAmbient != null) {
                // Keeps the root ambient named after the plant; a rename also sets plant.status to
                // false, which later turns gatewayWarning on when a gateway exists and showAmbient
                // is false.
                if (rootAmbient.name != plant.display_name) {
                    rootAmbient.name = plant.display_name
                    ambientRepo.update(rootAmbient)
                    plant.status = false
                    plantRepo.update(plant)
                }
            }

            // Posted even when null, so observers can clear a stale ambient.
            currentRootAmbient.postValue(rootAmbient)

            // One Count row per table name; the map below indexes them, and a repeated table name
            // keeps its last count.
            val plantCountList: List<Count> = plantRepo.getPlantDetails(plantUid)

            val devices: List<DeviceMesh> = deviceRepository.getMeshDevicesByIdPlantSync(plantUid)
            // A null udid also lands here, because null compared with 14 is unequal.
            val pLessDevice = devices.filter { it.udid?.length !=14}
            val profile: Profile? = this@HomeViewModel.profileRepository.profile

            val gateway: Gateway? = this@HomeViewModel.gatewayRepository.plantGatewaySync

            val relations: List<DeviceMeshCardCrossRef> = this@HomeViewModel.cardRepository.getRelations()
            val cards = cardRepository.getAllCardsSyncr()

            gaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(devices)
            val counts: MutableMap<String, Long?> = HashMap()
            for (count in plantCountList){
                counts[count.tableName] = count.count
            }

            // Each role flag falls back to false when there is no profile.
            val isJustAdmin = profile?.let { Profile.isJustAdmin(profile) }?:false
            val isInstaller = profile?.let { Profile.isInstaller(profile) }?:false
            val isAdmin = profile?.let { Profile.isAdmin(profile) }?:false

            // Example: an installer on a plant with installerAllowed false gets showAmbient true
            // and showModifyRows false; with installerAllowed true the values swap.
            val showAmbient = isJustAdmin || (isInstaller && !plant.installerAllowed)
            val showModifyRows = isInstaller && plant.installerAllowed

            val ambientCount = getCount(counts,"ambient")
            val deviceCount = getCount(counts,"device_mesh")
            val groupsCount = getCount(counts,"plant_groups")
            // The returned count is discarded.
            getCount(counts,"device_green")

            var piDeviceCount = 0

            // Second backend call. Only entries for this plant whose model contains PI_MODEL_5 or
            // PI_MODEL_7, ignoring case, are kept; a null model is dropped. An unsuccessful
            // response leaves the count at 0.
            try {
              val response = backupApi.getUserPlants(false).execute()
                if (response.isSuccessful()) {
                    val rspDto = response.body()
                    if (rspDto == null) {
                        piDevices = ArrayList()
                    } else {
                        piDevices = rspDto.filter { it.plantuid == plantUid && (it.model?.let { model ->
                            model.contains(PI_MODEL_5, ignoreCase = true) || model.contains(
                                PI_MODEL_7, ignoreCase = true)
                        } ?: false) }.toMutableList()

                    }
                    piDeviceCount = piDevices.size
                }
            } catch (e: Exception) {
                e.printStackTrace()
                when (e) {
                    // Possible errore non ho rete...
                    is UnknownHostException -> {
                        // Posts no-network only if the registration request above has not already
                        // done so.
                        if (!noNetwork)
                            _noNetworkConnection.postValue(true)
                    }
                   }
                }

            // Compares the plant's device_mesh count with the repository's per-plant maximum;
            // equal is still allowed.
            canConfigGateway = deviceCount <=  deviceRepository.getMaxDevicesForPlant()

            isGatewayConfigured = gateway != null
            // Admins always get the device tiles enabled; installers only when rows are editable
            // and at least one device exists.
            val showDevices : Boolean = (showModifyRows && deviceCount>0 ) || isAdmin
            val showVerifyPlant : Boolean = DeviceMesh.canVerifyPlant(devices,isGatewayConfigured)
            val showUser :Boolean= DeviceMesh.canShowUserManagement(devices,isGatewayConfigured)
            var lightning = false
            var energy = false
            var shutter = false
            var gatewayWarning = false

            // A null flag and a false flag both leave the local value false.
            if (plant.plantVerified != null) {
                if (plant.plantVerified!!) {
                    lightning = true
                }
            }
            if (plant.meshVerified != null) {
                if (plant.meshVerified!!) {
                    energy = true
                }
            }
            if (plant.radioVerified != null) {
                if (plant.radioVerified!!) {
                    shutter = true
                }
            }

            // Example: a user who is not an admin-only profile, with a gateway and plant.status
            // null or false, gets the gateway-to-update tile and message.
            gatewayWarning = (!showAmbient && isGatewayConfigured && (plant.status == null || !plant.status!!))

            // Highlight the gateway tile when it still needs configuring or updating
            val highlightGateway =
                if (DeviceMesh.allP436(devices) || showAmbient || !showDevices) false
                else if (!isGatewayConfigured) true
                else gatewayWarning

            // Tiles are shown in the order they are added below.
            val itemList: MutableList<HomePageItemModel> = ArrayList()

            // Default header text; the gateway-to-update message below can replace it later in the
            // same run.
            message.postValue(
                getApplication<Application>().getString(
                    if (showAmbient) R.string.home_you_are_administator else R.string.home_drawer_message
                )
            )

            // Admin-only views skip the ambient tile; ambientCount 1 picks the singular format,
            // and every other count, 0 included, picks the plural one.
            if (!showAmbient) {
                val ambientielem = String.format(
                    getApplication<Application>().resources.getString(
                        if (ambientCount == 1) R.string.home_fragment_ambients_plural else R.string.home_fragment_ambients_plural_plural
                    ), ambientCount
                )

                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_ambients),
                        ambientielem,
                        ItemType.AMBIENT,
                        showModifyRows,
                        false
                    )
                )
            }

            // Three texts by count: 0, 1, or more, as chosen by textCountDevices.
            val numdevelem = String.format(
                getApplication<Application>().resources.getString(textCountDevices(deviceCount)),
                deviceCount
            )

            // The device tile is the only tile added on every run.
            itemList.add(
                HomePageItemModel(
                    getApplication<Application>().getString(R.string.home_fragment_devices),
                    numdevelem,
                    ItemType.DEVICE_MESH,
                    true,
                    !showDevices
                )
            )
            // A quantity string is used only for counts above 0; 0 uses the separate no-groups
            // label.
            if (showModifyRows) {
                val groupNumString =
                    if (groupsCount > 0)
                        getApplication<Application>().resources.getQuantityString(
                            R.plurals.groups_count, groupsCount, groupsCount

                        )
                    else getApplication<Application>().resources.getString(R.string.no_groups_label)
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_groups),
                        groupNumString,
                        ItemType.GROUPS,
                        true,
                        false
                    )
                )

            }
            // Hidden only for an admin-only view without a gateway. The text is not configured, to
            // update or configured, and the type switches to GATEWAY_TO_UPDATE under
            // gatewayWarning.
            if (!showAmbient || isGatewayConfigured) {
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_gateway),
                        getApplication<Application>().getString(
                            if (isGatewayConfigured)
                                if (gatewayWarning)
                                    R.string.gateway_to_update
                                else
                                    R.string.gateway_configured
                            else
                                R.string.gateway_not_configured
                        ),
                        if (gatewayWarning)
                            ItemType.GATEWAY_TO_UPDATE
                        else
                            ItemType.GATEWAY,
                        showDevices,
                        highlightGateway
                    )
                )
                // Replaces the earlier header text; with two postValue calls from this thread,
                // observers may only ever see this later one.
                if (gatewayWarning)
                    message.postValue(getApplication<Application>().getString(R.string.gateway_to_update_message))
            }
            // Hidden only when the view is admin-only and the plant has neither P436 nor intercom
            // devices.
            if (!(showAmbient && !DeviceMesh.hasP436(devices) && !DeviceMesh.hasIntercom(devices)))
            {
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_verify),
                        "",
                        if (gatewayWarning)
                            ItemType.VERIFY_PLANT_NOT_ENABLED
                        else
                            ItemType.VERIFY_PLANT,
                        showVerifyPlant, false
                    )
                )
            }

            // Needs a known registration state. Registered with any device in pLessDevice gives
            // PRODUCT_TO_UPDATE; registered without such devices gives PRODUCT_REGISTERED; false
            // gives PRODUCT_NOT_REGISTERED.
            if (showModifyRows && !showAmbient && (currentPlant.value?.isRegistered != null)) {
                val registrationMessage: String
                val isRegistered = currentPlant.value?.isRegistered == true
                var type : ItemType
                if (isRegistered && pLessDevice.isNotEmpty()) {
                    type = ItemType.PRODUCT_TO_UPDATE
                    registrationMessage = getApplication<Application>().getString(R.string.home_fragment_registration_to_update)
                } else {
                    if (isRegistered) {
                        type = ItemType.PRODUCT_REGISTERED
                        registrationMessage = getApplication<Application>().getString(R.string.home_fragment_registration_completed)
                    } else {
                        type = ItemType.PRODUCT_NOT_REGISTERED
                        registrationMessage = getApplication<Application>().getString(R.string.home_fragment_registration_first_open)
                    }
                }
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_registration),
                        registrationMessage, type, true, false
                    )
                )
            }

            // Role check on a nullable profile, delegated to Profile.canSeeRoleManagement.
            if (Profile.canSeeRoleManagement(profile)) {

                val ele = getApplication<Application>().getString(
                    if (isAdmin)
                        R.string.user_home_administrator
                    else
                        R.string.user_home_not_administrator
                )
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_users),
                        ele,
                        ItemType.USER_MANAGEMENT,
                        showUser || showAmbient,
                        !isAdmin
                    )
                )
            }

            // Admins only. textCountPiDevices picks the singular text for 1, so 0 and 2 both use
            // the plural.
            if (isAdmin) {
                val elePi = String.format(
                    getApplication<Application>().resources.getString(textCountPiDevices(piDeviceCount)),
                    piDeviceCount
                )
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_pi_integrations),
                        elePi,
                        ItemType.PI_INTEGRATION,
                        true,
                        false
                    )
                )
            }

            // Example: two Clima_Zone devices give the text "2" followed by the plural string; one
            // device gives the single-zone string.
            val devm = devices.filter { it.type == DeviceType.Clima_Zone }

            val thermoSize = devm.size

            if (thermoSize > 0) {
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_thermo),
                        thermoSize.toString() + " " + getApplication<Application>().getString(
                            if (thermoSize == 1) R.string.single_clime_zone else R.string.home_fragment_thermo_plural_plural
                        ),
                        ItemType.THERMOREGULATION,
                        true,
                        false
                    )
                )
            }

            // The card text has a fixed priority: any relation with sync false wins, then whether
            // any card exists, then the no-cards text.
            if (isAdmin && DeviceMesh.canShowAccess(devices)) {
                var  notSyncCard = false
                for (ref in relations) {
                    if (!ref.sync) {
                        if (!notSyncCard) {
                            notSyncCard = true
                        }
                    }
                }
                val elecard = cards.isNotEmpty()
                itemList.add(
                    HomePageItemModel(
                        getApplication<Application>().getString(R.string.home_fragment_card),
                        if (notSyncCard) getApplication<Application>().getString(R.string.home_fragment_card_not_synchronized) else if (elecard) getApplication<Application>().getString(
                            R.string.home_fragment_card_synchronized
                        ) else getApplication<Application>().getString(
                            R.string.nothing_card_message
                        ),
                        if (notSyncCard) ItemType.CARD_NOT_SYNCHRONIZED else ItemType.CARD_MANAGEMENT,
                        true,
                        false
                    )
                )

            }
            // Published once, after every tile has been added, so observers never see a partial
            // list.
            listModel.postValue(itemList)
        }
    }

    /**
     * Replaces every mesh device with 63 sample switches (i from 0 to 62 inclusive), numbered 500
     * to 562, all on the currently selected plant.
     */
    fun insert406MeshDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.deleteAllMeshDevices()
            for (i in 0..62) {
                val device = DeviceMesh(
                    "A1-C2-F4-$i",
                    "Deviatore $i",
                    DeviceType.Deviatore,
                    prefsRepo.getDUID(),
                    500 + i,
                    ApplicationType.Light_Switch,
                    "",
                    null,
                    true,
                    0L,
                    prefsRepo.currentSelectedPlantUid
                )
                // false is passed as the second argument on every insert.
                deviceRepository.insertMeshSync(device, false)
            }

            val devices = deviceRepository.getMeshDevicesSync()
            Timber.d("Devices count: %s", devices.size)

            // Unlike configureHomePageStatus, this compares the total number of mesh devices with
            // Constants.MAX_DEVICES.
            canConfigGateway = devices.size <= Constants.MAX_DEVICES

            // A Toast must be shown from the main thread, so the coroutine switches there after
            // the inserts.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    getApplication(),
                    "Devices added",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Like insert406MeshDevices, but inserts numDevices card readers; 0 or a negative value leaves
     * the table empty.
     */
    fun  insert436MeshDevices(numDevices: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.deleteAllMeshDevices()
            // Read right after the delete, so the logged count shows what the delete left.
            val currentDevices = deviceRepository.getMeshDevicesSync()

            Timber.d("Devices count: %s", currentDevices.size)
            for (i in 0 until numDevices) {
                val ndevice = i
                val device = DeviceMesh(
                    "A1-C2-F4-$ndevice",
                    "Card Reader $ndevice",
                    DeviceType.Access_NFCCardReader_LFP,
                    prefsRepo.getDUID(),
                    500 + ndevice,
                    ApplicationType.Access_NFCCardReader,
                    "",
                    null,
                    true,
                    0L,
                    prefsRepo.currentSelectedPlantUid
                )
                deviceRepository.insertMeshSync(device, false)

                // Re-queries after each insert, so canConfigGateway ends up reflecting the final
                // total.
                val devices = deviceRepository.getMeshDevicesSync()
                Timber.d("Devices count: %s", devices.size)

                canConfigGateway = devices.size <= Constants.MAX_DEVICES
            }

            withContext(Dispatchers.Main) {
                Toast.makeText(
                    getApplication(),
                    "Devices added",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A missing table name or a null count gives 0; the Long is narrowed with toInt.
     */
    private fun getCount(counts: Map<String, Long?>, tableName: String): Int {
        val count = counts[tableName]
        return count?.toInt() ?: 0
    }

    /**
     * Queues the manager's disconnect request, then disconnects the mesh view model; any exception
     * is printed and swallowed, so nothing propagates to the caller.
     */
    fun disconnect() {
        try {
            mBleMeshManager.disconnect().enqueue()
            meshViewModel?.disconnect(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: with the last check 30 hours ago, now minus one day lies 6 hours after it, so
     * after() returns true; with a check 10 hours ago it returns false.
     */
    fun checkLastUpdateCheck() {
        val lastCheck: Long = prefsRepo.lastUpdateCheck
        val checkTimeCal = GregorianCalendar()
        checkTimeCal.timeInMillis = lastCheck
        val deadLineCal = GregorianCalendar()
        deadLineCal.timeInMillis = System.currentTimeMillis()
        deadLineCal.add(Calendar.DAY_OF_YEAR, -1)
        val isRefreshNeeded: Boolean = deadLineCal.after(checkTimeCal)
        val stf = SimpleDateFormat(
            "dd-MMM-yyyy HH:mm:ss",
            Locale.getDefault()
        )
        // Logged at error level so that it appears in every log build; the "Now" label shows the
        // shifted deadline, not the current time.
        Timber.e(
            "Now: " + stf.format(deadLineCal.time) + " LastCheck: " + stf.format(
                checkTimeCal.time
            ) + " - One day passed : " + isRefreshNeeded
        )
        lastUpdateCheck.postValue((isRefreshNeeded))
    }

    /**
     * Chooses the format string used with String.format for the device tile: 0, 1, or any other
     * value.
     */
    private fun textCountDevices(deviceCount: Int): Int {
        return when (deviceCount) {
            0 -> R.string.nothing_device
            1 -> R.string.home_fragment_devices_plural
            else -> R.string.home_fragment_devices_plural_plural
        }
    }


    /**
     * Has no zero case, unlike textCountDevices.
     */
    private fun textCountPiDevices(deviceCount: Int): Int {
        return if (deviceCount == 1) R.string.home_fragment_devices_plural else R.string.home_fragment_devices_plural_plural
    }

    /**
     * Runs after all the property initializers above, so the repositories already exist.
     */
    init {
       ( application as TalrarenApplication).androidInjector().inject(this)
        title = MutableLiveData()
        currentPlant = MutableLiveData()
        currentRootAmbient = MutableLiveData()
        appVersion = MutableLiveData()
        listModel = SingleLiveEvent<List<HomePageItemModel>>()
        errorMessage = MutableLiveData<String?>()
        message =  MutableLiveData<String?>()
        // Computed off the main thread; isSyncRequired only changes once the query returns.
        viewModelScope.launch(Dispatchers.IO) {
            val plantUid: String = prefsRepo.currentSelectedPlantUid
            this@HomeViewModel.isSyncRequired = cardRepository.areThereCardsToBeSynced(plantUid)
        }
    }

    /**
     * Substrings looked for, ignoring case, in each backend model name when selecting PI devices.
     */
    companion object {

        const val PI_MODEL_5 = "vptw5"
        const val PI_MODEL_7 = "vptw7"
    }
}
