/*
 * Exercises the activators screens that follow a device's configuration, on Robolectric, for a
 * card reader, a remote control, a radar and a magnetic contact. The helpers find an activator's
 * row in the RecyclerView by its ActivatorFunction and click one of its parts. They read the
 * stored device_mesh_activator rows through the DAO and pick out the newest activators screen.
 * Every test first signs in, creates a plant and adds the devices. It then acts on the screen and
 * checks the stored rows and, where a plant id is kept, the backup document.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshActivator;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.ItemEnablingActivatorsBinding;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.activators436.Activators436EditNameFragment;
import com.talraren.p406.wizard.devices.activators436.EnablingActivators436Fragment;
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel;
import com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsFragment;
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
 * Once a card reader is configured, the installer goes on to its activators: he renames one (an empty name is
 * refused), switches the other off and confirms; device_mesh_activator keeps both and the backup carries the one
 * still enabled; from the device's detail he switches it on again. A magnetic contact's activators likewise, and a
 * remote control's.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivatorsTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** Clicks this part (select or edit) of the activator's row, as a finger would. */
    private static void clickActivator(View screen, ActivatorFunction function, int part) throws Exception {
        // The part id chooses the action: in these tests container_6 opens the rename screen and
        // container_4 switches the activator on or off.
        activatorPart(screen, function, part).performClick();
    }

    /** This part (select or edit) of the activator's row, once the list has laid it out. */
    @SuppressWarnings("unchecked")
    private static View activatorPart(View screen, ActivatorFunction function, int part) throws Exception {
        // Looks up the list in the given screen view, so the right list is used when several
        // activators screens exist.
        RecyclerView list = screen.findViewById(R.id.enablingActivatorsList);
        // The adapter's current list fills in asynchronously, so the wait holds until the
        // activator is in it.
        Screen.waitWithClock(() -> ((ListAdapter<EnablingActivatorsItemViewModel, ?>) list.getAdapter()).getCurrentList().stream()
                .anyMatch(a -> a.getActivatorFunction() == function), "the activator in the list");
        List<EnablingActivatorsItemViewModel> items = ((ListAdapter<EnablingActivatorsItemViewModel, ?>) list.getAdapter()).getCurrentList();
        // The index in the adapter list is the position the RecyclerView uses; a missing function
        // would already have failed the wait above.
        int position = items.indexOf(items.stream().filter(a -> a.getActivatorFunction() == function).findFirst().get());
        // Scrolling brings the row into layout, because an off-screen position has no view holder.
        list.scrollToPosition(position);
        // The row is clicked once the list has laid it out with this activator.
        Screen.waitWithClock(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // A view holder can exist yet still be bound to other data, so its binding's view
            // model must carry this function.
            return row != null && ((ItemEnablingActivatorsBinding) DataBindingUtil.getBinding(row.itemView)).getViewModel().getActivatorFunction() == function;
        }, "the activator's row");
        // The returned view belongs to the holder found now; a later relayout can rebind it to
        // another row.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(part);
    }

    /** The activators screen opened last. */
    private static EnablingActivators436Fragment latest(MainActivity activity) {
        // Fragments are taken from the nav host's child manager, where the navigation screens
        // live.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        EnablingActivators436Fragment last = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // The last fragment with a view wins, so a screen opened anew is preferred over an
            // earlier instance still held by the manager; null comes back if none has a view.
            if (f instanceof EnablingActivators436Fragment && f.getView() != null) last = (EnablingActivators436Fragment) f;
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static boolean named(EnablingActivators436Fragment screen, String name) {
        // Returns false on null, so it can be polled inside a wait before any activators screen
        // exists.
        if (screen == null) return false;
        RecyclerView list = screen.requireView().findViewById(R.id.enablingActivatorsList);
        return ((ListAdapter<EnablingActivatorsItemViewModel, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(a -> name.equals(a.getName()));
    }

    /**
     * Reads the device's activators by its database id through the DAO; checked exceptions are
     * rethrown as AssertionError so the helper fits inside wait conditions.
     */
    private static List<DeviceMeshActivator> activators(DeviceRepository devices, long id) {
        try {
            return Screen.off(() -> devices.database.deviceMeshAndInterfaceContactFunctionsDao().get(id).getActivators());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static DeviceMeshActivator activator(List<DeviceMeshActivator> rows, ActivatorFunction function) {
        // Fails with NoSuchElementException if no stored activator has this function.
        return rows.stream().filter(a -> a.getActivatorFunction() == function).findFirst().get();
    }

    @Test
    public void editsTheActivators() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:06");
            sim.setFirmwareRevision("1.0.2"); // the reader's newest shipped firmware, below the access function's 2.0.0
            // Configured, the reader shows its Off and On activators, stored enabled.
            MeshDevices.add(activity, sim, "Lettore ingresso", ApplicationType.Access_NFCCardReader);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The reader is the only device in the plant, so the first row is it.
            DeviceMesh reader = Screen.off(devices::getMeshDevicesSync).get(0);
            Screen.waitWithClock(() -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the activators screen");
            View screen = Screen.shown(activity, EnablingActivators436Fragment.class).requireView();
            // container_6 opens the rename screen for the Off activator.
            clickActivator(screen, ActivatorFunction.Off, R.id.item_enabling_activators_container_6);
            Screen.waitWithClock(() -> Screen.shown(activity, Activators436EditNameFragment.class) != null, "the activator name screen");
            Activators436EditNameFragment rename = Screen.shown(activity, Activators436EditNameFragment.class);
            EditText name = MeshDevices.find(rename.requireView(), EditText.class);
            View confirm = rename.requireView().findViewById(R.id.btn_confirm);
            // The name field is prefilled with a text starting with the device name; the check
            // waits for it before clearing.
            Screen.waitWithClock(() -> name.getText().toString().startsWith("Lettore ingresso") && confirm.isShown(), "the activator's name");
            name.setText("");
            // An empty name hides the confirm button, which is how the refusal shows.
            Screen.waitWithClock(() -> !confirm.isShown(), "the confirm button hidden for an empty name");
            name.setText("Ingresso chiuso");
            Screen.waitWithClock(confirm::isShown, "the confirm button");
            confirm.performClick();
            // The name screen opens the activators screen anew, which lists the new name.
            Screen.waitWithClock(() -> named(latest(activity), "Ingresso chiuso"), "the activators screen with the new name");

            // container_4 on the On row switches that activator off, and the stored row changes at
            // once.
            clickActivator(latest(activity).requireView(), ActivatorFunction.On, R.id.item_enabling_activators_container_4);
            Screen.waitWithClock(() -> !activator(activators(devices, reader.getId()), ActivatorFunction.On).getEnabled(), "the On activator switched off");
            // Confirming from the configuration flow leads to the devices list.
            MeshDevices.clickToolbar(latest(activity), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, EnablingActivators436Fragment.class) == null
                    && Screen.current(activity) instanceof DevicesListFragment, "the devices list after the activators");

            List<DeviceMeshActivator> rows = activators(devices, reader.getId());
            // Both activators stay stored, the disabled one included.
            assertEquals(2, rows.size());
            assertEquals("Ingresso chiuso", activator(rows, ActivatorFunction.Off).getName());
            assertTrue(activator(rows, ActivatorFunction.Off).getEnabled());
            assertFalse(activator(rows, ActivatorFunction.On).getEnabled());
            // Backup document that carries the device's activators.
            String doc = "common/BLEG/10ab_dbmesh";
            Screen.waitWithClock(() -> host.cloud.backup(plant, doc) != null && host.cloud.backup(plant, doc).contains("Ingresso chiuso"), "the activators in the backup");
            // The quoted "on" and "off" match whole values only, so the backup carries the enabled
            // Off activator but not the disabled On one.
            assertTrue(host.cloud.backup(plant, doc).contains("\"off\""));
            assertFalse(host.cloud.backup(plant, doc).contains("\"on\""));

            // Later, from the reader's detail, he switches the On activator back on: confirmed, the detail shows again.
            MeshDevices.openDetail(activity, "Lettore ingresso");
            // This detail button opens the activators from the device's detail.
            MeshDevices.update(activity, R.id.devices_detail_update_view_button_12);
            Screen.waitWithClock(() -> latest(activity) != null, "the activators from the detail");
            clickActivator(latest(activity).requireView(), ActivatorFunction.On, R.id.item_enabling_activators_container_4);
            Screen.waitWithClock(() -> activator(activators(devices, reader.getId()), ActivatorFunction.On).getEnabled(), "the On activator switched on");
            MeshDevices.clickToolbar(latest(activity), R.id.btn_confirm);
            // Opened from the detail, the confirm returns to the detail rather than to the devices
            // list.
            Screen.waitWithClock(() -> Screen.shown(activity, EnablingActivators436Fragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail after the activators");
            // The backup is updated again, so the re-enabled On activator shows there too.
            Screen.waitWithClock(() -> host.cloud.backup(plant, doc).contains("\"on\""), "the On activator in the backup");
        }
    }

    @Test
    public void switchesBothActivatorsOffInQuickSuccession() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:07");
            sim.setFirmwareRevision("1.0.2");
            MeshDevices.add(activity, sim, "Lettore garage", ApplicationType.Access_NFCCardReader);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            DeviceMesh reader = Screen.off(devices::getMeshDevicesSync).get(0);
            Screen.waitWithClock(() -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the activators screen");
            // He switches Off and then On off, one tap right after the other: both are stored.
            View screen = Screen.shown(activity, EnablingActivators436Fragment.class).requireView();
            // Both row parts are looked up before any click, so the two clicks come one right
            // after the other, with no wait between them.
            View off = activatorPart(screen, ActivatorFunction.Off, R.id.item_enabling_activators_container_4);
            View on = activatorPart(screen, ActivatorFunction.On, R.id.item_enabling_activators_container_4);
            off.performClick();
            on.performClick();
            // Each wait reads the stored rows anew; both switches must end up stored, not only the
            // last.
            Screen.waitWithClock(() -> !activator(activators(devices, reader.getId()), ActivatorFunction.On).getEnabled(), "the On activator switched off");
            Screen.waitWithClock(() -> !activator(activators(devices, reader.getId()), ActivatorFunction.Off).getEnabled(), "the Off activator switched off");
        }
    }

    @Test
    public void confirmsARemoteControlsActivators() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // A remote control activating scenes goes on to its activators; confirmed as offered, the devices list shows.
            MeshDevices.add(activity, SimulatedDevices.add("1888_591", "AA:BB:CC:DD:EE:21"), "Scenari", ApplicationType.SceneActivator_Activator);
            // A remote control goes to DeviceEnablingActivatorsFragment, not the screen used for
            // the card reader.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DeviceEnablingActivatorsFragment, "the remote control's activators");
            // Confirming the activators as offered leads on to the devices list.
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list after the activators");
        }
    }

    @Test
    public void aRadarsRelayActivatorsCarryTheirFunctions() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // Configured, a radar goes on to its activators: the relay-on one switches on, the relay-off one off.
            MeshDevices.add(activity, SimulatedDevices.add("1888_179", "AA:BB:CC:DD:EE:41"), "Radar ingresso", ApplicationType.Access_RadarDetector_Light);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DeviceEnablingActivatorsFragment, "the radar's activators");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            DeviceMesh radar = Screen.off(devices::getMeshDevicesSync).get(0);
            // The activators are stored asynchronously after the screen opens, so the test waits
            // for at least two rows.
            Screen.waitWithClock(() -> activators(devices, radar.getId()).size() >= 2, "the radar's activators stored");
            List<DeviceMeshActivator> rows = activators(devices, radar.getId());
            // The names come from the app's string resources, so the check holds in any locale the
            // test runs with.
            assertEquals(activity.getString(R.string.scene_activator_rele_on), activator(rows, ActivatorFunction.On).getName());
            assertEquals(activity.getString(R.string.scene_activator_rele_off), activator(rows, ActivatorFunction.Off).getName());
        }
    }

    @Test
    public void switchesAContactsActivatorOff() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:31");
            // The relay is added first, and finishing the contact's flow below is handed this
            // relay.
            MeshDevices.add(activity, relay, "Luce sala");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:32");
            // Configured, the contact shows its opening and closing activators, stored enabled.
            MeshDevices.add(activity, sim, "Porta");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Two devices are stored here, so the contact is picked by name rather than by
            // position.
            DeviceMesh contact = Screen.off(devices::getMeshDevicesSync).stream().filter(d -> "Porta".equals(d.getName())).findFirst().get();
            Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class) != null, "the contact's activators");
            // container_4 on the MagneticOn row switches that activator off.
            clickActivator(Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class).requireView(), ActivatorFunction.MagneticOn,
                    R.id.item_enabling_activators_container_4);
            Screen.waitWithClock(() -> !activator(activators(devices, contact.getId()), ActivatorFunction.MagneticOn).getEnabled(), "the activator switched off");
            // Passes the relay to MeshDevices.finishContact, which runs the rest of the contact's
            // flow after the activators.
            MeshDevices.finishContact(activity, relay);

            List<DeviceMeshActivator> rows = activators(devices, contact.getId());
            assertFalse(activator(rows, ActivatorFunction.MagneticOn).getEnabled());
            assertTrue(activator(rows, ActivatorFunction.MagneticOff).getEnabled());
            String doc = "common/BLEG/10ab_dbmesh";
            // The backup keeps the enabled closing activator as "off_magnetic" and lacks the
            // disabled "on_magnetic".
            Screen.waitWithClock(() -> host.cloud.backup(plant, doc) != null && host.cloud.backup(plant, doc).contains("\"off_magnetic\""), "the activators in the backup");
            assertFalse(host.cloud.backup(plant, doc).contains("\"on_magnetic\""));
        }
    }
}
