/*
 * Lets Room store a ProfileRoleType as its integer value and look it up again.
 */
package com.talraren.p406.data.model.converters

import androidx.room.TypeConverter
import com.talraren.p406.utils.ProfileRoleType

class ProfileRoleTypeConverter {
    @TypeConverter
    fun toRoleType(roleType: Int): ProfileRoleType? = ProfileRoleType.valueOf(roleType)

    @TypeConverter
    fun toInteger(roleType: ProfileRoleType): Int = roleType.value
}
