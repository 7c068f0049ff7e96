package com.talraren.p406.wizard.devices

/**
 * Nested navigation argument types
 */
class DeviceNavArgs {

    enum class OperationType {
        CREATE, EDIT
    }

    // Type of a child device
    enum class ChildDeviceType {
        GREEN, WIRED
    }

    /**
     * UNKNOWN comes first, so it has ordinal 0.
     */
    enum class DevAssignNameNavArg {
        UNKNOWN, QRCODE, EDIT_DEVICE_GREEN
    }
}
