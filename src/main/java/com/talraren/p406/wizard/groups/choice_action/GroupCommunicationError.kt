/*
 * Throwable holding failed ErrorDevice entries plus an optional message text.
 */
package com.talraren.p406.wizard.groups.choice_action

data class GroupCommunicationError(val unreachableDevices: List<ErrorDevice>?, val errorMessage: String? = null): Throwable(errorMessage)
