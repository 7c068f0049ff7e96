/*
 * A ViewModel that connects to one BLE device through an injected BleFirmwareMeshManager and shows
 * its readiness, an unsupported flag, its firmware version and its serial number as LiveData.
 * connect installs a callback object first and then enqueues the connection with retries. Replies
 * come back through onDataReceived, which decodes the bytes as UTF-8 and sends them to the
 * firmware or the serial LiveData by request type. The nested TalrarenFwType maps a DeviceType to
 * the label put in front of the firmware text. Values are set with postValue, so the callbacks can
 * run on any thread.
 */
package com.talraren.p406.ble.viewmodel

import android.bluetooth.BluetoothDevice
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.BleFirmwareMeshManager
import com.talraren.p406.ble.BleMeshManagerCallbacks
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.isTalrarenStandardDevice
import com.talraren.p406.utils.Constants

import java.nio.charset.StandardCharsets

import javax.inject.Inject

import timber.log.Timber

class MeshFirmwareViewModel(context: Context) : ViewModel() {

    /**
     * Starts false and is set true only by onDeviceReady; nothing here sets it back to false.
     */
    private val isDeviceReady = MutableLiveData<Boolean?>(false)
    private val onDeviceNotSupported = MutableLiveData<Boolean?>(false)
    /**
     * Stays null until a FIRMWARE reply from a standard device arrives.
     */
    private val fwVersionLiveData = MutableLiveData<String?>(null)
    private val serialNumberLiveData = MutableLiveData<String?>(null)

    @Inject
    lateinit var bleFirmwareMeshManager: BleFirmwareMeshManager

    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * The mutable object is returned, so callers can post to it as well as observe it.
     */
    fun isDeviceReady(): MutableLiveData<Boolean?> {
        return isDeviceReady
    }

    fun getOnDeviceNotSupported(): MutableLiveData<Boolean?> {
        return onDeviceNotSupported
    }

    fun getFwVersionLiveData(): MutableLiveData<String?> {
        return fwVersionLiveData
    }

    fun getSerialNumberLiveData(): MutableLiveData<String?> {
        return serialNumberLiveData
    }

    /**
     * The same object as getFwVersionLiveData, typed as read-only LiveData.
     */
    fun getFwVersion(): LiveData<String?> {
        return fwVersionLiveData
    }

    fun getSerialNumber(): LiveData<String?> {
        return serialNumberLiveData
    }

