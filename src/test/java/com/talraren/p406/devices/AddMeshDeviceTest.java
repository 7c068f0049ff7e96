/*
 * Drives the app under Robolectric to log in, create a plant and add a simulated mesh device
 * through MeshDevices.add, then checks the stored device_mesh row against the simulator. The first
 * test follows the device from the wizard into DeviceRepository and then to the provisioned node
 * through VendorMessageManager: a SET of one parameter, then a GET whose RawByteResponse must
 * return the stored value. The second test adds one device, walks the add screens again and types
 * the same name with a doubled space, expecting the name screen's error and still one row.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshRequest;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.devices.DevicesCollocationFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.DevicesNameFragment;
import com.talraren.p406.wizard.devices.DevicesSearchFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesCollocationItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/**
 * The installer adds a new relay to the plant (devices, "+", position, name, scan, firmware check, use, configuration): the device
 * joins the plant's mesh network, the app keeps it in device_mesh, and it answers a vendor GET with what a SET stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMeshDeviceTest {
    /**
     * JUnit runs this rule around each test method.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void addsARelayToThePlant() throws Exception {
        // setup() takes the activity through its lifecycle up to visible, so its fragments can be
        // driven at once; try-with-resources closes the controller after the assertions.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // createPlant returns the plant id, which the stored row must carry in id_plant.
            String plant = Screen.createPlant(activity, "Casa Mare");
            // The simulator is registered before the wizard scans, and its firmware revision is
            // set before the firmware check reads it into software_version.
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            sim.setFirmwareRevision("2.1.7");

            MeshDevices.add(activity, sim, "Luce cucina");

            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // A single add must leave exactly one row; a second row would mean the wizard saved
            // the device twice.
            List<DeviceMesh> rows = Screen.off(devices::getMeshDevicesSync);
            assertEquals(1, rows.size());
            DeviceMesh row = rows.get(0);
            assertEquals("Luce cucina", row.getName());
            assertEquals(DeviceType.Relay, row.getType());
            assertEquals(ApplicationType.Light_Switch, row.getApptype());
            // The firmware check read the version and serial from the device.
            assertEquals("2.1.7", row.getSoftware_version());
            // The row's udid holds the serial number the simulator reports.
            assertEquals(sim.getSerialNumber(), row.getUdid());
            assertEquals(plant, row.getId_plant());
            assertTrue(sim.isProvisioned());
            // The unicast address stored in the row is the one used to find the node in the mesh
            // network.
            assertEquals(sim.getUnicastAddress(), row.getUnicast_address());

            // The app's vendor messages reach the configured device: a SET, then a GET of what it stored.
            VendorMessageManager messages = new VendorMessageManager(activity.getApplication());
            // Looking the node up by the row's address ties the database to the mesh network
            // state; null would mean the network does not know the device.
            ProvisionedMeshNode node = messages.getMeshViewModel().getMeshManagerApi().getMeshNetwork().getNode(row.getUnicast_address());
            assertNotNull(node);
            // The configuration step must have added at least one app key to the node before
            // vendor messages are sent to it.
            assertFalse(node.getAddedAppKeyIndexes().isEmpty());
            // A filler byte followed by 7 is written; the GET below expects only {7} back, so the
            // filler is not part of the stored value.
            byte[] value = {Constants.BYTE_FILLER, 7};
            List<Object> results = new ArrayList<>();
            // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE; it
            // appends each status to results, which the waits count.
            messages.setRequestParameter(node.getUnicastAddress(),
                    new VendorMessageViewModel.ParameterValue(Constants.PLANT_UID_PID, value), true,
                    r -> { results.add(r); return Unit.INSTANCE; });
            Screen.waitFor(() -> results.size() == 1, "the SET status");
            // The result itself is the assertion message, so a failure shows the status text.
            assertTrue(String.valueOf(results.get(0)), String.valueOf(results.get(0)).startsWith("Success"));
            // The same PID list goes to the request and to the response, which needs it to read
            // the reply.
            ArrayList<byte[]> pids = new ArrayList<>(List.of(Constants.PLANT_UID_PID));
            MeshRequest get = messages.getRequest(node.getUnicastAddress(), pids, Constants.GET_OP_CODE);
            RawByteResponse response = new RawByteResponse();
            response.setPids(pids);
            // Response and callback are attached before sendRequest; the callback's append brings
            // results to two, which is what the wait counts.
            get.setResponse(response);
            get.setCallback(r -> { results.add(r); return Unit.INSTANCE; });
            messages.sendRequest(get, true);
            Screen.waitFor(() -> results.size() == 2, "the GET status");
            // The GET returns the 7 written by the SET, without the filler byte.
            assertArrayEquals(new byte[]{7}, response.getValue());
        }
    }

    @Test
    public void refusesAnExistingNameTypedWithMoreSpaces() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // The first device is added under the exact name that is retyped below.
            MeshDevices.add(activity, SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01"), "Luce cucina");

            // A second device named as the first, with two spaces inside: the name screen says the name is taken.
            Screen.openTile(activity, ItemType.DEVICE_MESH);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list");
            // The list item of type ADD_DEVICE is the "+" entry that starts the add screens.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesCollocationFragment, "the position screen");
            // Choosing the PLANT item as position leads on to the name screen.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesCollocationItemViewModel item) -> item.getItemType() == ItemType.PLANT);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesNameFragment.class) != null, "the name screen");
            DevicesNameFragment name = Screen.shown(activity, DevicesNameFragment.class);
            // Two spaces between the words: the app must still treat this as the existing name.
            MeshDevices.find(name.requireView(), EditText.class).setText("Luce  cucina");
            View next = name.requireView().findViewById(R.id.btn_next);
            // The next button is clicked only once it is shown.
            Screen.waitWithClock(next::isShown, "the next button");
            next.performClick();
            String taken = activity.getString(R.string.error_generic_device_name_existed);
            TextView error = name.requireView().findViewById(R.id.et_error);
            // The wait ends on either outcome, so a search screen opening by mistake ends it too
            // and the assertions fail with a clear cause instead of a timeout.
            Screen.waitWithClock(() -> taken.contentEquals(error.getText())
                    || Screen.shown(activity, DevicesSearchFragment.class) != null, "the name checked");
            assertNull(Screen.shown(activity, DevicesSearchFragment.class));
            assertTrue(error.isShown());
            // The refused name leaves the database with the first device only.
            assertEquals(1, Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).size());
        }
    }
}
