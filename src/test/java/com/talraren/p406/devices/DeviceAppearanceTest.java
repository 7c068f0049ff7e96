/*
 * Drives the app under Robolectric against a simulated mesh device to check the LED colour screen.
 * Each test logs in, creates a plant, adds a simulated device and opens its detail. It then opens
 * the appearance dialog through openAppearance, which waits first for the dialog and then for its
 * view model to report loading hidden. The first test picks a colour in the grid and expects the
 * simulator to hold it under the LED PID before confirming, then reads the selection back on
 * reopening through selected. The second clears the scanner's remembered device and disconnects,
 * then reopens the screen and waits through MeshDevices.proxyUntil with the simulator until the
 * values are read.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.viewmodel.ConnectionViewModel;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel;
import com.talraren.p406.wizard.devices.adapters.LedColor;
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceDialogFragment;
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
 * From the device detail the installer opens the appearance screen, which reads the LED colour and
 * lights from the device, picks another colour and confirms; the device keeps the colour and shows it the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAppearanceTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** From the device detail, the appearance screen once it has read the device's values: its colour grid. */
    @SuppressWarnings("unchecked")
    private static RecyclerView openAppearance(MainActivity activity) throws Exception {
        // The following wait expects this update button of the detail to bring up the appearance
        // dialog.
        MeshDevices.update(activity, R.id.devices_detail_update_view_button_7);
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesAppearanceDialogFragment.class) != null, "the appearance screen");
        DevicesAppearanceDialogFragment screen = Screen.shown(activity, DevicesAppearanceDialogFragment.class);
        // Waiting for the dialog alone is not enough: the grid is read only after getHideLoading
        // turns TRUE. Boolean.TRUE.equals also copes with the LiveData holding null before its
        // first value.
        Screen.waitWithClock(() -> Boolean.TRUE.equals(screen.mViewModel.getHideLoading().getValue()), "the device's values");
        return screen.requireView().findViewById(R.id.rv_color);
    }

    @SuppressWarnings("unchecked")
    private static LedColor selected(RecyclerView grid) {
        // The cast is unchecked and assumes the grid's adapter is a ListAdapter of colour items.
        List<DeviceColorItemViewModel> items = ((ListAdapter<DeviceColorItemViewModel, ?>) grid.getAdapter()).getCurrentList();
        // Returns the id of the first item marked selected, or null when none is, so callers can
        // poll until the colour read from the device is applied.
        return items.stream().filter(DeviceColorItemViewModel::isSelected).map(DeviceColorItemViewModel::getId).findFirst().orElse(null);
    }

    @Test
    public void changesTheLedColour() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:04");
            MeshDevices.add(activity, sim, "Luce sala");
            MeshDevices.openDetail(activity, "Luce sala");

            RecyclerView grid = openAppearance(activity);
            // The row is found from the grid's parent by the rv_color id and clicked where the
            // item's id is BLUE.
            MeshDevices.clickItem((View) grid.getParent(), R.id.rv_color, (DeviceColorItemViewModel c) -> c.getId() == LedColor.BLUE);
            // The colour must reach the simulator before confirm is pressed, so selecting it alone
            // writes it. The wait only needs the LED PID to hold something, and the next line
            // requires exactly the single byte of BLUE.
            Screen.waitWithClock(() -> sim.get(Constants.LED_PID) != null, "the colour on the device");
            assertArrayEquals(new byte[]{LedColor.BLUE.getValue()}, sim.get(Constants.LED_PID));
            // Confirm must both dismiss the dialog and leave the detail fragment current before
            // the screen can be reopened from it.
            MeshDevices.clickToolbar(Screen.shown(activity, DevicesAppearanceDialogFragment.class), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesAppearanceDialogFragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail again");

            // Opened again, the screen shows the colour the device now answers with.
            RecyclerView again = openAppearance(activity);
            // The selection may lag behind the loading flag that openAppearance waited on, so it
            // is polled before the assert.
            Screen.waitWithClock(() -> selected(again) == LedColor.BLUE, "the device's colour selected");
            assertEquals(LedColor.BLUE, selected(again));
        }
    }

    /** With no device found yet (and no link), the screen scans, connects to the device it finds and reads its values. */
    @Test
    public void connectsToTheDeviceItsScanFinds() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:14");
            MeshDevices.add(activity, sim, "Luce sala");
            MeshDevices.openDetail(activity, "Luce sala");
            openAppearance(activity);
            // The connection view model is taken from the first dialog so it can still be reached
            // after that dialog is closed.
            DevicesAppearanceDialogFragment first = Screen.shown(activity, DevicesAppearanceDialogFragment.class);
            ConnectionViewModel connection = first.getConnectionViewModel();
            MeshDevices.clickToolbar(first, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesAppearanceDialogFragment.class) == null
                    && Screen.current(activity) instanceof DevicesDetailFragment, "the device detail again");
            // The app forgets the device it found and drops the link, as after a plant switch.
            connection.getScannerViewModel().getScannerRepository().getStandardDevice().setValue(null);
            connection.disconnect();

            // The screen is opened by hand rather than with openAppearance because the wait for
            // the values here goes through MeshDevices.proxyUntil with the simulator, while
            // openAppearance only advances the clock.
            MeshDevices.update(activity, R.id.devices_detail_update_view_button_7);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesAppearanceDialogFragment.class) != null, "the appearance screen");
            DevicesAppearanceDialogFragment screen = Screen.shown(activity, DevicesAppearanceDialogFragment.class);
            MeshDevices.proxyUntil(activity, sim, () -> Boolean.TRUE.equals(screen.mViewModel.getHideLoading().getValue()), "the device's values");
        }
    }
}
