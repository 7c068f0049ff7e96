/*
 * Holds one level of a group type choice tree and parcels it: a title, an optional header, the
 * source type, and an optional list of selections that may nest further levels. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, using int flags to mark
 * null values.
 */
package com.talraren.p406.wizard.groups.application_type

import android.os.Parcel
import android.os.Parcelable

data class GroupTypeLevel(val title: Int,
                          val header: Int? = null,
                          val sourceGroupType: GroupType = GroupType.NONE,
                          val groupTypeOptions: List<GroupTypeSelection>? = null) : Parcelable {

    /**
     * Reads must mirror writeToParcel, so a header of 5 arrives as 1 then 5, and a null header as
     * a lone 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            GroupType.valueOf(parcel.readString()!!),
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<GroupTypeSelection>().apply {
                    repeat(size) {
                        add(parcel.readParcelable(GroupTypeLevel::class.java.classLoader)!!)
                    }
                }
            } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        if(header == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(header)
        }
        parcel.writeString(sourceGroupType.name)
        // A null list writes a 0 flag, while an empty list writes 1 then size 0, so the two stay
        // distinct after a round trip.
        if(groupTypeOptions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(groupTypeOptions.size)
            groupTypeOptions.forEach { parcel.writeParcelable(it, flags)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupTypeLevel> {
        override fun createFromParcel(parcel: Parcel): GroupTypeLevel {
            return GroupTypeLevel(parcel)
        }

        override fun newArray(size: Int): Array<GroupTypeLevel?> {
            return arrayOfNulls(size)
        }
    }
}
