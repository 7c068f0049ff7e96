/*
 * Lets the screen read the application type state as Compose State and replace its current and
 * previous levels.
 */
package com.talraren.p406.wizard.devices.applicationtype

import androidx.compose.runtime.State
import com.talraren.p406.data.model.ApplicationTypeLevel

interface ApplicationTypeViewModel {

    val state: State<ApplicationTypeState>

    fun updateApplicationTypeState(
        currentApplicationTypeLevel: ApplicationTypeLevel,
        prevApplicationTypeLevel: ApplicationTypeLevel? = null
    )
}
