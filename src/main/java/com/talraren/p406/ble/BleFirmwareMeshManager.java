/*
 * Connects to a BLE device through the Nordic BLE library and reads the firmware revision and
 * serial number characteristics of the standard Device Information service (0x180A).
 * FirmwareAdapter finds these characteristics during service discovery, requests a 23-byte MTU
 * during initialisation, publishes readiness through mIsDeviceReady and resets state on
 * disconnect. readFirmware and readSerialNumber queue reads whose results go to mCallbacks, tagged
 * with a request type. setClearCacheRequired arms a one-shot flag that
 * shouldClearCacheWhenDisconnected consumes.
 */
package com.talraren.p406.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;

public class BleFirmwareMeshManager extends LoggableBleManager<BleMeshManagerCallbacks> {
	private BluetoothGattCharacteristic mInfoInCharacteristic,mSerialNumberCharacteristic;
	private static final UUID
			DEVICE_INFO_BLE_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
			DEVICE_INFO_BLE_READ = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"),
			DEVICE_SERIAL_BLE_READ = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");

	private final static int MTU_SIZE_DEFAULT = 23;

	private final MutableLiveData<Boolean> mIsDeviceReady = new MutableLiveData<>(false);
	public ArrayList<BluetoothGattService> listServicesFound = new ArrayList<>();
	private boolean mNodeReset;

	@Override
	protected BleManagerGattCallback getGattCallback() {
		return new FirmwareAdapter(); // called from BleManager's constructor, before the fields are set
	}

	@Inject
	public BleFirmwareMeshManager(final Context context) {
		super(context);
	}
	private class FirmwareAdapter extends BleManagerGattCallback {

		@Override
		public boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
			final BluetoothGattService DeviceinfoService = gatt.getService(DEVICE_INFO_BLE_SERVICE);
			// Emptied on every discovery, so the list holds only the service found on the current
			// connection.
			listServicesFound.clear();
			if (DeviceinfoService != null) {
				mInfoInCharacteristic = DeviceinfoService.getCharacteristic(DEVICE_INFO_BLE_READ);
				mSerialNumberCharacteristic = DeviceinfoService.getCharacteristic(DEVICE_SERIAL_BLE_READ);
				listServicesFound.add(DeviceinfoService);
			}

			// Only the firmware characteristic is required; a device without the serial number
			// characteristic is still accepted, and readSerialNumber then returns false.
			return DeviceinfoService != null && mInfoInCharacteristic != null;
		}

		@Override
		protected void initialize() {
			requestMtu(MTU_SIZE_DEFAULT).enqueue();
		}

		@Override
		protected void onDeviceDisconnected() {
			// Resets the recorded MTU so getMaximumPacketSize falls back to 20 until a new MTU is
			// negotiated.
			overrideMtu(MTU_SIZE_DEFAULT);

			mIsDeviceReady.setValue(false);
			mInfoInCharacteristic = null;
		}

		@Override
		protected void onDeviceReady() {
			mIsDeviceReady.setValue(true);

			super.onDeviceReady();
		}
	}
	private final BleManagerGattCallback mGattCallback = new FirmwareAdapter();
	@Override
	protected boolean shouldClearCacheWhenDisconnected() {
		// Reads and clears the flag, so one setClearCacheRequired call affects only the next
		// disconnection.
		boolean flag = mNodeReset;
		mNodeReset = false;
		return flag;
	}
	public LiveData<Boolean> isDeviceReady() {
		return mIsDeviceReady;
	}
	/**
	 * Requests that the device cache be cleared on the next disconnection.
	 */
	public void setClearCacheRequired() {
		mNodeReset = true;
	}

	public void readFirmware() {
		final DataReceivedCallback dataReceivedCallback = (device, data) -> mCallbacks.onDataReceived(device, getMaximumPacketSize(), data.getValue(),BleMeshManagerCallbacks.RequestType.FIRMWARE);
		readCharacteristic(mInfoInCharacteristic)
				.with(dataReceivedCallback)
				.enqueue();
	}

	public boolean readSerialNumber() {
		// Null when discovery found no serial number characteristic; in that case nothing is
		// queued.
		if (mSerialNumberCharacteristic == null)
			return false;
		final DataReceivedCallback dataReceivedCallback = (device, data) -> {
			mCallbacks.onDataReceived(device, getMaximumPacketSize(), data.getValue(),BleMeshManagerCallbacks.RequestType.SERIAL_NUMBER);
		};
		readCharacteristic(mSerialNumberCharacteristic)
				.with(dataReceivedCallback)
				.enqueue();
		return true;
	}
	/**
	 * Returns the usable payload size for the current MTU.
	 */
	public int getMaximumPacketSize() {
		// With the default MTU of 23, this gives 23 - 3 = 20 bytes.
		return super.getMtu() - 3; /* opcode and attribute handle */
	}
}
