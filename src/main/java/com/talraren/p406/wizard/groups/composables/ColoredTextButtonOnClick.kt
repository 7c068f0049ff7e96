/*
 * Shared click callback with an empty body; invoking it has no effect.
 */
package com.talraren.p406.wizard.groups.composables

internal val ColoredTextButtonOnClick: () -> Unit = {}
