/*
 * Gson reads the JSON key dateTimeConfigTimezone into the timezone string.
 */
package com.talraren.p406.wizard.verifyplant.p436.logpaging.model

import com.google.gson.annotations.SerializedName

data class GwTimezoneResponseItem(
    @SerializedName("dateTimeConfigTimezone")
    val timezone: String
)
