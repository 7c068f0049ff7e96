/*
 * Identifies one element by unicast address and element number, with an optional index serialized
 * as "id" that defaults to null.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class Element(
        @SerializedName("unicast_address")
        val address: Int,
        val element: Int,
        @SerializedName("id")
        val additionalSfIndex: Int? = null
)
