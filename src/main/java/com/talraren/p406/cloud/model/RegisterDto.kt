package com.talraren.p406.cloud.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Product-registration address of a plant, sent and read as JSON with these field names. */
@Parcelize
data class RegisterDto(
    val addressnumber: String?,
    val building: String?,
    val city: String?,
    val country: String?,
    val description: String?,
    val floor: String?,
    val note: String?,
    val province: String?,
    val state: String?,
    val streetaddress: String?,
    val zipcode: String?
) : Parcelable
