package com.talraren.p406.ble;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Base of the app's BLE managers: keeps the callbacks with their own type in mCallbacks and sends
 * the library's log to Logcat.
 */
public abstract class LoggableBleManager<T extends BleManagerCallbacks> extends BleManager {

    protected T mCallbacks;

    public LoggableBleManager(@NonNull final Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setGattCallbacks(@NonNull final BleManagerCallbacks callbacks) {
        super.setGattCallbacks(callbacks);
        mCallbacks = (T) callbacks;
    }

    @Override
    public void log(final int priority, @NonNull final String message) {
        Log.println(priority, getClass().getSimpleName(), message);
    }

    /**
     * The managers clear their characteristics in onDeviceDisconnected, which the library calls
     * right after onServicesInvalidated.
     */
    protected abstract class BleManagerGattCallback extends BleManager.BleManagerGattCallback {
        @Override
        protected void onServicesInvalidated() {
        }
    }
}
