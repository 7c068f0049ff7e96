/*
 * Lets Room store a list of Long as one JSON array string through Gson and rebuild it on read.
 */
package com.talraren.p406.data.model.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListLongTypeConverter {
    @TypeConverter
    fun fromString(value: String): List<Long> {
        // The TypeToken keeps the element type so Gson builds Long elements instead of its default
        // Double.
        val listType = object: TypeToken<ArrayList<Long?>?>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Long>): String {
        return Gson().toJson(list)
    }
}
