/*
 * Drives the group screens of MainActivity under Robolectric against a simulated relay and remote,
 * then checks what the repositories and the simulated devices hold. plantWithRelayAndRemote
 * creates the plant and fills the two device fields, so tests call it before the helpers that need
 * those devices. The helpers chain: openGroups reaches the groups list, startGroup reaches the
 * name screen, and createGroup goes on through the application type, actuators, warning and
 * controllers. Each group change ends in proxyUntil with a simulated proxy. The test then reads
 * the group row and checks element 0's subscriptions on the OnOff server model and its publication
 * on the OnOff client model.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RemoteBehaviourResponse;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.Group;
import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.GroupsRepository;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.groups.actuators.GroupActuatorsFragment;
import com.talraren.p406.wizard.groups.application_type.GroupAppTypeFragment;
import com.talraren.p406.wizard.groups.debug_details.GroupDebugDetailsFragment;
import com.talraren.p406.wizard.groups.details.GroupDetailsFragment;
import com.talraren.p406.wizard.groups.iot_controllers.GroupControllersFragment;
import com.talraren.p406.wizard.groups.list.GroupsListFragment;
import com.talraren.p406.wizard.groups.name.GroupNameFragment;
import com.talraren.p406.wizard.groups.position.GroupPositionFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import no.nordicsemi.android.mesh.MeshNetwork;

/**
 * The installer makes a light group of a relay (it subscribes to the group) and a remote controller (it
 * publishes to it) through the groups screens: the group is kept in plant_groups and the devices hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * These are the Bluetooth mesh Generic OnOff Server and Generic OnOff Client model ids, used
     * to read the subscriptions and publications on the simulators.
     */
    private static final int ON_OFF_SERVER = 0x1000, ON_OFF_CLIENT = 0x1001;
    /**
     * The host rule is set up around each test. Its cloud field lets the first test check the
     * plant's backup.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    /** Waits for the toolbar button of the screen to show, then presses it. */
    private static void press(MainActivity activity, int button) throws InterruptedException {
        // The confirm button stays hidden while a screen's input is refused, as the name checks
        // below show, so the wait needs the button shown and not just present.
        Screen.waitWithClock(() -> Screen.current(activity).requireView().findViewById(button).isShown(), "the toolbar button");
        MeshDevices.clickToolbar(Screen.current(activity), button);
    }

    /** From the devices list: home, then the groups tile. */
    private static void openGroups(MainActivity activity) throws Exception {
        MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close, R.id.btn_back, R.id.btn_exit);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        // The home tile is picked by item type and not by its label, so the step keeps working if
        // the tile's text changes.
        MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                (HomePageItemModel item) -> item.getItemType() == ItemType.GROUPS);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupsListFragment, "the groups list");
    }

    /** From the groups list: "+", the plant, the name, lights; up to the name screen. */
    private static void startGroup(MainActivity activity, String name) throws Exception {
        // The add button is found by its localized label, taken from the app's own string
        // resources.
        Screen.tap(activity.getString(R.string.add_label));
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupPositionFragment, "the group position");
        // The group's position is the plant, tapped by name, so startGroup only works in a plant
        // named "Casa Gruppi", as every test here creates.
        Screen.tap("Casa Gruppi");
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupNameFragment, "the group name");
        // Confirm is left unpressed, so callers can check how the name screen treats the name
        // before going on.
        Screen.type(name);
    }

    /** From the groups list, a light group of the actuator and (when not null) the controller, back to the list. */
    private static void createGroup(MainActivity activity, SimulatedMeshDevice proxy, String name, String actuator, String controller) throws Exception {
        startGroup(activity, name);
        // Each press waits for the toolbar button to show. A name the screen refuses would fail
        // here with the toolbar-button label.
        press(activity, R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupAppTypeFragment, "the application type");
        Screen.tap(activity.getString(R.string.light_switch));
        // Choosing relays with IoT commands leads on to the actuators screen and then the
        // controllers screen.
        Screen.tap(activity.getString(R.string.group_app_type_rele_and_iot_commands));
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupActuatorsFragment, "the actuators");
        Screen.tap(actuator);
        // With a single actuator chosen, confirming raises the one-actuator warning that is
        // accepted next.
        press(activity, R.id.btn_confirm);
        Screen.tap(activity.getString(R.string.btn_proceed)); // the warning about a group of one actuator
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupControllersFragment, "the controllers");
        // With null, no controller is tapped and the group holds the actuator only.
        if (controller != null) Screen.tap(controller);
        press(activity, R.id.btn_confirm);
        // The configuration connects to a proxy node of the plant, then sets the group on each device.
        MeshDevices.proxyUntil(activity, proxy, () -> Screen.current(activity) instanceof GroupsListFragment, "the groups list after the configuration");
    }

    /**
     * Filled by plantWithRelayAndRemote and null until it runs. JUnit builds a new test instance
     * for each method, so nothing carries over between tests.
     */
    private SimulatedMeshDevice relaySim, remoteSim;

    /** After login: the plant, then a relay as a light switch and a remote as its light command, added through the screens; returns the plant's uid. */
    private String plantWithRelayAndRemote(MainActivity activity) throws Exception {
        // The uid returned here is what the group rows and the gaddr blacklist are keyed by.
        String plant = Screen.createPlant(activity, "Casa Gruppi");
        relaySim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
        // The two simulators need distinct addresses, because the app tells the devices apart by
        // them during the adding steps.
        remoteSim = SimulatedDevices.add("1888_591", "AA:BB:CC:DD:EE:02");
        // The use chosen at adding matters later: only Light_Switch devices are offered as
        // actuators for a light group.
        MeshDevices.add(activity, relaySim, "Luce sala", ApplicationType.Light_Switch);
        MeshDevices.add(activity, remoteSim, "Telecomando", ApplicationType.Command_Light);
        return plant;
    }

    @Test
    public void createsALightGroupOfARelayAndAController() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = plantWithRelayAndRemote(activity);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The device rows are read before the group is made, for their unicast addresses;
            // making the group is not expected to change those.
            List<DeviceMesh> rows = Screen.off(devices::getMeshDevicesSync);

            openGroups(activity);
            createGroup(activity, relaySim, "Luci sala", "Luce sala", "Telecomando");

            List<Group> saved = Screen.off(new GroupsRepository(activity.getApplication())::getSyncGroups);
            assertEquals(1, saved.size());
            Group group = saved.get(0);
            // The relay and the remote are told apart by device type, since the order of the
            // returned rows is not relied on.
            DeviceMesh relay = rows.stream().filter(d -> d.getType() == DeviceType.Relay).findFirst().get();
            DeviceMesh remote = rows.stream().filter(d -> d.getType() == DeviceType.Remote_Controller).findFirst().get();
            assertEquals("Luci sala", group.getName());
            assertEquals(plant, group.getId_plant());
            assertEquals(ApplicationType.Light_Switch, group.getAppType());
            // Actuators and commands are stored as unicast addresses: the relay's in the actuators
            // and the remote's in the commands.
            assertEquals(List.of(relay.getUnicast_address()), group.getActuators());
            assertEquals(List.of(remote.getUnicast_address()), group.getCommands());
            assertEquals(1, group.getGroupAddresses().size());
            // The group gets exactly one group address, and that address is what the devices and
            // the mesh network are checked against.
            int address = group.getGroupAddresses().get(0);
            // A new VendorMessageManager reaches the app's mesh network, where the group must also
            // exist under the same address.
            MeshNetwork network = new VendorMessageManager(activity.getApplication()).getMeshViewModel().getMeshManagerApi().getMeshNetwork();
            assertNotNull(network.getGroup(address));
            // The relay subscribes its element 0 OnOff server to the group address, so commands
            // sent to the group reach it.
            assertTrue(relaySim.getSubscriptions(0, ON_OFF_SERVER).contains(address));
            // The remote's element 0 OnOff client publishes to the group address, which is what
            // makes it control the group.
            assertEquals(address, remoteSim.getPublication(0, ON_OFF_CLIENT));
            // The backup upload happens asynchronously, so the test waits for it. The null check
            // comes first so that contains is never called on a missing backup.
            Screen.waitWithClock(() -> host.cloud.backup(plant, "common/BLEG/10ab_dbgroups") != null
                    && host.cloud.backup(plant, "common/BLEG/10ab_dbgroups").contains("Luci sala"), "the group in the cloud backup");
        }
    }

    /**
     * The rules the group screens rest on: a name already taken or empty is refused; a device of another application
     * type is not offered as actuator; a deleted group's address is blacklisted and never handed out again.
     */
    @Test
    public void refusesWhatTheScreensCheckAndBlacklistsADeletedGroupAddress() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = plantWithRelayAndRemote(activity);
            openGroups(activity);
            createGroup(activity, relaySim, "Luci sala", "Luce sala", "Telecomando");
            GroupsRepository groups = new GroupsRepository(activity.getApplication());
            // The first group's address is kept, to show later that deleting the group blacklists
            // it and that it is not handed out again.
            int first = Screen.off(groups::getSyncGroups).get(0).getGroupAddresses().get(0);

            // The name differs from "Luci sala" only in case and surrounding spaces and is still
            // refused, so names are compared trimmed and without case.
            startGroup(activity, " luci SALA ");
            // The refusal appears in compose text in upper case, so the expected resource string
            // is upper-cased before the comparison.
            Screen.waitWithClock(() -> Screen.composeTexts().contains(activity.getString(R.string.error_generic_device_name_existed).toUpperCase()),
                    "the name taken message");
            assertFalse(Screen.current(activity).requireView().findViewById(R.id.btn_confirm).isShown());
            Screen.type("");
            // An empty name hides confirm too, without any message being checked.
            assertFalse(Screen.current(activity).requireView().findViewById(R.id.btn_confirm).isShown());
            Screen.type("Luci cucina");
            press(activity, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupAppTypeFragment, "the application type");
            Screen.tap(activity.getString(R.string.light_switch));
            Screen.tap(activity.getString(R.string.group_app_type_rele_and_iot_commands));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupActuatorsFragment, "the actuators");
            // The wait makes sure the list has loaded before asserting that the remote, added as a
            // Command_Light, is missing from the actuators.
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Luce sala"), "the relay among the actuators");
            assertFalse(Screen.composeTexts().contains("Telecomando"));
            Screen.tap("Luce sala");
            press(activity, R.id.btn_confirm);
            Screen.tap(activity.getString(R.string.btn_proceed));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupControllersFragment, "the controllers");
            press(activity, R.id.btn_confirm);
            // The relay serves as the proxy for this second configuration, as it did in
            // createGroup.
            MeshDevices.proxyUntil(activity, relaySim, () -> Screen.current(activity) instanceof GroupsListFragment, "the groups list after the configuration");
            assertEquals(2, Screen.off(groups::getSyncGroups).size());

            // The first group's details, delete, confirm: the devices leave it and its address is blacklisted.
            Screen.tap("Luci sala");
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupDetailsFragment, "the group details");
            // Deleting asks for a confirmation, and the group is only removed once it is
            // confirmed.
            Screen.tap(activity.getString(R.string.group_details_delete));
            Screen.tap(activity.getString(R.string.confirm));
            MeshDevices.proxyUntil(activity, relaySim, () -> Screen.current(activity) instanceof GroupsListFragment, "the groups list after the deletion");
            assertEquals(1, Screen.off(groups::getSyncGroups).size());
            // Deleting the group removes its address from the relay's subscriptions.
            assertFalse(relaySim.getSubscriptions(0, ON_OFF_SERVER).contains(first));
            // A publication of 0 is the unassigned address in Bluetooth mesh, so the remote no
            // longer publishes anywhere.
            assertEquals(0, remoteSim.getPublication(0, ON_OFF_CLIENT));
            // The blacklist is read per plant, and its entries are matched on their gaddr field.
            assertTrue(Screen.off(() -> groups.getGaddrBlacklist(plant)).stream().anyMatch(item -> item.getGaddr() == first));

            createGroup(activity, relaySim, "Luci studio", "Luce sala", "Telecomando");
            List<Group> saved = Screen.off(groups::getSyncGroups);
            assertEquals(2, saved.size());
            // The cast unboxes the stored Integer, so the int overload compares values. Neither
            // saved group may use the blacklisted address.
            for (Group group : saved) assertNotEquals(first, (int) group.getGroupAddresses().get(0));
        }
    }

    /** A name of spaces only is no name: the name screen offers no confirm for it. */
    @Test
    public void refusesAGroupNameOfSpacesOnly() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Gruppi");
            openGroups(activity);
            // Three spaces trim down to nothing, so the screen treats the name as empty and shows
            // no confirm.
            startGroup(activity, "   ");
            assertFalse(Screen.current(activity).requireView().findViewById(R.id.btn_confirm).isShown());
        }
    }

    /** Two rooms of one name (on two floors, say) each hold a relay: the actuators screen offers both. */
    @Test
    public void offersTheActuatorsOfTwoRoomsOfOneName() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = plantWithRelayAndRemote(activity);
            // A second relay is added, giving two Light_Switch relays, one for each of the two
            // rooms.
            SimulatedMeshDevice kitchenSim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:03");
            MeshDevices.add(activity, kitchenSim, "Luce cucina", ApplicationType.Light_Switch);
            AmbientRepository rooms = new AmbientRepository(activity.getApplication());
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Screen.off runs the repository calls and returns the block's result; this block has
            // nothing to return, so it returns null.
            Screen.off(() -> {
                // Room ids start at 901. With the two relays, the first gets room 901 and the
                // second room 902, in the order the rows are returned.
                long room = 901;
                for (DeviceMesh device : devices.getMeshDevicesSync()) {
                    if (device.getType() != DeviceType.Relay) continue;
                    // Each relay gets its own "Bagno" room under the plant's root room, so the two
                    // rooms share a name but not an id.
                    rooms.insert(new Ambient(room, plant, "Bagno", rooms.getRootAmbientForPlant(plant).getId_ambient(), false, room));
                    device.setId_ambient(room++);
                    // The changed room id is written back to the stored device, which the
                    // actuators screen then reads.
                    devices.updateLocalMesh(device);
                }
                return null;
            });

            openGroups(activity);
            startGroup(activity, "Luci bagni");
            press(activity, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupAppTypeFragment, "the application type");
            Screen.tap(activity.getString(R.string.light_switch));
            Screen.tap(activity.getString(R.string.group_app_type_rele_and_iot_commands));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupActuatorsFragment, "the actuators");
            // The test first waits for either relay to show, then requires both. A list that kept
            // only one room per name would fail the asserts.
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Luce sala") || Screen.composeTexts().contains("Luce cucina"), "a relay among the actuators");
            assertTrue(Screen.composeTexts().contains("Luce sala"));
            assertTrue(Screen.composeTexts().contains("Luce cucina"));
        }
    }

    /** From a group's details, its actuators then its controllers change on the devices; an empty selection has no confirm; the edit's screens are left. */
    @Test
    public void changesAGroupsActuatorsAndControllersFromItsDetails() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            plantWithRelayAndRemote(activity);
            SimulatedMeshDevice kitchenSim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:03");
            MeshDevices.add(activity, kitchenSim, "Luce cucina", ApplicationType.Light_Switch);
            openGroups(activity);
            // The group starts with no controller, so the controllers can be added later from its
            // details.
            createGroup(activity, relaySim, "Luci sala", "Luce sala", null);
            GroupsRepository groups = new GroupsRepository(activity.getApplication());
            int address = Screen.off(groups::getSyncGroups).get(0).getGroupAddresses().get(0);

            Screen.tap("Luci sala");
            Screen.tap(activity.getString(R.string.group_details_handle_actuators));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupActuatorsFragment, "the actuators");
            // Tapping the only selected relay deselects it. With no actuator selected, confirm
            // must hide.
            Screen.tap("Luce sala");
            Screen.waitWithClock(() -> !Screen.current(activity).requireView().findViewById(R.id.btn_confirm).isShown(), "no confirm for no actuator");
            Screen.tap("Luce cucina");
            press(activity, R.id.btn_confirm);
            // One actuator again brings up the single-actuator warning, this time during an edit.
            Screen.tap(activity.getString(R.string.btn_proceed));
            // After an edit the flow returns to the group details and not to the list.
            MeshDevices.proxyUntil(activity, relaySim, () -> Screen.current(activity) instanceof GroupDetailsFragment, "the group details after the actuators");
            assertFalse(relaySim.getSubscriptions(0, ON_OFF_SERVER).contains(address));
            // The group keeps its address: only the subscribing relay changes.
            assertTrue(kitchenSim.getSubscriptions(0, ON_OFF_SERVER).contains(address));

            Screen.tap(activity.getString(R.string.group_details_handle_iot_commands));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupControllersFragment, "the controllers");
            Screen.tap("Telecomando");
            press(activity, R.id.btn_confirm);
            MeshDevices.proxyUntil(activity, relaySim, () -> Screen.current(activity) instanceof GroupDetailsFragment, "the group details after the controllers");
            // Adding the remote from the details makes it publish to the unchanged group address.
            assertEquals(address, remoteSim.getPublication(0, ON_OFF_CLIENT));
            Group group = Screen.off(groups::getSyncGroups).get(0);
            // The stored lists are replaced, not appended to. The simulators' unicast addresses
            // match those the app stored for them.
            assertEquals(List.of(kitchenSim.getUnicastAddress()), group.getActuators());
            assertEquals(List.of(remoteSim.getUnicastAddress()), group.getCommands());
            // The saved group's details replace the edit's screens: back goes to the list.
            press(activity, R.id.btn_back);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupsListFragment, "the groups list after the details");
        }
    }

    /** Once a group is saved, the list's close goes home, as when the list was opened from home. */
    @Test
    public void theListsCloseGoesHomeAfterAGroupIsSaved() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            plantWithRelayAndRemote(activity);
            openGroups(activity);
            createGroup(activity, relaySim, "Luci sala", "Luce sala", null);
            // Close from the list returns home, even though the list was last reached at the end
            // of a group configuration.
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        }
    }

    /** A long press on a group in the list opens its debug details: the group address, and each controller's behaviour read from it. */
    @Test
    public void showsTheBehaviourReadFromTheGroupsController() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            plantWithRelayAndRemote(activity);
            openGroups(activity);
            createGroup(activity, relaySim, "Luci sala", "Luce sala", "Telecomando");
            // The group address is taken from the stored row, because the debug screen is expected
            // to show it as a decimal number.
            int address = Screen.off(new GroupsRepository(activity.getApplication())::getSyncGroups).get(0).getGroupAddresses().get(0);

            Screen.longPress("Luci sala");
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupDebugDetailsFragment, "the group's debug details");
            // String.valueOf writes the int in decimal, so this checks the address in that form
            // among the compose texts.
            Screen.waitWithClock(() -> Screen.composeTexts().contains(String.valueOf(address)), "the group address");
            // Only the start of the row is known, so the behaviour text is matched as a prefix
            // further down.
            String behaviour = "Remote Behaviour: " + RemoteBehaviourResponse.RemoteBehaviour.REMOTE_BEHAVIOUR_ACTUATOR.getText();
            // The controllers' rows lie below the addresses and the actuators.
            MeshDevices.proxyUntil(activity, relaySim, () -> {
                // Each poll scrolls the compose list down 2000 before it reads the texts again.
                Screen.scrollComposeDown(2000);
                // startsWith allows text after the behaviour name on the same row.
                return Screen.composeTexts().stream().anyMatch(t -> t.startsWith(behaviour));
            }, "the controller's behaviour");
            // The controller's row gives its name and the unicast address the simulator holds.
            assertTrue(Screen.composeTexts().contains("Name: Telecomando - Address: " + remoteSim.getUnicastAddress()));
        }
    }

    /** With no application key in the network no request can be made, so the controller is listed as unknown. */
    @Test
    public void showsAnUnknownBehaviourWhenNoRequestCanBeMade() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            plantWithRelayAndRemote(activity);
            openGroups(activity);
            createGroup(activity, relaySim, "Luci sala", "Luce sala", "Telecomando");
            // The app keys are cleared only after the group is created, so creating the group
            // itself still works normally.
            new VendorMessageManager(activity.getApplication()).getMeshViewModel().getMeshManagerApi().getMeshNetwork().getAppKeys().clear();

            Screen.longPress("Luci sala");
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GroupDebugDetailsFragment, "the group's debug details");
            GroupDebugDetailsFragment details = (GroupDebugDetailsFragment) Screen.current(activity);
            // The screen fills its behaviour list when a reply or a failure arrives, so the wait
            // runs until the list has an entry.
            MeshDevices.proxyUntil(activity, relaySim, () -> !details.getControllersBehaviour().isEmpty(), "the controller's behaviour");
            // The first entry pairs the remote's unicast address with the unknown behaviour. This
            // is a Kotlin Pair, so equality compares both of its parts.
            assertEquals(new kotlin.Pair<>(remoteSim.getUnicastAddress(), RemoteBehaviourResponse.RemoteBehaviour.REMOTE_BEHAVIOUR_UNKNOWN),
                    details.getControllersBehaviour().get(0));
        }
    }
}
