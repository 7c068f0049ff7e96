/*
 * Drives the first step of the user-management invite wizard: it picks the intro message, reports
 * whether the logged-in user may make themselves admin, reads and changes the plant's installer
 * remote access, and runs the self-admin invite against the cloud API. Results reach the screen
 * through LiveData and one-shot SingleLiveEvent fields, and failures go to the inherited
 * errorMessage. checkAdmin and becomeAdmin share one Rx Disposable, so starting either cancels
 * whatever the other still has pending. The coroutine methods run on the IO dispatcher and send
 * uncaught failures to coroutineException.
 */
package com.talraren.p406.wizard.usermanagment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.InstallerAccess
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.UserRepository
import com.talraren.p406.utils.ProfileRoleType
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class UserManagementInviteFirstStepViewModel
    (
        application: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {
    // Shared by checkAdmin and becomeAdmin; each disposes the previous subscription before
    // starting, so only the latest call delivers results.
    private var disposable: Disposable? = null
    val visBlur = MutableLiveData<Boolean>()
    // Starts false, then holds Profile.canBecomeSelfAdmin, or null when no local profile exists.
    val adminEnabled = MutableLiveData(false)
    val isInstallerAllowed = MutableLiveData<Boolean>()
    val installerAccessResponse = SingleLiveEvent<Boolean>()
    val adminInvited = SingleLiveEvent<Boolean>()
    val message = MutableLiveData<String>()
    // Filled by setInstallerAccess, first from the local profile and then from the server profile
    // when that request succeeds.
    var roleType: ProfileRoleType? = null
    class Factory(private val application: Application,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel)
        : ViewModelProvider.Factory {
        /**
         * Builds this ViewModel for any requested class it can be assigned to; any other class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UserManagementInviteFirstStepViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return UserManagementInviteFirstStepViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
    // The lateinit fields are filled by the androidInjector call in init, so using them before
    // construction finishes throws.
    @Inject
    internal lateinit var api: BackupManagementApi
    private val gatewayRepo: GatewayRepository
    private val profileRepo: ProfileRepository
    private val plantRepo: PlantRepository
    private val userRepo: UserRepository
    private val devicesRepo: DeviceRepository
    @Inject
    internal lateinit var mBleMeshManager: GatewayBleMeshManager

    @JvmField
    @Inject
    var meshViewModel: MeshProvisionerViewModel? = null
    // A missing host is reported with the fixed unreachable-integration text; any other failure
    // posts its localized message, which may be null.
    private val coroutineException = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is UnknownHostException -> { //No Internet
                errorMessage.postValue((application as TalrarenApplication)
                        .getString(R.string.error_desc_integration_unreachable))
            }
            else -> {
                errorMessage.postValue(throwable.localizedMessage)
            }
        }
    }
    // The repositories are built before injection, and the lateinit fields become usable only
    // after the inject call.
    init {
        gatewayRepo = GatewayRepository(application)
        profileRepo = ProfileRepository(application)
        plantRepo = PlantRepository(application)
        userRepo = UserRepository(application)
        devicesRepo = DeviceRepository(application)
        (application as TalrarenApplication).androidInjector().inject(this)
    }
    // The emitted plant uid is not used by the map, which reads the profile from profileRepo.
    // Example: an admin profile with isFirstConfig false gives the admin message, a non-admin
    // profile gives the modify text, and a null profile or first configuration gives the
    // first-invite text.
    fun checkAdmin() {
        val context = getApplication<Application>()
        disposable?.dispose()
        disposable = Single.just(preferencesRepo.currentSelectedPlantUid)
                .subscribeOn(Schedulers.io())
                .map { profileRepo.profile }
                .subscribe({ profile ->
                    val msg = when {
                        profile != null && Profile.isAdmin(profile) && !isFirstConfig ->
                            context.getString(R.string.rules_management_admin_message)
                        profile != null && !Profile.isAdmin(profile) && !isFirstConfig ->
                            context.getString(R.string.first_invite_modify_fragment_text)
                        else -> context.getString(R.string.first_invite_fragment_text)
                    }
                    message.postValue(msg)
                    adminEnabled.postValue(if (profile != null) Profile.canBecomeSelfAdmin(profile) else null)
                }) { throwable ->
                    when (throwable) {
                        is UnknownHostException -> { //No Internet
                        }
                        else -> {
                            errorMessage.postValue(throwable.localizedMessage)
                        }
                    }
                    // Every failure is logged, including the UnknownHostException that posts no
                    // message.
                    Timber.e(throwable)
                }
    }
    // The profile read and the getUserPlant call always run, but only a profile that is just admin
    // posts a value. A null body posts null, and failures go to coroutineException.
    fun checkInstallerAccess() {
        viewModelScope.launch(Dispatchers.IO + coroutineException) {
            val profile = profileRepo.profile
            val plant = api.getUserPlant(preferencesRepo.currentSelectedPlantUid)
            if (profile != null && Profile.isJustAdmin(profile)) {
                isInstallerAllowed.postValue(plant.body()?.installerremoteaccess)
            }
        }
    }
        // Blocking repository and network calls run on the IO scheduler inside the maps. Success
        // is signalled through adminInvited.
        fun becomeAdmin() {
            val app = getApplication<TalrarenApplication>()
            disposable?.dispose()
            disposable = Single.just(preferencesRepo.currentSelectedPlantUid)
                    .subscribeOn(Schedulers.io())
                    .map {
                        val meshDevices = devicesRepo.getMeshDevicesSync()
                        val gateway = gatewayRepo.plantGatewaySync
                        // && binds tighter than ||, so this reads as (standalone and no gateway)
                        // or (both P406 and P436 present and no gateway). In that case the plant
                        // uid itself is the invite target.
                        if (DeviceMesh.isStandAlone(meshDevices)
                                && gateway == null ||
                                DeviceMesh.hasP406(meshDevices) &&
                                DeviceMesh.hasP436(meshDevices) &&
                                gateway == null) {
                            //Providing responsnibility of mesh device
                            it
                        } else {
                            // Otherwise the invite goes through the gateway identified by its
                            // duid.
                            gateway?.duid
                        }
                    }.map {
                        val plant = plantRepo.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
                        // Looks up the plant's owning user to decide which email to send.
                        val user = userRepo.getUserById(plant.id_user)
                        //Get Invited User id
                        val response = api.getInvitedUserId(it, if (TextUtils.isEmpty(user.email)) preferencesRepo.email else user.email!!).execute()
                        // A failed lookup or a failed invite both throw the same
                        // error_invite_not_admin message, which ends up in the error callback.
                        if (response.isSuccessful) {
                            //Send User Id to the Api
                            val updateResponse = api.inviteAdmin(it, response.body()).execute()
                            if (updateResponse.isSuccessful) {
                                // Local plant and profile change only after both server calls
                                // succeed, so a failed invite leaves local data untouched.
                                plant.isAdmin = true
                                plantRepo.update(plant)
                                profileRepo.profile?.run {
                                    role = ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                                    profileRepo.updateProfile(this)
                                }
                            } else {
                                throw Exception(app.getString(R.string.error_invite_not_admin))
                            }
                        } else {
                            throw Exception(app.getString(R.string.error_invite_not_admin))
                        }
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The stream is already on the main thread, and postValue still delivers
                        // the event once.
                        adminInvited.postValue(true)
                    }) { throwable ->
                        when (throwable) {
                            is UnknownHostException -> { //No Internet
                            }
                            else -> {
                                errorMessage.postValue(throwable.localizedMessage)
                            }
                        }
                    }
        }

    // If setInstallerAccess throws, coroutineException handles it and installerAccessResponse
    // never fires.
    fun setInstallerAccess(value : Boolean){
        val installerAccess = InstallerAccess()
        installerAccess.installerremoteaccess = value
        var response : Response<Void>? = null
        viewModelScope.launch(Dispatchers.IO + coroutineException) {
            // Steps run in order inside the coroutine, so response is assigned before the non-null
            // assertion on the main thread.
            response =
                    api.setInstallerAccess(preferencesRepo.currentSelectedPlantUid, installerAccess)
            val profile = profileRepo.profile
            if (profile != null){
                roleType = profile.role
                // Only a successful server profile with a body replaces the role copied from the
                // local profile.
                var res = api.getProfile(preferencesRepo.currentSelectedPlantUid).execute()
                if (res.isSuccessful){
                    res.body()?.let { roleType = it.role }
                }
            }
            // Setting value directly requires the main thread, hence the switch before updating
            // the event.
            withContext(Dispatchers.Main){
                installerAccessResponse.value = response!!.isSuccessful
            }
        }
    }

    // A failure while enqueueing the BLE disconnect skips the mesh ViewModel disconnect, and every
    // exception is printed rather than rethrown.
    fun disconnect() {
        try {
            mBleMeshManager.disconnect().enqueue()
            meshViewModel?.disconnect(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
