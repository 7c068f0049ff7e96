/*
 * Robolectric tests that drive MainActivity through the device wizard, with a simulated relay
 * added first and a simulated low-power contact second. Each test logs in, creates a plant and
 * adds both devices. The first test confirms the contact's activators, then waits until the
 * friendship screen names the relay and the app returns to the devices list. The second test opens
 * the contact's detail, adds a named wired contact as an access, and checks both the contact's
 * enabling-PID bytes and the stored system function; it then deletes that row and checks that the
 * bytes are reset and the row is gone. Waits poll a condition, and their string labels what is
 * awaited.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.ContactWiredNameFragmentBinding;
import com.talraren.p406.databinding.MagneticContactWiredDeleteFragmentBinding;
import com.talraren.p406.databinding.MenuEditMagneticContactFragmentBinding;
import com.talraren.p406.databinding.MenuMagneticContactFragmentBinding;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityDialogFragment;
import com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameFragment;
import com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406Fragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingPidFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactFragment;
import com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.MenuEditMagneticContactFragment;
import com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete.MagneticContactWiredDeleteFragment;
import com.talraren.p406.wizard.generic.ItemType;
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
 * A low-power magnetic contact added after a relay: once its activators are confirmed the app asks the contact
 * which node polls it, and names the relay the contact answers with. From the contact's detail, a wired contact on its
 * input is added and deleted: the system-function row and the input's enabling PID the contact keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MagneticContactTest {
    /**
     * JUnit 4 builds a fresh test instance for each test method, so each test gets its own host
     * rule.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void findsTheFriendOfTheContact() throws Exception {
        // The controller is closed at the end of the try block, so the activity does not outlive
        // the test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // The relay is added before the contact, and each device gets a MAC address that no
            // other test here uses; the index checks below rely on this adding order.
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:31");
            MeshDevices.add(activity, relay, "Luce sala");
            SimulatedMeshDevice contact = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:32");
            MeshDevices.add(activity, contact, "Porta");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Exactly two mesh devices are stored, and index 1 must be the contact because it was
            // added second.
            assertEquals(2, Screen.off(devices::getMeshDevicesSync).size());
            assertEquals(DeviceType.Access_InterfaceContact, Screen.off(devices::getMeshDevicesSync).get(1).getType());

            // After the contact is added, its activators screen is already up, and confirming it
            // starts the friendship check.
            MeshDevices.clickToolbar(Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) != null, "the friendship check");
            // The message view is fetched once; the condition on the next line rereads its text on
            // each poll.
            TextView message = Screen.shown(activity, MagneticContactPollingFriendshipFragment.class).requireView().findViewById(R.id.message);
            // The relay is proxied in real time until the message contains "Luce sala", the name
            // given to the relay when it was added.
            MeshDevices.proxyInRealTime(activity, relay, () -> message.getText().toString().contains("Luce sala"), "the contact's friend");
            // The test passes this step only when the friendship screen has closed and the devices
            // list is the current screen.
            MeshDevices.proxyInRealTime(activity, relay, () -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) == null
                    && Screen.current(activity) instanceof DevicesListFragment, "the devices list after the friendship");
            Screen.noErrorDialogLeft(activity, "after the friendship");
        }
    }

    @Test
    public void addsAndDeletesAWiredContactOfTheContact() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:33");
            MeshDevices.add(activity, relay, "Luce sala");
            SimulatedMeshDevice contact = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:34");
            MeshDevices.add(activity, contact, "Porta");
            MeshDevices.finishContact(activity, relay);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The contact sits at index 1 of the device list; its id is used later to look up its
            // wired contact's system-function row.
            DeviceMesh door = Screen.off(devices::getMeshDevicesSync).get(1);

            // From the contact's detail: a wired contact on its input, as an access, named; its functions; its activators.
            View detail = MeshDevices.openDetail(activity, "Porta").requireView();
            // The detail row of type ADD_DEVICE opens the menu of uses for a wired contact on the
            // contact's input.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.shown(activity, MenuMagneticContactFragment.class) != null, "the wired contact's uses");
            MenuMagneticContactFragmentBinding menu = DataBindingUtil.getBinding(Screen.shown(activity, MenuMagneticContactFragment.class).requireView());
            // Choosing accesses is what makes the saved row's application type
            // "Access_InterfaceContact", which is asserted further down.
            menu.btnAccesses.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, ContactWiredNameFragment.class) != null, "the wired contact's name");
            ContactWiredNameFragmentBinding name = DataBindingUtil.getBinding(Screen.shown(activity, ContactWiredNameFragment.class).requireView());
            name.etDeviceName.setText("Finestra");
            // The next button is clicked only after it is shown.
            Screen.waitWithClock(name.toolbar.btnNext::isShown, "the next button");
            name.toolbar.btnNext.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFunctionalityDialogFragment.class) != null, "the contact's functions");
            DevicesFunctionalityDialogFragment functions = Screen.shown(activity, DevicesFunctionalityDialogFragment.class);
            // The loading animation and the next button are fetched once, so the condition below
            // can poll their visibility.
            View loading = functions.requireView().findViewById(R.id.animation_view);
            View next = functions.requireView().findViewById(R.id.btn_next);
            // The contact is proxied in real time until loading has stopped and next is visible,
            // meaning the contact's values have been read.
            MeshDevices.proxyInRealTime(activity, contact, () -> !loading.isShown() && next.isShown(), "the contact's values");
            Screen.noErrorDialogLeft(activity, "after the contact's values");
            next.performClick();
            MeshDevices.proxyUntil(activity, contact, () -> Screen.shown(activity, EnablingActivators406Fragment.class) != null, "the wired contact's activators");
            MeshDevices.clickToolbar(Screen.shown(activity, EnablingActivators406Fragment.class), R.id.btn_next);
            // Enabling the activators leads to the screen that enables the contact's input.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof MagneticContactEnablingPidFragment, "the contact's input to be enabled");
            // The contact is told its wired input is on, and the detail lists the wired contact.
            MeshDevices.proxyUntil(activity, contact, () -> Screen.current(activity) instanceof DevicesDetailFragment
                    && Screen.shown(activity, MagneticContactEnablingPidFragment.class) == null, "the contact's input enabled");
            // The enabling PID written to the contact is the filler byte followed by 1; after the
            // delete the same key must hold the filler byte followed by 0.
            assertArrayEquals(new byte[]{Constants.BYTE_FILLER, 1}, contact.get(Constants.EXT_CONTACT_ENABLING_PID));
            // The wired contact is found through the contact's id and must carry the name and type
            // that were chosen in the wizard.
            DeviceMeshSystemFunction wired = Screen.off(() -> devices.getSystemFunctionByDeviceMeshId(door.getId()));
            assertEquals("Finestra", wired.getName());
            assertEquals("Access_InterfaceContact", wired.getApplicationType());

            // From the detail's row of the wired contact: what to do, delete, confirm; the contact's input is switched off.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.device_detail_recycler,
                    (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION && "Finestra".equals(item.getName()));
            // The row is picked by both its type and the name "Finestra", so no other
            // system-function row can match.
            Screen.waitWithClock(() -> Screen.shown(activity, MenuEditMagneticContactFragment.class) != null, "what to do with the wired contact");
            MenuEditMagneticContactFragmentBinding edit = DataBindingUtil.getBinding(Screen.shown(activity, MenuEditMagneticContactFragment.class).requireView());
            edit.btnDelete.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactWiredDeleteFragment.class) != null, "the delete confirmation");
            MagneticContactWiredDeleteFragmentBinding delete = DataBindingUtil.getBinding(Screen.shown(activity, MagneticContactWiredDeleteFragment.class).requireView());
            delete.btnConfirm.performClick();
            // Deleting goes back through the same input-enabling screen, this time switching the
            // input off.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof MagneticContactEnablingPidFragment, "the contact's input to be disabled");
            // The test continues only once both the enabling screen and the delete confirmation
            // have closed and the detail is current.
            MeshDevices.proxyUntil(activity, contact, () -> Screen.current(activity) instanceof DevicesDetailFragment
                    && Screen.shown(activity, MagneticContactEnablingPidFragment.class) == null && Screen.shown(activity, MagneticContactWiredDeleteFragment.class) == null, "the contact's input disabled");
            assertArrayEquals(new byte[]{Constants.BYTE_FILLER, 0}, contact.get(Constants.EXT_CONTACT_ENABLING_PID));
            // After the delete, looking up the system function for the contact finds no row.
            assertNull(Screen.off(() -> devices.getSystemFunctionByDeviceMeshId(door.getId())));
        }
    }
}
