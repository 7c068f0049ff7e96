package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsConfigurationFragment;
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.devices.intercom.function_set_buttons.ButtonsIntercomFragment;
import com.talraren.p406.wizard.devices.intercom.function_set_pin.ChangePinDialog;
import com.talraren.p406.wizard.devices.intercom.function_set_pin.DeviceIntercomPINFragment;
import com.talraren.p406.wizard.devices.intercom.functionalities.DeviceFunctionalitiesIntercomDialog;
import com.talraren.p406.wizard.devices.intercom.functionalities.EditFunctionalityDialog;
import com.talraren.p406.wizard.devices.intercom.optionslist.IntercomOptionsListFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * After an intercom is added, the installer changes its PIN and its number of call buttons, then from its detail
 * one of its functionalities and one of its common locks, which the intercom keeps; then updates its firmware through the buttonless DFU.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "no.nordicsemi.android.dfu.internal", shadows = {ShadowArchiveInputStream.class, ShadowDeviceAssetManager.class})
public class IntercomTest {
    private static final byte[] PIN = {(byte) 0xA0, 0x0F}, BUTTONS = {(byte) 0xA1, 0x0F}, BACKLIGHT = {(byte) 0xA2, 0x0F},
            COMMON_LOCKS = {(byte) 0xA9, 0x0F};
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void setsPinAndButtonsThenUpdatesWithoutButtons() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_170", "AA:BB:CC:DD:EE:41");
            sim.setFirmwareRevision("1.0.0");
            // As the intercom answers them: a status byte, then PIN on with 1234, and one call button.
            sim.set(PIN, new byte[]{0, 1, 1, 2, 3, 4});
            sim.set(BUTTONS, new byte[]{0, 1});
            MeshDevices.add(activity, sim, "Citofono");

            // The PIN read from the intercom is edited on the keypad to 4711, then the buttons: one more than the intercom has.
            setPinAndButtons(activity, sim, "⌫", "⌫", "⌫", "⌫", "4", "7", "1", "1");
            assertArrayEquals(new byte[]{1, 4, 7, 1, 1}, sim.get(PIN));
            assertArrayEquals(new byte[]{2}, sim.get(BUTTONS));

