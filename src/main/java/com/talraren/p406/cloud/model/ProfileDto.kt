/*
 * Mutable holder for a profile's role, two identifiers and permission list; every field may be
 * null.
 */
package com.talraren.p406.cloud.model

import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType

import java.util.ArrayList

class ProfileDto(
        var role: ProfileRoleType?,
        var instuuid: String?,
        var adminuuid: String?,
        var permissions: ArrayList<ProfilePermissionType>?)
