/*
 * Drives MainActivity under Robolectric through firmware flows against simulated mesh devices,
 * then checks what the device ends with: its version, its name and the image it installed. Each
 * test sets up the activity inside try-with-resources and logs in through Screen. It creates a
 * SimulatedMeshDevice with a chosen revision and moves from fragment to fragment by clicking views
 * and waiting on Screen.current or Screen.shown. The image helper opens a packaged asset zip and
 * returns its application.bin entry. That lets the test compare the installed bytes with the
 * package the app should have picked. analyticsEventSent scans the log lines Robolectric captured
 * during the test.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.dfu.NotificationActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.devicemanagement.DevicesDiverterDfuFragment;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.OptionsFragment;
import com.talraren.p406.welcome.WelcomeFragment_A001;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList.ThermoregulationDevicesListFragment;
import com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsFragment;
import com.talraren.p406.wizard.devices.thermoregulation.ui.updatefw.ThermoregulationUpdateFirmwareFragment;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsConfigurationFragment;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * From the welcome screen the installer updates a switch's firmware stand-alone (search, firmware offer, update),
 * then, from a plant's options, converts it to ZigBee; the device takes the package the app chose each time and reports its new version and type.
 * The DFU notification opens the app.
 * A relay kept as a controlled load is updated before its configuration. A plant relay's firmware options
 * read its firmware over the mesh and update it. A clima zone below the thermoregulation's firmware is updated
 * from the zones list before its options open. A relay already up to date (or above any package) is offered no update,
 * from Welcome nor from its firmware options, and keeps its image; so is one whose version has only two parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "no.nordicsemi.android.dfu.internal", shadows = {ShadowArchiveInputStream.class, ShadowDeviceAssetManager.class})
public class FirmwareUpdateTest {
    // JUnit applies this rule around every test and requires a @Rule field to be public, so the
    // Screen.App host is set up again for each test method.
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void updatesAndConvertsASwitchFromWelcome() throws Exception {
        // The try block closes the controller when the test ends, even after a failed assertion,
        // so no activity is left over for the next test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_592", "AA:BB:CC:DD:EE:02");
            // The revision is set before the search, so the 1.0.0 the app reads is this value and
            // not the simulator's default.
            sim.setFirmwareRevision("1.0.0");

            // 1.0.0 with 1.0.2 and 2.0.0 packaged: the device is not in a plant yet, so the critical 2.0.0 goes on.
            activity.findViewById(R.id.btn_update_device).performClick();
            // The button id picks which action on the firmware offer is pressed: here the plain
            // update, and further down btnConvert for the ZigBee conversion.
            MeshDevices.updateFirmware(activity, sim, R.id.btn_update_fw);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof WelcomeFragment_A001, "the welcome screen");
            assertEquals("2.0.0", sim.getFirmwareRevision());
            assertEquals("1888_592", sim.getName());
            // The expected bytes come from the 2.0.0 package itself, so this proves the DFU sent
            // that exact package and not another relay or switch file.
            assertArrayEquals(image(activity, "firmware_talraren/deviatore/fw_2_0_0.zip"), sim.getDfu().getInstalledImage());
            // The log is checked here, before any conversion, so the true result after the
            // conversion shows that only the conversion sent the event.
            assertFalse(analyticsEventSent());

            // The DFU notification opens NotificationActivity, which brings the app up and closes.
            Intent open = shadowOf(MeshLink.lastDfuNotification().contentIntent).getSavedIntent();
            // The saved intent is the one inside the notification's PendingIntent, so its
            // component shows which activity a tap on the notification would start.
            assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
            // Building NotificationActivity with that intent replays the tap without a
            // notification shade.
            try (ActivityController<NotificationActivity> notification = Robolectric.buildActivity(NotificationActivity.class, open).setup()) {
                assertTrue(notification.get().isFinishing());
                // Robolectric records activities started by this one, so the next started activity
                // shows it handed over to MainActivity before finishing.
                assertEquals(MainActivity.class.getName(), shadowOf(notification.get()).getNextStartedActivity().getComponent().getClassName());
            }

            // From the options of a plant, the switch is converted to ZigBee.
            Screen.createPlant(activity, "Casa Mare");
            // createPlant leaves the installer on a screen with a close button. Closing it returns
            // home, and the image button there opens the plant's options.
            Screen.current(activity).requireView().findViewById(R.id.btn_close).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            Screen.current(activity).requireView().findViewById(R.id.appCompatImageButton).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            // The same update-device button, now in the plant's options, leads to a firmware offer
            // that has the convert action.
            Screen.current(activity).requireView().findViewById(R.id.btn_update_device).performClick();
            MeshDevices.updateFirmware(activity, sim, R.id.btnConvert);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            // Both the advertised name and the revision change with the conversion, and the bytes
            // come from the zigbee subfolder of the switch packages.
            assertEquals("TALRAREN_592_z", sim.getName());
            assertEquals("1.1.0", sim.getFirmwareRevision());
            assertArrayEquals(image(activity, "firmware_talraren/deviatore/zigbee/fw_1_1_0.zip"), sim.getDfu().getInstalledImage());
            // the conversion goes through the app's analytics call (Firebase itself is not configured here)
            assertTrue(analyticsEventSent());

            // The app reads the converted device's version: ZigBee 1.1.0, with no newer ZigBee package to offer.
            Screen.current(activity).requireView().findViewById(R.id.btn_update_device).performClick();
            // The search screen has to be up before the device advertises, and the wait fails with
            // the given label if it never appears.
            Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesSearchFragment.class) != null, "the search screen");
            // MeshLink.attach gives the BluetoothDevice for the simulator, and the lambda says
            // when the advertising can stop.
            MeshDevices.advertiseUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesDiverterDfuFragment.class) != null, "the firmware offer");
            DevicesDiverterDfuFragment offer = Screen.shown(activity, DevicesDiverterDfuFragment.class);
            // The message carries the version as the device reports it, with the stack name in
            // front, which is why it ends in "ZigBee 1.1.0" and not just "1.1.0".
            assertTrue(((TextView) offer.requireView().findViewById(R.id.message)).getText().toString().endsWith("ZigBee 1.1.0"));
            // The button is disabled because 1.1.0 is the highest ZigBee package, so there is
            // nothing newer to offer.
            assertFalse(offer.requireView().findViewById(R.id.btn_update_fw).isEnabled());
        }
    }

    @Test
    public void aControlledLoadIsUpdatedBeforeItsConfiguration() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // An energy meter used as Energy_Load is in the plant before the relay is added and
            // given the controlled-load use.
            MeshDevices.add(activity, SimulatedDevices.add("1888_963", "AA:BB:CC:DD:EE:11"), "Contatore", ApplicationType.Energy_Load);
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:13");
            // 1.0.0 is below the 1.8.2 that a controlled load needs, so the energy load steps
            // cannot skip the update.
            sim.setFirmwareRevision("1.0.0");

            // The firmware check offers 2.0.1, which the installer leaves for later; as a controlled load the relay
            // must run 1.8.2 or newer, so the energy load steps take it to 2.0.1 before its configuration.
            MeshDevices.toUseChoice(activity, sim, "Boiler");
            // Declining the first offer keeps the relay on 1.0.0. The update that follows can then
            // only come from the controlled-load path.
            MeshDevices.updateLater(activity);
            MeshDevices.chooseUse(activity, ApplicationType.Energy_ControlledLoad);
            MeshDevices.updateControlledLoad(activity, sim);
            // 2.0.1 is the newest relay package, so the controlled-load path takes the relay to
            // the top and not just past 1.8.2.
            assertEquals("2.0.1", sim.getFirmwareRevision());
            assertArrayEquals(image(activity, "firmware_talraren/relay/fw_2_0_1.zip"), sim.getDfu().getInstalledImage());
            MeshDevices.configure(activity, sim);
            // The plant holds two devices, so the row is found by the name given at the use choice
            // and not by position.
            DeviceMesh row = Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).stream()
                    .filter(d -> d.getName().equals("Boiler")).findFirst().get();
            assertEquals(ApplicationType.Energy_ControlledLoad, row.getApptype());
            // The stored version follows the update, so the configuration saved the relay's new
            // firmware and not the 1.0.0 it had when it was added.
            assertEquals("2.0.1", row.getSoftware_version());
        }
    }

    @Test
    public void updatesARelayFromItsFirmwareOptions() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:03");
            MeshDevices.add(activity, sim, "Luce cucina");
            // the relay runs 2.0.0 from now on; the app still holds the 2.0.1 it read when the relay was added
            sim.setFirmwareRevision("2.0.0");

            View detail = MeshDevices.openDetail(activity, "Luce cucina").requireView();
            // The detail recycler row is picked by its item type, so the match holds whatever the
            // row's label reads.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.FIRMWARE_OPTIONS);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class) != null, "the firmware options");
            View info = Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class).requireView();
            // Pressing verify starts the firmware read over the mesh. The update button becomes
            // usable only once that read completes.
            info.findViewById(R.id.btn_verify).performClick();
            // the device's own version is read over the mesh (FW_VER)
            TextView version = info.findViewById(R.id.message);
            // Waiting for " 2.0.0" proves the shown version came from the device, because the
            // stored row still says 2.0.1.
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim, () -> version.getText().toString().endsWith(" 2.0.0"), "the firmware read");
            View update = info.findViewById(R.id.btn_update_fw);
            // Against the read 2.0.0, the 2.0.1 package is newer, so the offer becomes enabled.
            Screen.waitWithClock(update::isEnabled, "the update offer");
            update.performClick();
            // Two waits bracket the DFU: the configuration screen appears, and then it goes.
            // attach is called again each time to hand the loop the device's link.
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) != null, "the firmware update screen");
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) == null, "the end of the firmware update");
            // After the update the app goes back to the device detail and not to the firmware
            // options.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the device detail");

            assertEquals("2.0.1", sim.getFirmwareRevision());
            assertArrayEquals(image(activity, "firmware_talraren/relay/fw_2_0_1.zip"), sim.getDfu().getInstalledImage());
            // get(0) is the relay because it is the plant's only device. Its stored version has
            // moved from the read 2.0.0 to 2.0.1.
            DeviceMesh row = Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).get(0);
            assertEquals("2.0.1", row.getSoftware_version());
        }
    }

    @Test
    public void updatesAZoneBelowItsThermoregulationFirmware() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_953", "AA:BB:CC:DD:EE:27");
            sim.setFirmwareRevision("1.0.0");
            // The thermostat is added as a zone and its first firmware offer is declined, so it is
            // configured while still on 1.0.0.
            MeshDevices.toUseChoice(activity, sim, "Zona giorno");
            MeshDevices.updateLater(activity);
            MeshDevices.configure(activity, sim);

            // Below 1.0.1 the zone list offers the update instead of the zone's options; the DFU takes the compatible 1.0.2.
            Screen.openTile(activity, ItemType.THERMOREGULATION);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof ThermoregulationDevicesListFragment, "the zones list");
            // The zone's row is matched by name. What the tap opens depends on the version the app
            // has stored for the zone.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> "Zona giorno".equals(item.getName()));
            Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationUpdateFirmwareFragment.class) != null, "the zone's update offer");
            // The zone's update screen names its button btn_updt_fw, not the btn_update_fw used by
            // the other offers.
            Screen.shown(activity, ThermoregulationUpdateFirmwareFragment.class).requireView().findViewById(R.id.btn_updt_fw).performClick();
            // Here the DFU runs under DevicesConfigurationFragment, so its appearing and then
            // disappearing bracket the update.
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesConfigurationFragment.class) != null, "the firmware update screen");
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesConfigurationFragment.class) == null, "the end of the firmware update");
            assertEquals("1.0.2", sim.getFirmwareRevision());
            // The expected image is the thermostat's compatible 1.0.2 package from the termostato
            // folder.
            assertArrayEquals(image(activity, "firmware_talraren/termostato/fw_1_0_2.zip"), sim.getDfu().getInstalledImage());
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The stored version can land after the update screen has closed, so the read repeats
            // until the row says 1.0.2.
            Screen.waitFor(() -> {
                try {
                    return "1.0.2".equals(Screen.off(devices::getMeshDevicesSync).get(0).getSoftware_version());
                } catch (Exception e) {
                    // Any exception from the read is rethrown as an AssertionError, so the test
                    // fails on it instead of waiting on.
                    throw new AssertionError(e);
                }
            }, "the zone's new version kept");

            // Up to date, the zone opens its options.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof ThermoregulationDevicesListFragment
                    && Screen.shown(activity, ThermoregulationUpdateFirmwareFragment.class) == null, "the zones list");
            // The same tap as before now opens the options, because the stored 1.0.2 is no longer
            // below the thermoregulation's minimum.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> "Zona giorno".equals(item.getName()));
            Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationOptionsFragment.class) != null, "the zone options");
        }
    }

    @Test
    public void leavesARelayAlreadyUpToDate() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // the relay runs 2.0.1, the newest relay package shipped
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:04");
            // A single attached link serves both the Welcome search and the later firmware read of
            // the same simulator.
            BluetoothDevice bt = MeshLink.attach(sim);
            // The same "no newer firmware" text is expected on both screens, so it is read once
            // from the string resources.
            String noNewer = activity.getString(R.string.current_firmware_version_not_available_new_2);

            // From Welcome: the offer shows the running version with its update button off, and the installer closes it.
            activity.findViewById(R.id.btn_update_device).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesSearchFragment.class) != null, "the search screen");
            MeshDevices.advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, DevicesDiverterDfuFragment.class) != null, "the firmware offer");
            DevicesDiverterDfuFragment offer = Screen.shown(activity, DevicesDiverterDfuFragment.class);
            assertTrue(((TextView) offer.requireView().findViewById(R.id.message)).getText().toString().endsWith(" 2.0.1"));
            // The subheader shows the no-newer text instead of an offered version.
            assertEquals(noNewer, ((TextView) offer.requireView().findViewById(R.id.message_subheader)).getText().toString());
            assertFalse(offer.requireView().findViewById(R.id.btn_update_fw).isEnabled());
            // Closing through the toolbar takes the installer back to Welcome without any update
            // having started.
            MeshDevices.clickToolbar(offer, R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof WelcomeFragment_A001, "the welcome screen");

            // In a plant the relay now runs 2.1.0, above any package; its firmware options read it and offer nothing.
            Screen.createPlant(activity, "Casa Mare");
            MeshDevices.add(activity, sim, "Luce cucina");
            // The revision is changed after adding, so the stored row keeps 2.0.1 and only a fresh
            // read can show 2.1.0.
            sim.setFirmwareRevision("2.1.0");
            View info = MeshDevices.openDetail(activity, "Luce cucina").requireView();
            MeshDevices.clickItem(info, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.FIRMWARE_OPTIONS);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class) != null, "the firmware options");
            info = Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class).requireView();
            info.findViewById(R.id.btn_verify).performClick();
            TextView version = info.findViewById(R.id.message);
            // The version text ending in " 2.1.0" proves the read reached the device.
            MeshDevices.updateUntil(activity, bt, sim, () -> version.getText().toString().endsWith(" 2.1.0"), "the firmware read");
            TextView subheader = info.findViewById(R.id.message_subheader);
            // The subheader can be set after the version text, so it gets its own wait and is not
            // asserted straight away.
            Screen.waitWithClock(() -> noNewer.equals(subheader.getText().toString()), "the firmware read's message");
            assertFalse(info.findViewById(R.id.btn_update_fw).isEnabled());
            DeviceMesh row = Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).get(0);
            // The read alone rewrites the stored version to 2.1.0, even though no update ran.
            assertEquals("2.1.0", row.getSoftware_version());

            // no DFU ran: the relay keeps its image and version
            assertNull(sim.getDfu().getInstalledImage());
            // The revision is unchanged: no update reached the device.
            assertEquals("2.1.0", sim.getFirmwareRevision());
        }
    }

    @Test
    public void offersNothingForAVersionOfTwoParts() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:05");
            // "4.6" has two parts where the packages use three, so no package can be compared
            // against it.
            sim.setFirmwareRevision("4.6");
            BluetoothDevice bt = MeshLink.attach(sim);

            // No package can be matched to "4.6": the offer shows the version with its update button off.
            activity.findViewById(R.id.btn_update_device).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesSearchFragment.class) != null, "the search screen");
            MeshDevices.advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, DevicesDiverterDfuFragment.class) != null, "the firmware offer");
            DevicesDiverterDfuFragment offer = Screen.shown(activity, DevicesDiverterDfuFragment.class);
            // The offer still shows the raw two-part version after a space, so it was read and
            // displayed even though it could not be matched.
            assertTrue(((TextView) offer.requireView().findViewById(R.id.message)).getText().toString().endsWith(" 4.6"));
            assertFalse(offer.requireView().findViewById(R.id.btn_update_fw).isEnabled());
        }
    }

    // Captured log lines are kept for the whole test, so the check sees any earlier message that
    // matches exactly, under any tag.
    private static boolean analyticsEventSent() {
        return ShadowLog.getLogs().stream().anyMatch(log -> "Sending Analytics Event".equals(log.msg));
    }

    /** The image inside a firmware package the app ships. */
    static byte[] image(Context context, String asset) throws Exception {
        // The try block closes the zip stream and the asset stream when it ends, whether an entry
        // is found or not.
        try (InputStream in = context.getAssets().open(asset); ZipInputStream zip = new ZipInputStream(in)) {
            // Entries are walked in order. At each one, ZipInputStream reads only that entry's
            // bytes.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // readAllBytes stops at the end of the current entry, so the result is just
                // application.bin and not the rest of the archive.
                if (e.getName().equals("application.bin")) return zip.readAllBytes();
            }
        }
        // Reached only when the package has no application.bin entry at all.
        throw new AssertionError("no image in " + asset);
    }
}
