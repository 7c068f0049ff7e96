/*
 * Gson pair of a holder address and a reader address, stored under the keys "addr_holder" and
 * "addr_reader".
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class Relationship(
    @SerializedName("addr_holder")
    var addressHolder: Int,
    @SerializedName("addr_reader")
    var addressReader: Int
)
