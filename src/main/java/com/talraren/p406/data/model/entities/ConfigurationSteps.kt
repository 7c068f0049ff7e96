/*
 * Room row in configuration_steps recording a plant's setup progress. Both flags start false, and
 * storing the Step field requires a Room type converter.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.cloud.jsonmodel.Step

@Entity(tableName = "configuration_steps")
class ConfigurationSteps (var id_plant:String?,
                          var wizardCompleted:Boolean=false,
                          var wifiConfigured:Boolean=false,
                          var step: Step){
    @PrimaryKey(autoGenerate = true)
    var id:Long=0
}
