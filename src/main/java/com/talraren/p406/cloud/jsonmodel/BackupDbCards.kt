/*
 * Wraps a BackupCard under the JSON key "backupCards"; it stays null when the key is missing.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbCards {

    @SerializedName("backupCards")
    var backupCard: BackupCard? = null

}
