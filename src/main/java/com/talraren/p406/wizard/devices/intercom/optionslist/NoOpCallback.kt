/*
 * Zero-argument callback that returns Unit and does nothing.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

private object NoOpCallback : Function0<Unit> {
    override fun invoke() = Unit
}
