/*
 * Chooses a storage slot for a card from the slots a device already uses.
 */
package com.talraren.p406.wizard.devices.cards.utils

import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef

class CardUtils {
    companion object {

        /**
         * JvmName keeps this wrapper's JVM signature apart from the extension below, which
         * compiles to the same parameter list.
         */
        @JvmName("getAvailablePositionOf") fun getAvailablePosition(receiver: List<DeviceMeshCardCrossRef>, timed: Boolean, tempPositions: List<Int?> = emptyList()) = receiver.getAvailablePosition(timed, tempPositions)
        fun List<DeviceMeshCardCrossRef>.getAvailablePosition(
            timed: Boolean,
            tempPositions: List<Int?> = emptyList()
        ): Int? {
            // Untimed cards always get slot 254, whatever the list holds.
            return if (!timed) {
                254
            } else {
                val cardPositions = this.map { it.position } + tempPositions

                var position: Int? = null
                // Takes the lowest free slot in 0..199, so taken slots [0,1,3] give 2; nulls in
                // tempPositions never match, and the result is null when all 200 slots are taken.
                for (i in 0 until 200) {
                    if (!cardPositions.contains(i)) {
                        position = i
                        break
                    }
                }

                position
            }
        }
    }
}
