/*
 * Room converter that stores ButtonFunctionType as text: it reads by constant name and writes null
 * as the string form of ButtonFunctionType.None.
 */
package com.talraren.p406.data.model.converters;

import androidx.room.TypeConverter;
import com.talraren.p406.data.model.ButtonFunctionType;

public class ButtonFunctionTypeConverter {
    @TypeConverter
    public static ButtonFunctionType toButtonFunctionType(String value){
        if(value != null){
            return ButtonFunctionType.valueOf(value);
        }else{
            return null;
        }
    }

    @TypeConverter
    public static String toString(ButtonFunctionType buttonFunctionType){
        // A null type is saved as None's toString() text rather than null. For example, writing
        // null and reading the row back gives the None constant whenever that text equals the
        // constant's name.
        return buttonFunctionType != null ? buttonFunctionType.name() : ButtonFunctionType.None.toString();
    }
}
