/*
 * Gson document that holds backup state: schema, version, sequence and compatibility numbers, SDK
 * version strings per platform, address blacklists, setup progress flags and verification results.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName
import com.talraren.p406.utils.Constants

class BackupRxtx {
    @SerializedName("schema")
    var schema: Schema = Schema(1, 0, 0)

    @SerializedName("version")
    var version: Long? = null

    @SerializedName("sequenceNumber")
    var seqNumber: Int? = null

    @SerializedName("compatibilityVersion")
    var compatibilityVersion: Int? = null

    @SerializedName("sdkVersionAndroid")
    var sdkVersionAndroid: String? = null

    @SerializedName("sdkVersionIos")
    var sdkVersionIos: String? = null

    /**
     * Each blacklist is a list of integers read under its own JSON key, and stays null when that
     * key is missing.
     */
    @SerializedName("gaddr_blacklist")
    var gaddrBlacklist: List<Int>? = null

    @SerializedName("unicastblacklist")
    var unicastBlacklist: List<Int>? = null

    /**
     * The setup flags start as false, so a new backup counts as unfinished until they are set.
     */
    @SerializedName("wizardcompleted")
    var wizardCompleted = false

    @SerializedName("wificonfigured")
    var wifiConfigured = false

    @SerializedName("already_seen_one_actuator_alert")
    var isSingleActuatorAlertSeen = false

    /**
     * Starts at Step.HOME_AMBIENTI until code or JSON sets another step.
     */
    @SerializedName("step")
    var step: Step = Step.HOME_AMBIENTI

    @SerializedName("platform")
    var platform: String? = Constants.Platform

    /**
     * Both checks start as TestStatus.NOT_EXECUTED but are nullable, so they can also hold null.
     */
    @SerializedName("meshVerified")
    var meshVerified: TestStatus? = TestStatus.NOT_EXECUTED

    @SerializedName("radioVerified")
    var radioVerified: TestStatus? = TestStatus.NOT_EXECUTED
}
