/*
 * Button callbacks for a dialog offering retry, ignore-and-proceed and close.
 */
package com.talraren.p406.utils.error

interface ErrorTwoOptionsDialogCallback {
    fun onRetryButton()
    fun onIgnoreAndProceedButton()
    fun onCloseButton()
}
