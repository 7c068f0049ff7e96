/*
 * Models the two kinds of entry in a GroupTypeLevel option list: a final group type, or a named
 * sub-level holding another GroupTypeLevel, so levels can nest to any depth. Both subclasses are
 * Parcelable.
 */
package com.talraren.p406.wizard.groups.application_type

import android.os.Parcel
import android.os.Parcelable

sealed class GroupTypeSelection : Parcelable {
    class Type(val type: GroupType): GroupTypeSelection() {
        /**
         * The enum is stored by name, so valueOf throws if the name no longer matches a GroupType
         * constant.
         */
        constructor(parcel: Parcel) : this(GroupType.valueOf(parcel.readString()!!))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(parcel)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }
    class SubLevel(val name: Int, val groupTypeLevel: GroupTypeLevel): GroupTypeSelection() {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                GroupTypeLevel.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(name)
            // The nested level is written inline without a class name, which is why the
            // constructor reads it back with GroupTypeLevel.createFromParcel rather than
            // readParcelable.
            groupTypeLevel.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubLevel> {
            override fun createFromParcel(parcel: Parcel): SubLevel {
                return SubLevel(parcel)
            }

            override fun newArray(size: Int): Array<SubLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
