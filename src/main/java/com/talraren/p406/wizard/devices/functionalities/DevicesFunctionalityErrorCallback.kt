/*
 * Connects the error dialog's buttons to the fragment: closing pops the back stack, and retrying
 * starts the scan again.
 */
package com.talraren.p406.wizard.devices.functionalities

import com.talraren.p406.utils.error.ErrorDialogCallback

internal class DevicesFunctionalityErrorCallback(private val fragment: DevicesFunctionalityDialogFragment) :
    ErrorDialogCallback {
    override fun onCloseButton() {
        fragment.popBackStack()
    }

    override fun onRetryButton() {
        fragment.initStartScan()
    }
}
