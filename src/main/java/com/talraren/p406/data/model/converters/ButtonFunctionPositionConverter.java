/*
 * Room converter that stores ButtonFunctionPosition as its constant name and reads it back with
 * Enum.valueOf, so renaming a constant breaks rows already saved under the old name.
 */
package com.talraren.p406.data.model.converters;

import androidx.room.TypeConverter;
import com.talraren.p406.data.model.ButtonFunctionPosition;

public class ButtonFunctionPositionConverter {
    @TypeConverter
    public static ButtonFunctionPosition toButtonFunctionPosition(String value){
        if(value != null){
            // Text that matches no constant name throws IllegalArgumentException, while a null
            // column maps to null.
            return ButtonFunctionPosition.valueOf(value);
        }else{
            return null;
        }
    }

    @TypeConverter
    public static String toString(ButtonFunctionPosition function){
        // Expects a non-null position, because name() is called on it directly.
        return function.name();
    }
}
