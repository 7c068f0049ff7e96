/*
 * Parcelable Room row in plant_groups for a group in a plant: its ambid, name, group addresses,
 * actuator and command lists and application type. The id is generated by Room when left 0;
 * remote_id is a separate value that also defaults to 0.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcelable
import com.talraren.p406.data.model.ApplicationType
import kotlinx.parcelize.Parcelize

@Entity(tableName = "plant_groups")
@Parcelize
data class Group(
    var ambid: Long,
    var name: String,
    var id_plant: String,
    var groupAddresses: List<Int>,
    var actuators: List<Int> = listOf(),
    var commands: List<Int> = listOf(),
    var appType: ApplicationType,
    var hidden: Boolean = false,
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var remote_id: Long = 0
) : Parcelable
