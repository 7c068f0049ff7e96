package com.talraren.p406.data.model.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Row of the count table; count starts null, so callers must handle a missing value.
 */
@Entity(tableName = "count", primaryKeys = ["table_name"])
class Count {
    @ColumnInfo(name = "table_name") var tableName:String=""
    var count: Long?=null
}
