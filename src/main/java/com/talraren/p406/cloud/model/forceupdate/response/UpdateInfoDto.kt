/*
 * The update details from the reply: availability, version, whether the update is mandatory, and
 * an optional store link and message.
 */
package com.talraren.p406.cloud.model.forceupdate.response

class UpdateInfoDto (
                    var available: Boolean,
                    var ver : String,
                    var mandatory: Boolean,
                    var store_url: String ? = null,
                    var msg: String? = null

) {

    /**
     * Builds a multi-line summary, where null fields print as "null".
     */
    override fun toString(): String {
      return "Update Info : \n Available: ${available} \n  Version: ${ver} Mandatory: ${mandatory} Message: ${msg} Store Url: ${store_url}"
    }

}
