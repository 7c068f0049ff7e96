/*
 * Backs the home screen's plant list. It rebuilds the local plant database from several cloud
 * endpoints, exposes the stored plants as list-item view models, and drives switching to,
 * unlocking and deleting a plant. loadPlantList is gated by an atomic flag, optionally runs
 * loadPlants on the IO dispatcher, then finishes on the main thread. switchPlant checks
 * compatibility and permission, takes a cloud lock for the plant's role, stores the new selection
 * and schedules SwitchPlantWorker. A 409 lock conflict posts confirmUnlockMessage, and
 * confirmUnlock then force-unlocks and retries switchPlant. Errors from these paths go to
 * showLoadPlantError, which also re-arms the load flag.
 */
package com.talraren.p406.home

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.BackupRxtx
import com.talraren.p406.cloud.jsonmodel.LockUnlockBody
import com.talraren.p406.cloud.model.ProfileDto
import com.talraren.p406.cloud.model.auth.AuthAccessToken
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.model.TalrarenBackupName
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.model.entities.User
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.UserRepository
import com.talraren.p406.home.adapters.HomePlantListItemViewModel
import com.talraren.p406.home.adapters.PlantListItemInteraction
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.TalrarenUnauthorizedException
import com.talraren.p406.utils.compareNumeric
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.SwitchPlantWorker
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.net.UnknownHostException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider

/**
 * The visMenu argument is posted into the visMenu LiveData, unlockNeeded decides whether
 * loadPlants first releases the lock on the currently selected plant, and reload decides whether
 * loadPlantList fetches from the cloud at all.
 */
