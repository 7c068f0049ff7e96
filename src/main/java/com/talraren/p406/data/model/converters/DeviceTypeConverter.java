/*
 * Room converter that stores DeviceType through its getValue() text rather than its constant name,
 * and reads it back through the companion's valueOf.
 */
package com.talraren.p406.data.model.converters;

import androidx.room.TypeConverter;
import com.talraren.p406.data.model.DeviceType;

public class DeviceTypeConverter {
    @TypeConverter
    public static DeviceType toDeviceType(String value){
        if(value != null){
            return DeviceType.Companion.valueOf(value);
        }else{
            return null;
        }
    }

    @TypeConverter
    public static String toString(DeviceType deviceType){
        // Writing is not symmetric with reading: a null type is stored as Deviatore's value, while
        // a null column reads back as null.
        return deviceType != null ? deviceType.getValue() : DeviceType.Deviatore.getValue();
    }
}
