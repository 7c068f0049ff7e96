/*
 * Room entity for the plant table, keyed by id, holding a plant's settings, owning user and
 * verification flags, with one rule that decides installer access.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity

@Entity(tableName = "plant", primaryKeys = ["id"])
class Plant(
    var id :String, var display_name: String?, var version: String?,
    var status: Boolean?,
    var id_user: Long,
    var secret: String?,
    var timezone: String?,
    var isSync_state: Boolean, var isInstaller: Boolean = false, var isAdmin: Boolean = false,
    var meshVerified: Boolean?,
    var radioVerified: Boolean?,
    var plantVerified: Boolean?,
    var isCompatible: Boolean = false,
    var installerAllowed: Boolean = false,
    var isRegistered: Boolean?
) {
    /**
     * A user who is only an installer needs installerAllowed. An admin, or a user who is both
     * installer and admin, is always allowed, and a user with neither role gets false.
     */
    fun checkInstallerAllowed() : Boolean {
        return if (isInstaller && !isAdmin) {
            installerAllowed
        }
        else {
            isInstaller || isAdmin
        }
    }
}
