/*
 * Extension properties that fetch the system BluetoothManager, and its adapter, from any Context.
 */
package com.talraren.p406.extension

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

val Context.bluetoothManager
    inline get() = this.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

val Context.bluetoothAdapter: BluetoothAdapter
    inline get() = bluetoothManager.adapter
