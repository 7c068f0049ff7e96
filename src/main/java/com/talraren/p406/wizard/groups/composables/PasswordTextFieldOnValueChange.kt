/*
 * Shared text-change handler that ignores every string it receives.
 */
package com.talraren.p406.wizard.groups.composables

internal val PasswordTextFieldOnValueChange: (String) -> Unit = {}
