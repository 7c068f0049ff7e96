/*
 * Receives edit and select clicks from an activator row, each passing that row's item.
 */
package com.talraren.p406.wizard.devices.adapters

interface EnablingActivatorsListener {

    fun onClickEditActivator(activator: EnablingActivatorsItemViewModel)

    fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel)

}
