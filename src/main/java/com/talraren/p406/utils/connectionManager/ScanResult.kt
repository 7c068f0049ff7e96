/*
 * Closed set of outcomes a scan can report: a found device, an error, or whether a connection
 * succeeded.
 */
package com.talraren.p406.utils.connectionManager

sealed class ScanResult{
    class ScanSuccess(val device: ConnectionManager.DeviceFound) : ScanResult()
    class ScanError(val error: ConnectionManager.ErrorMessage) : ScanResult()
    class ConnectionResult(val isConnected: Boolean) : ScanResult()
}
