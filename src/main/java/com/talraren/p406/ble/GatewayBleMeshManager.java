/*
 * Connects to a gateway node and moves mesh PDUs over Talraren RX/TX, Mesh Proxy, or Mesh
 * Provisioning characteristics, with the path chosen from isTalrarenRxTx and
 * isProvisioningComplete. Service discovery in isRequiredServiceSupported fills the characteristic
 * fields and sets isProvisioningComplete. initialize() subscribes to the matching data-out
 * characteristic, and sendPdu() writes to the matching data-in characteristic once the device is
 * ready. Unlike BleMeshManager, initialize() requests only the default MTU of 23, so payloads stay
 * at 20 bytes and longer PDUs are split into many chunks. The caller sets the path through
 * connect(device, flag) before connecting.
 */
package com.talraren.p406.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.DataSentCallback;

import timber.log.Timber;

/**
 * Manages a gateway connection using the same three data paths as BleMeshManager: Talraren RX/TX,
 * Mesh Proxy, or Mesh Provisioning. The path is chosen from isTalrarenRxTx and
 * isProvisioningComplete, which must be set before initialize() and sendPdu() run.
 */
public class GatewayBleMeshManager extends LoggableBleManager<BleMeshManagerCallbacks> {
    /**
     * Used both for the MTU request in initialize() and for the reset on disconnect, so the
     * payload size stays at 23 - 3 = 20 bytes.
     */
    private static final int MTU_SIZE_DEFAULT = 23;