    fun connect(device: ExtendedBluetoothDevice) {
        // Only onDeviceNotSupported, onDeviceReady and onDataReceived change state; the other
        // callbacks are empty.
        bleFirmwareMeshManager.setGattCallbacks(object : BleMeshManagerCallbacks {
            override fun onDeviceConnected(device: BluetoothDevice) {
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
            }

            override fun onDeviceDisconnected(device: BluetoothDevice) {
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
            }

            override fun onDeviceNotSupported(device: BluetoothDevice) {
                Timber.e("onDeviceNotSupported")
                // postValue hands the value to the main thread, so the callback need not run on
                // it.
                getOnDeviceNotSupported().postValue(true)
            }

            override fun onBonded(device: BluetoothDevice) {
            }

            override fun onBondingFailed(device: BluetoothDevice) {
            }

            override fun onBondingRequired(device: BluetoothDevice) {
            }

            override fun onServicesDiscovered(
                device: BluetoothDevice,
                optionalServicesFound: Boolean
            ) {
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                isDeviceReady().postValue(true)
            }

            override fun onLinkLossOccurred(device: BluetoothDevice) {
            }

            override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
            }

            override fun onDataSent(device: BluetoothDevice?, mtu: Int, pdu: ByteArray?) {
            }

            override fun onDataReceived(
                bluetoothDevice: BluetoothDevice?,
                mtu: Int,
                pdu: ByteArray?,
                type: BleMeshManagerCallbacks.RequestType?
            ) {
                // A null payload is ignored before the device name is read.
                if (pdu == null) return
                // The device type is derived from the advertised name
                val deviceType = DeviceType.valueOf(bluetoothDevice?.name)
                // The payload is decoded before the device check, so it is decoded even when the
                // device check then drops it.
                val data = String(pdu, StandardCharsets.UTF_8)
                // Data from a device whose type fails isTalrarenStandardDevice is discarded, whatever
                // its request type.
                if (!deviceType.isTalrarenStandardDevice()) return

                // Any other request type, null included, posts nothing.
                when (type) {
                    BleMeshManagerCallbacks.RequestType.FIRMWARE -> {
                        // The enum's value goes in front of the firmware text, so a ZigBee_Relay
                        // reporting "2.1" posts "ZigBee 2.1". An unmapped type gives " 2.1",
                        // because the value of None is empty.
                        getFwVersionLiveData().postValue(TalrarenFwType.valueOf(deviceType).value + " " + data)
                    }

                    BleMeshManagerCallbacks.RequestType.SERIAL_NUMBER -> {
                        // The serial number is posted as decoded, with no prefix.
                        getSerialNumberLiveData().postValue(data)
                    }

                    else -> {
                    }
                }
            }
        })
        // Callbacks are set before connecting, so ready and not-supported events from this attempt
        // reach them; failed attempts are retried with the count and delay from Constants.
        bleFirmwareMeshManager.connect(device.device)
            .retry(Constants.NORDIC_RETRY_COUNT, Constants.NORDIC_RETRY_DELAY)
            .enqueue()
    }

    /**
     * With force false nothing happens; with true the cache is flagged for clearing and then a
     * disconnect is enqueued.
     */
    fun disconnect(force: Boolean) {
        if (!force) return

        bleFirmwareMeshManager.setClearCacheRequired()
        bleFirmwareMeshManager.disconnect().enqueue()
    }

    fun sendReadFirmwareRequest() {
        // Returns nothing; the version shows up only when onDataReceived gets a FIRMWARE reply.
        bleFirmwareMeshManager.readFirmware()
    }

    /**
     * Passes on the manager's Boolean unchanged.
     */
    fun sendSerialNumberRequest(): Boolean {
        return bleFirmwareMeshManager.readSerialNumber()
    }

    /**
     * value is the label put before the firmware text, and it is empty for None.
     */
    enum class TalrarenFwType(val value: String) {
        None(""),
        Bluetooth("Bluetooth"),
        ZigBee("ZigBee");

        companion object {
            /**
             * This overload takes a DeviceType? rather than a String, unlike the built-in valueOf.
             * For example, Dimmer maps to Bluetooth, ZigBee_Dimmer maps to ZigBee, and null or any
             * unlisted type maps to None.
             */
            fun valueOf(value: DeviceType?): TalrarenFwType {
                return when (value) {
                    DeviceType.Deviatore, DeviceType.Relay, DeviceType.Tapparella, DeviceType.RagnettoRelay, DeviceType.RagnettoTapparella, DeviceType.MisuratoreCorrente, DeviceType.Access_NFCCardReader_LFP, DeviceType.Access_InterfaceContact, DeviceType.Access_PocketSwitch_Tasca, DeviceType.Radar_Ceiling, DeviceType.Radar_Wall, DeviceType.Clima_Zone, DeviceType.Dimmer, DeviceType.Access_Intercom_LFP, DeviceType.Remote_Controller -> Bluetooth

                    DeviceType.ZigBee_Clima_Zone, DeviceType.ZigBee_Deviatore, DeviceType.ZigBee_Relay, DeviceType.ZigBee_Tapparella, DeviceType.ZigBee_RagnettoRelay, DeviceType.ZigBee_RagnettoTapparella, DeviceType.ZigBee_MisuratoreCorrente, DeviceType.ZigBee_Dimmer -> ZigBee

                    else -> {
                        None
                    }
                }
            }
        }
    }
}
