/*
 * Join row linking a mesh device id to a card id. It serves as the junction between cards and mesh
 * devices.
 */
package com.talraren.p406.data.model.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeviceAndCard(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        @ColumnInfo(name = "id_device_mesh")
        val id_device_mesh: Long,
        @ColumnInfo(name = "id_card")
        val id_card: Long)
