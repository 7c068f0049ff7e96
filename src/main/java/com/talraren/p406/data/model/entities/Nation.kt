package com.talraren.p406.data.model.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A marker int is parcelled first, followed by the elements, so a list rebuilt from a parcel keeps
 * its contents.
 */
class Nation : ArrayList<NationResponse>(), Parcelable {
    companion object CREATOR : Parcelable.Creator<Nation> {
        override fun createFromParcel(parcel: Parcel): Nation {
            // Reads back the marker from writeToParcel so the parcel position stays aligned; the
            // two must change together.
            parcel.readInt()
            val nation = Nation()
            repeat(parcel.readInt()) { nation.add(NationResponse(parcel.readString(), parcel.readString())) }
            return nation
        }

        override fun newArray(size: Int): Array<Nation?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        // NationResponse is not Parcelable, so each element is written as its two strings.
        dest.writeInt(size)
        forEach { dest.writeString(it.code); dest.writeString(it.name) }
    }

    override fun contains(element: NationResponse): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    override fun indexOf(element: NationResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NationResponse): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: NationResponse): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NationResponse {
        return super.removeAt(index)
    }
}
