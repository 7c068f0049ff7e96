/*
 * Pairs the current application type level with the optional level shown before it.
 */
package com.talraren.p406.wizard.devices.applicationtype

import com.talraren.p406.data.model.ApplicationTypeLevel

data class ApplicationTypeState(
    val currentApplicationTypeLevel: ApplicationTypeLevel,
    val prevApplicationTypeLevel: ApplicationTypeLevel? = null
)
