package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.dfu.NotificationActivity;
import com.talraren.p406.devicemanagement.DevicesDiverterDfuFragment;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.OptionsFragment;
import com.talraren.p406.welcome.WelcomeFragment_A001;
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
 * J37: from the welcome screen the installer updates a switch's firmware stand-alone (search, firmware offer, update),
 * then, from a plant's options, converts it to ZigBee; the device takes the package the app chose each time and reports its new version and type.
 * The DFU notification opens the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "no.nordicsemi.android.dfu.internal", shadows = {ShadowArchiveInputStream.class, ShadowDeviceAssetManager.class})
public class FirmwareUpdateTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void updatesAndConvertsASwitchFromWelcome() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_592", "AA:BB:CC:DD:EE:02");
            sim.setFirmwareRevision("1.0.0");

            // 1.0.0 with 1.0.2 and 2.0.0 packaged: the device is not in a plant yet, so the critical 2.0.0 goes on.
            activity.findViewById(R.id.btn_update_device).performClick();
            MeshDevices.updateFirmware(activity, sim, R.id.btn_update_fw);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof WelcomeFragment_A001, "the welcome screen");
            assertEquals("2.0.0", sim.getFirmwareRevision());
            assertEquals("1888_592", sim.getName());
            assertArrayEquals(image(activity, "firmware_talraren/deviatore/fw_2_0_0.zip"), sim.getDfu().getInstalledImage());
            assertFalse(analyticsEventSent());

            // The DFU notification opens NotificationActivity, which brings the app up and closes.
            Intent open = shadowOf(MeshLink.lastDfuNotification().contentIntent).getSavedIntent();
            try (ActivityController<NotificationActivity> notification = Robolectric.buildActivity(NotificationActivity.class, open).setup()) {
                assertTrue(notification.get().isFinishing());
                assertEquals(MainActivity.class.getName(), shadowOf(notification.get()).getNextStartedActivity().getComponent().getClassName());
            }

            // From the options of a plant, the switch is converted to ZigBee.
            Screen.createPlant(activity, "Casa Mare");
            Screen.current(activity).requireView().findViewById(R.id.btn_close).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            Screen.current(activity).requireView().findViewById(R.id.appCompatImageButton).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            Screen.current(activity).requireView().findViewById(R.id.btn_update_device).performClick();
            MeshDevices.updateFirmware(activity, sim, R.id.btnConvert);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            assertEquals("TALRAREN_592_z", sim.getName());
            assertEquals("1.1.0", sim.getFirmwareRevision());
            assertArrayEquals(image(activity, "firmware_talraren/deviatore/zigbee/fw_1_1_0.zip"), sim.getDfu().getInstalledImage());
            // the conversion goes through the app's analytics call (Firebase itself is not configured here)
            assertTrue(analyticsEventSent());

            // The app reads the converted device's version: ZigBee 1.1.0, with no newer ZigBee package to offer.
            Screen.current(activity).requireView().findViewById(R.id.btn_update_device).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesSearchFragment.class) != null, "the search screen");
            MeshDevices.advertiseUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesDiverterDfuFragment.class) != null, "the firmware offer");
            DevicesDiverterDfuFragment offer = Screen.shown(activity, DevicesDiverterDfuFragment.class);
            assertTrue(((TextView) offer.requireView().findViewById(R.id.message)).getText().toString().endsWith("ZigBee 1.1.0"));
            assertFalse(offer.requireView().findViewById(R.id.btn_update_fw).isEnabled());
        }
    }

    private static boolean analyticsEventSent() {
        return ShadowLog.getLogs().stream().anyMatch(log -> "Sending Analytics Event".equals(log.msg));
    }

    /** The image inside a firmware package the app ships. */
    static byte[] image(Context context, String asset) throws Exception {
        try (InputStream in = context.getAssets().open(asset); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("application.bin")) return zip.readAllBytes();
            }
        }
        throw new AssertionError("no image in " + asset);
    }
}
