package com.talraren.p406.data.model.entities

/**
 * Not a Room entity; count starts null, so callers must handle a missing value.
 */
class Count {
    var tableName:String=""
    var count: Long?=null
}
