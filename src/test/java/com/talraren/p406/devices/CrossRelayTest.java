/*
 * Drives the cross relay flow end to end on Robolectric, from the association offered when a card
 * reader is added, through the messages proxied to simulated mesh nodes, to the stored rows and
 * the cloud backup. chooseTheRelay signs in, creates a plant, adds the relay and then the reader,
 * and picks the relay on the devices-to-associate screen. Each test then proxies traffic through
 * one simulated node until a screen or database condition holds. After that it checks both the
 * devices' state (publication, cross relay property) and the app's state (cross addresses on the
 * device_mesh rows, the relationships in the backup document).
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.DevicesCrossReleOperationsListFragmentBinding;
import com.talraren.p406.databinding.DevicesCrossReleRemoveConfigmFragmentBinding;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.activators436.EnablingActivators436Fragment;
import com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigFragment;
import com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmFragment;
import com.talraren.p406.wizard.devices.crossrele.entry_point.DeviceOptionsCrossReleFragment;
import com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListFragment;
import com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A relay is in the plant; the installer adds a card reader, which offers to cross it with a relay: he
 * chooses the relay, and both devices publish to each other and have cross relay enabled. Later, from the relay's
 * detail, he removes the association: both stop publishing and have it disabled. A relay that does not answer
 * leaves the association undone, with one error shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossRelayTest {
    /**
     * Model id passed to getPublication on element 0 when checking where each device publishes.
     */
    private static final int ON_OFF_CLIENT = 0x1001;
    /**
     * Path of the backup document that holds the cross relay relationships, read through
     * host.cloud.backup with the plant id.
     */
    private static final String CROSS_DOC = "common/BLEG/10ab_dbmeshcross";
    @Rule
    public final Screen.App host = new Screen.App();

    /**
     * Finds the stored mesh device with this exact name; the first match wins if names repeat, and
     * a missing name ends in NoSuchElementException from get().
     */
    private static DeviceMesh row(DeviceRepository devices, String name) {
        try {
            return Screen.off(devices::getMeshDevicesSync).stream().filter(d -> name.equals(d.getName())).findFirst().get();
        } catch (Exception e) {
            // Screen.off and the lookup can throw checked exceptions, so they are rethrown as
            // AssertionError; this lets the helper be called inside the wait conditions passed to
            // proxyInRealTime.
            throw new AssertionError(e);
        }
    }

    /**
     * A relay, then a card reader, added to a new plant; the configured reader offers the association, and the
     * installer chooses the relay. Returns the plant's id.
     */
    private static String chooseTheRelay(MainActivity activity, SimulatedMeshDevice relay, SimulatedMeshDevice reader) throws Exception {
        // Uses the relay name "Luce sala", which the first test then relies on when it looks up
        // rows and opens the relay's detail.
        return chooseTheRelay(activity, relay, reader, "Luce sala");
    }

    /** As chooseTheRelay, with the relay given this name. */
    private static String chooseTheRelay(MainActivity activity, SimulatedMeshDevice relay, SimulatedMeshDevice reader, String relayName) throws Exception {
        // The relay is added before the reader, so it already exists as a candidate when the
        // reader's configuration offers the association.
        Screen.logIn(activity);
        String plant = Screen.createPlant(activity, "Casa Mare");
        MeshDevices.add(activity, relay, relayName, ApplicationType.Light_Switch);
        // Set before add, so the reader is configured with this revision.
        reader.setFirmwareRevision("1.0.2"); // the reader's newest shipped firmware
        MeshDevices.add(activity, reader, "Lettore ingresso", ApplicationType.Access_NFCCardReader);
        // The association offer appears only after the reader's configuration finishes, so the
        // click below waits for it.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DeviceOptionsCrossReleFragment, "the association offer");
        Screen.current(activity).requireView().findViewById(R.id.btn_associate).performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesToAssociateCrossReleFragment.class) != null, "the devices to associate");
        // Picks the mesh device row whose name matches relayName, leaving other item types out
        // even if their name matches.
        MeshDevices.clickItem(Screen.shown(activity, DevicesToAssociateCrossReleFragment.class).requireView(), R.id.devices_to_associate_list,
                (DevicesListItemViewModel item) -> item.getItemType() == ItemType.DEVICE_MESH && relayName.equals(item.getName()));
        // The plant id is what the backup lookups need.
        return plant;
    }

    @Test
    public void crossesAReaderWithARelayAndRemovesIt() throws Exception {
        // try-with-resources closes the controller, tearing the activity down at the end of each
        // test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The relay runs the newest firmware shipped, which supports the association.
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:07");
            SimulatedMeshDevice reader = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:08");
            // The association has been chosen but not sent yet; nothing has reached the simulated
            // nodes at this point.
            String plant = chooseTheRelay(activity, relay, reader);
            // The app connects to a proxy node and sends the messages; then the reader's activators follow.
            MeshDevices.proxyInRealTime(activity, relay, () -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the association sent");
            MeshDevices.confirmActivators(activity);

            // The rows are read again after the proxying, so they hold the cross addresses written
            // during the association.
            DeviceMesh relayRow = row(devices, "Luce sala"), readerRow = row(devices, "Lettore ingresso");
            // Each row's cross address is the other device's unicast address; it is boxed because
            // the cross field is compared with null once the association is removed.
            assertEquals(Integer.valueOf(relayRow.getUnicast_address()), readerRow.getUnicast_address_cross());
            assertEquals(Integer.valueOf(readerRow.getUnicast_address()), relayRow.getUnicast_address_cross());
            // Each device publishes to one above the other's unicast address: with the relay at
            // 0x0002, the reader publishes to 0x0003.
            assertEquals(relay.getUnicastAddress() + 1, reader.getPublication(0, ON_OFF_CLIENT));
            assertEquals(reader.getUnicastAddress() + 1, relay.getPublication(0, ON_OFF_CLIENT));
            // The cross relay property reads back as the single byte ON_PID on both devices.
            assertArrayEquals(new byte[]{Constants.ON_PID}, relay.get(Constants.CROSSRELAY_ENABLE_PID));
            assertArrayEquals(new byte[]{Constants.ON_PID}, reader.get(Constants.CROSSRELAY_ENABLE_PID));
            // The relay is the holder and the reader the reader: with unicasts 2 and 4 this gives
            // {"addr_holder":2,"addr_reader":4}.
            String pair = "{\"addr_holder\":" + relay.getUnicastAddress() + ",\"addr_reader\":" + reader.getUnicastAddress() + "}";
            // The backup can still be missing when the wait starts, so null is checked before
            // contains.
            Screen.waitWithClock(() -> host.cloud.backup(plant, CROSS_DOC) != null && host.cloud.backup(plant, CROSS_DOC).contains(pair), "the association in the backup");

            // From the relay's detail: cross relay, remove, confirm.
            MeshDevices.openDetail(activity, "Luce sala");
            // This detail button leads to the cross relay operations list.
            MeshDevices.update(activity, R.id.devices_detail_update_view_button_13);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesCrossReleOperationsListFragment.class) != null, "the cross relay operations");
            DevicesCrossReleOperationsListFragmentBinding operations = DataBindingUtil.getBinding(
                    Screen.shown(activity, DevicesCrossReleOperationsListFragment.class).requireView());
            // The remove button can be shown before it is enabled, and a click on a disabled view
            // does nothing, so both are awaited.
            Screen.waitWithClock(() -> operations.btnRemove.isShown() && operations.btnRemove.isEnabled(), "the remove button");
            operations.btnRemove.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesCrossReleRemoveConfirmFragment.class) != null, "the removal confirmation");
            DevicesCrossReleRemoveConfigmFragmentBinding confirm = DataBindingUtil.getBinding(
                    Screen.shown(activity, DevicesCrossReleRemoveConfirmFragment.class).requireView());
            View button = confirm.btnConfirm;
            Screen.waitWithClock(() -> button.isShown() && button.isEnabled(), "the confirm button");
            button.performClick();
            // Proxies through the relay until both rows have lost their cross address, which ends
            // the removal on the app side.
            MeshDevices.proxyInRealTime(activity, relay, () -> row(devices, "Luce sala").getUnicast_address_cross() == null
                    && row(devices, "Lettore ingresso").getUnicast_address_cross() == null, "the association removed");

            // Publication address 0 on both devices means the publication set by the association
            // has been cleared.
            assertEquals(0, reader.getPublication(0, ON_OFF_CLIENT));
            assertEquals(0, relay.getPublication(0, ON_OFF_CLIENT));
            assertArrayEquals(new byte[]{Constants.OFF_PID}, relay.get(Constants.CROSSRELAY_ENABLE_PID));
            assertArrayEquals(new byte[]{Constants.OFF_PID}, reader.get(Constants.CROSSRELAY_ENABLE_PID));
            // No null check here: the backup already existed for the association step above.
            Screen.waitWithClock(() -> host.cloud.backup(plant, CROSS_DOC).contains("\"relationships\":[]"), "the association gone from the backup");
        }
    }

    @Test
    public void aRelayThatDoesNotAnswerShowsOneError() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:07");
            SimulatedMeshDevice reader = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:08");
            // The plant id is not needed, because this test never reads the backup.
            chooseTheRelay(activity, relay, reader);
            // The relay has lost power: the reader answers, the relay never does, and the app gives up.
            SimulatedDevices.remove(relay);
            // Proxies through the reader only, until the error dialog appears.
            MeshDevices.proxyUntil(activity, reader, () -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the error");
            NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Screen.waitWithClock(() -> true, "the screen settled");
            // Exactly one ErrorDialogFragment may be among the nav host's children; a failure
            // reported twice would add a second one.
            assertEquals(1, navHost.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ErrorDialogFragment).count());
            // The config screen stays under the dialog rather than being replaced by it.
            assertTrue(Screen.shown(activity, DevicesCrossReleConfigFragment.class) != null);

            // Closed, the error leads on to the reader's activators; neither device is associated.
            Screen.shown(activity, ErrorDialogFragment.class).requireView().findViewById(R.id.btn_close).performClick();
            MeshDevices.confirmActivators(activity);
            // Both cross addresses stay null, because the relay never answered and the association
            // was not stored.
            assertNull(row(devices, "Luce sala").getUnicast_address_cross());
            assertNull(row(devices, "Lettore ingresso").getUnicast_address_cross());
        }
    }

    @Test
    public void removesTheAssociationOfARelayWithAPercentInItsName() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:07");
            SimulatedMeshDevice reader = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:08");
            // The relay's name carries a percent sign, which reaches the removal screen's message
            // naming the relay.
            chooseTheRelay(activity, relay, reader, "Luce 100%");
            MeshDevices.proxyInRealTime(activity, relay, () -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the association sent");
            MeshDevices.confirmActivators(activity);

            // The removal screen names the relay in its message.
            MeshDevices.openDetail(activity, "Luce 100%");
            // From here the steps are the same as the removal in the first test; getting past the
            // confirm screen and the proxying shows the name was handled.
            MeshDevices.update(activity, R.id.devices_detail_update_view_button_13);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesCrossReleOperationsListFragment.class) != null, "the cross relay operations");
            DevicesCrossReleOperationsListFragmentBinding operations = DataBindingUtil.getBinding(
                    Screen.shown(activity, DevicesCrossReleOperationsListFragment.class).requireView());
            Screen.waitWithClock(() -> operations.btnRemove.isShown() && operations.btnRemove.isEnabled(), "the remove button");
            operations.btnRemove.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesCrossReleRemoveConfirmFragment.class) != null, "the removal confirmation");
            DevicesCrossReleRemoveConfigmFragmentBinding confirm = DataBindingUtil.getBinding(
                    Screen.shown(activity, DevicesCrossReleRemoveConfirmFragment.class).requireView());
            View button = confirm.btnConfirm;
            Screen.waitWithClock(() -> button.isShown() && button.isEnabled(), "the confirm button");
            button.performClick();
            MeshDevices.proxyInRealTime(activity, relay, () -> row(devices, "Luce 100%").getUnicast_address_cross() == null
                    && row(devices, "Lettore ingresso").getUnicast_address_cross() == null, "the association removed");
            // Only the relay's property is checked here; the reader's is covered by the first
            // test.
            assertArrayEquals(new byte[]{Constants.OFF_PID}, relay.get(Constants.CROSSRELAY_ENABLE_PID));
        }
    }
}
