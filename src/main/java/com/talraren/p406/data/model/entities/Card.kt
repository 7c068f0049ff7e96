package com.talraren.p406.data.model.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cards")
class Card(
    var name:String,
    var value:String,
    var meshAddress:Int,
    var type:Int,
    var timed:Boolean,
    @PrimaryKey(autoGenerate = true)
    var idCard:Long = 0): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeInt(meshAddress)
            parcel.writeInt(type)
            // timed goes in as 1 or 0 and comes back as true for any nonzero int.
            parcel.writeInt(if (timed) 1 else 0)
            parcel.writeLong(idCard)
    }

    override fun describeContents(): Int {
            return 0
    }

    class Creator : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                    // name and value are non-null properties, so a null string read from the
                    // parcel throws at this !! instead of producing a Card.
                    return Card(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readLong())
            }

            override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
            }
    }

    companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = Creator()
    }


}
