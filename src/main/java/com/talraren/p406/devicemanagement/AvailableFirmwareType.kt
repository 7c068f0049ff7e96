/*
 * Lists five firmware availability categories, including a combined critical-and-compatible value
 * and none.
 */
package com.talraren.p406.devicemanagement

enum class AvailableFirmwareType {
    CRITICAL,

    COMPATIBLE,

    CRITICAL_AND_COMPATIBLE,

    ZIGBEE,

    NONE,
}
