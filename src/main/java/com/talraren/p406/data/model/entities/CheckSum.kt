package com.talraren.p406.data.model.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
 data class CheckSum (@ColumnInfo(name = "checkSum")
                     var checkSum:String,
                     @ColumnInfo(name = "meshAddress")
                     var meshAddress:Int) {
    /**
     * Declared outside the constructor, so id is left out of data-class equals, hashCode and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    }
