/*
 * Stores an ambient row in the Room table ambient and lets it pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * since a Parcel is read back positionally. The nullable id_parent is sent with a presence flag so
 * that null survives the round trip. CREATOR exposes the Creator under the static field name that
 * Parcelable lookup expects.
 */
package com.talraren.p406.data.model.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.R

@Entity(tableName = "ambient")
data class Ambient(
        var id_ambient: Long = 0,
        var id_plant: String?,
        var name: String?,
        var id_parent: Long?,
        var hasChildren: Boolean,
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0
):Parcelable {

        /**
         * Picks the drawable for this ambient. An id_ambient of 0 always gets the home icon; any
         * other id gets the with-children icon when hasChildren is true, or the plain ambient icon
         * otherwise.
         */
        val icon
                get()=
                        if (id_ambient == 0L) R.drawable.ic_home
                        else {
                                if (hasChildren) R.drawable.ic_ambient_with_children else R.drawable.ic_item_type_ambient
                        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id_ambient)
                parcel.writeString(id_plant)
                parcel.writeString(name)
                // Writes 1 followed by the value when id_parent is set, or only 0 when it is null.
                // createFromParcel reads this int first to decide whether a long follows.
                id_parent?.let { parcel.writeInt(1);parcel.writeLong(it) } ?: kotlin.run {parcel.writeInt(0)}
                parcel.writeInt(if (hasChildren) 1 else 0)
                parcel.writeLong(id)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<Ambient> {
                override fun createFromParcel(parcel: Parcel): Ambient {
                        return Ambient(
                                parcel.readLong(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readInt() != 0,
                                parcel.readLong())
                }

                override fun newArray(size: Int): Array<Ambient?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Ambient> = Creator()
        }

}
