package com.talraren.p406;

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
import android.os.Handler;
import android.os.Looper;

import com.talraren.p406.ble.GatewayBleMeshManager;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.stubs.device.SimulatedGateway;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The radio between the app and a SimulatedGateway: the gateway's advertisement goes to the running scans, and
 * the shadow GATT of its BluetoothDevice serves the RxTx and mesh proxy services, hands each write on the RxTx
 * characteristic to the gateway and notifies its answers. Every GATT event reaches the app later on the main
 * looper, as a radio's would.
 */
final class GatewayLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID PROXY_IN = UUID.fromString("00002ADD-0000-1000-8000-00805F9B34FB");
    private static final UUID PROXY_OUT = UUID.fromString("00002ADE-0000-1000-8000-00805F9B34FB");

    private GatewayLink() {}

    /** The gateway's BluetoothDevice, whose GATT connections go to the gateway. */
    static BluetoothDevice attach(SimulatedGateway gateway) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(gateway.getAddress());
        shadowOf(device).setGattConnectionInterceptor(gatt -> serve(gatt, gateway));
        return device;
    }

    /** The gateway advertises as a provisioned mesh proxy under its product name; every running scan hears it. */
    static void advertise(BluetoothDevice device) throws Exception {
        byte[] name = DeviceType.Gateway.getValue().getBytes(StandardCharsets.US_ASCII);
        short service = (short) (GatewayBleMeshManager.MESH_PROXY_UUID.getMostSignificantBits() >>> 32);
        ByteBuffer b = ByteBuffer.allocate(7 + 2 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 3).put((byte) 3).putShort(service);
        b.put((byte) (1 + name.length)).put((byte) 9).put(name);
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        ScanResult result = new ScanResult(device, (ScanRecord) parse.invoke(null, (Object) b.array()), -50, System.nanoTime());
        for (ScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The first mesh network key the screen's scanner view model holds, as the gateway got it when it was provisioned. */
    static byte[] networkKey(Object screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("scannerViewModel");
        field.setAccessible(true);
        com.talraren.p406.ble.viewmodel.ScannerViewModel scanner = (com.talraren.p406.ble.viewmodel.ScannerViewModel) field.get(screen);
        return scanner.getMeshManagerApi().getMeshNetwork().getNetKeys().get(0).getKey();
    }

    private static void serve(BluetoothGatt gatt, SimulatedGateway gateway) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService rxtx = new BluetoothGattService(GatewayBleMeshManager.TALRAREN_BLE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(GatewayBleMeshManager.TALRAREN_BLE_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic tx = notifying(GatewayBleMeshManager.TALRAREN_BLE_READ);
        rxtx.addCharacteristic(rx);
        rxtx.addCharacteristic(tx);
        BluetoothGattService proxy = new BluetoothGattService(GatewayBleMeshManager.MESH_PROXY_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic proxyOut = notifying(PROXY_OUT);
        proxy.addCharacteristic(new BluetoothGattCharacteristic(PROXY_IN, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        proxy.addCharacteristic(proxyOut);
        shadow.addDiscoverableService(rxtx);
        shadow.addDiscoverableService(proxy);
        shadow.allowCharacteristicNotification(tx);
        shadow.allowCharacteristicNotification(proxyOut);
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
                int agreed = Math.min(mtu, SimulatedGateway.MTU);
                main.post(() -> app.onMtuChanged(g, agreed, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                main.post(() -> app.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                List<byte[]> answers = c == rx ? gateway.receive(c.getValue()) : List.of();
                main.post(() -> {
                    app.onCharacteristicWrite(g, c, status);
                    for (byte[] answer : answers) app.onCharacteristicChanged(g, tx, answer);
                });
            }
        });
        main.post(() -> shadow.notifyConnection(gateway.getAddress()));
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /** Once the scan screen scans, the gateway (which knows the mesh network key the screen holds) advertises and is found. */
    static void findOn(androidx.fragment.app.FragmentActivity activity, SimulatedGateway gateway, Class<?> scanScreen) throws Exception {
        BluetoothDevice device = attach(gateway);
        Screen.waitWithClock(() -> scanScreen.isInstance(Screen.current(activity))
                && !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty(), "the gateway scan");
        gateway.setNetworkKey(networkKey(Screen.current(activity)));
        advertise(device);
    }
}
