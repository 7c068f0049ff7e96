/*
 * Drives MainActivity under Robolectric through the wider gateway flows, each against a
 * SimulatedGateway and the fake cloud held by the host rule. The flows are LED colours clicked in
 * the list, re-sync and substitution, firmware upgrade, association of a plant made on another
 * account, first installation, and the errors for a missing gateway or too many devices.
 * plantWithGateway seeds the state an earlier installation leaves. It sets up the local plant,
 * gateway row and conf doc, the gateway's setup and ambient files, and the cloud association, so
 * the re-sync, upgrade and error tests can start from the gateway menu. Each test then clicks
 * through the screens, waiting on each step with Screen.waitWithClock. Most tests end by checking
 * files on the simulated gateway, rows read off the main thread through the repositories, cloud
 * associations, and an empty refused-packet list.
 */
package com.talraren.p406;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import com.talraren.p406.data.model.entities.ConfDoc;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.repository.ConfDocRepository;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.repository.GatewayRepository;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.databinding.GatewayStartFragmentBinding;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.devices.MeshLink;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.utils.Constants;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.gateway.GatewayStartFragment;
import com.talraren.p406.wizard.gateway.GatewayConfirmSubstitutionFragment;
import com.talraren.p406.gwassociation.GatewayAssociationA151Fragment;
import com.talraren.p406.gwassociation.GatewayAssociationA152Fragment;
import com.talraren.p406.gwassociation.GatewayAssociationA153Fragment;
import com.talraren.p406.gwassociation.GatewayAssociationA154Fragment;
import com.talraren.p406.gwassociation.GatewayAssociationA155Fragment;
import androidx.fragment.app.Fragment;
import com.talraren.p406.home.PlantsListFragment;
import com.talraren.p406.databinding.PlantListFragmentBinding;
import com.talraren.p406.cloud.Cloud;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import java.util.UUID;
import static org.robolectric.Shadows.shadowOf;
import com.talraren.p406.wizard.gateway.upgrade.GatewayUpgradeFinalStepFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceFragment;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel;
import com.talraren.p406.wizard.gateway.appearance.GatewaySearchFragment;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The gateway through its screens: installing it, re-sync and substitution, firmware upgrade, association and the LED colours. */
@RunWith(RobolectricTestRunner.class)
public class GatewayUpkeepTest {
    /**
     * One device id links the simulated gateway, the seeded gateway row, the cloud device path and
     * the associatedPlant checks.
     */
    private static final String DUID = "gw-0001";
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * The model string "BLEG" matches the model in the seeded gateway row, in the cloud device
     * record and in the backup path checked after installation.
     */
    private final SimulatedGateway gateway = new SimulatedGateway(DUID, "BLEG", "AA:BB:CC:DD:EE:10", 392);

