package com.talraren.p406.data.model.entities

/**
 * Plain holder; both fields stay null until a caller assigns them.
 */
class PlantAndDeviceGreen {
    var plant : Plant? = null
    var devices : List<DeviceGreenAndFunctionalities>? = null
}
