package com.talraren.p406.ble.viewmodel;

import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Scans for BLE devices advertising a service UUID and keeps the devices chosen from the results:
 * the plant's gateway and the last standard device.
 */
public class ScannerRepository {
    private static final String TAG = "ScannerRepository";
    private final ScannerLiveData mScannerLiveData = new ScannerLiveData();
    private final MutableLiveData<ExtendedBluetoothDevice> mStandardDevice = new MutableLiveData<>();
    private ExtendedBluetoothDevice mGateway;
    private UUID mFilterUuid;
    private boolean mScanning;
    private boolean mIsScanningUnauthGateway;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            if (mScanning && accepts(result)) mScannerLiveData.deviceDiscovered(result);
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            for (ScanResult result : results) onScanResult(0, result);
        }

        @Override
        public void onScanFailed(final int errorCode) {
            Log.e(TAG, "Scan failed: " + errorCode);
            mScanning = false;
            mScannerLiveData.stopScanning();
        }
    };

    /**
     * The scanner is process-wide, so the context AppModule passes is not needed.
     */
    public ScannerRepository(final Context context) {
    }

    public ScannerLiveData getScannerState() {
        return mScannerLiveData;
    }

    public MutableLiveData<ExtendedBluetoothDevice> getStandardDevice() {
        return mStandardDevice;
    }

    public ExtendedBluetoothDevice getGateway() {
        return mGateway;
    }

    public void setGateway(final ExtendedBluetoothDevice gateway) {
        mGateway = gateway;
    }

    /**
     * The service UUID of the last scan started.
     */
    public UUID getFilterUuid() {
        return mFilterUuid;
    }

    /**
     * While true, the scan looks for a gateway of another plant: the cached gateway is dropped and
     * results are not filtered by service UUID. Reset when the scan stops.
     */
    public void setIsScanningUnauthGateway(final boolean scanningUnauthGateway) {
        mIsScanningUnauthGateway = scanningUnauthGateway;
        if (scanningUnauthGateway) mGateway = null;
    }

    /**
     * Starts (or restarts) scanning; only devices advertising filterUuid are reported, unless it is
     * BleMeshManager.UUID_NO_FILTER.
     */
    public void startScan(final UUID filterUuid) {
        mFilterUuid = filterUuid;
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        final boolean restart = mScanning;
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0)
                .setUseHardwareFilteringIfSupported(false)
                .build();
        mScanning = true;
        try {
            if (restart) scanner.stopScan(mScanCallback);
            scanner.startScan(new ArrayList<>(), settings, mScanCallback);
        } catch (RuntimeException e) {
            Log.e(TAG, "Scan could not start", e);
            mScanning = false;
            mScannerLiveData.stopScanning();
        }
    }

    public void stopScan() {
        mIsScanningUnauthGateway = false;
        if (!mScanning) return;
        mScanning = false;
        mScannerLiveData.stopScanning();
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(mScanCallback);
        } catch (RuntimeException e) {
            Log.e(TAG, "Scan could not stop", e);
        }
    }

    private boolean accepts(final ScanResult result) {
        if (mFilterUuid == null || mFilterUuid.equals(BleMeshManager.UUID_NO_FILTER) || mIsScanningUnauthGateway) return true;
        final ScanRecord record = result.getScanRecord();
        final List<ParcelUuid> uuids = record != null ? record.getServiceUuids() : null;
        return uuids != null && uuids.contains(new ParcelUuid(mFilterUuid));
    }
}
