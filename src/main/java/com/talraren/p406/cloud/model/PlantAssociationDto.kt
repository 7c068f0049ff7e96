package com.talraren.p406.cloud.model

/**
 * Association between a device (duid) and a plant (puid, pname).
 */
class PlantAssociationDto(val duid: String, val puid: String, val pname: String) {

    companion object {

        @JvmName("shouldCreateVirtualSmartDeviceOf") fun shouldCreateVirtualSmartDevice(receiver: List<PlantAssociationDto>?, puid: String, blegDuid: String? = null) = receiver.shouldCreateVirtualSmartDevice(puid, blegDuid)
        /**
         * Returns true when the list is null or empty, or when every association of the
         * plant [puid] belongs to the device [blegDuid].
         */
        fun List<PlantAssociationDto>?.shouldCreateVirtualSmartDevice(puid: String,
                                           blegDuid: String? = null): Boolean {
            var createVirtual = true
            if (this != null && this.isNotEmpty()) {
                // No entry for puid still gives true. With blegDuid null, any matching entry gives
                // false, since duid is never null.
                createVirtual = this
                        .filter{ it.puid == puid}
                        .none { it.duid != blegDuid}
            }
            return createVirtual
        }
    }
}
