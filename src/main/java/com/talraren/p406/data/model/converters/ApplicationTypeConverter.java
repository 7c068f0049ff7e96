package com.talraren.p406.data.model.converters;

import com.talraren.p406.data.model.ApplicationType;

/**
 * Maps the stored integer to ApplicationType and back, using getValue rather than the ordinal.
 */
public class ApplicationTypeConverter {
    public static ApplicationType toApplicationType(int value){
        return ApplicationType.Companion.valueOf(value);
    }

    public static int toInteger(ApplicationType value){
        return value.getValue();
    }
}
