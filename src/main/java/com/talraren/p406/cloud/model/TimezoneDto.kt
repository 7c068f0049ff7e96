/*
 * Carries one nullable timezone string, Gson-mapped from key timezone and parcelable.
 */
package com.talraren.p406.cloud.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class TimezoneDto(
	@SerializedName("timezone")
	var timezone: String?
) : Parcelable
