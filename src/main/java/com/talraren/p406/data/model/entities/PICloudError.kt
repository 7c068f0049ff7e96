package com.talraren.p406.data.model.entities

/**
 * Gson leaves either field null when the JSON body lacks it.
 */
data class PICloudError(val message: String?, val error: String?)
