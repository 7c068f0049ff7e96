package com.talraren.p406.ble.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * The state of a scan: whether it runs and the devices found since it started.
 */
public class ScannerLiveData extends LiveData<ScannerLiveData> {
    private final List<ExtendedBluetoothDevice> mDevices = new ArrayList<>();
    private boolean mScanningStarted;

    /**
     * Forgets the devices of the previous scan.
     */
    public void startScanning() {
        mDevices.clear();
        mScanningStarted = true;
        publish();
    }

    /**
     * Forgets the devices too, so an observer added before the next scan sees no stale ones.
     */
    public void stopScanning() {
        mDevices.clear();
        mScanningStarted = false;
        publish();
    }

    public boolean isScanning() {
        return mScanningStarted;
    }

    /**
     * A copy: callers sort it in place.
     */
    public List<ExtendedBluetoothDevice> getDevices() {
        return new ArrayList<>(mDevices);
    }

    /**
     * Adds the device, or refreshes it when it was already found.
     */
    void deviceDiscovered(final ScanResult result) {
        ExtendedBluetoothDevice known = null;
        for (ExtendedBluetoothDevice d : mDevices) if (d.matches(result)) known = d;
        if (known != null) known.update(result);
        else mDevices.add(new ExtendedBluetoothDevice(result));
        publish();
    }

    private void publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(this);
        else postValue(this);
    }
}
