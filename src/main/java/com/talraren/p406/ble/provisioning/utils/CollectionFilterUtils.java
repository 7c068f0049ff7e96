/*
 * Picks one scanned device from a list by comparing its advertised name with a DeviceType value,
 * returning either the first match or the first non-match.
 */
package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.data.model.DeviceType;

import java.util.List;

public class CollectionFilterUtils {

    /**
     * Returns the first device whose name equals the type's value, or simply the first device when
     * that value is null. It returns null on an empty list or no match, and neither argument may
     * be null.
     */
    public static ExtendedBluetoothDevice firstOrDefault(List<ExtendedBluetoothDevice> bluetoothDevices, DeviceType deviceType) {
        for (ExtendedBluetoothDevice extendedBluetoothDevice : bluetoothDevices)
            if (deviceType.getValue() == null || deviceType.getValue().equals(extendedBluetoothDevice.getName())) {
                return extendedBluetoothDevice;
            }

        return null;
    }

    public static ExtendedBluetoothDevice skipElement(List<ExtendedBluetoothDevice> bluetoothDevices, DeviceType deviceType) {


       // Unnamed devices are never returned, and a null type value lets any named device through.
       if( bluetoothDevices==null || deviceType==null) return null;

        for (ExtendedBluetoothDevice extendedBluetoothDevice : bluetoothDevices)
            if (extendedBluetoothDevice.getName()!=null && !extendedBluetoothDevice.getName().equals(deviceType.getValue())) {
                return extendedBluetoothDevice;
            }

        return null;
    }

}
