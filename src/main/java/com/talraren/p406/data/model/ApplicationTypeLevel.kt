/*
 * Holds one level of a tree of application-type choices: a title and optional header string
 * resource, a flat list of ApplicationType values, and child sub-levels that each wrap another
 * level. writeToParcel and CREATOR serialize the whole tree in one fixed field order, recursing
 * through ApplicationTypeSubLevel, so the two must change together.
 */
package com.talraren.p406.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class ApplicationTypeLevel(
	@StringRes val title: Int,
	@StringRes val header: Int? = null,
	val appTypeValues: List<ApplicationType>? = null,
	val appTypeSubLevels: List<ApplicationTypeSubLevel>? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(title)
		// Each nullable field is preceded by a 1/0 presence flag, so header = 5 writes 1 then 5,
		// while null writes only 0.
		if (header == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(header)
		}
		if (appTypeValues == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(appTypeValues.size)
			// Enum values are stored by name, so renaming an ApplicationType constant stops
			// parcels holding the old name from being read.
			appTypeValues.forEach { appType ->
				parcel.writeString(appType.name)
			}
		}
		if (appTypeSubLevels == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(appTypeSubLevels.size)
			// Each child writes its name and then a full nested level, so the output recurses to
			// any depth.
			appTypeSubLevels.forEach { subLevel ->
				subLevel.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@Stable
		@JvmField
		val CREATOR: Parcelable.Creator<ApplicationTypeLevel> = object : Parcelable.Creator<ApplicationTypeLevel> {
			override fun createFromParcel(parcel: Parcel): ApplicationTypeLevel {
				val title = parcel.readInt()
				val hasHeader = parcel.readInt() != 0
				val header = if (hasHeader) parcel.readInt() else null
				val hasAppTypeValues = parcel.readInt() != 0
				val appTypeValues = if (hasAppTypeValues) {
					val count = parcel.readInt()
					ArrayList<ApplicationType>(count)
						.apply {
							for (i in 0 until count) {
								// valueOf throws on an unknown name, and !! throws if the string
								// read is null.
								add(ApplicationType.valueOf(parcel.readString()!!))
							}
						}
				} else null
				val hasAppTypeSubLevels = parcel.readInt() != 0
				val appTypeSubLevels = if (hasAppTypeSubLevels) {
					val count = parcel.readInt()
					ArrayList<ApplicationTypeSubLevel>(count)
						.apply {
							for (i in 0 until count) {
								add(ApplicationTypeSubLevel.CREATOR.createFromParcel(parcel))
							}
						}
				} else null
				return ApplicationTypeLevel(title, header, appTypeValues, appTypeSubLevels)
			}

			override fun newArray(size: Int): Array<ApplicationTypeLevel?> = arrayOfNulls(size)
		}
	}
}
