/*
 * Room converter that stores the configuration Step as its constant name, with HOME_AMBIENTI as
 * the default for null in both directions.
 */
package com.talraren.p406.data.model.converters;

import androidx.room.TypeConverter;
import com.talraren.p406.cloud.jsonmodel.Step;

public class ConfigurationStepConverter {
    @TypeConverter
    public static Step toStep(String value){
        if(value != null){
            return Step.valueOf(value);
        }else{
            // A null column reads as HOME_AMBIENTI, and a null step is stored as "HOME_AMBIENTI",
            // so a round trip of null always comes back as HOME_AMBIENTI.
            return Step.HOME_AMBIENTI;
        }
    }

    @TypeConverter

    public static String toString(Step step){
        return step != null ? step.name() : Step.HOME_AMBIENTI.name();
    }
}
