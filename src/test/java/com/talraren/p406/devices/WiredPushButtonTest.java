package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceWired;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.AssignFunctionFragment;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesOtherAddFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * J19, wired push-button: from a dimmer's detail the installer adds its wired push-button to drive the dimmer; the
 * device_wired row keeps the toggle command and the dimmer keeps the button's function.
 */
@RunWith(RobolectricTestRunner.class)
public class WiredPushButtonTest {
    private static final byte[] WIRED_BUTTON = {0x0A, 0x00};
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void addsTheWiredPushButton() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_595", "AA:BB:CC:DD:EE:19");
            MeshDevices.add(activity, sim, "Luce studio");

            View detail = MeshDevices.openDetail(activity, "Luce studio").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories to add");
            View wired = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_command_wired);
            Screen.waitWithClock(wired::isShown, "the wired command button");
            wired.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, AssignFunctionFragment.class) != null, "the function choice");
            Screen.shown(activity, AssignFunctionFragment.class).requireView().findViewById(R.id.btn_control_device).performClick();
            // The parameters step sends the button's function, then goes back to the dimmer's detail.
            MeshDevices.proxyUntil(activity, sim, () -> sim.get(WIRED_BUTTON) != null
                    && Screen.current(activity) instanceof DevicesDetailFragment && Screen.shown(activity, AssignFunctionFragment.class) == null, "the parameters to be sent");

            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            DeviceMesh mesh = Screen.off(devices::getMeshDevicesSync).get(0);
            List<DeviceWired> rows = Screen.off(() -> devices.getWiredDevicesByMeshIdSync(mesh.getId()));
            assertEquals(1, rows.size());
            assertEquals(ButtonFunctionType.Cmd_Toggle, rows.get(0).getFunc());
            assertArrayEquals(new byte[]{2}, sim.get(WIRED_BUTTON));
        }
    }
}
