package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.intercom.function_set_buttons.ButtonsIntercomFragment;
import com.talraren.p406.wizard.devices.intercom.function_set_pin.ChangePinDialog;
import com.talraren.p406.wizard.devices.intercom.function_set_pin.DeviceIntercomPINFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J25: after an intercom is added, the installer changes its PIN and its number of call buttons; the intercom keeps both. */
@RunWith(RobolectricTestRunner.class)
public class IntercomTest {
    private static final byte[] PIN = {(byte) 0xA0, 0x0F}, BUTTONS = {(byte) 0xA1, 0x0F};
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void setsPinAndButtonsAfterAdding() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_170", "AA:BB:CC:DD:EE:41");
            // As the intercom answers them: a status byte, then PIN on with 1234, and one call button.
            sim.set(PIN, new byte[]{0, 1, 1, 2, 3, 4});
            sim.set(BUTTONS, new byte[]{0, 1});
            MeshDevices.add(activity, sim, "Citofono");

            // The PIN read from the intercom is edited on the keypad to 4711.
            Screen.waitWithClock(() -> Screen.shown(activity, DeviceIntercomPINFragment.class) != null, "the PIN screen");
            View pin = Screen.shown(activity, DeviceIntercomPINFragment.class).requireView();
            MeshDevices.proxyUntil(activity, sim, () -> Screen.clickComposeIcon(pin, 1), "the intercom's PIN");
            Screen.waitWithClock(() -> Screen.shown(activity, ChangePinDialog.class) != null, "the keypad");
            for (String key : new String[]{"⌫", "⌫", "⌫", "⌫", "4", "7", "1", "1"}) {
                if (!Screen.clickComposeText(key)) throw new AssertionError("no key " + key);
                Screen.waitWithClock(() -> true, "the key");
            }
            Screen.clickComposeIcon(Screen.shown(activity, ChangePinDialog.class).requireView(), 1);
            Screen.waitWithClock(() -> Screen.shown(activity, ChangePinDialog.class) == null
                    && pin.findViewById(R.id.btn_confirm).isShown(), "the PIN's confirm");
            pin.findViewById(R.id.btn_confirm).performClick();
            Screen.playSuccessAnimation(activity);
            assertArrayEquals(new byte[]{1, 4, 7, 1, 1}, sim.get(PIN));

            // Then the buttons: one more than the intercom has.
            Screen.waitWithClock(() -> Screen.shown(activity, ButtonsIntercomFragment.class) != null, "the buttons screen");
            View buttons = Screen.shown(activity, ButtonsIntercomFragment.class).requireView();
            MeshDevices.proxyUntil(activity, sim, () -> Screen.clickComposeIcon(buttons, 1), "the intercom's buttons");
            Screen.waitWithClock(() -> buttons.findViewById(R.id.btn_confirm).isShown(), "the buttons' confirm");
            buttons.findViewById(R.id.btn_confirm).performClick();
            Screen.playSuccessAnimation(activity);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment
                    && Screen.shown(activity, ButtonsIntercomFragment.class) == null, "the devices list");
            assertArrayEquals(new byte[]{2}, sim.get(BUTTONS));
        }
    }
}
