package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.adapters.DeviceFunctionalityAdapter;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityDialogFragment;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityFragment;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityFragmentArgs;
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * From the device detail the installer opens the functions of a card reader, which the screen reads from the
 * device one PID after another; he changes the switch-on time, tries to raise a delay past its maximum, and confirms:
 * the device keeps the new values and the screen shows them when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionsTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** From the device detail, the functions screen once it has read every value from the device. */
    private static DevicesFunctionalityDialogFragment openFunctions(MainActivity activity) throws Exception {
        MeshDevices.update(activity, R.id.devices_detail_update_view_button_6);
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesFunctionalityDialogFragment.class) != null, "the functions screen");
        DevicesFunctionalityDialogFragment screen = Screen.shown(activity, DevicesFunctionalityDialogFragment.class);
        RecyclerView list = screen.requireView().findViewById(R.id.rv_functionality_list);
        View loading = screen.requireView().findViewById(R.id.animation_view);
        Screen.waitWithClock(() -> list.getAdapter().getItemCount() > 0 && !loading.isShown(), "the device's values");
        return screen;
    }

    /** The position of the function's row in the screen's list. */
    private static int position(DevicesFunctionalityDialogFragment screen, FUNCTIONALITY_MODE mode) {
        DeviceFunctionalityAdapter rows = (DeviceFunctionalityAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.rv_functionality_list)).getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) if (rows.getItem(i).getFunc().getValue() == mode) return i;
        throw new AssertionError("no row for " + mode);
    }

    private static double value(DevicesFunctionalityDialogFragment screen, FUNCTIONALITY_MODE mode) {
        RecyclerView list = screen.requireView().findViewById(R.id.rv_functionality_list);
        return ((DeviceFunctionalityAdapter) list.getAdapter()).getItem(position(screen, mode)).getValue().getValue();
    }

    /** Presses and releases the row's plus or minus button as a finger would. */
    private static void press(DevicesFunctionalityDialogFragment screen, FUNCTIONALITY_MODE mode, int button) {
        RecyclerView list = screen.requireView().findViewById(R.id.rv_functionality_list);
        int position = position(screen, mode);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View target = list.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesTheDeviceFunctions() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // The reader's switch-on time is 300 s and its switch-on delay 480 s, the most the screen allows.
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:05");
            sim.setFirmwareRevision("1.0.2"); // the reader's newest shipped firmware, below the access function's 2.0.0
            sim.set(Constants.SWITCH_ON_TIME_PID, new byte[]{0x2C, 0x01});
            sim.set(Constants.SCENEONDELAY_PID, new byte[]{(byte) 0xE0, 0x01});
            MeshDevices.add(activity, sim, "Lettore ingresso", ApplicationType.Access_NFCCardReader);
            MeshDevices.confirmActivators(activity);
            MeshDevices.openDetail(activity, "Lettore ingresso");

            DevicesFunctionalityDialogFragment screen = openFunctions(activity);
            assertEquals(300.0, value(screen, FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time), 0);
            assertEquals(480.0, value(screen, FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay), 0);
            press(screen, FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time, R.id.rl_down);
            press(screen, FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time, R.id.rl_down);
            press(screen, FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay, R.id.rl_up);
            assertEquals(298.0, value(screen, FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time), 0);
            assertEquals(480.0, value(screen, FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay), 0);

            MeshDevices.clickToolbar(screen, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesFunctionalityDialogFragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail after the functions are written");
            assertArrayEquals(new byte[]{0x2A, 0x01}, sim.get(Constants.SWITCH_ON_TIME_PID));
            assertArrayEquals(new byte[]{(byte) 0xE0, 0x01}, sim.get(Constants.SCENEONDELAY_PID));

            // Opened again, the screen shows what the device now holds.
            DevicesFunctionalityDialogFragment again = openFunctions(activity);
            assertEquals(298.0, value(again, FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time), 0);
        }
    }

    /** The functions screen, opened with a device, shows its lists, read from the device. */
    @Test
    public void opensTheFunctionsScreen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:15");
            MeshDevices.add(activity, sim, "Luce sala");
            long meshId = Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).get(0).getId();

            // Nothing in the code opens this screen: the test opens it inside its graph, as the nav XML puts it.
            Bundle args = new DevicesFunctionalityFragmentArgs(meshId, false).toBundle();
            args.putBoolean("isAddContactWired", false);
            NavController nav = NavHostFragment.findNavController(Screen.current(activity));
            nav.navigate(R.id.nav_devices_functionalities, args);
            nav.navigate(R.id.devices_functionality_fragment, args);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesFunctionalityFragment, "the functions screen");
            RecyclerView list = Screen.current(activity).requireView().findViewById(R.id.rv_functionality_list);
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() > 0, "the device's values");
        }
    }
}
