package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J20: a low-power magnetic contact added after a relay: once its activators are confirmed the app asks the contact
 * which node polls it, and names the relay the contact answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class MagneticContactTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void findsTheFriendOfTheContact() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:31");
            MeshDevices.add(activity, relay, "Luce sala");
            SimulatedMeshDevice contact = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:32");
            MeshDevices.add(activity, contact, "Porta");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            assertEquals(2, Screen.off(devices::getMeshDevicesSync).size());
            assertEquals(DeviceType.Access_InterfaceContact, Screen.off(devices::getMeshDevicesSync).get(1).getType());

            MeshDevices.clickToolbar(Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) != null, "the friendship check");
            TextView message = Screen.shown(activity, MagneticContactPollingFriendshipFragment.class).requireView().findViewById(R.id.message);
            MeshDevices.proxyUntil(activity, relay, () -> message.getText().toString().contains("Luce sala"), "the contact's friend");
            MeshDevices.proxyUntil(activity, relay, () -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) == null
                    && Screen.current(activity) instanceof DevicesListFragment, "the devices list after the friendship");
        }
    }
}