    @Test
    public void setsEachLedColourItsNameSays() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // Nothing in the code opens the appearance graph; the nav XML puts it inside the gateway graph.
            NavController nav = NavHostFragment.findNavController(Screen.current(activity));
            nav.navigate(R.id.nav_gateway);
            // The search screen is opened directly inside the gateway graph entered on the line
            // before.
            nav.navigate(R.id.gateway_search_fragment);
            GatewayLink.findOn(activity, gateway, GatewaySearchFragment.class);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAppearanceFragment, "the appearance screen");
            GatewayAppearanceFragment screen = (GatewayAppearanceFragment) Screen.current(activity);
            GatewayAppearanceViewModel model = new ViewModelProvider(screen).get(GatewayAppearanceViewModel.class);
            Screen.waitWithClock(() -> Boolean.TRUE.equals(model.isGatewayReady().getValue()), "the gateway link");
            RecyclerView colours = screen.requireView().findViewById(R.id.rv_color);
            // Waiting for all eight rows ensures every position clicked below has a child view to
            // click.
            Screen.waitWithClock(() -> colours.getChildCount() == 8, "the colours");

            // Green, blue, amber, cyan, magenta, yellow as the list shows them (red and white already had their RGB).
            int[] positions = {1, 2, 3, 5, 6, 7};
            byte[][] rgb = {{0, (byte) 255, 0}, {0, 0, (byte) 255}, {(byte) 255, (byte) 191, 0},
                    {0, (byte) 255, (byte) 255}, {(byte) 255, 0, (byte) 255}, {(byte) 255, (byte) 255, 0}};
            for (int i = 0; i < positions.length; i++) {
                // The real row view is clicked, so the list's click handling is exercised rather
                // than a view model call.
                colours.getChildAt(positions[i]).performClick();
                // rgb[i] is copied to a local because the lambda can only capture effectively
                // final variables, and i changes on each pass.
                byte[] expected = rgb[i];
                // Arrays.equals returns false while the colour is still null, so the wait needs no
                // separate null check.
                Screen.waitWithClock(() -> Arrays.equals(expected, gateway.getLedColor()), "LED colour " + positions[i]);
                assertArrayEquals(expected, gateway.getLedColor());
            }
            // The string form of an empty list is "[]", so any refused packet fails the check and
            // is printed.
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }

    /**
     * Logs in and creates the plant through the screens, then leaves it as an earlier gateway installation would:
     * its gateway row, the gateway holding that plant's setup and associated to it on the cloud. Returns the plant's uid.
     */
    private String plantWithGateway(MainActivity activity) throws Exception {
        Application app = activity.getApplication();
        Screen.logIn(activity);
        String uid = Screen.createPlant(activity, "Casa Mare");
        // The work runs inside Screen.off through the repositories' synchronous calls. The lambda
        // returns null because Screen.off expects a value back.
        Screen.off(() -> {
            PlantRepository plants = new PlantRepository(app);
            Plant plant = plants.getPlantFromIdSync(uid);
            // The plant is marked with status true before the gateway exists locally; the re-sync
            // test later checks that status is still true.
            plant.setStatus(true);
            plants.update(plant);
            // The row's device index uid_01 and plant id match the values written into the
            // gateway's setup file below.
            new GatewayRepository(app, false).insertGateway(new Gateway(DUID, "Gateway", "BLEG", "392", "1", uid + "_01", null, null, uid));
            new ConfDocRepository(app, false).insert(new ConfDoc(uid, "1.1", null, null, null, null), false);
            return null;
        });
        // The gateway's own setup names the same plant and device index as the local row, as a
        // gateway already installed in that plant would.
        gateway.putFile(SimulatedGateway.SETUPPARAMS, "{\"plantuid\":\"" + uid + "\",\"plantname\":\"Casa Mare\",\"displayname\":\"Casa Mare\",\"deviceindex\":\"" + uid + "_01\"}");
        // An empty ambient database; the re-sync test later checks it is replaced by the plant's.
        gateway.putFile(SimulatedGateway.DBAMBIENT, "{\"ambients\":[]}");
        // The association is made through the cloud's device endpoint with a separate installer
        // sign-in, before the app is driven.
        Cloud.call(host.cloud, "PUT", "ngvcloud/inst/devices/" + DUID, Cloud.signIn(host.cloud, "installer@example.com"),
                "{\"plantuid\":\"" + uid + "\",\"model\":\"BLEG\",\"displayname\":\"Casa Mare\"}");
        return uid;
    }

    @Test
    public void resyncsThePlantToTheGateway() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            String uid = plantWithGateway(activity);

            // openMenu returns the gateway menu's binding, whose buttons start each maintenance
            // flow.
            GatewayLink.openMenu(activity).updateGwButton.performClick();
            // findOn waits for the given scan screen and lets the gateway be found there; here it
            // is the update flow's second step.
            GatewayLink.findOn(activity, gateway, com.talraren.p406.wizard.gateway.update.GatewaySecondStepFragment.class);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.update.GatewayRxTxConfigurationFragment, "the sync screen");
            // Exactly one reboot is expected once the databases have been written and before the
            // flow returns home.
            Screen.waitWithClock(() -> gateway.getReboots() == 1, "the gateway reboot after the databases");
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "home");
            // The gateway's databases are now the plant's: its root ambient, its (empty) mesh.
            JsonObject ambients = JsonParser.parseString(gateway.getFile(SimulatedGateway.DBAMBIENT)).getAsJsonObject();
            assertEquals(uid, ambients.get("plantuid").getAsString());
            assertEquals("Casa Mare", ambients.getAsJsonArray("ambients").get(0).getAsJsonObject().get("name").getAsString());
            assertEquals(uid, JsonParser.parseString(gateway.getFile(SimulatedGateway.DBMESH)).getAsJsonObject().get("plantuid").getAsString());
            // The plant's status stays true after the re-sync.
            assertEquals(Boolean.TRUE, Screen.off(() -> new PlantRepository(app).getPlantFromIdSync(uid)).getStatus());
            assertEquals("refused packets", "[]", gateway.getRefused().toString());

            // Substituting the gateway confirms, then installs a new gateway fresh from the box in its place.
            GatewayLink.openMenu(activity).substituteGwButton.performClick();
            // The confirmation is found with Screen.shown, not Screen.current, and is then used
            // for its proceed button.
            Screen.waitWithClock(() -> Screen.shown(activity, GatewayConfirmSubstitutionFragment.class) != null, "the substitution confirmation");
            View proceed = Screen.shown(activity, GatewayConfirmSubstitutionFragment.class).requireView().findViewById(R.id.btn_proceed);
            // The click waits until the button is shown, so it is not made while the view is still
            // hidden.
            Screen.waitWithClock(proceed::isShown, "the proceed button");
            proceed.performClick();
            // The install scan is the generic GatewaySecondStepFragment, a different class from
            // the update one used above.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.GatewaySecondStepFragment, "the install scan");
            // The new gateway differs in id and address but shares the model and build of the
            // first.
            SimulatedGateway fresh = new SimulatedGateway("gw-0002", "BLEG", "AA:BB:CC:DD:EE:11", 392);
            GatewayLink.installFromScan(activity, fresh);
            // After substitution the plant's gateway row is the new one, the cloud has moved the
            // plant to gw-0002 and cleared it from the old id, and the new gateway holds the
            // plant's ambient and mesh databases.
            assertEquals("gw-0002", Screen.off(() -> new GatewayRepository(app, false).getPlantGatewaySync()).getDuid());
            assertEquals(uid, host.cloud.associatedPlant("gw-0002"));
            assertEquals(null, host.cloud.associatedPlant(DUID));
            assertEquals(uid, JsonParser.parseString(fresh.getFile(SimulatedGateway.DBAMBIENT)).getAsJsonObject().get("plantuid").getAsString());
            assertEquals(uid, JsonParser.parseString(fresh.getFile(SimulatedGateway.DBMESH)).getAsJsonObject().get("plantuid").getAsString());
        }
    }

    @Test
    public void upgradesTheGatewayFirmware() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            String uid = plantWithGateway(activity);
            // The gateway is on the plant's Wi-Fi and a newer build waits for it.
            gateway.putFile(SimulatedGateway.WIFICONFDOC, "{\"ssid\":\"CasaNet\",\"password\":\"segreta\"}");
            gateway.addWifiNetwork("CasaNet", "segreta");
            gateway.setAvailableBuild(400);

            GatewayLink.openMenu(activity).fwUpgradeGwButton.performClick();
            GatewayLink.findOn(activity, gateway, com.talraren.p406.wizard.gateway.upgrade.GatewaySecondStepFragment.class);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.upgrade.GatewayRxTxConfigurationFragment, "the firmware screen");
            View update = Screen.current(activity).requireView().findViewById(R.id.btn_fw_update);
            // The update button must be both shown and enabled before it is clicked.
            Screen.waitWithClock(() -> update.isShown() && update.isEnabled(), "the firmware update offer");
            assertEquals("the build before", 392, gateway.getBuild());
            update.performClick();

            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayUpgradeFinalStepFragment, "the final upgrade screen");
            // The final screen receives the build the gateway reported before the upgrade, 392,
            // while the gateway itself now reports 400 after a single reboot.
            assertEquals("the build the gateway reported before", 392, Screen.current(activity).requireArguments().getInt("gwFwVersion"));
            assertEquals("the build after", 400, gateway.getBuild());
            assertEquals("the reboot into it", 1, gateway.getReboots());
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }

    @Test
    public void associatesAnExistingGatewayAndItsPlant() throws Exception {
        // A colleague set up the plant and its gateway from another phone; the gateway keeps the plant's setup.
        String colleague = Cloud.signIn(host.cloud, "colleague@example.com");
        // A random uid keeps the plant id fresh for each run.
        String uid = UUID.randomUUID().toString();
        Cloud.call(host.cloud, "POST", "inst/plants", colleague, "{\"plantuid\":\"" + uid + "\",\"plantdisplayname\":\"Villa Rosa\",\"plantsecret\":\"s3greto\",\"timezone\":\"Europe/Rome\",\"planttype\":\"SMART\"}");
        // The gateway's setup carries the same plant uid and secret as the cloud plant posted
        // above.
        gateway.putFile(SimulatedGateway.SETUPPARAMS, "{\"plantuid\":\"" + uid + "\",\"plantname\":\"Villa Rosa\",\"displayname\":\"Villa Rosa\",\"deviceindex\":\"" + uid + "_01\",\"secret\":\"s3greto\"}");
        gateway.setNetworkKey(new byte[16]);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);

            // Association starts from the button on the first screen after login.
            activity.findViewById(R.id.btn_associate).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAssociationA151Fragment, "the first association step");
            View available = Screen.current(activity).requireView().findViewById(R.id.btn_gw_available);
            Screen.waitWithClock(available::isShown, "the gateway-at-hand button");
            available.performClick();
            // Steps A152 and A153 are each waited for, then left with the toolbar's next button;
            // the step's simple name labels the wait.
            for (Class<?> step : new Class<?>[]{GatewayAssociationA152Fragment.class, GatewayAssociationA153Fragment.class}) {
                Screen.waitWithClock(() -> step.isInstance(Screen.current(activity)), step.getSimpleName());
                MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_next);
            }
            // The gateway is attached only after the earlier steps. It is advertised once A154 is
            // current and MeshLink reports a scan in progress.
            BluetoothDevice device = GatewayLink.attach(gateway);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAssociationA154Fragment
                    && MeshLink.scanning(), "the gateway scan");
            GatewayLink.advertise(device);

            // The cloud association must exist before the confirm button is pressed.
            Screen.waitWithClock(() -> uid.equals(host.cloud.associatedPlant(DUID)), "the association on the cloud");
            View confirm = Screen.current(activity).requireView().findViewById(R.id.btn_confirm);
            Screen.waitWithClock(confirm::isShown, "the confirm button");
            confirm.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAssociationA155Fragment, "the association done");
            // The final step is kept in a local so the wait below checks its own view, even if the
            // current fragment changes.
            Fragment done = Screen.current(activity);
            Screen.waitWithClock(() -> done.requireView().findViewById(R.id.btn_confirm).isShown(), "the confirm button");
            MeshDevices.clickToolbar(done, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsListFragment, "the plant list");
            // The plant list is reached through the screen's data binding rather than a view id.
            RecyclerView list = DataBindingUtil.<PlantListFragmentBinding>getBinding(Screen.current(activity).requireView()).plantList;
            Screen.waitWithClock(() -> list.getChildCount() == 1, "the associated plant in the list");
            // The display name stored locally is the one the cloud plant was posted with.
            assertEquals("Villa Rosa", Screen.off(() -> new PlantRepository(activity).getPlantFromIdSync(uid)).getDisplay_name());
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }

    @Test
    public void installsTheGatewayIntoThePlant() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");

            // No gateway yet: the gateway tile starts the installation, without Wi-Fi for now, which ends at home with no error dialog.
            GatewayLink.install(activity, gateway);
            // The gateway is given the fixed public mesh address from Constants.
            assertEquals("the gateway's mesh address", Constants.GW_PUBLIC_ADDRESS, SimulatedDevices.find(gateway.getAddress()).getUnicastAddress());
            // The new gateway row points at the plant and records the hardware version the
            // simulated gateway reports.
            Gateway row = Screen.off(() -> new GatewayRepository(app, false).getGatewayFromDuid(DUID));
            assertEquals(uid, row.getId_plant());
            assertEquals(SimulatedGateway.HARDWARE_VERSION, row.getHardware_version());
            assertEquals(uid, Screen.off(() -> new ConfDocRepository(app, false).getConfDocForPlant()).getId_plant());
            // The cloud, the gateway's setup file and its ambient database all name the new plant;
            // one reboot follows the writes.
            assertEquals(uid, host.cloud.associatedPlant(DUID));
            JsonObject setup = JsonParser.parseString(gateway.getFile(SimulatedGateway.SETUPPARAMS)).getAsJsonObject();
            assertEquals(uid, setup.get("plantuid").getAsString());
            assertEquals(uid, JsonParser.parseString(gateway.getFile(SimulatedGateway.DBAMBIENT)).getAsJsonObject().get("plantuid").getAsString());
            assertEquals(1, gateway.getReboots());
            // The backup holding the conf doc is waited for because it can arrive after the flow
            // has reached home.
            Screen.waitWithClock(() -> host.cloud.backup(uid, "common/BLEG/10ab_confdoc") != null, "the backup with the confdoc");
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }

    /** The message of the error dialog shown now, or null. */
    private static String errorShown(MainActivity activity) {
        // Screen.shown gives null when no such dialog is showing; otherwise the text comes from
        // the dialog's "msg" argument.
        ErrorDialogFragment dialog = Screen.shown(activity, ErrorDialogFragment.class);
        return dialog == null ? null : dialog.requireArguments().getString("msg");
    }

    @Test
    public void reportsAScanFindingNoGatewayAndRefusesOnePastTheDeviceLimit() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            String uid = plantWithGateway(activity);

            // Bluetooth is on but the gateway is out of reach: the re-sync scan gives up and says so.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            GatewayLink.openMenu(activity).updateGwButton.performClick();
            String notFound = activity.getString(R.string.error_bluetooth_not_found);
            // Runs the clock until the not-found message is the dialog's text; the flow stays on
            // the update scan screen.
            Screen.clockUntil(() -> notFound.equals(errorShown(activity)), () -> null, "the gateway-not-found message");
            assertTrue(Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.update.GatewaySecondStepFragment);

            // 65 devices in the plant, one more than a gateway serves: the gateway tile refuses.
            Screen.off(() -> {
                DeviceRepository devices = new DeviceRepository(app);
                // i runs 0 to 64, giving 65 mesh rows with distinct uids u0 to u64 and addresses
                // 0x10 to 0x50, all in the seeded plant.
                for (int i = 0; i < 65; i++) {
                    devices.insertMeshSync(new DeviceMesh("u" + i, "Luce " + i, DeviceType.Relay, "k" + i, 0x10 + i, ApplicationType.Light_Switch,
                            "1", "1", true, 0L, uid, null, false), false);
                }
                return null;
            });
            // The not-found dialog is closed first, so the gateway menu is current again before
            // the tile is opened.
            Screen.shown(activity, ErrorDialogFragment.class).requireView().findViewById(R.id.btn_close).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayStartFragment, "the gateway menu");
            Screen.openTile(activity, ItemType.GATEWAY);
            String tooMany = activity.getString(R.string.err_mesh_total_unsupported);
            Screen.waitWithClock(() -> tooMany.equals(errorShown(activity)), "the device limit message");
            // The refused install leaves the app on home rather than entering the gateway flow.
            assertTrue(Screen.current(activity) instanceof HomeFragment);
        }
    }
}
