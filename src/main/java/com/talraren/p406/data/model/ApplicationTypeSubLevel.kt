/*
 * Labels a child branch with a string resource and wraps the ApplicationTypeLevel it opens,
 * linking levels into a tree. Its parcel form is the name int followed directly by the nested
 * level's fields, with no presence flag, since the level is non-null.
 */
package com.talraren.p406.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class ApplicationTypeSubLevel(
	@StringRes val name: Int,
	val applicationTypeLevel: ApplicationTypeLevel
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(name)
		applicationTypeLevel.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int = 0

	companion object {
		@Stable
		@JvmField
		val CREATOR: Parcelable.Creator<ApplicationTypeSubLevel> = object : Parcelable.Creator<ApplicationTypeSubLevel> {
			override fun createFromParcel(parcel: Parcel): ApplicationTypeSubLevel {
				return ApplicationTypeSubLevel(parcel.readInt(), ApplicationTypeLevel.CREATOR.createFromParcel(parcel))
			}

			override fun newArray(size: Int): Array<ApplicationTypeSubLevel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
