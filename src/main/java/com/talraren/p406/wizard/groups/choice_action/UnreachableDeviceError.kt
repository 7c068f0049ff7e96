/*
 * Throwable that carries one DeviceMesh and an optional error message.
 */
package com.talraren.p406.wizard.groups.choice_action

import com.talraren.p406.data.model.entities.DeviceMesh

data class UnreachableDeviceError(val device: DeviceMesh, val errorMessage: String? = null): Throwable(errorMessage)