            // From its detail, the intercom's options: its basic functions (below the list's fold), then its backlight,
            // where the buttons' level read from the intercom (5, after a status byte) goes one up; the intercom keeps
            // the three values written. Back on the options' levels, then on the detail.
            sim.set(BACKLIGHT, new byte[]{0, 0, 5, 5});
            View detail = MeshDevices.openDetail(activity, "Citofono").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.UPDATE);
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Basic function title"), "the intercom's options");
            Screen.scrollComposeDown(400);
            Screen.tap("Basic function title");
            Screen.tap("Feature retroBacklight title");
            MeshDevices.proxyUntil(activity, sim, () -> Screen.composeTexts().contains("Feature retroBacklight info two"), "the backlight read from the intercom");
            View backlight = Screen.shown(activity, DeviceFunctionalitiesIntercomDialog.class).requireView();
            Screen.clickComposeIcon(backlight, 3); // after the two day/night choices: the buttons' level down, then up
            Screen.waitWithClock(() -> Screen.composeTexts().contains("6"), "the buttons' level 6");
            backlight.findViewById(R.id.btn_confirm).performClick();
            Screen.playSuccessAnimation(activity);
            assertArrayEquals(new byte[]{0, 6, 5}, sim.get(BACKLIGHT));
            View options = Screen.shown(activity, IntercomOptionsListFragment.class).requireView();

            // Back on the options' first level, its advanced functions, then the common locks read from the intercom
            // (the first opens the door as the intercom with id 3): in the first lock's own editor its id goes one
            // up, which the editor writes itself; the intercom keeps it in the first lock's place.
            sim.set(COMMON_LOCKS, new byte[]{0, 1, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            Screen.waitWithClock(() -> {
                if (!Screen.composeTexts().contains("Advanced function title")) options.findViewById(R.id.btn_back).performClick();
                return Screen.composeTexts().contains("Advanced function title");
            }, "the options' first level");
            Screen.scrollComposeDown(400);
            Screen.tap("Advanced function title");
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Feature common lock title"), "the advanced functions");
            Screen.scrollComposeDown(400);
            Screen.tap("Feature common lock title");
            MeshDevices.proxyUntil(activity, sim, () -> Screen.composeTexts().contains("Feature common lock edit title"), "the common locks read from the intercom");
            View locks = Screen.shown(activity, DeviceFunctionalitiesIntercomDialog.class).requireView();
            Screen.clickComposeIcon(locks, 0); // the first lock's edit
            Screen.waitWithClock(() -> Screen.shown(activity, EditFunctionalityDialog.class) != null
                    && Screen.composeTexts().contains("3"), "the first lock's editor");
            Screen.clickComposeIcon(Screen.shown(activity, EditFunctionalityDialog.class).requireView(), 6); // after back, confirm, on/off and the function's down and up: the id down, then up
            Screen.waitWithClock(() -> Screen.composeTexts().contains("4"), "the lock's id 4");
            Screen.tap("Confirm button");
            Screen.playSuccessAnimation(activity);
            assertArrayEquals(new byte[]{0, 1, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, sim.get(COMMON_LOCKS));
            Screen.waitWithClock(() -> Screen.shown(activity, EditFunctionalityDialog.class) == null, "the common locks");
            locks.findViewById(R.id.btn_back).performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, DeviceFunctionalitiesIntercomDialog.class) == null, "the advanced functions");
            Screen.waitWithClock(() -> {
                if (Screen.shown(activity, IntercomOptionsListFragment.class) != null) options.findViewById(R.id.btn_back).performClick();
                return Screen.shown(activity, IntercomOptionsListFragment.class) == null;
            }, "the intercom's detail");

            // From its firmware options, the intercom on 1.0.0 takes the compatible 1.0.2 offered beside the critical
            // 2.0.0: asked over the mesh, it enters its bootloader without a button, takes the image, then reports
            // the update done, which the app acknowledges.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.FIRMWARE_OPTIONS);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class) != null, "the firmware options");
            View update = Screen.shown(activity, DevicesFwOptionsDeviceInfoFragment.class).requireView().findViewById(R.id.btn_update_fw);
            Screen.waitWithClock(() -> update.isShown() && update.isEnabled(), "the update offer");
            update.performClick();
            Screen.tap("Firmware 1.0.2");
            MeshDevices.updateUntil(activity, MeshLink.attach(sim), sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) != null, "the firmware update screen");
            MeshDevices.updateInRealTime(activity, sim,
                    () -> Screen.shown(activity, DevicesFwOptionsConfigurationFragment.class) == null
                            && Screen.current(activity) instanceof DevicesDetailFragment, "the end of the firmware update");
            assertEquals("1.0.2", sim.getFirmwareRevision());
            assertArrayEquals(FirmwareUpdateTest.image(activity, "firmware_talraren/intercom/fw_1_0_2.zip"), sim.getDfu().getInstalledImage());
            assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA}, sim.getDfuStatus());
            assertEquals("1.0.2", Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).get(0).getSoftware_version());
        }
    }

    @Test
    public void keepsTheCommonLocksWhenTheScreenTurns() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_170", "AA:BB:CC:DD:EE:41");
            sim.set(PIN, new byte[]{0, 1, 1, 2, 3, 4});
            sim.set(BUTTONS, new byte[]{0, 1});
            sim.set(COMMON_LOCKS, new byte[]{0, 1, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            MeshDevices.add(activity, sim, "Citofono");
            // PIN and buttons set as in the case above.
            setPinAndButtons(activity, sim, "⌫", "4");

            // The first common lock's editor open over the common locks when the screen turns: the locks are read
            // again from the intercom, and the editor, whose lock is gone with the old screen, is closed.
            View detail = MeshDevices.openDetail(activity, "Citofono").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.UPDATE);
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Basic function title"), "the intercom's options");
            Screen.scrollComposeDown(400);
            Screen.tap("Advanced function title");
            Screen.waitWithClock(() -> Screen.composeTexts().contains("Feature common lock title"), "the advanced functions");
            Screen.scrollComposeDown(400);
            Screen.tap("Feature common lock title");
            MeshDevices.proxyUntil(activity, sim, () -> Screen.composeTexts().contains("Feature common lock edit title"), "the common locks read from the intercom");
            Screen.clickComposeIcon(Screen.shown(activity, DeviceFunctionalitiesIntercomDialog.class).requireView(), 0);
            Screen.waitWithClock(() -> Screen.shown(activity, EditFunctionalityDialog.class) != null, "the first lock's editor");

            controller.recreate(); // as a rotation does
            MainActivity turned = controller.get();
            MeshDevices.proxyUntil(turned, sim, () -> Screen.shown(turned, DeviceFunctionalitiesIntercomDialog.class) != null
                    && Screen.composeTexts().contains("Feature common lock edit title"), "the common locks read again");
            assertEquals(null, Screen.shown(turned, EditFunctionalityDialog.class));
        }
    }

    /** Through the PIN screen, where keys are typed on its keypad, then the buttons screen, where one button is added, to the devices list. */
    private static void setPinAndButtons(MainActivity activity, SimulatedMeshDevice sim, String... keys) throws Exception {
        Screen.waitWithClock(() -> Screen.shown(activity, DeviceIntercomPINFragment.class) != null, "the PIN screen");
        View pin = Screen.shown(activity, DeviceIntercomPINFragment.class).requireView();
        MeshDevices.proxyUntil(activity, sim, () -> Screen.clickComposeIcon(pin, 1), "the intercom's PIN");
        Screen.waitWithClock(() -> Screen.shown(activity, ChangePinDialog.class) != null, "the keypad");
        for (String key : keys) {
            if (!Screen.clickComposeText(key)) throw new AssertionError("no key " + key);
            Screen.waitWithClock(() -> true, "the key");
        }
        Screen.clickComposeIcon(Screen.shown(activity, ChangePinDialog.class).requireView(), 1);
        Screen.waitWithClock(() -> Screen.shown(activity, ChangePinDialog.class) == null
                && pin.findViewById(R.id.btn_confirm).isShown(), "the PIN's confirm");
        pin.findViewById(R.id.btn_confirm).performClick();
        Screen.playSuccessAnimation(activity);
        Screen.waitWithClock(() -> Screen.shown(activity, ButtonsIntercomFragment.class) != null, "the buttons screen");
        View buttons = Screen.shown(activity, ButtonsIntercomFragment.class).requireView();
        MeshDevices.proxyUntil(activity, sim, () -> Screen.clickComposeIcon(buttons, 1), "the intercom's buttons");
        Screen.waitWithClock(() -> buttons.findViewById(R.id.btn_confirm).isShown(), "the buttons' confirm");
        buttons.findViewById(R.id.btn_confirm).performClick();
        Screen.playSuccessAnimation(activity);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment
                && Screen.shown(activity, ButtonsIntercomFragment.class) == null, "the devices list");
    }
}
