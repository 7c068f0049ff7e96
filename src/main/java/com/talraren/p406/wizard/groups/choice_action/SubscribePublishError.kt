/*
 * Throwable reporting a mesh config status code, optionally with the group address and a message.
 */
package com.talraren.p406.wizard.groups.choice_action

import no.nordicsemi.android.mesh.transport.ConfigStatusMessage.StatusCodeNames

data class SubscribePublishError(val statusCode: StatusCodeNames, val groupAddress: Int? = null, val errorMessage: String? = null): Throwable(errorMessage)
