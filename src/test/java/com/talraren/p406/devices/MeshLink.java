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

import android.app.Notification;
import android.content.Intent;

import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.dfu.DfuService;
import com.talraren.stubs.device.SimulatedDfu;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The radio between the app and a SimulatedMeshDevice: its advertisement goes to the running scans, and the shadow
 * GATT of its BluetoothDevice offers the mesh provisioning service while it is unprovisioned and the proxy service
 * once it is provisioned, and always the device information service whose firmware revision and serial number read
 * the device's own. The PDUs themselves reach the device through the mesh stand-in's in-process bearer, so
 * writes are only acknowledged here. Every GATT event reaches the app later on the main looper, as a radio's would.
 */
public final class MeshLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID PROVISIONING_IN = UUID.fromString("00002ADB-0000-1000-8000-00805F9B34FB");
    private static final UUID PROVISIONING_OUT = UUID.fromString("00002ADC-0000-1000-8000-00805F9B34FB");
    private static final UUID PROXY_IN = UUID.fromString("00002ADD-0000-1000-8000-00805F9B34FB");
    private static final UUID PROXY_OUT = UUID.fromString("00002ADE-0000-1000-8000-00805F9B34FB");
    private static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL_NUMBER = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");

    private MeshLink() {}

    /** The device's BluetoothDevice, whose GATT connections go to the simulated device. */
    static BluetoothDevice attach(SimulatedMeshDevice sim) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sim.getAddress());
        shadowOf(device).setName(sim.getName());
        shadowOf(device).setGattConnectionInterceptor(gatt -> serve(gatt, sim));
        return device;
    }

    /**
     * The advertisement of the unprovisioned device to every running scan: flags, the DFU and provisioning services,
     * the provisioning service data (device UUID) and its name; a provisioned device advertises the proxy service.
     */
    public static void advertise(BluetoothDevice device, SimulatedMeshDevice sim) throws Exception {
        // once provisioned it advertises the proxy service instead, with its network identification (type 0)
        byte[] data = sim.isProvisioned() ? new byte[9] : sim.getServiceData(), name = sim.getName().getBytes(StandardCharsets.US_ASCII);
        short provisioning = uuid16(sim.isProvisioned() ? BleMeshManager.MESH_PROXY_UUID : BleMeshManager.MESH_PROVISIONING_UUID), dfu = uuid16(BleMeshManager.MESH_DFU_UUID);
        ByteBuffer b = ByteBuffer.allocate(15 + data.length + name.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 5).put((byte) 3).putShort(dfu).putShort(provisioning);
        b.put((byte) (3 + data.length)).put((byte) 0x16).putShort(provisioning).put(data);
        b.put((byte) (1 + name.length)).put((byte) 9).put(name);
        heard(device, b.array());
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
        BluetoothGattCharacteristic out = notifying(proxy ? PROXY_OUT : PROVISIONING_OUT, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        service.addCharacteristic(new BluetoothGattCharacteristic(proxy ? PROXY_IN : PROVISIONING_IN,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(out);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(out);
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(FIRMWARE_REVISION, sim::getFirmwareRevision));
        info.addCharacteristic(readable(SERIAL_NUMBER, sim::getSerialNumber));
        shadow.addDiscoverableService(info);
        BluetoothGattCharacteristic controlPoint = dfu(shadow);
        shadow.setGattCallback(new ToApp(app, Integer.MAX_VALUE) {
            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                main.post(() -> app.onCharacteristicRead(g, c, value, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                List<byte[]> answers = c.getUuid().equals(SimulatedDfu.CONTROL_POINT) ? sim.getDfu().control(c.getValue())
                        : c.getUuid().equals(SimulatedDfu.PACKET) ? sim.getDfu().packet(c.getValue()) : List.of();
                boolean restart = sim.getDfu().takeRestart();
                main.post(() -> {
                    app.onCharacteristicWrite(g, c, status);
                    for (byte[] answer : answers) {
                        controlPoint.setValue(answer);
                        app.onCharacteristicChanged(g, controlPoint, answer);
                    }
                });
                // the device runs its new firmware: it restarts a moment after its answer, and advertises under its new name
                if (restart) {
                    RESTARTS.schedule(() -> main.post(() -> {
                        shadowOf(g.getDevice()).setName(sim.getName());
                        shadow.notifyDisconnection(sim.getAddress());
                    }), 300, TimeUnit.MILLISECONDS);
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(sim.getAddress()));
    }

    /** A characteristic that reads what the device holds at the time of the read, as its string. */
    private static BluetoothGattCharacteristic readable(UUID uuid, Supplier<String> value) {
        return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ) {
            @Override
            public byte[] getValue() {
                return value.get().getBytes(StandardCharsets.US_ASCII);
            }
        };
    }

    /** Adds the device's Secure DFU service (control point and packet characteristics); returns its control point. */
    private static BluetoothGattCharacteristic dfu(ShadowBluetoothGatt shadow) {
        BluetoothGattService service = new BluetoothGattService(SimulatedDfu.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic controlPoint = notifying(SimulatedDfu.CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        service.addCharacteristic(controlPoint);
        service.addCharacteristic(new BluetoothGattCharacteristic(SimulatedDfu.PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(controlPoint);
        return controlPoint;
    }

    /**
     * Runs each DFU service the app started since the last call as the system would: created, then handed its start
     * command, after which the service works on its own thread while the test's looper goes on.
     */
    static void runStartedDfuServices() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DfuService.class.getName()) && STARTED.add(intent)) {
                lastDfuService = Robolectric.buildService(DfuService.class, intent).create().startCommand(0, STARTED.size()).get();
            }
        }
    }

    private static final ScheduledExecutorService RESTARTS = Executors.newSingleThreadScheduledExecutor();
    private static DfuService lastDfuService;

    /** The notification the last DFU service run showed while it ran in the foreground. */
    static Notification lastDfuNotification() {
        return shadowOf(lastDfuService).getLastForegroundNotification();
    }

    private static final Set<Intent> STARTED = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * The advertisement of a provisioned node to every running scan: flags, the mesh proxy service, its service data
     * (network identity: type 0 and an 8-byte network id taken from the device's UUID here) and its name.
     */
    static void advertiseProxy(BluetoothDevice device, SimulatedMeshDevice sim) throws Exception {
        byte[] name = sim.getName().getBytes(StandardCharsets.US_ASCII);
        short proxy = uuid16(BleMeshManager.MESH_PROXY_UUID);
        ByteBuffer b = ByteBuffer.allocate(3 + 4 + 13 + 2 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 3).put((byte) 3).putShort(proxy);
        b.put((byte) 12).put((byte) 0x16).putShort(proxy).put((byte) 0).putLong(sim.getUuid().getMostSignificantBits());
        b.put((byte) (1 + name.length)).put((byte) 9).put(name);
        heard(device, b.array());
    }

    /** Hands an advertisement (its AD structures) from the device to every running scan, as the radio would. */
    public static void heard(BluetoothDevice device, byte[] advertisement) throws Exception {
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        ScanResult result = new ScanResult(device, (ScanRecord) parse.invoke(null, (Object) advertisement), -50, System.nanoTime());
        for (ScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Whether the app scans now. */
    public static boolean scanning() {
        return !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    /** A characteristic with these properties that notifies, with the descriptor (CCCD) that turns its notifications on. */
    public static BluetoothGattCharacteristic notifying(UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ? BluetoothGattCharacteristic.PERMISSION_WRITE : BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /**
     * The shadow GATT's events handed on to the app later on the main looper, as a radio's would: the connection, the
     * services, the MTU (at most the device's) and descriptor writes; the device's own side adds reads and writes.
     */
    public static class ToApp extends BluetoothGattCallback {
        protected final BluetoothGattCallback app;
        protected final Handler main = new Handler(Looper.getMainLooper());
        private final int mtu;

        public ToApp(BluetoothGattCallback app, int mtu) {
            this.app = app;
            this.mtu = mtu;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            main.post(() -> app.onConnectionStateChange(g, status, state));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int asked, int status) {
            int agreed = Math.min(asked, mtu);
            main.post(() -> app.onMtuChanged(g, agreed, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> app.onDescriptorWrite(g, descriptor, status));
        }
    }

    /** The device drops the phone's last GATT link to it, as one out of the phone's reach does. */
    public static void dropLink(SimulatedMeshDevice sim) {
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sim.getAddress())).getBluetoothGatts();
        shadowOf(gatts.get(gatts.size() - 1)).notifyDisconnection(sim.getAddress());
    }
}
