/*
 * Maps an RSSI string to one of three levels using the dBm thresholds.
 */
package com.talraren.p406.wizard.generic

enum class DeviceSignalLevel(val dbm: Int) {

    HIGH(0), MEDIUM(-90), LOW(-100);

    companion object{
        fun fromRssi(rssi: String?) : DeviceSignalLevel{
            // Null or under -100 gives LOW, -100 through -90 gives MEDIUM, and -85 gives HIGH;
            // text that is not a number makes parseInt throw.
            return if (rssi != null && Integer.parseInt(rssi) >= LOW.dbm)
                if (Integer.parseInt(rssi) > MEDIUM.dbm)
                    HIGH else MEDIUM
            else LOW
        }

    }

}
