/*
 * Lets Room store an ActivatorFunction column as its constant name and read it back.
 */
package com.talraren.p406.data.model.converters

import androidx.room.TypeConverter
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction

class FunctionConverter {
    // String to ActivatorFunction
    @TypeConverter
    fun toSceneActivator(func: String): ActivatorFunction {
        // valueOf throws IllegalArgumentException when the stored text matches no constant name
        // exactly, case included.
        return ActivatorFunction.valueOf(func)
    }

    // ActivatorFunction to String
    @TypeConverter
    fun toString(func: ActivatorFunction): String {
        return func.name
    }
}
