/*
 * Error-dialog callback for a failed intercom parameter read. Retry repeats the read for the same
 * button and level, and close calls the view model's canGoBack.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import com.talraren.p406.utils.error.ErrorDialogCallback

class ReadIntercomErrorCallback(
    private val fragment: IntercomOptionsListFragment,
    private val button: OptionType.OptionButton,
    private val level: OptionLevel
) : ErrorDialogCallback {
    override fun onRetryButton() {
        fragment.readIntercomParameters(button, level)
    }

    override fun onCloseButton() {
        fragment.viewModel.canGoBack()
    }
}
