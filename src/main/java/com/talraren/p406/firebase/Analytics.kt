package com.talraren.p406.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import timber.log.Timber
import java.util.regex.Pattern

object Analytics {
    // Without google-services values FirebaseApp stays uninitialised (as MainActivity allows for), and there is no
    // analytics instance to log to.
    private val analytics: FirebaseAnalytics? by lazy { runCatching { Firebase.analytics }.getOrNull() }

    private const val CONVERSION_EVENT = "action_device_conversion"

    /**
     * Sends an event only for a BLE-to-ZigBee or ZigBee-to-BLE switch. An update within the
     * current protocol leaves fromType NONE.
     */
    fun logConversion(updateFirmwareInfo: UpdateFirmwareInfo) {
        var fromType = ProtocolType.NONE
        var toType = ProtocolType.NONE
        val params = Bundle()

        // 1. Extract the three digits that follow an "_" in the device name
        val deviceNumber = extractDeviceName(updateFirmwareInfo.deviceName)

        when (updateFirmwareInfo.firmwareTypeToUpdate) {
            AvailableFirmwareType.ZIGBEE -> {
                if (!updateFirmwareInfo.isZigBee) {
                    fromType = ProtocolType.BLE
                    toType = ProtocolType.ZIGBEE
                }
            }

            else -> {
                if (updateFirmwareInfo.isZigBee) {
                    fromType = ProtocolType.ZIGBEE
                    toType = ProtocolType.BLE
                }
            }
        }
        // For "p406_123" going from BLE to ZigBee, the value is "123_from_ble_to_zigbee".
        if (fromType.isValid() && !deviceNumber.isNullOrEmpty()) {
            Timber.e("Sending Analytics Event")

            params.putString(
                "value",
                "${deviceNumber}_from_${fromType.stringName}_to_${toType.stringName}"
            )

            analytics?.logEvent(CONVERSION_EVENT, params)
        }
    }

    private fun extractDeviceName(deviceName: String): String? {
        // _        Must match literally (e.g., "p406_")
        // (\d{3})  Capture exactly 3 digits
        // (?!\d)   Ensure the NEXT character is NOT a digit
        val pattern = "_(\\d{3})(?!\\d)"
        val m = Pattern.compile(pattern).matcher(deviceName)

        // Only the first match is used: "a_123_456" gives "123".
        if (m.find()) {
            return m.group(1)
        }

        return null
    }

    enum class ProtocolType(val stringName: String) {
        /**
         * Empty name; isValid keeps it out of event values.
         */
        NONE(""),
        BLE("ble"),
        ZIGBEE("zigbee");

        fun isValid(): Boolean {
            return this != NONE
        }
    }
}
