/*
 * Tests two plant verification jobs that go through the gateway. Each test logs in, creates a
 * plant, and marks it as set up with a gateway row through gatewayConfigured. It then opens the
 * verify-plant screen once the mesh check is offered and lets GatewayLink.findOn bring the
 * simulated gateway into the scan. The node test seeds two relays, makes only one reachable on the
 * simulated mesh, and checks the result list and the stored meshVerified flag. The cloud test
 * seeds matching Wi-Fi on both sides and checks plantVerified and the configuration step.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.gatt.model.WifiConfDoc;
import com.talraren.p406.cloud.jsonmodel.DbToObjectExtensionKt;
import com.talraren.p406.cloud.jsonmodel.Step;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.model.entities.WifiConf;
import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.ConfigurationStepsRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.GatewayRepository;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.data.repository.WifiConfRepository;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel;
import com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel;
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudFragment;
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudResultFragment;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeFragment;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultFragment;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultViewModel;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedGateway;
import com.talraren.stubs.device.SimulatedMeshDevice;

import no.nordicsemi.android.mesh.MeshManagerApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.util.stream.Collectors;

/** The plant verification jobs that ask the gateway: wireless node reachability and gateway to cloud. */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest {
    /**
     * Shared by the gateway row and the simulated gateway, so the stored row and the simulated
     * device use the same id.
     */
    private static final String DUID = "gw-0001";
    @Rule
    public final Screen.App host = new Screen.App();
    private final SimulatedGateway gateway = new SimulatedGateway(DUID, "P406-GW", "AA:BB:CC:DD:EE:10", 392);

    /** The plant as the gateway configuration left it: set up (status), with its gateway. */
    private static Gateway gatewayConfigured(Application app, String uid) throws Exception {
        // Returns the inserted Gateway; the node test needs it to build the gateway's mesh backup.
        return Screen.off(() -> {
            PlantRepository plants = new PlantRepository(app);
            Plant plant = plants.getPlantFromIdSync(uid);
            plant.setStatus(true);
            plants.update(plant);
            Gateway gw = new Gateway(DUID, "Gateway", "P406-GW", "392", "1", uid + "_01", null, null, uid);
            new GatewayRepository(app, false).insertGateway(gw);
            return gw;
        });
    }

    /** Opens the verification from home's tile, once its mesh check is offered. */
    private static VerifyPlantFragmentBinding openVerifyPlant(MainActivity activity) throws Exception {
        VerifyPlantViewModel model = GatewayLink.openVerifyPlant(activity);
        // GatewayLink.openVerifyPlant only waits for the state to be known. This also waits for
        // meshEnabled to be TRUE, so the node row can be tapped.
        Screen.waitWithClock(() -> Boolean.TRUE.equals(model.getMeshEnabled().getValue()), "the mesh check offered");
        return DataBindingUtil.getBinding(Screen.current(activity).requireView());
    }

    /** A simulated device that a provisioner has given this unicast address. */
    private static void provisionedDevice(String address, int unicast) {
        SimulatedMeshDevice d = SimulatedDevices.add("1888_593", address);
        // The buffer size, 2+16+16+2+4+2+16 = 58 bytes, equals what the puts write, so array()
        // returns exactly the message. In order it holds two type bytes, the device UUID as two
        // longs, 16 zero bytes, a zero short, a zero int, the unicast address as a short and 16
        // more zero bytes.
        SimulatedDevices.transmit(ByteBuffer.allocate(2 + 16 + 16 + 2 + 4 + 2 + 16)
                .put((byte) MeshManagerApi.PROVISIONING).put((byte) MeshManagerApi.DATA)
                .putLong(d.getUuid().getMostSignificantBits()).putLong(d.getUuid().getLeastSignificantBits())
                .put(new byte[16]).putShort((short) 0).putInt(0).putShort((short) unicast).put(new byte[16]).array());
    }

    @Test
    public void verifiesWhichWirelessNodesTheGatewayReaches() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            Gateway gw = gatewayConfigured(app, uid);
            // Two relays in the plant; only the first answers on the mesh. The gateway holds the mesh database the app built.
            Screen.off(() -> {
                // Ambient 900 holds both relays, and their DeviceMesh rows refer to it.
                new AmbientRepository(app, false).insert(new Ambient(900, uid, "Cucina", 0L, false, 900));
                DeviceRepository devices = new DeviceRepository(app);
                // Luce gets unicast 0x10, the address provisionedDevice gives the single simulated
                // device below; Pompa's 0x20 has no device.
                devices.insertMeshSync(new DeviceMesh("u1", "Luce", DeviceType.Relay, "k1", 0x10, ApplicationType.Light_Switch, "1", "1", true, 900, uid, null, false), false);
                devices.insertMeshSync(new DeviceMesh("u2", "Pompa", DeviceType.Relay, "k2", 0x20, ApplicationType.Light_Switch, "1", "1", true, 900, uid, null, false), false);
                Plant plant = new PlantRepository(app).getPlantFromIdSync(uid);
                // The gateway's DBMESH file is the app's own mesh backup of these rows, built with
                // the gateway returned by gatewayConfigured.
                gateway.putFile(SimulatedGateway.DBMESH, new Gson().toJson(
                        DbToObjectExtensionKt.toBackupDbMesh(devices.getDeviceMeshForBackup(), new PreferencesRepository(app), plant, gw)));
                return null;
            });
            // Only 0x10 gets a simulated device, so only Luce can answer.
            provisionedDevice("AA:BB:CC:DD:EE:01", 0x10);

            openVerifyPlant(activity).rlVerifyNode.performClick();
            GatewayLink.findOn(activity, gateway, VerifyWirelessNodeFragment.class);

            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyWirelessNodeResultFragment, "the node result screen");
            VerifyWirelessNodeResultViewModel result = new ViewModelProvider(Screen.current(activity)).get(VerifyWirelessNodeResultViewModel.class);
            Screen.waitWithClock(() -> result.getDevices().getValue() != null, "the node list");
            // Names of the items in error, joined with commas. With Luce answering and Pompa not,
            // the result is exactly "Pompa"; a second failing node would add ",Luce".
            String inError = result.getDevices().getValue().stream().filter(DevicesListVerifyItemViewModel::isError)
                    .map(DevicesListVerifyItemViewModel::getName).collect(Collectors.joining(","));
            assertEquals("the node the gateway cannot reach", "Pompa", inError);
            // The retry offer is detected through hasError turning TRUE.
            Screen.waitWithClock(() -> Boolean.TRUE.equals(result.getHasError().getValue()), "the retry offer");
            // The failed node check must leave meshVerified FALSE in the stored plant.
            assertEquals(Boolean.FALSE, Screen.off(() -> new PlantRepository(app).getPlantFromIdSync(uid).getMeshVerified()));
            assertTrue(gateway.getRefused().toString(), gateway.getRefused().isEmpty());
        }
    }

    @Test
    public void verifiesTheGatewayReachesTheCloud() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            gatewayConfigured(app, uid);
            // Wi-Fi was set up on the gateway earlier: the app keeps it, the gateway joined it.
            Screen.off(() -> new WifiConfRepository(app, false).insert(new WifiConf("CasaNet", "segreta", uid)));
            gateway.putFile(SimulatedGateway.WIFICONFDOC, new Gson().toJson(new WifiConfDoc("CasaNet", "segreta")));
            gateway.addWifiNetwork("CasaNet", "segreta");

            openVerifyPlant(activity).rlVerifyCloud.performClick();
            GatewayLink.findOn(activity, gateway, VerifyTalrarenCloudFragment.class);

            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyTalrarenCloudResultFragment, "the cloud result screen");
            // A successful check stores plantVerified TRUE and moves the configuration step to
            // TEST_CONN_ESEGUITO.
            assertEquals(Boolean.TRUE, Screen.off(() -> new PlantRepository(app).getPlantFromIdSync(uid).getPlantVerified()));
            assertEquals(Step.TEST_CONN_ESEGUITO, Screen.off(() -> new ConfigurationStepsRepository(app).getConfigurationStepsForPlant().getStep()));
            assertTrue(gateway.getRefused().toString(), gateway.getRefused().isEmpty());
        }
    }
}
