/*
 * Drives the app to create an ambient, add a simulated mesh device, rename the device from its
 * detail and then move it into that ambient, checking the repository after each change. The
 * kitchen ambient is made first so the position screen can offer it by name. The plant id returned
 * on creation is kept to look that ambient up at the end. Each screen change is awaited with
 * Screen.waitWithClock before the next click, and both edits are asserted on the single
 * device_mesh row, so the rename must survive the later move.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.ambients.AmbientsNameFragment;
import com.talraren.p406.wizard.devices.DeviceUpdateNameFragment;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesUpdatePositionListFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionItemViewModel;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the device detail the installer renames the device, then moves it to another ambient; device_mesh keeps both. */
@RunWith(RobolectricTestRunner.class)
public class UpdateMeshDeviceTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void renamesAndMovesTheDevice() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // The returned plant id is kept for the ambient lookup after the move.
            String plant = Screen.createPlant(activity, "Casa Mare");
            RecyclerView rooms = activity.findViewById(R.id.ambients_list);
            Screen.waitWithClock(() -> rooms.getChildCount() > 0, "the add row");
            // The first child is the add row named in the wait above; tapping it opens the ambient
            // name dialog.
            rooms.getChildAt(0).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, AmbientsNameFragment.class) != null, "the ambient name dialog");
            AmbientsNameFragment room = Screen.shown(activity, AmbientsNameFragment.class);
            room.getBinding().etEnvironmentName.setText("Cucina");
            View create = room.requireView().findViewById(R.id.btn_confirm);
            // Clicked only once shown, so the typed name is confirmed by a dialog that is fully
            // up.
            Screen.waitWithClock(create::isShown, "the ambient confirm button");
            create.performClick();
            // The ambient's dialog must be gone before the device flow starts.
            Screen.waitWithClock(() -> Screen.shown(activity, AmbientsNameFragment.class) == null, "the ambient name dialog to close");

            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:03");
            // The simulated device is added through the app's own flow, under the name its detail
            // is then opened by.
            MeshDevices.add(activity, sim, "Luce sala");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            MeshDevices.openDetail(activity, "Luce sala");

            // The detail's third update button leads to the rename screen; the fourth, used below,
            // leads to the position screen.
            MeshDevices.update(activity, R.id.devices_detail_update_view_button_3);
            Screen.waitWithClock(() -> Screen.shown(activity, DeviceUpdateNameFragment.class) != null, "the rename screen");
            DeviceUpdateNameFragment rename = Screen.shown(activity, DeviceUpdateNameFragment.class);
            // The name field is located by its type rather than by an id.
            MeshDevices.find(rename.requireView(), EditText.class).setText("Luce cucina");
            View confirm = rename.requireView().findViewById(R.id.btn_confirm);
            Screen.waitWithClock(confirm::isShown, "the rename confirm button");
            confirm.performClick();
            // Both conditions together mean the rename screen is gone and the detail is back on
            // top, so the next update button can be reached.
            Screen.waitWithClock(() -> Screen.shown(activity, DeviceUpdateNameFragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail after the rename");
            // Only one device exists, so row 0 is this device; its name is checked here, before
            // the move, and again after it.
            assertEquals("Luce cucina", Screen.off(devices::getMeshDevicesSync).get(0).getName());

            MeshDevices.update(activity, R.id.devices_detail_update_view_button_4);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesUpdatePositionListFragment.class) != null, "the position screen");
            // The target ambient is chosen by name among the position screen's items.
            MeshDevices.clickItem(Screen.shown(activity, DevicesUpdatePositionListFragment.class).requireView(), R.id.devices_list,
                    (DevicesUpdatePositionItemViewModel item) -> "Cucina".equals(item.getName()));
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesUpdatePositionListFragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail after the move");

            AmbientRepository ambients = new AmbientRepository(activity.getApplication());
            // Cucina is looked up among the sub-ambients of the plant's root ambient; get() throws
            // and fails the test if no such ambient exists.
            Ambient kitchen = Screen.off(() -> ambients.getSubAmbientsSync(plant, ambients.getRootAmbientForPlant(plant).getId_ambient()))
                    .stream().filter(a -> "Cucina".equals(a.getName())).findFirst().get();
            DeviceMesh row = Screen.off(devices::getMeshDevicesSync).get(0);
            assertEquals("Luce cucina", row.getName());
            // The move is confirmed by the row's ambient id matching Cucina's, with the new name
            // still in place.
            assertEquals(kitchen.getId_ambient(), row.getId_ambient());
        }
    }
}
