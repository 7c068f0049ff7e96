/*
 * A Parcelable list of DeviceMeshActivator entries. Writing stores one int and none of the
 * entries, and reading consumes that int and returns a new empty list.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Parcel
import android.os.Parcelable
import com.talraren.p406.data.model.entities.DeviceMeshActivator

class Activators : ArrayList<DeviceMeshActivator>, Parcelable
{
    constructor()
    {

    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // The single int written here must match the single readInt in createFromParcel.
        out.writeInt(1)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<Activators> = object : Parcelable.Creator<Activators>
        {
            override fun createFromParcel(parcel: Parcel): Activators
            {
                // The return value is discarded; the read only keeps the parcel position aligned
                // with what writeToParcel wrote.
                parcel.readInt()
                return Activators()
            }

            override fun newArray(size: Int): Array<Activators?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
