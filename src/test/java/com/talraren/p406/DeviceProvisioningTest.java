package com.talraren.p406;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice;
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerRepository;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshRequest;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.utils.Constants;
import com.talraren.stubs.cloud.CloudServer;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/** A new device is found, provisioned into the plant's mesh network, and answers a GET with what a SET stored. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProvisioningTest {
    private static final String PLANT = "plant-1";
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
    }

    @After
    public void stop() {
        cloud.stop();
        SimulatedDevices.clear();
    }

    /** The advertisement of the unprovisioned device: flags, provisioning service, its service data, its name. */
    private static ScanResult advertisement(BluetoothDevice device, SimulatedMeshDevice sim) throws Exception {
        byte[] data = sim.getServiceData(), name = sim.getName().getBytes(StandardCharsets.US_ASCII);
        short service = (short) (BleMeshManager.MESH_PROVISIONING_UUID.getMostSignificantBits() >>> 32);
        ByteBuffer b = ByteBuffer.allocate(13 + data.length + name.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 3).put((byte) 3).putShort(service);
        b.put((byte) (3 + data.length)).put((byte) 0x16).putShort(service).put(data);
        b.put((byte) (1 + name.length)).put((byte) 9).put(name);
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return new ScanResult(device, (ScanRecord) parse.invoke(null, (Object) b.array()), -50, 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void provisionsADeviceThatKeepsWhatItIsSet() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Application app = controller.get().getApplication();
            new PreferencesRepository(app).setCurrentSelectedPlantUid(PLANT);
            VendorMessageManager messages = new VendorMessageManager(app);
            MeshProvisionerViewModel mesh = messages.getMeshViewModel();
            NrfMeshRepository repo = mesh.getNrfMeshRepository();
            ScannerRepository scanner = messages.getScannerViewModel().getScannerRepository();
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            BluetoothDevice bt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sim.getAddress());

            scanner.getScannerState().startScanning();
            scanner.startScan(BleMeshManager.MESH_PROVISIONING_UUID);
            Field callback = ScannerRepository.class.getDeclaredField("mScanCallback");
            callback.setAccessible(true);
            ((ScanCallback) callback.get(scanner)).onScanResult(1, advertisement(bt, sim));
            ExtendedBluetoothDevice found = scanner.getScannerState().getDevices().get(0);
            assertEquals(sim.getName(), found.getName());
            scanner.stopScan();
            scanner.getScannerState().stopScanning();

            // Nothing answers GATT here: the test reports the link events the radio would.
            mesh.connect(app, found, false);
            repo.onDeviceConnected(bt);
            repo.onDeviceReady(bt);
            UUID uuid = repo.identifyNodeAndGetUUID(found);
            assertEquals(sim.getUuid(), uuid);
            idle(100);
            mesh.getMeshManagerApi().startProvisioning(mesh.getUnProvisionedMeshNode().getValue());
            idle(1200);
            repo.onDeviceDisconnected(bt);
            repo.onDeviceReady(bt);
            idle(5000);
            ProvisionedMeshNode node = mesh.getProvisionedMeshNode().getValue();
            assertNotNull(node);
            assertTrue(sim.isProvisioned());
            assertEquals(sim.getUnicastAddress(), node.getUnicastAddress());
            assertTrue(repo.isAppKeyAddCompleted());
            assertFalse(mesh.getMeshManagerApi().getMeshNetwork().getNode(node.getUnicastAddress()).getAddedAppKeyIndexes().isEmpty());

            byte[] plant = PLANT.getBytes(StandardCharsets.UTF_8);
            byte[] value = ByteBuffer.allocate(1 + plant.length).put(Constants.BYTE_FILLER).put(plant).array();
            List<Object> results = new ArrayList<>();
            messages.setRequestParameter(node.getUnicastAddress(),
                    new VendorMessageViewModel.ParameterValue(Constants.PLANT_UID_PID, value), true,
                    r -> { results.add(r); return Unit.INSTANCE; });
            Screen.waitFor(() -> results.size() == 1, "the SET status");
            assertTrue(String.valueOf(results.get(0)), String.valueOf(results.get(0)).startsWith("Success"));

            ArrayList<byte[]> pids = new ArrayList<>(List.of(Constants.PLANT_UID_PID));
            MeshRequest get = messages.getRequest(node.getUnicastAddress(), pids, Constants.GET_OP_CODE);
            RawByteResponse response = new RawByteResponse();
            response.setPids(pids);
            get.setResponse(response);
            get.setCallback(r -> { results.add(r); return Unit.INSTANCE; });
            messages.sendRequest(get, true);
            Screen.waitFor(() -> results.size() == 2, "the GET status");
            assertArrayEquals(plant, response.getValue());
        }
    }
}
