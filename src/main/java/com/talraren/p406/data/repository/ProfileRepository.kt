/*
 * Keeps the locally stored profile (role, admin and installer identifiers, permissions and a
 * pro-plant flag) in line with the backup API. handleProfile fetches the profile for a device id.
 * Once a response arrives it deletes the local profile and stores either the server's values, with
 * the role possibly changed, or a default. Reading the profile property can write, since it
 * creates a default when none is stored. The init block must inject before the DAO is taken from
 * the database.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.ProfileDao
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class ProfileRepository(context: Context, ) : BackupRepository(false) {

    @Inject
    internal lateinit var backupApi: BackupManagementApi

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    private var profileDao: ProfileDao

    /**
     * When nothing is stored, a default installer profile is inserted and the DAO is queried a
     * second time, so the result is null only if that insert did not take.
     */
    val profile: Profile?
        get(){
            if(profileDao.getProfile() == null){
                // default is inst logged
                insertProfileForNewPlant()
            }
            return profileDao.getProfile()
        }

    fun insertProfile(profile: Profile) {
        profileDao.insert(profile)
    }

    /**
     * The delete comes first so the new profile replaces rather than joins any old one, and it
     * grants five permissions including ADMIN_INVITE.
     */
    fun insertProfileForNewPlant(isProPlant: Boolean = false) {
       deleteProfile()

        val perms =  arrayListOf(ProfilePermissionType.USER_MANAGEMENT,
            ProfilePermissionType.PLANT_RENAME,
            ProfilePermissionType.DELETE_PLANT,
            ProfilePermissionType.TIME_ZONE_MANAGEMENT,
            ProfilePermissionType.ADMIN_INVITE)

        insertProfile(Profile(0L, ProfileRoleType.ONLY_INST_USER_LOGGED, "", "", perms, isProPlant))
    }

    fun deleteProfile() {
        profileDao.delete()
    }

    fun updateProfile(profile: Profile) {
        profileDao.update(profile)
    }

    /**
     * A null duid returns at once and leaves the stored profile unchanged.
     */
    @Throws(IOException::class)
    fun handleProfile(duid: String?, isProPlant: Boolean, isInstallerAllowed: Boolean?= null){
        if(duid == null){
            return
        }
            // If execute throws IOException, it does so before deleteProfile, so a network failure
            // keeps the old local profile.
            val profileResponse = backupApi.getProfile(duid).execute()
            // Deletion happens for both successful and error responses, and each branch below
            // inserts a replacement.
            deleteProfile()
            if (profileResponse.isSuccessful) {
                val roleExtracted = profileResponse.body()?.role

                // The role changes only when isInstallerAllowed is given and the server says
                // INST_AND_ADMIN_USER_LOGGED. With false it becomes ADMIN_USER_LOGGED_INST_EXISTS,
                // while with true or null it stays as sent.
                val roleProfile: ProfileRoleType? = when {
                    isInstallerAllowed != null -> {
                        when (roleExtracted) {
                            ProfileRoleType.INST_AND_ADMIN_USER_LOGGED -> {
                                if (!isInstallerAllowed)
                                    ProfileRoleType.ADMIN_USER_LOGGED_INST_EXISTS
                                else
                                    ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                            }

                            else -> roleExtracted
                        }
                    }
                    else ->
                        roleExtracted
                }

                // A null body leaves role, uuids and permissions null in the stored profile.
                insertProfile(
                    Profile(
                        role = roleProfile,
                        adminuuid = profileResponse.body()?.adminuuid,
                        instuuid = profileResponse.body()?.instuuid,
                        permissions = profileResponse.body()?.permissions,
                        isProPlant = isProPlant
                    )
                )
                Timber.d("PROFILE PERMISSIONS: %s",
                    profileResponse.body()?.permissions?.joinToString(
                    )
                )
            } else {
                // On an error response a non-pro plant gets the five-permission default, while a
                // pro plant gets only TIME_ZONE_MANAGEMENT with empty uuids.
                if(!isProPlant){
                    insertProfileForNewPlant(false)
                } else {
                    val perms = arrayListOf(ProfilePermissionType.TIME_ZONE_MANAGEMENT)

                        insertProfile(Profile(
                            role = ProfileRoleType.ONLY_INST_USER_LOGGED,
                            instuuid = "",
                            adminuuid = "",
                            permissions = perms,
                            isProPlant = isProPlant
                        ))
                    }

                }
    }

    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        profileDao = database.profileDao()
    }
}
