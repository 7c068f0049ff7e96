/*
 * Lets Room store a list of Int as one JSON array string through Gson and rebuild it on read.
 */
package com.talraren.p406.data.model.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListIntTypeConverter {
    @TypeConverter
    fun fromString(value: String): List<Int> {
        // The TypeToken keeps the element type so Gson builds Integer elements instead of its
        // default Double.
        val listType = object: TypeToken<ArrayList<Int?>?>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Int>): String {
        return Gson().toJson(list)
    }
}
