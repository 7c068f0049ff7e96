package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType
import java.util.ArrayList

@Entity(tableName = "profile")
class Profile ( @PrimaryKey(autoGenerate = true) var id : Long? = null, var role: ProfileRoleType? = null, var instuuid: String? = null, var adminuuid: String? = null, var permissions: ArrayList<ProfilePermissionType>? = null, var isProPlant: Boolean = false) {
    companion object {
        /**
         * The JvmName gives the wrapper a JVM name different from the extension's, because both
         * would otherwise compile to the same static signature taking a Profile.
         */
        @JvmName("isAdminOf") fun isAdmin(receiver: Profile?) = receiver.isAdmin()
        fun Profile?.isAdmin() : Boolean {
            return this?.let {
                // INST_AND_ADMIN_USER_LOGGED counts as both admin and installer, while the isJust
                // checks leave it out.
                it.role == ProfileRoleType.ONLY_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.ADMIN_USER_LOGGED_INST_EXISTS
            } ?: false
        }
        @JvmName("isInstallerOf") fun isInstaller(receiver: Profile?) = receiver.isInstaller()
        fun Profile?.isInstaller() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_INST_USER_LOGGED
                        || it.role == ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS
            } ?: false
        }
        fun Profile?.isJustInstaller() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_INST_USER_LOGGED
                        || it.role == ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS
            } ?: false
        }
        @JvmName("isJustAdminOf") fun isJustAdmin(receiver: Profile?) = receiver.isJustAdmin()
        fun Profile?.isJustAdmin() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.ADMIN_USER_LOGGED_INST_EXISTS
            } ?: false
        }

        @JvmName("canSeeRoleManagementOf") fun canSeeRoleManagement(receiver: Profile?) = receiver.canSeeRoleManagement()
        fun Profile?.canSeeRoleManagement() : Boolean {
            // This is true only when the list holds USER_MANAGEMENT or ADMIN_INVITE and the plant
            // is not pro. A null permission list counts as holding neither.
            return this?.let {
                ((it.permissions?.any { it == ProfilePermissionType.USER_MANAGEMENT || it == ProfilePermissionType.ADMIN_INVITE } ?: false)
                    && !it.isProPlant)
            } ?: false
        }

        @JvmName("canBecomeSelfAdminOf") fun canBecomeSelfAdmin(receiver: Profile?) = receiver.canBecomeSelfAdmin()
        fun Profile?.canBecomeSelfAdmin() : Boolean {
            // Only ONLY_INST_USER_LOGGED qualifies, so INST_USER_LOGGED_ADMIN_EXISTS returns
            // false.
            return this?.role == ProfileRoleType.ONLY_INST_USER_LOGGED
        }

        @JvmName("canSeeGlobalAndAccessLogsOf") fun canSeeGlobalAndAccessLogs(receiver: Profile?) = receiver.canSeeGlobalAndAccessLogs()
        fun Profile?.canSeeGlobalAndAccessLogs() : Boolean {
            // Access to logs and card verifications both follow isAdmin.
            return this?.isAdmin() ?: false
        }

        @JvmName("canSeeCardsVerificationsOf") fun canSeeCardsVerifications(receiver: Profile?) = receiver.canSeeCardsVerifications()
        fun Profile?.canSeeCardsVerifications() : Boolean {
            return this?.isAdmin() ?: false
        }

    }

}
