/*
 * Describes the device in an update-check request; both token fields default to null when not
 * given.
 */
package com.talraren.p406.cloud.model.forceupdate

class DeviceInfo(var uid: String,
                 var os_type: String,
                 var os_ver: String,
                 var model: String,
                 var lang: String,
                 var pn_tok: String? = null,
                 var fb_tok : String ? = null) {
}
