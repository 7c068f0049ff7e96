/*
 * The top-level update-check request, combining a protocol version, nonce and fingerprint with app
 * details and optional device details.
 */
package com.talraren.p406.cloud.model.forceupdate

class ForceUpdate(
    var pver: String,
    var nonce: String,
    var fingerprint: String,
    var app_info: AppInfo,
    var device_info: DeviceInfo?
) {

    /**
     * Shared string constants used when building requests.
     */
    companion object {
        const val PVER = "1.0"
        const val TALRAREN_CLOUD_CHECK = "vimarcloudcheck"
        const val ANDROID = "Android"
    }
}
