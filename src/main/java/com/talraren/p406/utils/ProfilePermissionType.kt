/*
 * Maps integer codes 0 to 4 onto permission constants and answers whether a possibly null list
 * holds a given one; a null list always answers false.
 */
package com.talraren.p406.utils

import java.util.ArrayList

enum class ProfilePermissionType(val value: Int) {
    USER_MANAGEMENT(0),
    PLANT_RENAME(1),
    DELETE_PLANT(2),
    TIME_ZONE_MANAGEMENT(3),
    ADMIN_INVITE(4);

    companion object {
        fun valueOf(value: Int): ProfilePermissionType? = values().find { it.value == value }

        @JvmName("isEnabledOf") fun isEnabled(receiver: ArrayList<ProfilePermissionType>?, perm: ProfilePermissionType) = receiver.isEnabled(perm)
        fun ArrayList<ProfilePermissionType>?.isEnabled(perm: ProfilePermissionType) =
            this?.find { it == perm } != null

        @JvmName("hasTimezonePermissionOf") fun hasTimezonePermission(receiver: ArrayList<ProfilePermissionType>?) = receiver.hasTimezonePermission()
        fun ArrayList<ProfilePermissionType>?.hasTimezonePermission(): Boolean {
            return this != null && this.isEnabled(TIME_ZONE_MANAGEMENT)
        }
    }
}
