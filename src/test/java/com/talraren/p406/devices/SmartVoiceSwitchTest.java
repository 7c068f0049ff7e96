/*
 * Adds a simulated mesh device of model "1888_975" through the wizard, then goes through its
 * accessories screens to give the wired button a scene. The result is checked in three places: the
 * screens shown, the device_wired row in the local database and the value stored in the simulated
 * device. The scene name is typed, cleared and typed again, so the test shows that the confirm
 * button follows the text rather than just appearing once.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceWired;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesSetParametersFragment;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesFragment;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AssignNameSceneFragment;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501ChooseAccessoriesFragment;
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
 * Right after adding a smart voice switch the installer gives its wired push-button a scene (an empty name is
 * not offered for confirmation); the device_wired row keeps the scene and the switch keeps the button's function.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartVoiceSwitchTest {
    /**
     * Key read from the simulated switch at the end; once the parameters are sent it must hold
     * {1}.
     */
    private static final byte[] WIRED_BUTTON = {0x0A, 0x00};
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void givesTheWiredButtonAScene() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // Registered with SimulatedDevices first, then added through the wizard under the name
            // "Assistente".
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_975", "AA:BB:CC:DD:EE:22");
            MeshDevices.add(activity, sim, "Assistente");

            Screen.waitWithClock(() -> Screen.shown(activity, Devices501AddAccessoriesFragment.class) != null, "the switch's accessories");
            // The view is fetched before the wait because it exists before it is shown.
            View wired = Screen.shown(activity, Devices501AddAccessoriesFragment.class).requireView().findViewById(R.id.btn_command_wired);
            Screen.waitWithClock(wired::isShown, "the wired command button");
            wired.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, Devices501ChooseAccessoriesFragment.class) != null, "the choice");
            Screen.shown(activity, Devices501ChooseAccessoriesFragment.class).requireView().findViewById(R.id.btn_rename_scenario).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, Devices501AssignNameSceneFragment.class) != null, "the scene name");
            Devices501AssignNameSceneFragment name = Screen.shown(activity, Devices501AssignNameSceneFragment.class);
            EditText text = MeshDevices.find(name.requireView(), EditText.class);
            View confirm = name.requireView().findViewById(R.id.btn_confirm);
            text.setText("Buonanotte");
            Screen.waitWithClock(confirm::isShown, "the confirm button");
            text.setText("");
            // Hiding confirm for an empty text keeps an empty scene name from being confirmed.
            Screen.waitWithClock(() -> !confirm.isShown(), "the confirm button to go for an empty name");
            text.setText("Buonanotte");
            Screen.waitWithClock(confirm::isShown, "the confirm button again");
            confirm.performClick();

            Screen.waitWithClock(() -> Screen.shown(activity, DevicesSetParametersFragment.class) != null, "the parameters step");
            // Once the switch has the button's function the app offers its accessories again.
            MeshDevices.sendParameters(activity, sim, () -> Screen.shown(activity, Devices501AddAccessoriesFragment.class) != null, "the parameters to be sent");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // get(0) is the switch: it is the only mesh device this test adds.
            DeviceMesh mesh = Screen.off(devices::getMeshDevicesSync).get(0);
            List<DeviceWired> rows = Screen.off(() -> devices.getWiredDevicesByMeshIdSync(mesh.getId()));
            // Exactly one wired row, so confirming the scene created a single row for the button.
            assertEquals(1, rows.size());
            assertEquals("Buonanotte", rows.get(0).getName());
            assertEquals(ButtonFunctionType.Scene, rows.get(0).getFunc());
            assertArrayEquals(new byte[]{1}, sim.get(WIRED_BUTTON));
        }
    }
}
