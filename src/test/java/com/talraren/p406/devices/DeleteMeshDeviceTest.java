/*
 * Checks, on Robolectric, that deleting a mesh device from its detail screen resets the simulated
 * node, removes it from the mesh network and drops its stored row. A second test checks the
 * reverse case. The node is out of reach when the reset is sent, and the installer backs out of
 * the delete screen. Once back in reach, the node is still provisioned and its row is still
 * stored, because the left screen does not resend the reset. Both tests build the same setup:
 * login, a plant, one relay, then the delete confirmation reached through the detail list.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.delete.DevicesDeleteFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The installer deletes a device from its detail screen: the node is reset and leaves the mesh network, and its row goes. */
@RunWith(RobolectricTestRunner.class)
public class DeleteMeshDeviceTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void deletesTheDevice() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:02");
            MeshDevices.add(activity, sim, "Luce sala");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The plant holds only this device, so the first row is it.
            DeviceMesh row = Screen.off(devices::getMeshDevicesSync).get(0);
            // Read before the delete, because the row is gone afterwards and the address is needed
            // to query the mesh network.
            int address = row.getUnicast_address();

            View detail = MeshDevices.openDetail(activity, "Luce sala").requireView();
            // The delete entry is picked by item type, not by position in the detail list.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.DELETE);
            // The confirm button sits in the detail view and is shown once the delete item is
            // chosen.
            View confirm = detail.findViewById(R.id.delete_button);
            Screen.waitWithClock(confirm::isShown, "the delete confirmation");
            confirm.performClick();
            // Returning to the devices list marks the end of the delete flow.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list again");

            List<DeviceMesh> rows = Screen.off(devices::getMeshDevicesSync);
            assertEquals(0, rows.size());
            assertFalse(sim.isProvisioned());
            // The node must be gone from the app's mesh network itself, looked up by the address
            // saved before the delete.
            assertNull(new VendorMessageManager(activity.getApplication()).getMeshViewModel().getMeshManagerApi().getMeshNetwork().getNode(address));
            // Checks that no subscriptions remain on element 0 for the model checked.
            assertTrue(sim.getSubscriptions(0, 0x1000).isEmpty());
        }
    }

    @Test
    public void leavingTheDeleteSendsTheResetNoMore() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:02");
            MeshDevices.add(activity, sim, "Luce sala");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());

            View detail = MeshDevices.openDetail(activity, "Luce sala").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.DELETE);
            View confirm = detail.findViewById(R.id.delete_button);
            Screen.waitWithClock(confirm::isShown, "the delete confirmation");
            // The device is out of reach when the reset goes, and the installer leaves the delete screen before it answers.
            SimulatedDevices.remove(sim);
            confirm.performClick();
            // A txtMessage starting with "opCode" is what this test takes as the reset having been
            // sent.
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesDeleteFragment.class) != null
                    && ((TextView) Screen.shown(activity, DevicesDeleteFragment.class).requireView().findViewById(R.id.txtMessage)).getText().toString().startsWith("opCode"), "the reset sent");
            // Lets one second pass with the reset pending before the installer leaves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Back is pressed on the dialog itself.
            Screen.shown(activity, DevicesDeleteFragment.class).requireDialog().onBackPressed();
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesDeleteFragment.class) == null, "the delete screen closed");

            // Back in reach, the device is not reset by a resend of the screen that was left, and its row stays.
            SimulatedDevices.all().add(sim);
            // Thirty seconds lets any delayed resend from the left screen reach the node before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(sim.isProvisioned());
            // The row stays because the delete never completed.
            assertEquals(1, Screen.off(devices::getMeshDevicesSync).size());
        }
    }
}
