/*
 * Declares the callbacks a scan consumer receives: each found device, each error message, and a
 * request to stop scanning for a fragment.
 */
package com.talraren.p406.utils.connectionManager

import androidx.fragment.app.Fragment

interface ConnectionManagerInterface {
    fun onDeviceFound(device: ConnectionManager.DeviceFound)
    fun showError(errorMessage: ConnectionManager.ErrorMessage)
    fun stopScan(fragment: Fragment)
}
