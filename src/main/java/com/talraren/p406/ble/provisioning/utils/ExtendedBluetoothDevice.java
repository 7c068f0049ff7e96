package com.talraren.p406.ble.provisioning.utils;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device found by the scanner: its last scan result, advertised name and signal strength.
 */
public class ExtendedBluetoothDevice {
    private final BluetoothDevice device;
    private ScanResult scanResult;
    private String name;
    private int rssi;

    public ExtendedBluetoothDevice(final ScanResult scanResult) {
        this.device = scanResult.getDevice();
        update(scanResult);
    }

    /**
     * Takes the newer advertisement of the same device; a record without a name keeps the old one.
     */
    public void update(final ScanResult scanResult) {
        this.scanResult = scanResult;
        this.rssi = scanResult.getRssi();
        final ScanRecord record = scanResult.getScanRecord();
        final String advertised = record != null ? record.getDeviceName() : null;
        if (advertised != null) name = advertised;
        else if (name == null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                // no BLUETOOTH_CONNECT permission: the device stays unnamed
            }
        }
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean matches(final ScanResult result) {
        return device.getAddress().equals(result.getDevice().getAddress());
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ExtendedBluetoothDevice && getAddress().equals(((ExtendedBluetoothDevice) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }
}
