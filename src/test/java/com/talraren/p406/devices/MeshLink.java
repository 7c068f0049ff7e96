package com.talraren.p406.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.talraren.p406.ble.BleMeshManager;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The radio between the app and a SimulatedMeshDevice: its advertisement goes to the running scans, and the shadow
 * GATT of its BluetoothDevice offers the mesh provisioning service while it is unprovisioned and the proxy service
 * once it is provisioned. The PDUs themselves reach the device through the mesh stand-in's in-process bearer, so
 * writes are only acknowledged here. Every GATT event reaches the app later on the main looper, as a radio's would.
 */
public final class MeshLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID PROVISIONING_IN = UUID.fromString("00002ADB-0000-1000-8000-00805F9B34FB");
    private static final UUID PROVISIONING_OUT = UUID.fromString("00002ADC-0000-1000-8000-00805F9B34FB");
    private static final UUID PROXY_IN = UUID.fromString("00002ADD-0000-1000-8000-00805F9B34FB");
    private static final UUID PROXY_OUT = UUID.fromString("00002ADE-0000-1000-8000-00805F9B34FB");

    private MeshLink() {}

    /** The device's BluetoothDevice, whose GATT connections go to the simulated device. */
    static BluetoothDevice attach(SimulatedMeshDevice sim) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sim.getAddress());
        shadowOf(device).setGattConnectionInterceptor(gatt -> serve(gatt, sim));
        return device;
    }

    /**
     * The advertisement of the unprovisioned device to every running scan: flags, the DFU and provisioning services,
     * the provisioning service data (device UUID) and its name.
     */
    public static void advertise(BluetoothDevice device, SimulatedMeshDevice sim) throws Exception {
        byte[] data = sim.getServiceData(), name = sim.getName().getBytes(StandardCharsets.US_ASCII);
        short provisioning = uuid16(BleMeshManager.MESH_PROVISIONING_UUID), dfu = uuid16(BleMeshManager.MESH_DFU_UUID);
        ByteBuffer b = ByteBuffer.allocate(15 + data.length + name.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 5).put((byte) 3).putShort(dfu).putShort(provisioning);
        b.put((byte) (3 + data.length)).put((byte) 0x16).putShort(provisioning).put(data);
        b.put((byte) (1 + name.length)).put((byte) 9).put(name);
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        ScanResult result = new ScanResult(device, (ScanRecord) parse.invoke(null, (Object) b.array()), -50, System.nanoTime());
        for (ScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static short uuid16(UUID uuid) {
        return (short) (uuid.getMostSignificantBits() >>> 32);
    }

    private static void serve(BluetoothGatt gatt, SimulatedMeshDevice sim) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        boolean proxy = sim.isProvisioned();
        BluetoothGattService service = new BluetoothGattService(proxy ? BleMeshManager.MESH_PROXY_UUID : BleMeshManager.MESH_PROVISIONING_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic out = new BluetoothGattCharacteristic(proxy ? PROXY_OUT : PROVISIONING_OUT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        out.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(proxy ? PROXY_IN : PROVISIONING_IN,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(out);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(out);
        Handler main = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                main.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                main.post(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                main.post(() -> app.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                main.post(() -> app.onCharacteristicWrite(g, c, status));
            }
        });
        main.post(() -> shadow.notifyConnection(sim.getAddress()));
    }
}
