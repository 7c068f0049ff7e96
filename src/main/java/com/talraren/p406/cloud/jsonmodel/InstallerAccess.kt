/*
 * Gson body with a single flag for installer remote access, which is false by default.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class InstallerAccess {
    @SerializedName("installerremoteaccess")
    var installerremoteaccess: Boolean = false
}
