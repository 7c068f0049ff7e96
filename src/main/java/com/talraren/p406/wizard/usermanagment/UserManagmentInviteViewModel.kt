/*
 * A wizard step that invites another user, by email, to become administrator of the currently
 * selected plant's gateway, then takes admin rights away from the logged-in user locally.
 * checkEmail works on an IO thread: it resolves the gateway id, rejects the plant owner's or
 * logged-in user's own email, and asks the server for the invited user's id. On success it passes
 * (gatewayId, userId) straight to confirmEmail, which sends the invite, updates or deletes the
 * local plant and rewrites the stored profile. Both methods share one disposable, so starting
 * either cancels the other's pending work, and failures are posted to errorMessage.
 */
package com.talraren.p406.wizard.usermanagment

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.toProfile
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.UserRepository
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response

class UserManagmentInviteViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    /**
     * Used only by confirmEmail, to downgrade and then refresh the stored profile's role and
     * permissions.
     */
    private val profileRepository = ProfileRepository(application)

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Filled by the injector call in init; because calls go through ?., a null api makes each
     * lookup yield null instead of throwing, except getProfile, which uses !!.
     */
    @JvmField
    @Inject
    var api: BackupManagementApi? = null

    internal val gatewayRepository: GatewayRepository

    internal val userRepository: UserRepository

    /**
     * Read once per checkEmail call; a null value aborts with the empty-value error.
     */
    var email: MutableLiveData<String> = MutableLiveData()
    var emailChecked: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()
    /**
     * Posted true only after confirmEmail's whole chain finishes without throwing.
     */
    var emailConfirmed: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Written on the IO thread in confirmEmail; true when the local plant was deleted because the
     * user is not an installer.
     */
    var backToPlants = false

    private var disposable: Disposable? = null

    /**
     * Required because the constructor is private; any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(private val application: Application, private val toolbarModel: ToolbarModel) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(UserManagmentInviteViewModel::class.java) -> {
                    UserManagmentInviteViewModel(application, toolbarModel) as T
                }
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        gatewayRepository = GatewayRepository(application)
        userRepository = UserRepository(application)
    }

    fun checkEmail() {
        val application = getApplication<Application>() as TalrarenApplication
        // Cancels any earlier check or confirm still running, so only the latest request posts
        // results.
        disposable?.dispose()
        disposable = Single
            .just(gatewayRepository)
            .subscribeOn(Schedulers.io())
            .map {
                val email = email.value ?: throw Exception(application.getString(R.string.error_empty_value))
                val gatewaySync = gatewayRepository.plantGatewaySync
                val plantSync =
                    plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
                // Defaults to the local plant id and is replaced only when the server list holds
                // an entry whose duid equals the local gateway's duid; a failed call or no match
                // keeps the plant id.
                var gatewayId = plantSync.id

                // Installers look up their associations and other users their plants, both from
                // the server.
                if (plantSync.isInstaller) {
                    val duid =
                        api?.instAssociations(true)?.execute()
                            ?.takeIf { it.isSuccessful }?.body()
                            ?.firstOrNull { it?.duid == gatewaySync?.duid }?.duid
                    duid?.let {
                        gatewayId = it
                    }
                } else {
                    val duid =
                        api?.getUserPlants(true)?.execute()
                            ?.takeIf { it.isSuccessful }
                            ?.body()
                            ?.firstOrNull { it?.duid == gatewaySync?.duid }
                            ?.duid
                    duid?.let {
                        gatewayId = it
                    }
                }

                if (email.equals(
                        userRepository.getUserById(plantSync.id_user).email,
                        true
                    )
                    || email.equals(preferencesRepo.email, true)
                ) {
                    throw Exception(application.getString(R.string.error_user_already_manager))
                }

                val userId: Response<String>? =
                    if (plantSync.isInstaller)
                        api?.getInvitedUserId(gatewayId, email.trim())?.execute()
                    else api?.getInvitedUserIdAsAdmin(gatewayId, email.trim())?.execute()

                // A null response, from a null api, is treated the same as an unsuccessful one.
                userId?.takeIf { it.isSuccessful }
                    ?: throw  Exception(application.getString(R.string.error_email_not_valid))

                // The body is the invited user's id and becomes the second half of the pair
                // confirmEmail expects.
                Pair(gatewayId, userId.body()!!)
            }.subscribe(
                { confirmEmail(it) },
                {
                    // Host-lookup failures are dropped silently here, while confirmEmail reports
                    // them.
                    if (it !is UnknownHostException)
                        errorMessage.postValue(it.localizedMessage)
                }
            )
    }

    fun confirmEmail(invitedUser: Pair<String, String>) {
        val application = getApplication<Application>()
        disposable?.dispose()
        disposable = Single
            .just(invitedUser)
            .subscribeOn(Schedulers.io())
            .map {
                val plantSync =
                    plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)

                // The admin flag selects the admin variant, which also sends the role name
                // "Administrator".
                val response = if (plantSync.isAdmin)
                    api?.inviteAdminAsAdmin(it.first, it.second, "Administrator")?.execute()
                else
                    api?.inviteAdmin(it.first, it.second)?.execute()

                response
                    ?.takeIf { it.isSuccessful }
                    ?: throw  Exception(application.getString(R.string.error_invite_not_admin))

                // update plant for removing logged user from admin
                plantSync.isAdmin = false
                // Persisted before the possible delete below, so an installer keeps the plant but
                // no longer as admin.
                plantRepository.update(plantSync)

                // remove offline plant if user is not installer
                backToPlants = !plantSync.isInstaller
                if (backToPlants) {
                    plantRepository.delete(plantSync)
                    // Clears the selection, since the selected plant no longer exists locally.
                    preferencesRepo.currentSelectedPlantUid = null
                }

                // logged user is no longer admin: update local profile
                val currentProfile = profileRepository.profile
                // Downgrades the profile locally first, so the lost user-management permission
                // stays removed even if the server profile fetch below is unsuccessful.
                currentProfile?.apply {
                    role = ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS
                    permissions?.removeAll { it == ProfilePermissionType.USER_MANAGEMENT }
                    profileRepository.updateProfile(this)
                }

                // Fetches the profile for the gateway id; a successful body overwrites the role
                // and permissions set just above.
                val apiResponse =
                    api!!.getProfile(it.first).execute()
                apiResponse.let {
                    if (it.isSuccessful) {
                        val profileDto = it.body()!!
                        val profile = profileDto.toProfile()
                        currentProfile?.apply {
                            this@apply.role = profile.role
                            this@apply.permissions = profile.permissions
                            profileRepository.updateProfile(this)
                        }
                    }
                }
                // Returns the input pair unchanged; the success handler ignores it.
                it
            }.subscribe(
                {
                    emailConfirmed.postValue(true)
                }, {
                    // Network host failures are shown as the integration-unreachable message, and
                    // other errors show their own localized text.
                    if (it is UnknownHostException)
                        errorMessage.postValue(
                            application.getString(
                                R.string.error_desc_integration_unreachable
                            )
                        )
                    else errorMessage.postValue(it.localizedMessage)
                }
            )
    }
}
