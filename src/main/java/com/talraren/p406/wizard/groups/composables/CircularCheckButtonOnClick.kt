/*
 * Shared zero-argument click lambda whose body is empty, so calls do nothing.
 */
package com.talraren.p406.wizard.groups.composables

internal val CircularCheckButtonOnClick: () -> Unit = {}
