/*
 * Mutable list of DeviceMesh that can be placed in a Parcel. Writing stores one int and nothing
 * else. Reading consumes that int and builds a new empty list, so a receiver never gets the
 * elements back.
 */
package com.talraren.p406.data.model.entities

import android.os.Parcel
import android.os.Parcelable

class OutProduct
    : ArrayList<DeviceMesh>(), Parcelable {
    companion object CREATOR : Parcelable.Creator<OutProduct> {
        override fun createFromParcel(parcel: Parcel): OutProduct {
            // Reads the single marker int, so the parcel position stays in step with
            // writeToParcel.
            parcel.readInt()
            return OutProduct()
        }

        override fun newArray(size: Int): Array<OutProduct?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no size and no elements, so createFromParcel must read exactly this one int.
        dest.writeInt(1)
    }

    // This override and those below only forward to ArrayList with no change in behaviour.
    override fun contains(element: DeviceMesh): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    override fun indexOf(element: DeviceMesh): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DeviceMesh): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DeviceMesh): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DeviceMesh {
        return super.removeAt(index)
    }
}
