package com.talraren.p406.utils

import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel

/**
 * Each device type has its own minimum firmware for grouping; types not listed can always be
 * grouped.
 */
fun DeviceMesh.canBeAddedToGroup(): Boolean {
    when (this.type) {
        DeviceType.Dimmer -> {
            val requiredFW = "1.1.3"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Radar_Wall, DeviceType.Radar_Ceiling -> {
            val requiredFW = "2.0.1"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Deviatore, DeviceType.Tapparella, DeviceType.RagnettoTapparella, DeviceType.Relay, DeviceType.RagnettoRelay -> {
            val requiredFW = "2.0.0"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Remote_Controller -> {
            val requiredFW = "1.0.7"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        else -> {
            return true
        }
    }
}

fun DeviceMesh.canUseNewProtocol(): Boolean {
    val requiredFW = "2.0.0"
    return software_version.compareNumeric(requiredFW) >= 0
}


/**
 * Relays need 2.0.0 and the NFC card reader and pocket switch need 1.2.0; every other type returns
 * true.
 */
fun DeviceMesh.hasCrossReleDoNotDisturb(): Boolean {
    val requiredFW = "2.0.0"
    val isRelayAssociation = type == DeviceType.Relay || type == DeviceType.RagnettoRelay
    if (isRelayAssociation) return software_version.compareNumeric(requiredFW) >= 0

    val requiredVersion2 = "1.2.0"
    val isCrossReleAssociation = type == DeviceType.Access_NFCCardReader_LFP || type == DeviceType.Access_PocketSwitch_Tasca
    return if (isCrossReleAssociation) software_version.compareNumeric(requiredVersion2) >= 0 else true

}

/**
 * Only Radar_Wall from 2.0.8 up; every other type returns false.
 */
fun DeviceType.canShowCrowding(softwareVersion: String): Boolean {
    return when (this) {
        DeviceType.Radar_Wall -> {
            softwareVersion.compareNumeric("2.0.8") >= 0
        }
        else -> false
    }
}

/**
 * True only for relay types with firmware below 2.0.0.
 */
fun DevicesListItemViewModel.relayFWNotSupportAssociation(): Boolean {
    return (DeviceType.isRelay(this.deviceType) || DeviceType.isRagnettoRelay(this.deviceType))
            && this.fwVersion.compareNumeric("2.0.0") < 0
}


/**
 * False for every type except the NFC card reader and pocket switch, which need 1.2.0.
 */
fun DeviceMesh.canCrossReleUseNewProtocol(): Boolean {
    val isCrossReleAssociation = type == DeviceType.Access_NFCCardReader_LFP || type == DeviceType.Access_PocketSwitch_Tasca

    val requiredFW = "1.2.0"
    return if (isCrossReleAssociation) software_version.compareNumeric(requiredFW) >= 0 else false
}


fun DeviceMesh.canShowMaskSelection(): Boolean {
    val requiredFW = "2.0.4"
    return software_version.compareNumeric(requiredFW) >= 0
}

fun DeviceMesh.canShowAccessFunction(): Boolean {
    val requiredFW = "2.0.0"
    return software_version.compareNumeric(requiredFW) >= 0
}

/**
 * Only relay types are version-gated (2.1.0); all others return true.
 */
fun DeviceMesh.canShowRelayBehaviour(): Boolean {
    val requiredFW = "2.1.0"
    val isRelayAssociation = type == DeviceType.Relay || type == DeviceType.RagnettoRelay
    return if (isRelayAssociation) {
        software_version.compareNumeric(requiredFW) >= 0
    } else true
}
