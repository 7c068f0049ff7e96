/*
 * Drives the app through Robolectric to set a simulated clima zone's season and its automatic
 * winter temperatures, then checks the bytes the zone keeps. The test logs in, creates a plant,
 * adds a simulated mesh device seeded with temperatures and opens it from the thermoregulation
 * tile. It then calls the parameters helper twice: once to pick winter as the season, and once to
 * reach the temperatures screen. Each step waits through Screen.waitWithClock for the next
 * fragment, or for the simulated device to hold a value, before it acts, so clicks only land on
 * screens that have loaded.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.ThermoregulationOptionsFragmentBinding;
import com.talraren.p406.databinding.ThermoregulationParametersFragmentBinding;
import com.talraren.p406.databinding.ThermoregulationTemperatureFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList.ThermoregulationDevicesListFragment;
import com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsFragment;
import com.talraren.p406.wizard.devices.thermoregulation.ui.parameters.ThermoregulationParametersFragment;
import com.talraren.p406.wizard.devices.thermoregulation.ui.temperature.ThermoregulationTemperatureFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the Home tile the installer sets a clima zone's season and its automatic winter temperatures (T2 held at
 * most at T3 as the screen does); the zone device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermoregulationTest {
    /**
     * Keys under which the simulated zone stores values, passed to sim.set and sim.get; the test
     * reads back what the app wrote under each.
     */
    private static final byte[] SEASON = {0x01, 0x08}, WINTER_TEMPERATURES = {0x06, 0x08};
    @Rule
    public final Screen.App host = new Screen.App();

    /** From the options dialog, this option's parameters dialog once the zone has answered. */
    private static ThermoregulationParametersFragmentBinding parameters(MainActivity activity, java.util.function.Function<ThermoregulationOptionsFragmentBinding, android.view.View> option) throws Exception {
        // Waits for the options dialog before reading its binding; the function passed in picks
        // which option button to press, so one helper serves both the season and the temperatures
        // options.
        Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationOptionsFragment.class) != null, "the zone options");
        ThermoregulationOptionsFragmentBinding options = DataBindingUtil.getBinding(Screen.shown(activity, ThermoregulationOptionsFragment.class).requireView());
        option.apply(options).performClick();
        // A parameters dialog on its own is not enough: both it and its shown winter button are
        // polled together, and the binding is returned only then.
        Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationParametersFragment.class) != null
                && DataBindingUtil.<ThermoregulationParametersFragmentBinding>getBinding(Screen.shown(activity, ThermoregulationParametersFragment.class).requireView()).btnWinter.isShown(),
                "the zone's answer");
        return DataBindingUtil.getBinding(Screen.shown(activity, ThermoregulationParametersFragment.class).requireView());
    }

    @Test
    public void setsSeasonAndTemperatures() throws Exception {
        // The controller is closed when the block ends, whether the test passes or fails.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice sim = SimulatedDevices.add("1888_953", "AA:BB:CC:DD:EE:27");
            // The zone's own automatic winter temperatures as it answers them: a filler byte, then T1, T2, T3 in tenths
            // of a degree, little-endian: 16.0, 18.0, 20.0.
            sim.set(WINTER_TEMPERATURES, new byte[]{0, (byte) 160, 0, (byte) 180, 0, (byte) 200, 0});
            // The temperatures are seeded before the device is added, so the app later reads 16.0,
            // 18.0 and 20.0 from it.
            MeshDevices.add(activity, sim, "Zona giorno");
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Only one mesh device was added, so index 0 is this zone, and its stored type must be
            // Clima_Zone.
            assertEquals(DeviceType.Clima_Zone, Screen.off(devices::getMeshDevicesSync).get(0).getType());

            Screen.openTile(activity, ItemType.THERMOREGULATION);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof ThermoregulationDevicesListFragment, "the zones list");
            // Opens the zone by matching the list item's name rather than its position.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> "Zona giorno".equals(item.getName()));

            // Season: winter.
            ThermoregulationParametersFragmentBinding season = parameters(activity, o -> o.btnSeason);
            season.btnWinter.performClick();
            // First waits for the write to reach the zone, then for the parameters dialog to
            // close; without the second wait, the next call to parameters could find this old
            // dialog still shown and return its binding.
            Screen.waitWithClock(() -> sim.get(SEASON) != null, "the zone to keep the season");
            Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationParametersFragment.class) == null, "the season to be set");
            // Picking winter makes the zone keep a single byte, 0.
            assertArrayEquals(new byte[]{0}, sim.get(SEASON));

            // Automatic temperatures of the winter: T3 one step up.
            parameters(activity, o -> o.btnAutomaticTemperatures).btnWinter.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationTemperatureFragment.class) != null, "the temperatures");
            ThermoregulationTemperatureFragment screen = Screen.shown(activity, ThermoregulationTemperatureFragment.class);
            ThermoregulationTemperatureFragmentBinding temperatures = DataBindingUtil.getBinding(screen.requireView());
            // Clicks are made only once T3 shows the zone's 200 tenths as 20.0°C, so the steps
            // below start from the seeded values.
            Screen.waitWithClock(() -> "20.0°C".contentEquals(temperatures.t3ValueLabel.getText()), "the zone's temperatures");
            // In automatic mode T2 may not go above T3: 25 steps up stop at 20.0.
            for (int i = 0; i < 25; i++) temperatures.addT2.performClick();
            // Worked example: T2 starts at 180 tenths (18.0), and 25 steps of one tenth would
            // reach 20.5, but the screen holds it at T3's 20.0.
            Screen.waitWithClock(() -> "20.0°C".contentEquals(temperatures.t2ValueLabel.getText()), "T2 to stop at T3");
            // One step up moves T3 from 200 to 201 tenths, that is 20.1.
            temperatures.addT3.performClick();
            MeshDevices.clickToolbar(screen, R.id.btn_confirm);
            // The temperatures screen closing is the signal that the confirm has finished before
            // the stored bytes are read.
            Screen.waitWithClock(() -> Screen.shown(activity, ThermoregulationTemperatureFragment.class) == null, "the temperatures to be set");
            // The zone keeps T1, T2 and T3 as two little-endian bytes each, without the filler
            // byte it answered with: 160 is 16.0 unchanged, 200 is T2 stopped at T3, and 201 is T3
            // after its one step.
            assertArrayEquals(new byte[]{(byte) 160, 0, (byte) 200, 0, (byte) 201, 0}, sim.get(WINTER_TEMPERATURES));
        }
    }
}
