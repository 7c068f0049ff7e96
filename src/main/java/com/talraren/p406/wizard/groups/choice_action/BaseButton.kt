/*
 * Defines two parcelable button kinds, one with a text label and one with an int label and image,
 * so a BaseButton value can pass through a Parcel and come back as its own subclass.
 */
package com.talraren.p406.wizard.groups.choice_action

import android.os.Parcel
import android.os.Parcelable

sealed class BaseButton : Parcelable {

    class CustomButton(val label: String, val id: Int) : BaseButton() {

        /**
         * The label is read before the id, matching the order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeInt(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomButton> {
            override fun createFromParcel(parcel: Parcel): CustomButton {
                return CustomButton(parcel)
            }

            override fun newArray(size: Int): Array<CustomButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CustomImageButton(val label: Int, val id: Int, var image: Int) : BaseButton() {

        /**
         * The three ints are read as label, id and image, the same order writeToParcel writes
         * them. Because image is a var, the parcel holds whatever value it had when written.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(label)
            parcel.writeInt(id)
            parcel.writeInt(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomImageButton> {
            override fun createFromParcel(parcel: Parcel): CustomImageButton {
                return CustomImageButton(parcel)
            }

            override fun newArray(size: Int): Array<CustomImageButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
