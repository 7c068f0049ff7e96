/*
 * Holds an id and an rssi value as nullable strings and makes them Parcelable. writeToParcel and
 * createFromParcel must keep the same order, id then rssi, or the two values come back swapped.
 */
package com.talraren.p406.ble.gatt.model

import android.os.Parcel
import android.os.Parcelable

data class BlacklistGreen(var id: String?,
                          var rssi: String?) :  Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rssi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlacklistGreen> {
        override fun createFromParcel(parcel: Parcel): BlacklistGreen {
            return BlacklistGreen(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BlacklistGreen?> {
            return arrayOfNulls(size)
        }
    }

}
