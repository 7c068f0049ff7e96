/*
 * Maps a form field to whether it takes multi-line text.
 */
@file:JvmName("RegisterFieldKt")

package com.talraren.p406.wizard.registrationproduct.registrationForm

fun RegisterField.hasTextMultiline() = when (this) {
    RegisterField.DESCRIPTION -> true
    else -> false
}
