/*
 * Lets Room store a list of ProfilePermissionType as one string of constant names joined by
 * dashes, with null or blank text read back as null.
 */
package com.talraren.p406.data.model.converters

import androidx.room.TypeConverter
import com.talraren.p406.utils.ProfilePermissionType

class ProfilePermissionTypeConverter {
    @TypeConverter
    fun toPermissionTypes(strPermissionTypes: String?): ArrayList<ProfilePermissionType>? {
        if (strPermissionTypes.isNullOrBlank()) return null
        // Empty pieces from doubled or trailing dashes are dropped, so "X--Y-" gives [X, Y]; an
        // unknown name makes valueOf throw.
        val permissionTypes = ArrayList<ProfilePermissionType>(
            strPermissionTypes.split("-")
                .filter { it.isNotBlank() }
                .map { ProfilePermissionType.valueOf(it) }
        )
        return permissionTypes
    }
    @TypeConverter
    fun toIntegers(permissionTypes: ArrayList<ProfilePermissionType>?): String? {
        // A null list stays null, while an empty list gives an empty string, which reads back as
        // null.
        return permissionTypes?.filterNotNull()?.joinToString("-") { el -> el.name }
    }
}
