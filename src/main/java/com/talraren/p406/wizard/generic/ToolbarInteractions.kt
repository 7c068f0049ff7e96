/*
 * Handlers for the toolbar's back, next, exit, close and confirm buttons.
 */
package com.talraren.p406.wizard.generic

interface ToolbarInteractions{

    fun onBackPressed()

    fun onNextStepPressed()

    fun onExitPressed()

    fun onClosePressed()

    fun onConfirmPressed()
}