    public static final UUID MESH_PROVISIONING_UUID      = UUID.fromString("00001827-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_PROVISIONING_DATA_IN  = UUID.fromString("00002ADB-0000-1000-8000-00805F9B34FB"); // Write without response
    private static final UUID MESH_PROVISIONING_DATA_OUT = UUID.fromString("00002ADC-0000-1000-8000-00805F9B34FB"); // Notify

    public static final UUID MESH_PROXY_UUID      = UUID.fromString("00001828-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_PROXY_DATA_IN  = UUID.fromString("00002ADD-0000-1000-8000-00805F9B34FB"); // Write without response
    private static final UUID MESH_PROXY_DATA_OUT = UUID.fromString("00002ADE-0000-1000-8000-00805F9B34FB"); // Notify

    /**
     * These Talraren UUIDs are public here, so other classes can match the gateway's service.
     */
    public static final UUID TALRAREN_BLE_SERVICE = UUID.fromString("ba5c8621-2e1c-4458-bc19-2875fa941efc");
    public static final UUID TALRAREN_BLE_WRITE = UUID.fromString("79b4561f-9c75-4c1a-b07f-f6cbb35c0c25");
    public static final UUID TALRAREN_BLE_READ = UUID.fromString("15c4b92f-e539-452f-8f71-4de6fb309362");

    /**
     * Filled during service discovery and set back to null on disconnect. Only the pair for the
     * current path is used.
     */
    private BluetoothGattCharacteristic mMeshProvisioningDataInCharacteristic;
    private BluetoothGattCharacteristic mMeshProvisioningDataOutCharacteristic;
    private BluetoothGattCharacteristic mMeshProxyDataInCharacteristic;
    private BluetoothGattCharacteristic mMeshProxyDataOutCharacteristic;
    private BluetoothGattCharacteristic mTalrarenDataInCharacteristic;
    private BluetoothGattCharacteristic mTalrarenDataOutCharacteristic;
    /**
     * True if the device is ready
     */
    private boolean mIsDeviceReady = false;
    /**
     * True when the proxy service was found and false when only provisioning was found. It also
     * decides whether the cache is cleared on disconnect.
     */
    private boolean isProvisioningComplete;
    /**
     * A one-shot request from setClearCacheRequired(), consumed in
     * shouldClearCacheWhenDisconnected.
     */
    private boolean mNodeReset;
    /**
     * Changed only by connect(device, flag) and kept across disconnects.
     */
    private boolean isTalrarenRxTx;// use the Talraren RX/TX characteristics instead of the mesh ones

    @NonNull
    protected BleManagerGattCallback getGattCallback() {
        return newGattCallback(); // called from BleManager's constructor, before the fields are set
    }

    /**
     * Services found during service discovery.
     */
    public ArrayList<BluetoothGattService> listServicesFound= new ArrayList<>();

    /**
     * BluetoothGatt callbacks object.
     */
    private BleManagerGattCallback newGattCallback() { return
            new BleManagerGattCallback() {

                // Services are checked in priority order: Talraren plus proxy, then proxy alone, then
                // provisioning alone. The result is true only when the chosen pair has NOTIFY on
                // the data-out characteristic and WRITE_NO_RESPONSE on the data-in characteristic.
                // It is false when none of the services is present.
                @Override
                public boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {

                    final BluetoothGattService meshProxyService = gatt.getService(MESH_PROXY_UUID);
                    final BluetoothGattService meshProvisioningService = gatt.getService(MESH_PROVISIONING_UUID);
                    final BluetoothGattService talrarenService = gatt.getService(TALRAREN_BLE_SERVICE);
                    boolean writeRequest = false;
                    // Cleared so that the list reflects only the current discovery.
                    listServicesFound.clear();

                    // The Talraren path needs the proxy service as well. A Talraren service without
                    // proxy goes to the provisioning check.
                    if(talrarenService!=null && meshProxyService !=null) {
                        // Get Talraren RxTx characteristics
                        mTalrarenDataOutCharacteristic = talrarenService.getCharacteristic(TALRAREN_BLE_READ); //R
                        mTalrarenDataInCharacteristic = talrarenService.getCharacteristic(TALRAREN_BLE_WRITE); //W
                        listServicesFound.add(talrarenService);
                        // Get Proxy service input/output characteristics

                        isProvisioningComplete = true;
                        // The proxy characteristics are stored as well, so the proxy path works
                        // when isTalrarenRxTx is false.
                        mMeshProxyDataInCharacteristic = meshProxyService.getCharacteristic(MESH_PROXY_DATA_IN); //W
                        mMeshProxyDataOutCharacteristic = meshProxyService.getCharacteristic(MESH_PROXY_DATA_OUT); //R
                        listServicesFound.add(meshProxyService);

                        // A missing proxy characteristic leaves writeRequest false and rejects the
                        // device.
                        if (mMeshProxyDataInCharacteristic != null && mMeshProxyDataOutCharacteristic != null) {
                            final int rxProperties = mMeshProxyDataOutCharacteristic.getProperties();
                            // A bit test on the property mask. For example, 0x14 has both NOTIFY
                            // (0x10) and WRITE_NO_RESPONSE (0x04).
                            final boolean notify = (rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                            final int writeProperties = mMeshProxyDataInCharacteristic.getProperties();
                            final boolean writeNoResponse = (writeProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
                            // The Talraren characteristics must exist, but their properties are not
                            // tested.
                            writeRequest = notify && writeNoResponse && mTalrarenDataOutCharacteristic != null && mTalrarenDataInCharacteristic != null;
                        }

                    }else {
                        // A provisioned node without the Talraren service. The Talraren fields
                        // stay null.
                        if(meshProxyService !=null){
                            isProvisioningComplete = true;
                            mMeshProxyDataInCharacteristic = meshProxyService.getCharacteristic(MESH_PROXY_DATA_IN); //W
                            mMeshProxyDataOutCharacteristic = meshProxyService.getCharacteristic(MESH_PROXY_DATA_OUT); //R
                            listServicesFound.add(meshProxyService);

                            if(mMeshProxyDataInCharacteristic != null && mMeshProxyDataOutCharacteristic != null) {
                                // Check Mesh Proxy Data In characteristic properties
                                int rxProperties = mMeshProxyDataOutCharacteristic.getProperties();
                                final boolean notify = (rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                                final int writeProperties = mMeshProxyDataInCharacteristic.getProperties();
                                final boolean writeNoResponse = (writeProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
                                writeRequest = notify && writeNoResponse;

                            }

                        }else{
                            // Checked only when the proxy service is missing. No matching service
                            // leaves the result false.
                            if(meshProvisioningService !=null){
                                // Makes initialize() and sendPdu() use the provisioning
                                // characteristics and forces a cache clear on disconnect.
                                isProvisioningComplete = false;
                                mMeshProvisioningDataInCharacteristic = meshProvisioningService.getCharacteristic(MESH_PROVISIONING_DATA_IN);
                                mMeshProvisioningDataOutCharacteristic = meshProvisioningService.getCharacteristic(MESH_PROVISIONING_DATA_OUT);
                                listServicesFound.add(meshProvisioningService);

                                if(mMeshProvisioningDataInCharacteristic!= null && mMeshProvisioningDataOutCharacteristic != null) {
                                    // Check Mesh Provisioning characteristic properties
                                    final int rxProperties = mMeshProvisioningDataOutCharacteristic.getProperties();
                                    final boolean notify = (rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                                    final int writeProperties = mMeshProvisioningDataInCharacteristic.getProperties();
                                    final boolean writeNoResponse = (writeProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
                                    writeRequest = notify && writeNoResponse;
                                }
                            }
                        }
                    }
                    // A false result makes the Nordic BleManager treat the device as unsupported,
                    // so initialize() does not run.
                    return writeRequest;
                }

                @Override
                protected void initialize() {
                    // Asks for 23, so getMaximumPacketSize() stays at 20 even when the peer could
                    // accept more.
                    requestMtu(MTU_SIZE_DEFAULT).enqueue();

                    // Forwards each notification's bytes with the current payload size. No
                    // reassembly happens here.
                    final DataReceivedCallback callback = (device, data) -> mCallbacks.onDataReceived(device, getMaximumPacketSize(), data.getValue(), null);
                    // Talraren takes priority, then the proxy when provisioned, then provisioning,
                    // in the same order as sendPdu.
                    final BluetoothGattCharacteristic readCharac = isTalrarenRxTx ? mTalrarenDataOutCharacteristic : isProvisioningComplete ? mMeshProxyDataOutCharacteristic : mMeshProvisioningDataOutCharacteristic;
                    // The callback is registered before enabling notifications so that the first
                    // notification is not missed.
                    setNotificationCallback(readCharac).with(callback);
                    enableNotifications(readCharac).enqueue();

                }

                @Override
                protected void onDeviceDisconnected() {
                    // Resets the library's MTU value for the next connection.
                    overrideMtu(MTU_SIZE_DEFAULT);
                    // sendPdu drops PDUs from here until the next onDeviceReady.
                    mIsDeviceReady = false;
                    isProvisioningComplete = false;
                    mTalrarenDataInCharacteristic = null;  // talraren rx tx
                    mTalrarenDataOutCharacteristic = null; // talraren rx tx
                    mMeshProvisioningDataInCharacteristic = null;
                    mMeshProvisioningDataOutCharacteristic = null;
                    mMeshProxyDataInCharacteristic = null;
                    mMeshProxyDataOutCharacteristic = null;


                }
                @Override
                protected void onDeviceReady() {
                    // Set before super.onDeviceReady() so that callbacks fired there can already
                    // send.
                    mIsDeviceReady = true;
                    super.onDeviceReady();
                }
            }; }


    @Inject
    public GatewayBleMeshManager(@NonNull final Context context) {
        super(context);
    }

    public ConnectRequest connect(@NonNull final BluetoothDevice btDevice, boolean isTalrarenRxTx) {
        // Stored before connecting because initialize() reads it during setup.
        this.isTalrarenRxTx= isTalrarenRxTx;
        return connect(btDevice);
    }

    @Override
    protected boolean shouldClearCacheWhenDisconnected() {
        // For example, an unprovisioned node always clears the cache, while a provisioned node
        // clears it only after setClearCacheRequired().
        boolean clearCache = !isProvisioningComplete || mNodeReset;
        // Reset on every check, so a request lasts for one disconnection only.
        mNodeReset = false;
        return clearCache;
    }

    /**
     * Requests that the cache be cleared on the next disconnection.
     */
    public void setClearCacheRequired() {
        // Forces the next cache check to return true.
        mNodeReset = true;
    }

    /**
     * Sends the PDU.
     *
     * @param pdu the PDU to be sent.
     */
    public void sendPdu(@NonNull final byte[] pdu) {
        // PDUs sent before the device is ready are dropped with no log or callback.
        if (!mIsDeviceReady)
            return;

        final DataSentCallback callback = (device, data) -> mCallbacks.onDataSent(device, getMaximumPacketSize(), data.getValue());
        // Chooses the write target in the same order that initialize() uses for notifications.
        BluetoothGattCharacteristic writeCharac= isTalrarenRxTx?this.mTalrarenDataInCharacteristic : isProvisioningComplete ? mMeshProxyDataInCharacteristic : mMeshProvisioningDataInCharacteristic;

        // Logs only. The write below is still enqueued.
        if(writeCharac==null) Timber.e("NULL WRITE CHARACTERISTIC");
        // split() cuts the PDU into MTU-sized chunks. With MTU 23, a 45-byte PDU goes out as 20 +
        // 20 + 5 bytes.
        writeCharacteristic(writeCharac, pdu).split().with(callback) .enqueue();
    }

    @SuppressWarnings("WeakerAccess")
    public int getMaximumPacketSize() {
        // With the MTU of 23 that initialize() requests, this returns 20.
        return super.getMtu() - 3; // 3 bytes ATT header
    }

    /**
     * Returns true if the Mesh Proxy Service was found,
     * i.e. the device has been provisioned.
     */
    public boolean isProvisioningComplete() {
        // Also true on the Talraren path, since that path needs the proxy service.
        return isProvisioningComplete;
    }

    /**
     * A mask test, for example 0x04 gives true.
     */
    private boolean hasWriteNoResponseProperty(final BluetoothGattCharacteristic characteristic) {
        final int properties = characteristic.getProperties();
        return (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
    }

    /**
     * A mask test, for example 0x10 gives true.
     */
    private boolean hasNotifyProperty(final BluetoothGattCharacteristic characteristic) {
        final int properties = characteristic.getProperties();
        return (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    public boolean isTalrarenRxTx(){
        return isTalrarenRxTx;
    }
    /**
     * Set in onDeviceReady and cleared in onDeviceDisconnected. It is the same flag that sendPdu
     * checks.
     */
    public boolean isDeviceReady(){
        return mIsDeviceReady;
    }
}
