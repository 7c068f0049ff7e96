package com.talraren.p406.data.model.entities

import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType
import java.util.ArrayList

class Profile ( var id : Long? = null, var role: ProfileRoleType? = null, var instuuid: String? = null, var adminuuid: String? = null, var permissions: ArrayList<ProfilePermissionType>? = null, var isProPlant: Boolean = false) {
    companion object {
        /**
         * INST_AND_ADMIN_USER_LOGGED counts as both admin and installer; a null profile is never
         * either.
         */
        fun Profile?.isAdmin() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.ADMIN_USER_LOGGED_INST_EXISTS
            } ?: false
        }
        fun Profile?.isInstaller() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_INST_USER_LOGGED
                        || it.role == ProfileRoleType.INST_AND_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS
            } ?: false
        }
        /**
         * The isJust checks exclude the combined INST_AND_ADMIN_USER_LOGGED role.
         */
        fun Profile?.isJustInstaller() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_INST_USER_LOGGED
                        || it.role == ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS
            } ?: false
        }
        fun Profile?.isJustAdmin() : Boolean {
            return this?.let {
                it.role == ProfileRoleType.ONLY_ADMIN_USER_LOGGED
                        || it.role == ProfileRoleType.ADMIN_USER_LOGGED_INST_EXISTS
            } ?: false
        }

        /**
         * Needs USER_MANAGEMENT or ADMIN_INVITE, and is false on a pro plant or when permissions
         * is null.
         */
        fun Profile?.canSeeRoleManagement() : Boolean {
            return this?.let {
                ((it.permissions?.any { it == ProfilePermissionType.USER_MANAGEMENT || it == ProfilePermissionType.ADMIN_INVITE } ?: false)
                    && !it.isProPlant)
            } ?: false
        }

        /**
         * Only a lone installer qualifies; INST_USER_LOGGED_ADMIN_EXISTS does not.
         */
        fun Profile?.canBecomeSelfAdmin() : Boolean {
            return this?.role == ProfileRoleType.ONLY_INST_USER_LOGGED
        }

        /**
         * This check and canSeeCardsVerifications both reduce to isAdmin.
         */
        fun Profile?.canSeeGlobalAndAccessLogs() : Boolean {
            return this?.isAdmin() ?: false
        }

        fun Profile?.canSeeCardsVerifications() : Boolean {
            return this?.isAdmin() ?: false
        }

    }

}
