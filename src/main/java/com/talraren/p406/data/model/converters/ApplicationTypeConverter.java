/*
 * Room converter that stores ApplicationType in an integer column using its getValue() and
 * rebuilds it through the companion's valueOf.
 */
package com.talraren.p406.data.model.converters;

import androidx.room.TypeConverter;
import com.talraren.p406.data.model.ApplicationType;

public class ApplicationTypeConverter {
    @TypeConverter
    public static ApplicationType toApplicationType(int value){
        return ApplicationType.Companion.valueOf(value);
    }

    @TypeConverter

    public static int toInteger(ApplicationType value){
        // Expects a non-null type, since getValue() is called on it directly.
        return value.getValue();
    }
}
