/*
 * Room entity for the user table. Room builds rows through the no-argument constructor, since the
 * two-argument one is marked Ignore.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "user")
class User @Ignore constructor(display: String?, pwd: String?) {
    var email: String? = display
    var password: String? = pwd
    /**
     * With autoGenerate, an id of 0 counts as unset, so an insert assigns a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var surname: String? = null
    var city: String? = null
    var province: String? = null
    var nation: String? = null
    var role: String? = null
    var token: String? = null

    constructor() : this(null, null)
}
