/*
 * Reacts to connection-scan results for one intercom option: once a connection succeeds after a
 * user click, it writes the option's parameter id with an empty payload to the selected mesh
 * device. It then reports the reply through the fragment's dialogs.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.utils.connectionManager.ScanResult
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid

private class ActionScanResultHandler(
    private val fragment: IntercomOptionsListFragment,
    private val functionalityPid: FunctionalityPid
) : (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        // Scan errors show an error dialog, and any other result kind is ignored.
        when (result) {
            is ScanResult.ConnectionResult -> {
                if (!result.isConnected) return
                // Only a connection that follows a user click sends the write. The flag is cleared
                // in the reply callback, so the next connected result does nothing until the user
                // clicks again.
                if (!fragment.userClicked) return
                // ByteArray(0) sends the pid with no value bytes.
                fragment.viewModel.setRequestParameter(
                    unicastAddress = fragment.args.deviceMesh.unicast_address,
                    parameter = VendorMessageViewModel.ParameterValue(functionalityPid.pid, ByteArray(0))
                ) {
                    fragment.userClicked = false
                    fragment.hideLoadingDialog()
                    it.onSuccess {
                        fragment.showSuccessDialog {
                            // The lambda given to showSuccessDialog hides the loading dialog a
                            // second time.
                            fragment.hideLoadingDialog()
                        }
                    }
                    it.onFailure { error ->
                        fragment.showErrorDialog(error.message)
                    }
                }
            }
            is ScanResult.ScanError ->
                fragment.showErrorDialog(result.error.message)
            else -> Unit
        }
    }
}
