/*
 * A shared click handler that does nothing when it is invoked.
 */
package com.talraren.p406.wizard.groups.composables

internal val CircleTextButtonOnClick: () -> Unit = {}
