/*
 * Exercises two ways of giving a dimmer accessory keys, and checks what the app database and the
 * simulated dimmer keep. The first test adds a wired push-button from the dimmer's detail and
 * waits for the parameter send. The second test scans an EnOcean switch code through the shadowed
 * VisionModule camera: a truncated code is refused, then the switch is added, dropped by leaving
 * the keys screen and added again. Each of its four keys is then set through screens that each
 * stack a new keys screen on top. The helpers toQrCode, next and scan walk to the camera and name
 * the switch, while key, name and keysAgain track the topmost keys screen by identity.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.VisionModule;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.entities.DeviceGreen;
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceWired;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.ConfigureKeysDeviceFragmentBinding;
import com.talraren.p406.databinding.ConfigureSingleKeyFragmentBinding;
import com.talraren.p406.databinding.ConfirmDeleteKeyFragmentBinding;
import com.talraren.p406.databinding.DeviceAssociationNameFragmentBinding;
import com.talraren.p406.databinding.ErrorDialogFragmentBinding;
import com.talraren.p406.databinding.RenameScenarioFragmentBinding;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.devices.AssignFunctionFragment;
import com.talraren.p406.wizard.devices.ConfigureKeysFragment;
import com.talraren.p406.wizard.devices.ConfigureSingleKeyFragment;
import com.talraren.p406.wizard.devices.ConfigureUsedKeyFragment;
import com.talraren.p406.wizard.devices.ConfirmDeleteKeyFragment;
import com.talraren.p406.wizard.devices.DeviceAssociationFragment;
import com.talraren.p406.wizard.devices.DeviceAssociationNameFragment;
import com.talraren.p406.wizard.devices.DevicesQrCodeFragment;
import com.talraren.p406.wizard.devices.RenameScenarioFragment;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesOtherAddFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.camera.QrCamera;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import no.nordicsemi.android.mesh.utils.MeshParserUtils;

/**
 * The accessory keys of a dimmer: its wired push-button, whose device_wired row keeps the toggle command and the
 * dimmer the button's function; and an EnOcean switch added by its QR code, whose keys are set one by one, with the
 * device_green row, its functions and the dimmer keeping the switch's key and key functions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VisionModule.class, VisionModule.Builder.class})
public class WiredPushButtonTest {
    // Key under which the simulated dimmer keeps the wired button's function; it is read back once
    // the parameters are sent.
    private static final byte[] WIRED_BUTTON = {0x0A, 0x00};
    /** What a switch's code reads: its address, then after "+Z" its 16-byte security key, then its product data. */
    private static final String KEY = "0123456789ABCDEF0123456789ABCDEF";
    // The full code the camera reads in the second test; KEY is its 32 hex characters, that is 16
    // bytes, later compared with both the stored row and the dimmer's bytes.
    private static final String SWITCH_CODE = "30SE21500001234+Z" + KEY + "+30PS3221-A215+2PDC06+S01234567890123";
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
            // The accessories screen is reached through the detail item of type ADD_DEVICE, found
            // by its type rather than its position.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories to add");
            View wired = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_command_wired);
            // The wired button is clicked only after it is shown.
            Screen.waitWithClock(wired::isShown, "the wired command button");
            wired.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, AssignFunctionFragment.class) != null, "the function choice");
            // Choosing to control the device moves on to the parameters step.
            Screen.shown(activity, AssignFunctionFragment.class).requireView().findViewById(R.id.btn_control_device).performClick();
            // The parameters step sends the button's function, then goes back to the dimmer's detail.
            MeshDevices.sendParameters(activity, sim, () -> sim.get(WIRED_BUTTON) != null
                    && Screen.current(activity) instanceof DevicesDetailFragment && Screen.shown(activity, AssignFunctionFragment.class) == null, "the parameters to be sent");

            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Only one mesh device was added, so index 0 is the dimmer whose wired rows are read.
            DeviceMesh mesh = Screen.off(devices::getMeshDevicesSync).get(0);
            List<DeviceWired> rows = Screen.off(() -> devices.getWiredDevicesByMeshIdSync(mesh.getId()));
            // Exactly one wired row must exist, and it must hold the toggle command.
            assertEquals(1, rows.size());
            assertEquals(ButtonFunctionType.Cmd_Toggle, rows.get(0).getFunc());
            // The dimmer keeps a single byte, 2, for that toggle function.
            assertArrayEquals(new byte[]{2}, sim.get(WIRED_BUTTON));
        }
    }

    @Test
    public void addsAnEnOceanSwitchByItsCode() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_595", "AA:BB:CC:DD:EE:29");
            MeshDevices.add(activity, sim, "Luce studio");
            MeshDevices.openDetail(activity, "Luce studio");

            // A code cut short after its key marker is refused as unreadable; the installer tries again.
            toQrCode(activity);
            // Only 10 hex characters follow the +Z marker here, short of the 32 a key needs, and
            // this code must raise the unreadable-code error.
            QrCamera.show(VisionModule.latest(), "30SE21500001234+Z0123456789");
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the unreadable code error");
            ErrorDialogFragmentBinding error = DataBindingUtil.getBinding(Screen.shown(activity, ErrorDialogFragment.class).requireView());
            // Compared with the string resource rather than with literal text.
            assertEquals(activity.getString(R.string.error_device_green_read_qrcode_error), error.errorMessage.getText().toString());
            // The first button dismisses the error and must lead back to the camera screen, ready
            // for the next scan.
            error.btnFirst.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) == null && Screen.current(activity) instanceof DevicesQrCodeFragment, "the camera again");
            // The switch's code, named; the installer leaves the keys screen, which drops the switch, then adds it again
            // (its new row's id is then 2, its green id, which the screens pass on, 1 again).
            scan(activity, "Interruttore");
            // The keys screen is left through its toolbar, with both the close and the exit ids
            // passed to clickToolbar.
            MeshDevices.clickToolbar(Screen.shown(activity, ConfigureKeysFragment.class), R.id.btn_close, R.id.btn_exit);
            Screen.waitWithClock(() -> Screen.shown(activity, ConfigureKeysFragment.class) == null, "the keys screen left");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // The row made by the first scan must be gone before the switch is scanned again;
            // otherwise the final single-row check would fail.
            Screen.waitWithClock(() -> greens(devices).isEmpty(), "the dropped switch");
            toQrCode(activity);
            scan(activity, "Interruttore");

            // Key 1 drives the dimmer up and key 2 down; key 3 plays the scene "Cena"; key 4 gets "Notte", then loses it.
            // Each step opens the keys screen anew over the earlier ones.
            ConfigureKeysFragment keys = key(activity, 0);
            Screen.waitWithClock(() -> Screen.latest(activity, AssignFunctionFragment.class) != null, "the function choice");
            // latest is used rather than shown because earlier screens stay beneath the new ones.
            Screen.latest(activity, AssignFunctionFragment.class).requireView().findViewById(R.id.btn_control_device).performClick();
            Screen.waitWithClock(() -> Screen.latest(activity, ConfigureSingleKeyFragment.class) != null, "the single or double key choice");
            ConfigureSingleKeyFragmentBinding pair = DataBindingUtil.getBinding(Screen.latest(activity, ConfigureSingleKeyFragment.class).requireView());
            // The wait is for a click listener rather than for visibility, since performClick on a
            // view with no listener does nothing.
            Screen.waitWithClock(pair.configureKeyBoxSeparateLayout.btnDouble::hasOnClickListeners, "the key choice");
            // The double choice gives the first key up and the second key down, as the saved
            // functions show later.
            pair.configureKeyBoxSeparateLayout.btnDouble.performClick();
            keys = keysAgain(activity, keys);
            // The third and fourth keys (indexes 2 and 3) each get a scene; each call returns the
            // keys screen that appeared after it.
            keys = name(activity, keys, 2, "Cena");
            keys = name(activity, keys, 3, "Notte");
            // Clicking the fourth key again, now that it is used, opens its used-key choices
            // instead of the scene name.
            key(activity, 3);
            Screen.waitWithClock(() -> Screen.latest(activity, ConfigureUsedKeyFragment.class) != null, "the used key's choices");
            Screen.latest(activity, ConfigureUsedKeyFragment.class).requireView().findViewById(R.id.btn_delete).performClick();
            Screen.waitWithClock(() -> Screen.latest(activity, ConfirmDeleteKeyFragment.class) != null, "the delete confirmation");
            ConfirmDeleteKeyFragmentBinding delete = DataBindingUtil.getBinding(Screen.latest(activity, ConfirmDeleteKeyFragment.class).requireView());
            Screen.waitWithClock(delete.btnConfirm::hasOnClickListeners, "the confirm button");
            delete.btnConfirm.performClick();
            // Once the delete is confirmed, a new keys screen appears and replaces the tracked
            // one.
            keys = keysAgain(activity, keys);

            // The keys are sent to the dimmer, which then shows its detail again.
            MeshDevices.clickToolbar(keys, R.id.btn_confirm);
            // The send counts as done only when the detail is back, no keys screen remains, and
            // the dimmer holds a value under 0x0E 0x00, the last key entry checked below.
            MeshDevices.sendParameters(activity, sim, () -> Screen.current(activity) instanceof DevicesDetailFragment
                    && Screen.shown(activity, ConfigureKeysFragment.class) == null && sim.get(new byte[]{0x0E, 0x00}) != null, "the keys to be sent");

            List<DeviceGreen> rows = greens(devices);
            // There must be a single green row, holding the name typed at scan time and the key
            // taken from the code.
            assertEquals(1, rows.size());
            assertEquals("Interruttore", rows.get(0).getName());
            assertEquals(KEY, rows.get(0).getKey());
            // The functions are read by the row's green id and compared by position, 0 to 3 for
            // keys one to four.
            DeviceGreenAndFunctionalities functions = Screen.off(() -> devices.getDeviceGreenAndFunctionalitiesByIdSync(rows.get(0).getId_device_green()));
            assertEquals(ButtonFunctionType.Cmd_Up, functions.getFunctionalities().get(0).getFunc());
            assertEquals(ButtonFunctionType.Cmd_Down, functions.getFunctionalities().get(1).getFunc());
            assertEquals(ButtonFunctionType.Scene, functions.getFunctionalities().get(2).getFunc());
            assertEquals("Cena", functions.getFunctionalities().get(2).getName());
            // The fourth key lost its scene, so its function is None.
            assertEquals(ButtonFunctionType.None, functions.getFunctionalities().get(3).getFunc());
            // The dimmer keeps the switch's key and, per key, its function (up 3, down 4).
            assertArrayEquals(MeshParserUtils.toByteArray(KEY), sim.get(new byte[]{0x1C, 0x00}));
            assertArrayEquals(new byte[]{3}, sim.get(new byte[]{0x0B, 0x00}));
            assertArrayEquals(new byte[]{4}, sim.get(new byte[]{0x0C, 0x00}));
            // The third key's scene is kept as 1, and the emptied fourth key as 0.
            assertArrayEquals(new byte[]{1}, sim.get(new byte[]{0x0D, 0x00}));
            assertArrayEquals(new byte[]{0}, sim.get(new byte[]{0x0E, 0x00}));
            String doc = "common/BLEG/10ab_dbgreen";
            // The plant's backup is polled until it both exists and holds the switch's name; a
            // missing document and a missing name both count as not yet.
            Screen.waitWithClock(() -> host.cloud.backup(plant, doc) != null && host.cloud.backup(plant, doc).contains("Interruttore"), "the switch in the backup");
        }
    }

    /** The plant's device_green rows. */
    private static List<DeviceGreen> greens(DeviceRepository devices) {
        try {
            // Any failure becomes an AssertionError, so callers, including the wait condition that
            // polls this method, handle no checked exception.
            return Screen.off(devices::getGreenDevicesSync);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the dimmer's detail: its accessories, the EnOcean switch, the association screen and on to the camera.
     * Leaving the association builds the detail's view anew, whose list comes later: the tap goes to the list shown now.
     */
    private static void toQrCode(MainActivity activity) throws Exception {
        // The accessories screen may already be up; only when it is not is it opened from the
        // dimmer's detail, after waiting for that detail.
        if (Screen.shown(activity, DevicesOtherAddFragment.class) == null) {
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the dimmer's detail");
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.device_detail_recycler,
                    (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
        }
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories to add");
        View radio = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_command_radio);
        // The button needs to be both visible and given a click listener, since performClick on a
        // view without a listener does nothing.
        Screen.waitWithClock(() -> radio.isShown() && radio.hasOnClickListeners(), "the EnOcean switch button");
        radio.performClick();
        next(activity);
    }

    /** On the association screen: Next, to the camera. */
    private static void next(MainActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DeviceAssociationFragment, "the association screen");
        // Resetting before Next means the later latest() check sees only the camera built for this
        // screen, not one left over from an earlier pass.
        VisionModule.reset();
        MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_next);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesQrCodeFragment && VisionModule.latest() != null, "the camera");
    }

    /** The camera reads the switch's code; the switch is named, then its keys show. */
    private static void scan(MainActivity activity, String name) throws Exception {
        // The full switch code is fed to the most recent camera, which next made sure exists.
        QrCamera.show(VisionModule.latest(), SWITCH_CODE);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DeviceAssociationNameFragment, "the switch's name screen");
        DeviceAssociationNameFragmentBinding screen = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        screen.etDeviceName.setText(name);
        // Next is pressed only once it is shown, after the name has been typed.
        Screen.waitWithClock(screen.toolbar.btnNext::isShown, "the next button");
        screen.toolbar.btnNext.performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, ConfigureKeysFragment.class) != null, "the keys screen");
    }

    /** On the keys screen on top, clicks key 0-3 once the keys are set up; returns that keys screen. */
    private static ConfigureKeysFragment key(MainActivity activity, int index) throws Exception {
        // Takes the topmost keys screen, since earlier ones stay underneath it.
        ConfigureKeysFragment screen = Screen.latest(activity, ConfigureKeysFragment.class);
        ConfigureKeysDeviceFragmentBinding keys = DataBindingUtil.getBinding(screen.requireView());
        // Indexes 0 to 3 map to the first through fourth key views; any other index throws
        // ArrayIndexOutOfBoundsException.
        View[] all = {keys.configureKeyBoxUniqueLayout.clFirstKey, keys.configureKeyBoxUniqueLayout.clSecondKey,
                keys.configureKeyBoxUniqueLayout.clThirdKey, keys.configureKeyBoxUniqueLayout.clFourthKey};
        // A key is clicked once it has a listener, that is, once the screen has set the keys up.
        Screen.waitWithClock(all[index]::hasOnClickListeners, "the keys");
        all[index].performClick();
        return screen;
    }

    /**
     * A free key, with the dimmer's control on other keys, goes to its scene's name, which is refused empty;
     * returns the keys screen shown after.
     */
    private static ConfigureKeysFragment name(MainActivity activity, ConfigureKeysFragment keys, int index, String scene) throws Exception {
        // The last scene-name screen before the click, possibly null; a different one after the
        // click means the click opened a new screen.
        RenameScenarioFragment before = Screen.latest(activity, RenameScenarioFragment.class);
        key(activity, index);
        Screen.waitWithClock(() -> Screen.latest(activity, RenameScenarioFragment.class) != before, "the scene's name");
        RenameScenarioFragmentBinding name = DataBindingUtil.getBinding(Screen.latest(activity, RenameScenarioFragment.class).requireView());
        name.etScenarioDeviceName.setText(scene);
        Screen.waitWithClock(name.toolbar.btnConfirm::isShown, "the confirm button");
        // The name is typed so the confirm button shows, then cleared so that confirming provokes
        // the empty-name error.
        name.etScenarioDeviceName.setText("");
        name.toolbar.btnConfirm.performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the empty name refused");
        ErrorDialogFragmentBinding error = DataBindingUtil.getBinding(Screen.shown(activity, ErrorDialogFragment.class).requireView());
        // The empty name is refused with the generic create-or-modify error string.
        assertEquals(activity.getString(R.string.error_generic_create_modify_green), error.errorMessage.getText().toString());
        error.btnClose.performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) == null, "the error closed");
        // The name is typed again and confirmed, which brings up a new keys screen that is then
        // returned.
        name.etScenarioDeviceName.setText(scene);
        name.toolbar.btnConfirm.performClick();
        return keysAgain(activity, keys);
    }

    /** Waits until a keys screen shows over this one, and returns it. */
    private static ConfigureKeysFragment keysAgain(MainActivity activity, ConfigureKeysFragment keys) throws Exception {
        // Compares by identity: any keys screen other than the one passed in counts as the new
        // one.
        Screen.waitWithClock(() -> Screen.latest(activity, ConfigureKeysFragment.class) != keys, "the keys screen again");
        return Screen.latest(activity, ConfigureKeysFragment.class);
    }
}
