/*
 * Gson record of one ambient with its id, parent id and name, each nullable when the JSON omits
 * it.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbAmbient {

    @SerializedName("idambient")
    var idAmbient: Long? = null

    @SerializedName("idparent")
    var idParent: Long? = null

    @SerializedName("name")
    var name: String? = null
}
