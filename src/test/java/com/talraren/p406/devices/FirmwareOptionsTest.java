package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.talraren.p406.BuildConfig;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsConfigurationFragment;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoFragment;
import com.talraren.p406.wizard.generic.ItemType;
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
import org.robolectric.annotation.Config;

/**
 * J26: from a plant relay's detail the installer opens its firmware options; the app reads the running firmware over
 * the mesh (FW_VER), offers the newer compatible package, and the update ends with the device running it and the
 * app's row holding its version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "no.nordicsemi.android.dfu.internal", shadows = {ShadowArchiveInputStream.class, ShadowDeviceAssetManager.class})
public class FirmwareOptionsTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
        cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
    }

    @After
    public void stop() {
        cloud.stop();
        SimulatedDevices.clear();
    }

    @Test
    public void updatesARelayFromItsFirmwareOptions() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:03");
            sim.setFirmwareRevision("2.0.0");
            MeshDevices.add(activity, sim, "Luce cucina");

            View detail = MeshDevices.openDetail(activity, "Luce cucina").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.FIRMWARE_OPTIONS);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class) != null, "the firmware options");
            View info = Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class).requireView();
            info.findViewById(R.id.btn_verify).performClick();
            // the screen first shows the version the app stored (1.0.0); the device's own one is read over the mesh
            TextView version = info.findViewById(R.id.message);
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim, () -> version.getText().toString().endsWith(" 2.0.0"), "the firmware read");
            View update = info.findViewById(R.id.btn_update_fw);
            Screen.waitWithClock(update::isEnabled, "the update offer");
            update.performClick();
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) != null, "the firmware update screen");
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) == null, "the end of the firmware update");
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the device detail");

            assertEquals("2.0.1", sim.getFirmwareRevision());
            assertArrayEquals(FirmwareUpdateTest.image(activity, "firmware_talraren/relay/fw_2_0_1.zip"), sim.getDfu().getInstalledImage());
            DeviceMesh row = Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).get(0);
            assertEquals("2.0.1", row.getSoftware_version());
        }
    }
}