open class PlantsListViewModel(
    val app: Application,
    toolbarModel: ToolbarModel,
    visMenu: Boolean,
    unlockNeeded: Boolean,
    val reload: Boolean
) : WizardViewModel(app, toolbarModel) {

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Inject
    internal lateinit var json: JSON

    @Inject
    lateinit var backupApi: BackupManagementApi

    /**
     * A builder taken from this provider gets a logging interceptor and builds the client used
     * only for the token exchange in loadPlants.
     */
    @Inject
    internal lateinit var okHttpBuilderProvider: Provider<OkHttpClient.Builder>

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    @Inject
    internal lateinit var cardsRepository: CardRepository

    /**
     * Built directly rather than injected; it holds the local user row whose id loadPlants stores
     * in preferences and attaches to every inserted Plant.
     */
    private val userRepository: UserRepository = UserRepository(app)

    /**
     * Stays null until setInteractions runs, and each list item built by plantsAdapterList
     * receives whatever value is here at that moment.
     */
    private var interactions: PlantListItemInteraction? = null

    /**
     * Mirrors the most recent list emitted by plantsAdapterList, so it only holds items while that
     * mapped LiveData is observed.
     */
    val mPlants = arrayListOf<HomePlantListItemViewModel>()

    /**
     * Shared by triggerSwitchPlantError and deletePlant, and each disposes it before replacing it.
     * Starting one therefore cancels a still pending run of the other, for example a delete dialog
     * that is waiting for an answer.
     */
    private var disposable: Disposable? = null
    /**
     * A non-null value is the error banner text; hasError turns it into a boolean.
     */
    var plantErrorMessage: MutableLiveData<SpannableString> = MutableLiveData()
    /**
     * Set by switchPlant when the chosen plant is incompatible or its installer access is not
     * allowed.
     */
    val incompatiblePlantErrorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries the plant id when an installer plant without a timezone is chosen, so the screen can
     * ask for one.
     */
    val noTimezoneSet = SingleLiveEvent<String>()

    /**
     * Posted true when a lock request answers 409; the UI is expected to confirm and call
     * confirmUnlock.
     */
    val confirmUnlockMessage: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Posted true when the user is both admin and installer of a plant whose installer access is
     * turned off; the switch still goes ahead.
     */
    private val _isInstallerDisabled = MutableLiveData<Boolean>()
    val isInstallerDisabled: LiveData<Boolean>
        get() = _isInstallerDisabled

    /**
     * Remembered by switchPlant before any check, so confirmUnlock can retry the same item after
     * forcing the unlock.
     */
    private var switchingPlant: HomePlantListItemViewModel? = null
    /**
     * Id of the work request returned by SwitchPlantWorker.switchPlant, kept so callers can match
     * it against mSwitchPlantWorkInfo.
     */
    private var switchPlantWorkerUuid: UUID? = null

    val isSwitching: MutableLiveData<Boolean> = MutableLiveData(false)
    val plantsLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    val visMenu: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Gate for loadPlantList: while true, further calls return at once. It goes back to false in
     * showLoadPlantError and when the token exchange fails, which allows another load.
     */
    private val firstPlantLoadTriggered = AtomicBoolean(false)

    /**
     * Replaced in init by the constructor value; loadPlants reads it to decide whether to unlock
     * the previous plant.
     */
    private var unlockNeeded: Boolean = true
    /**
     * Updated both by the plantsAdapterList mapping and by loadPlants when it looks up the
     * selected plant to unlock.
     */
    private var currentPlant: Plant? = null

    private val plantRepo: PlantRepository
    private val gatewayRepo: GatewayRepository

    /**
     * Both are tag queries on WorkManager and emit every work request with that tag, not only the
     * latest one.
     */
    internal var mSwitchPlantWorkInfo: LiveData<List<WorkInfo>>
    internal var mUploadBackupWorkInfo: LiveData<List<WorkInfo>>

    /**
     * Starts true and is re-posted on each plantsAdapterList emission.
     */
    var isEmpty = MutableLiveData<Boolean>()

    /**
     * Passes the five constructor values through to a new PlantsListViewModel instance.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val visMenu: Boolean,
        private val unlockNeeded: Boolean,
        private val reload: Boolean
    ) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes, so a request for PlantsListViewModel or
            // any class it extends is served. Any other class ends in the exception below.
            if (modelClass.isAssignableFrom(PlantsListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PlantsListViewModel(
                    application, toolbarModel, visMenu, unlockNeeded, reload
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Injection has to run before anything touches the lateinit fields, otherwise they throw
     * UninitializedPropertyAccessException.
     */
    init {
        (app as TalrarenApplication).androidInjector().inject(this)
        plantRepo = PlantRepository(app.applicationContext)
        gatewayRepo = GatewayRepository(app.applicationContext)

        isEmpty.value = true
        // postValue applies the value later on the main thread, so right after construction
        // visMenu still reads false.
        this.visMenu.postValue(visMenu)
        this.unlockNeeded = unlockNeeded

        // Both queries use the application-wide WorkManager, so they also report work started by
        // other screens with the same tags.
        mSwitchPlantWorkInfo = WorkManager.getInstance(app).getWorkInfosByTagLiveData(
            SwitchPlantWorker.SWITCH_PLANT_TAG
        )
        mUploadBackupWorkInfo = WorkManager.getInstance(app).getWorkInfosByTagLiveData(
            "backup_work"
        )
    }

    /**
     * getSwitchPlantWorkerUuid and setSwitchPlantWorkerUuid expose the same field that switchPlant
     * assigns.
     */
    fun getSwitchPlantWorkerUuid() = switchPlantWorkerUuid
    fun setSwitchPlantWorkerUuid(uuid: UUID?) {
        switchPlantWorkerUuid = uuid
    }

    fun getSwitchingPlant() = switchingPlant
    fun setSwitchingPlant(plant: HomePlantListItemViewModel?) {
        switchingPlant = plant
    }

    /**
     * Each read of this property builds a new mapped LiveData, and the mapping runs only while
     * that instance is observed. Plants with a null or empty display_name are dropped, and the
     * selected flag and currentPlant follow currentSelectedPlantUid. isEmpty is computed from the
     * unfiltered list.
     */
    internal val plantsAdapterList: LiveData<List<HomePlantListItemViewModel>>
        get() = plantRepo.plants.map { plantList ->
            val application = getApplication<Application>()
            val newList = arrayListOf<HomePlantListItemViewModel>()
            mPlants.clear()
            plantList.filter { plant ->
                !plant.display_name.isNullOrEmpty()
            }.forEach { plant ->
                val itemVm = HomePlantListItemViewModel(
                    application,
                    plant.id,
                    plant.display_name,
                    plant.id == currentSelectedPlantUid,
                    plant.isCompatible,
                    plant.installerAllowed,
                    plant.timezone,
                    plant.isInstaller
                )
                itemVm.setInteractions(interactions)
                newList.add(itemVm)
                // mPlants is cleared above and refilled on every emission.
                mPlants.add(itemVm)
                if (plant.id == currentSelectedPlantUid) {
                    currentPlant = plant
                }
            }
            isEmpty.postValue(plantList.isEmpty())
            return@map newList
        }

    /**
     * Like plantsAdapterList, each read returns a fresh mapped LiveData that is true whenever an
     * error message is set.
     */
    val hasError: LiveData<Boolean>
        get() = plantErrorMessage.map { it != null }

    /**
     * Runs on the IO dispatcher because the lock calls use blocking execute(). Each early return
     * leaves the current selection unchanged, except the missing-timezone case, which stores the
     * new selection first.
     */
    fun switchPlant(plant: HomePlantListItemViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            setSwitchingPlant(plant)

            try {
                // Clears the scanner's gateway so it does not stay tied to the old plant; any
                // failure here is only printed so the switch continues.
                scannerViewModel.scannerRepository?.gateway = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Uses the list item's compatibility flag, which loadPlants computed from the plant's
            // stored version data.
            if (!plant.isCompatible) {
                val app = getApplication<Application>() as TalrarenApplication
                incompatiblePlantErrorMessage.postValue(
                    app.getString(R.string.err_app_upgrade_required)
                )
                return@launch
            }

            try {
                // Reads the stored Plant again because the list item does not carry the admin role
                // or the installer-allowed check used below.
                val plantTemp = plantRepository.getPlantFromIdSync(plant.idPlant)
                if (!plantTemp.checkInstallerAllowed()) {
                    val app = getApplication<Application>() as TalrarenApplication
                    incompatiblePlantErrorMessage.postValue(
                        app.getString(R.string.err_plant_not_allowed)
                    )
                    return@launch
                }
                val lockUnlockBody = LockUnlockBody(
                    auid = preferencesRepo.getDUID(),
                    plantuid = plant.idPlant
                )

                // A 409 means the plant is locked elsewhere: ask the user to unlock it
                if (plantTemp.isInstaller) {
                    // A failed lock with any code other than 409 ends the switch without a
                    // message.
                    val call = backupApi.lockInstaller(
                        plant.idPlant,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                    if (!call.isSuccessful) {
                        if (call.code() == 409) {
                            confirmUnlockMessage.postValue(true)
                        }
                        return@launch
                    }
                }
                // The admin lock is requested only for non-installers, so at most one lock call is
                // made per switch.
                if (plantTemp.isAdmin && !plantTemp.isInstaller) {
                    val call = backupApi.lockAdmin(
                        plant.idPlant,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                    if (!call.isSuccessful) {
                        if (call.code() == 409) {
                            confirmUnlockMessage.postValue(true)
                        }
                        return@launch
                    }
                }

                // Uses the list item's timezone and installer flag. The selection is saved before
                // returning so the timezone flow works on this plant.
                if (plant.timezone.isNullOrEmpty() && plant.isInstaller) {
                    preferencesRepo.setCurrentSelectedPlantUid(plant.idPlant)
                    noTimezoneSet.postValue(plant.idPlant)
                    return@launch
                }

                if (!plantTemp.installerAllowed && plantTemp.isAdmin &&
                    plantTemp.isInstaller
                ) {
                    _isInstallerDisabled.postValue(true)
                }

                isSwitching.postValue(true)
                // With no previous selection the new id stands in for the old one, e.g. a first
                // switch to plant "A" passes "A" as both ids.
                val oldPlantId = preferencesRepo.getCurrentSelectedPlantUid() ?: plant.idPlant
                preferencesRepo.setCurrentSelectedPlantUid(plant.idPlant)
                // The worker receives the stored credentials together with the token constants, so
                // it can authenticate again on its own.
                switchPlantWorkerUuid = SwitchPlantWorker.switchPlant(
                    workManager,
                    oldPlantId,
                    plant.idPlant,
                    preferencesRepo.getEmail(),
                    Constants.TOKEN_URL,
                    preferencesRepo.getAuthCode(),
                    preferencesRepo.getSessionState(),
                    Constants.CLIENT_ID,
                    Constants.REDIRECT_URI,
                    Constants.GRANT_TYPE
                )
            } catch (e: Exception) {
                // Network, parse and database failures all land here, and the switching flag stays
                // at whatever was posted last.
                showLoadPlantError(e)
            }
        }
    }

    /**
     * Releases the lock with forced = true and then starts switchPlant again for the remembered
     * item. Nothing happens if no switch was attempted. Exceptions go to showLoadPlantError
     * through the coroutine handler.
     */
    fun confirmUnlock() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> showLoadPlantError(e) }) {
            switchingPlant?.let {
                val plant = plantRepository.getPlantFromIdSync(it.idPlant)
                val lockUnlockBody = LockUnlockBody(
                    plantuid = plant.id,
                    auid = preferencesRepo.getDUID(),
                    forced = true
                )

                if (plant.isInstaller) {
                    // The installer unlock result is ignored; the retried switchPlant will ask for
                    // the lock again and fail there if it is still held.
                    backupApi.unlockInstaller(
                        plant.id,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                }

                if (plant.isAdmin && !plant.isInstaller) {
                    val call = backupApi.unlockAdmin(
                        plant.id,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                    // Only the HTTP status of the admin unlock is logged, and the retry runs
                    // whatever it was.
                    Timber.d(call.code().toString())
                }

                withContext(Dispatchers.Main) {
                    // switchPlant starts its own IO coroutine, so hopping to Main here only
                    // changes where that launch is made from.
                    switchPlant(it)
                }
            }
        }
    }

    fun onMenuPressed() {
        interactions?.onMenuPressed()
    }

    /**
     * Must be called before plantsAdapterList is observed, otherwise the items it builds get a
     * null listener.
     */
    internal fun setInteractions(interactions: PlantListItemInteraction) {
        this.interactions = interactions
    }

    /**
     * Loads at most once until an error resets the gate. With reload false it skips the cloud and
     * only marks the list as loaded.
     */
    open fun loadPlantList() {
        if (firstPlantLoadTriggered.get()) return
        firstPlantLoadTriggered.set(true)
        Timber.d("LOAD PLANT LIST")
        plantsLoaded.postValue(false)
        // Marks first configuration as done as soon as a load starts, whether or not it later
        // succeeds.
        preferencesRepo.setFirstConfig(false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (reload) {
                    // runBlocking holds the IO thread until loadPlants returns. A null result,
                    // from a failed token exchange or failed cloud responses, is not treated as an
                    // error here.
                    runBlocking { loadPlants() }
                }
                withContext(Dispatchers.Main) {
                    plantsAdapterList
                    // Runs on the main thread after any reload has finished.
                    SetPlantsLoaded(this@PlantsListViewModel)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showLoadPlantError(e)
                }
            }
        }
    }

    /**
     * Returns null when the token exchange or the cloud plant requests fail. Otherwise it replaces
     * the local plant and card tables with cloud data and returns every stored plant. It makes
     * blocking HTTP calls, so it must run off the main thread.
     */
    suspend fun loadPlants(): List<Plant>? {
        val app = app as TalrarenApplication
        // Exchange the stored auth code for tokens when no access token is saved yet
        if (TextUtils.isEmpty(preferencesRepo.getAccessToken())) {
            // Level.NONE makes the added interceptor log nothing.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            val httpClientBuilder = okHttpBuilderProvider.get()
            httpClientBuilder.addInterceptor(interceptor)

            val formBody: RequestBody = FormBody.Builder()
                .add("code", preferencesRepo.getAuthCode())
                .add("session_state", preferencesRepo.getSessionState())
                .add("client_id", Constants.CLIENT_ID)
                .add("redirect_uri", Constants.REDIRECT_URI)
                .add("grant_type", Constants.GRANT_TYPE)
                .build()

            val request: Request = Request.Builder()
                .url(Constants.TOKEN_URL)
                .post(formBody)
                .build()

            val client = httpClientBuilder.build()
            val response = client.newCall(request).execute()
            // Closes the response, re-arms loadPlantList and broadcasts
            // TALRAREN_NO_INTERNET_FILTER. No tokens are saved, so the next load tries the
            // exchange again.
            if (!response.isSuccessful) {
                response.close()
                firstPlantLoadTriggered.set(false)
                val intent = Intent()
                intent.action = "TALRAREN_NO_INTERNET_FILTER"
                app.sendBroadcast(intent)
                return null
            }

            // Each token field is asserted non-null. A missing field throws, loadPlantList catches
            // it, and showLoadPlantError shows the exception's message.
            val authToken = json.gson.fromJson(
                response.body!!.string(),
                AuthAccessToken::class.java
            )
            // Creates a local user row for the email with an empty password and stores its id,
            // which the Plant rows below refer to.
            val user = User(preferencesRepo.getEmail(), "")
            val userId: Long = userRepository.insert(user)
            preferencesRepo.setRefreshToken(authToken.refreshToken!!)
            preferencesRepo.setTokenExpire(authToken.expiresIn!!.toString())
            preferencesRepo.setAccessToken(authToken.accessToken!!)
            preferencesRepo.setAppName(
                app.getString(R.string.app_name)
            )
            preferencesRepo.setUserId(userId)
        }

        // Releases the lock held on the previously selected plant, non-forced, before the list is
        // rebuilt; both unlock responses are ignored.
        if (unlockNeeded && preferencesRepo.getCurrentSelectedPlantUid() != null) {
            currentPlant = plantRepo.getPlantFromIdSync(
                preferencesRepo.getCurrentSelectedPlantUid()
            )
            if (currentPlant != null) {
                val lockUnlockBody = LockUnlockBody(
                    plantuid = currentPlant!!.id,
                    auid = preferencesRepo.getDUID()
                )
                if (currentPlant != null && currentPlant!!.isInstaller) {
                    backupApi.unlockInstaller(
                        currentPlant!!.id,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                }
                if (currentPlant != null && currentPlant!!.isAdmin &&
                    !(currentPlant != null && currentPlant!!.isInstaller)
                ) {
                    backupApi.unlockAdmin(
                        currentPlant!!.id,
                        json.gson.toJson(lockUnlockBody)
                    ).execute()
                }
            }
        }

        // Local plants, card relations, cards and checksums are wiped before any plant request is
        // made, so if those requests fail the tables stay empty.
        plantRepo.deletePlants()
        cardsRepository.deleteAllRelations()
        cardsRepository.deleteAllCards()
        cardsRepository.deleteAllCheckSum()

        // The three requests run one after another on the calling thread.
        val responsePlants = backupApi.getAllPlants("SMART").execute()
        val responseUserPlants = backupApi.getUserPlants(true).execute()
        val responseInstPlants = backupApi.instAssociations(true).execute()

        // A 500 on either of the first two is tolerated. Its body is then expected to be null, and
        // the safe calls below skip that part. The installer associations must succeed, e.g.
        // plants 500, user plants 200 and associations 200 still continue.
        if ((responsePlants.isSuccessful || responsePlants.code() == 500) &&
            (responseUserPlants.isSuccessful || responseUserPlants.code() == 500) &&
            responseInstPlants.isSuccessful
        ) {
            val plants = responsePlants.body()
            val plantsUser = responseUserPlants.body()
            val plantsAssociation = responseInstPlants.body()

            // Keeps plants with no devices, or with at least one device whose confdoc is blank or
            // contains "BLEG" in any case. For example, a device with confdoc "xbleg1" keeps the
            // plant, while a plant whose only confdoc is "ABC" is dropped.
            plants?.filter { er ->
                (er.devices == null || er.devices.isEmpty()) ||
                        (!er.devices.none { r ->
                            r.confdoc.isNullOrBlank() || r.confdoc.uppercase(Locale.US).contains("BLEG")
                        })
            }
                ?.forEach { er ->
                    var compatible = true
                    // If this request fails, compatible stays true and the plant is still stored.
                    val custom = backupApi.getBackupInstCommon(
                        er.plantuid,
                        "BLEG",
                        TalrarenBackupName.CUSTOM_ID_RXTX_VERSION.value
                    ).execute()
                    if (custom.isSuccessful) {
                        // When the body parses to null, the plant is skipped entirely and never
                        // inserted.
                        val rxTx =
                            json.gson.fromJson(custom.body(), BackupRxtx::class.java)
                                ?: return@forEach
                        // Removes any local row with this id before the fresh insert below.
                        val plantIn = plantRepo.getPlantFromIdSync(er.plantuid)
                        plantRepo.delete(plantIn)
                        // Falls back to Constants.baseSdkVersionAndroid when the backup gives no
                        // Android SDK version.
                        val value = if (rxTx.sdkVersionAndroid.isNullOrEmpty()) {
                            Constants.baseSdkVersionAndroid
                        } else {
                            rxTx.sdkVersionAndroid!!
                        }
                        // Compatible only up to compatibility version 7 and Android SDK 2.3.1
                        if ((rxTx.compatibilityVersion ?: 2) <= Constants.compatibilityVersion) {
                            // A missing compatibilityVersion counts as 2. A positive
                            // compareNumeric result means the plant asks for a newer SDK than
                            // Constants.sdkVersionAndroid, which marks it incompatible.
                            if ((value.compareNumeric(Constants.sdkVersionAndroid) <= 0) ) {
                                compatible = true
                            } else {
                                compatible = false
                            }
                        } else {
                            compatible = false
                        }
                    }

                    // May be null; the remoteAccess!! in the insert below then throws, and the
                    // catch drops just this plant.
                    val remoteAccess = er.isInstallerremoteaccess
                    // Prefers the duid of the first "BLEG" device, then the duid of the plant's
                    // installer association, and finally the plant uid itself.
                    val deviceUid = er.devices
                        ?.firstOrNull { r ->
                            r.confdoc?.uppercase(Locale.US)
                                ?.contains("BLEG") ?: false
                        }
                        ?.duid
                        ?: plantsAssociation?.firstOrNull { r -> r.puid == er.plantuid }?.duid
                        ?: er.plantuid

                    var profileTemp: ProfileDto? = null
                    var installerEnabled = true
                    var isAdmin = false
                    // The !! throws only if all three sources were null. If the profile call
                    // fails, the plant is stored as installer-enabled and not admin.
                    val callProfile = backupApi.getProfile(deviceUid!!).execute()
                    if (callProfile.isSuccessful) {
                        profileTemp = callProfile.body()
                        val userProfile = Profile(
                            role = profileTemp?.role,
                            instuuid = profileTemp?.instuuid,
                            adminuuid = profileTemp?.adminuuid,
                            permissions = profileTemp?.permissions
                        )
                        installerEnabled = Profile.isInstaller(userProfile)
                        isAdmin = Profile.isAdmin(userProfile)
                    }

                    try {
                        // The stored id defaults to -1. When it does not resolve to a user, a new
                        // user row is inserted and its id saved, so the Plant refers to an
                        // existing user.
                        if (userRepository.getUserById(
                                preferencesRepo.getUserId(-1L)
                            ) == null
                        ) {
                            preferencesRepo.setUserId(userRepository.insert(User(display = preferencesRepo.getEmail(), pwd = "")))
                        }
                        // A failed insert is printed and the loop moves on to the next plant.
                        plantRepo.insert(
                            Plant(
                                er.plantuid!!,
                                er.plantdisplayname,
                                "1",
                                false,
                                preferencesRepo.getUserId(-1L),
                                er.plantSecret,
                                er.timezone,
                                true,
                                installerEnabled,
                                isAdmin,
                                false,
                                false,
                                false,
                                compatible,
                                remoteAccess!!,
                                er.isRegistered
                            )
                        )
                    } catch (e: Exception) {
                        // Catching here keeps one bad plant from stopping the rest of the list.
                        e.printStackTrace()
                    }
                }

            plantsUser
                ?.filter { device ->
                    device.model?.uppercase(Locale.US)?.contains("BLEG") ?: false ||
                            device.model?.uppercase(Locale.US)?.contains("VIRTUALSMARTDEVICE") ?: false
                }
                ?.forEach { device ->
                    val custom = backupApi.getBackupAdminCommon(
                        device.plantuid,
                        "BLEG",
                        TalrarenBackupName.CUSTOM_ID_RXTX_VERSION.value
                    ).execute()
                    // This pass keeps user plants whose model contains "BLEG" or
                    // "VIRTUALSMARTDEVICE" and checks them through the admin backup endpoint. A
                    // failed request or a null parse skips the device.
                    if (custom.isSuccessful) {
                        val remoteAccess = device.installerremoteaccess
                        val rxTx =
                            json.gson.fromJson(custom.body(), BackupRxtx::class.java)
                                ?: return@forEach
                        // A plant already stored by the installer pass is just marked admin.
                        // Otherwise a new row is inserted with an empty secret and no timezone.
                        var plantIn = plantRepo.getPlantFromIdSync(device.plantuid)
                        if (plantIn == null) {
                            plantIn = Plant(
                                device.plantuid!!,
                                device.plantname,
                                "",
                                true,
                                preferencesRepo.getUserId(-1L),
                                "",
                                null,
                                true,
                                false,
                                true,
                                true,
                                true,
                                true,
                                true,
                                remoteAccess,
                                null
                            )
                            plantRepo.insert(plantIn)
                        } else {
                            plantIn.isAdmin = true
                            plantRepo.update(plantIn)
                        }
                    }
                }
        } else {
            // Posts the generic switch error and returns null after the local tables have already
            // been cleared.
            val message = app.getString(R.string.error_switch_plant_message)
            showLoadPlantError(java.lang.Exception(message))
            return null
        }
        // Returns every stored plant, including those inserted by both passes above.
        return plantRepo.getPlantsSync()
    }

    /**
     * Re-arms loadPlantList first so the user can retry. IllegalStateException shows the database
     * error, UnknownHostException shows nothing, and an unauthorized error clears all preferences
     * and broadcasts TALRAREN_UNAUTH_FILTER. Anything else shows its localized message.
     */
    fun showLoadPlantError(e: Throwable) {
        firstPlantLoadTriggered.set(false)
        e.printStackTrace()
        val app = app as TalrarenApplication
        when (e) {
            is IllegalStateException -> {
                errorMessage.postValue(app.getString(R.string.error_db_room))
            }
            is UnknownHostException -> {}
            is TalrarenUnauthorizedException -> {
                preferencesRepo.clearAll()
                app.applicationContext.sendBroadcast(
                    Intent().apply {
                        action = "TALRAREN_UNAUTH_FILTER"
                    }
                )
            }
            else -> {
                errorMessage.postValue(e.localizedMessage)
            }
        }
    }

    /**
     * The selected id is read on the calling thread when just() is built, and the database lookup
     * runs on the IO scheduler. If the lookup yields null, RxJava 2 rejects it and the error
     * consumer only logs it.
     */
    fun triggerSwitchPlantError() {
        disposable?.dispose()
        disposable = Flowable.just(preferencesRepo.getCurrentSelectedPlantUid())
            .subscribeOn(Schedulers.io())
            .map { idPlant ->
                plantRepo.getPlantFromIdSync(idPlant)
            }
            .subscribe(
                { plant ->
                    val app = getApplication<Application>() as TalrarenApplication
                    // Builds "<switch error text> <plant name>" and passes the warning label and
                    // the plant name, along with the nordicRed color, to makeTextDoubleColored.
                    val message = String.format(
                        "%s %s", app.getString(R.string.error_switch_plant_message), plant.display_name
                    )
                    plantErrorMessage.postValue(
                        makeTextDoubleColored(
                            message,
                            arrayListOf(
                                app.getString(R.string.error_warning_label),
                                plant.display_name!!
                            ),
                            ContextCompat.getColor(
                                app,
                                R.color.nordicRed
                            )
                        )
                    )
                },
                { Timber.e(it) }
            )
    }

    /**
     * The Single emits only when the user taps yes. Tapping no leaves the subscription pending
     * until the shared disposable is replaced. After confirmation, cloud cleanup runs on the IO
     * scheduler, then the local row is deleted and the selection cleared on the main thread.
     */
    fun deletePlant(item: HomePlantListItemViewModel, activity: Activity) {
        disposable?.dispose()
        disposable = Single.create<HomePlantListItemViewModel> { resolver ->
            AlertDialog.Builder(activity).setMessage(R.string.prompt_delete_plant)
                .setPositiveButton(R.string.yes) { _, _ ->
                    resolver.onSuccess(item)
                }
                .setNegativeButton(R.string.no) { _: DialogInterface?, _: Int -> }
                .show()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map {
                // The gateway comes from a repository property that takes no plant id. When it has
                // a duid, its three cloud links are removed one by one.
                val gateWayTmp = gatewayRepo.gatewayFromPlantIdSync
                if (gateWayTmp?.duid != null) {
                    try {
                        // Each removal sits in its own try and its response is not checked, so one
                        // failure does not stop the others.
                        backupApi.deleteInstAssociation(gateWayTmp.duid).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        backupApi.deleteUserAssociation(gateWayTmp.duid).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        backupApi.deleteDeviceFromPlantInst(it.idPlant, gateWayTmp.duid).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                try {
                    // Looks up the installer association whose puid matches the plant and removes
                    // it along with the device link. The duid may be null if no association
                    // matches.
                    val associationsInst = backupApi.instAssociations(true).execute()
                    if (associationsInst.isSuccessful) {
                        val entityTmp = associationsInst.body()?.firstOrNull { er ->
                            er.puid == item.idPlant
                        }
                        val duid = entityTmp?.duid

                        backupApi.deleteInstAssociation(duid).execute()
                        try {
                            backupApi.deleteDeviceFromPlantInst(it.idPlant, duid).execute()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Does the same for the user association matched by plantuid.
                    val associationsUser = backupApi.getUserPlants(true).execute()
                    if (associationsUser.isSuccessful) {
                        val entityTmp = associationsUser.body()?.firstOrNull { er ->
                            er.plantuid == item.idPlant
                        }
                        val duid = entityTmp?.duid

                        backupApi.deleteUserAssociation(duid).execute()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only a failed plant deletion stops the chain. The HTTP code becomes the
                // exception message, the local row stays, and the error toast is shown.
                val deleteResponse = backupApi.deletePlant(item.idPlant).execute()
                if (!deleteResponse.isSuccessful) {
                    throw Exception(deleteResponse.code().toString())
                }
                return@map item
            }
            .map { plantRepo.getPlantFromIdSync(item.idPlant) }
            .map {
                // The 1 only gives the Single a non-null value to emit, since RxJava 2 does not
                // allow null.
                plantRepo.delete(it)
                1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Clears the stored plant selection once the local row is gone.
                    preferencesRepo.removeCurrentSelectedPlantUid()
                },
                {
                    // Any failure in the chain, including the local lookup or delete, shows the
                    // same generic cloud error toast.
                    val app = getApplication<Application>() as TalrarenApplication
                    Toast.makeText(
                        app,
                        app.getString(R.string.error_generic_cloud),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
    }
}
