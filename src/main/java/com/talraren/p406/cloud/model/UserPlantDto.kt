/*
 * Mutable record of a user's plant device; strings are nullable, the four flags default to true,
 * uservalidationrules to null.
 */
package com.talraren.p406.cloud.model

class UserPlantDto(
        var duid: String?,
        var displayname: String?,
        var model: String?,
        var password: String?,
        var plantname: String?,
        var plantuid: String?,
        var admin: Boolean = true,
        var online: Boolean = true,
        var validated: Boolean = true,
        var installerremoteaccess: Boolean = true,
        var uservalidationrules: String? = null)
