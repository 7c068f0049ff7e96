package com.talraren.p406;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.talraren.p406.ble.GatewayBleMeshManager;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.devices.MeshLink;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.stubs.device.SimulatedGateway;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * The radio between the app and a SimulatedGateway: the gateway's advertisement goes to the running scans, and
 * the shadow GATT of its BluetoothDevice serves the RxTx and mesh proxy services, hands each write on the RxTx
 * characteristic to the gateway and notifies its answers. Every GATT event reaches the app later on the main
 * looper, as a radio's would.
 */
public final class GatewayLink {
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
        MeshLink.heard(device, b.array());
    }

    /** The first mesh network key the screen's scanner view model holds, as the gateway got it when it was provisioned. */
    static byte[] networkKey(Object screen) throws Exception {
        Class<?> type = screen.getClass();
        while (java.util.Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals("scannerViewModel"))) type = type.getSuperclass();
        Field field = type.getDeclaredField("scannerViewModel");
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
        provisioningService(shadow, gateway);
        shadow.allowCharacteristicNotification(tx);
        shadow.allowCharacteristicNotification(proxyOut);
        shadow.setGattCallback(new MeshLink.ToApp(app, SimulatedGateway.MTU) {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                List<byte[]> answers = c == rx ? gateway.receive(c.getValue()) : List.of();
                main.post(() -> {
                    app.onCharacteristicWrite(g, c, status);
                    for (byte[] answer : answers) app.onCharacteristicChanged(g, tx, answer);
                });
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(gateway.getAddress()));
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        return MeshLink.notifying(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    /** Once the scan screen scans, the gateway (which knows the mesh network key the screen holds) advertises and is found. */
    static void findOn(androidx.fragment.app.FragmentActivity activity, SimulatedGateway gateway, Class<?> scanScreen) throws Exception {
        BluetoothDevice device = attach(gateway);
        Screen.waitWithClock(() -> scanScreen.isInstance(Screen.current(activity)) && MeshLink.scanning(), "the gateway scan");
        gateway.setNetworkKey(networkKey(Screen.current(activity)));
        advertise(device);
    }

    /** While the gateway's mesh side is unprovisioned it also offers the mesh provisioning service (the PDUs go through the mesh stand-in's bearer). */
    private static void provisioningService(ShadowBluetoothGatt shadow, SimulatedGateway gateway) {
        com.talraren.stubs.device.SimulatedMeshDevice mesh = com.talraren.stubs.device.SimulatedDevices.find(gateway.getAddress());
        if (mesh == null || mesh.isProvisioned()) return;
        BluetoothGattService provisioning = new BluetoothGattService(GatewayBleMeshManager.MESH_PROVISIONING_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic out = notifying(UUID.fromString("00002ADC-0000-1000-8000-00805F9B34FB"));
        provisioning.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002ADB-0000-1000-8000-00805F9B34FB"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        provisioning.addCharacteristic(out);
        shadow.addDiscoverableService(provisioning);
        shadow.allowCharacteristicNotification(out);
    }

    /**
     * From a screen with a close or back button (or home): home, the gateway tile, and the installation of this
     * gateway (its mesh side unprovisioned till then) without Wi-Fi, which ends at home with no error dialog left.
     */
    public static void install(androidx.fragment.app.FragmentActivity activity, SimulatedGateway gateway) throws Exception {
        Screen.openTile(activity, com.talraren.p406.wizard.generic.ItemType.GATEWAY);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.GatewayFirstStepFragment, "the first install step");
        android.view.View start = Screen.current(activity).requireView().findViewById(R.id.btn_start_configuration);
        Screen.waitWithClock(start::isShown, "the start button");
        start.performClick();
        installFromScan(activity, gateway);
    }

    /**
     * From the install's scan (where the first step's start and a substitution's confirmation lead): this gateway,
     * fresh from the box, installed without Wi-Fi, which ends at home with no error dialog left.
     */
    static void installFromScan(androidx.fragment.app.FragmentActivity activity, SimulatedGateway gateway) throws Exception {
        com.talraren.stubs.device.SimulatedMeshDevice meshSide = gateway.unprovisioned(DeviceType.Gateway.getValue());
        BluetoothDevice device = attach(gateway);
        Screen.clockUntil(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.GatewayWifiConfigurationFragment,
                () -> { if (!meshSide.isProvisioned()) MeshLink.advertise(device, meshSide); return null; }, "the gateway provisioned");
        android.view.View noWifi = Screen.current(activity).requireView().findViewById(R.id.btn_proceed_without_wifi);
        Screen.waitWithClock(noWifi::isShown, "the no Wi-Fi button");
        noWifi.performClick();
        // The databases' push, till the gateway's reboot, at real time's pace: the app paces it with RxJava delays against timeouts on the looper's clock.
        int reboots = gateway.getReboots();
        MeshDevices.inRealTime(activity, () -> {}, () -> gateway.getReboots() > reboots, "the gateway's reboot after the databases");
        Screen.clockUntil(() -> Screen.current(activity) instanceof com.talraren.p406.home.HomeFragment, () -> null, "home after the configuration");
        Screen.noErrorDialogLeft(activity, "over home");
    }

    /** From home, the verify-plant tile, till the screen shows which checks it offers. */
    static com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel openVerifyPlant(androidx.fragment.app.FragmentActivity activity) throws Exception {
        Screen.openTile(activity, com.talraren.p406.wizard.generic.ItemType.VERIFY_PLANT);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.verifyplant.VerifyPlantFragment, "the verify plant screen");
        com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel model = new androidx.lifecycle.ViewModelProvider(Screen.current(activity))
                .get(com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel.class);
        Screen.waitWithClock(() -> model.getMeshEnabled().getValue() != null && model.getPlantVerified().getValue() != null, "the verification state");
        return model;
    }

    /** From a screen with a close or back button: home, its menu (Options), whose close opens the plant in use again (rebuilt from its backups), home. */
    static void switchPlantAgain(androidx.fragment.app.FragmentActivity activity) throws Exception {
        Screen.home(activity);
        Screen.current(activity).requireView().findViewById(R.id.appCompatImageButton).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.home.OptionsFragment, "the options");
        android.view.View close = Screen.current(activity).requireView().findViewById(R.id.btn_close);
        Screen.waitWithClock(() -> close.isShown() && close.isEnabled(), "the close button");
        close.performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.home.HomeFragment, "home after the switch");
    }

    /** From a screen with a close or back button (or home): home, then its gateway tile, to the installed gateway's menu. */
    static com.talraren.p406.databinding.GatewayStartFragmentBinding openMenu(androidx.fragment.app.FragmentActivity activity) throws Exception {
        Screen.openTile(activity, com.talraren.p406.wizard.generic.ItemType.GATEWAY);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.GatewayStartFragment, "the gateway start");
        com.talraren.p406.databinding.GatewayStartFragmentBinding menu = androidx.databinding.DataBindingUtil.getBinding(Screen.current(activity).requireView());
        Screen.waitWithClock(() -> menu.layout.getVisibility() == android.view.View.VISIBLE && menu.updateGwButton.isShown() && menu.updateGwButton.isEnabled(), "the gateway menu");
        return menu;
    }
}
