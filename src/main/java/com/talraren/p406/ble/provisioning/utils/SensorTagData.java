package com.talraren.p406.ble.provisioning.utils;

import android.bluetooth.BluetoothGattCharacteristic;

public class SensorTagData {
    /**
     * Extracts the value built from bytes 14 and 15 of the characteristic as a double
     * (0 when the value is shorter than 18 bytes)
     *
     * @param characteristic the raw characteristic to be parsed
     */

    public static double extractMagnetoX(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        int cal_x = 0;
        int cal_y = 0;
        int cal_z = 0;
        if (value.length >= 18) {
            cal_x = (value[13]) * 0x100 + (value[12] & 0xFF);
            // Only the high byte is signed, so a low byte of 0xFF with a high byte of 0x01 gives
            // 511.
            cal_y = (value[15]) * 0x100 + (value[14] & 0xFF);
            cal_z = (value[17]) * 0x100 + (value[16] & 0xFF);
        }
        return cal_y * 1.0;
    }
}
