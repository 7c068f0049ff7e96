package com.talraren.p406.ble

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.BleManagerCallbacks

interface BleMeshManagerCallbacks: BleManagerCallbacks {

    /**
     * Tags which request a received PDU answers. The type parameter of onDataReceived defaults to
     * null, so a caller that doesn't tag a PDU passes none.
     */
    enum class RequestType {
        FIRMWARE, SERIAL_NUMBER
    }
    /**
     * Called when a PDU is received from the device.
     *
     * @param bluetoothDevice the device from which the PDU was received.
     * @param mtu             the MTU.
     * @param pdu             the received PDU.
     * @param type            the request type, if any.
     */
    fun onDataReceived(bluetoothDevice: BluetoothDevice?, mtu: Int, pdu: ByteArray?, type: RequestType? = null)

    /**
     * Called when a PDU is sent to the device.
     *
     * @param device the target device to which data were sent.
     * @param mtu    the MTU.
     * @param pdu    the PDU sent.
     */
    fun onDataSent(device: BluetoothDevice?, mtu: Int, pdu: ByteArray?)
}
