/*
 * Reads details of the connected Wi-Fi network from platform objects. getWifiInfo builds a display
 * line and a password flag, finding the security type through the scan result whose SSID matches
 * the connected one. The helpers strip quotes from SSIDs so they compare equal to scan results and
 * stored configurations.
 */
package com.talraren.p406.utils

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.talraren.p406.utils.network.WifiSecurityType
import java.util.Locale
import kotlin.math.abs

class WifiUtils {

    companion object {

        fun getWifiInfo(
            wifiManager: WifiManager,
            wifiInfo :WifiInfo
        ) : Pair<String, Boolean> {

            val ssid: String = wifiInfo.ssid.replace("\"", "")
            // The signal is shown without its sign, so an rssi of -67 becomes "67db".
            val rssiSt = String.format("%s", abs(wifiInfo.rssi)) + "db"
            val network = "canale " + wifiInfo.networkId // TODO: check "Canale" in eng wording


            val securityType: WifiSecurityType = isPasswordProtected(wifiManager, wifiInfo)
            // An unscanned or unmatched network counts as needing no password, since both cases
            // fall back to NONE.
            val isPwdNeeded: Boolean = securityType != WifiSecurityType.NONE
            val formattedInfo: String = securityType.id + " - " + network + " - " + rssiSt

            return Pair(formattedInfo, isPwdNeeded)
        }

        fun getWifiName(wifiInfo :WifiInfo) : String =  wifiInfo.ssid.replace("\"", "")

        private fun isPasswordProtected(
            wifiManager: WifiManager,
            wifiInfo: WifiInfo
        ): WifiSecurityType {
            val scanResults: List<ScanResult>? = wifiManager.scanResults
            val ssid: String = wifiInfo.ssid.replace("\"", "")

            // TODO: Check caps form a specific device
            return when {
                scanResults == null -> WifiSecurityType.NONE
                else -> scanResults.find {
                    it.SSID == ssid
                }?.let {
                    // Checks run in order and the first hit wins, so capabilities containing both
                    // the WPA id and SAE report WPA2, not WPA3.
                    when {
                        it.capabilities.uppercase(Locale.ROOT)
                            .contains(WifiSecurityType.WPA.id) -> WifiSecurityType.WPA2
                        it.capabilities.uppercase(Locale.ROOT)
                            .contains(WifiSecurityType.WEP.id) -> WifiSecurityType.WEP
                        it.capabilities.uppercase(Locale.ROOT)
                            .contains("SAE") -> WifiSecurityType.WPA3
                        else -> WifiSecurityType.NONE
                    }
                } ?: WifiSecurityType.NONE
            }
        }

        fun getConnectedWifiConfiguration(
            configurations: List<WifiConfiguration>,
            connectedWifiName: String
        ) : WifiConfiguration =
            configurations.first {
            it.SSID.replace("\"","") == connectedWifiName
        }
    }
}
