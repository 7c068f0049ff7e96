/*
 * Listener for a this-ambient click, a sub-ambient click and closing a dialog.
 */
package com.talraren.p406.wizard.generic

interface DeviceChooseSubambientInteractions{

    fun onThisAmbientClick()

    fun onSubAmbientClick()

    fun onCloseDialog()

}
