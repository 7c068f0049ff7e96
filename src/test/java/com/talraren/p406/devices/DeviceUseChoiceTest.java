/*
 * Each test drives the app under Robolectric, adds simulated mesh devices to a newly created plant
 * and, once the flow ends, reads the stored DeviceMesh rows through row to check their type,
 * application type, firmware version and serial. MeshDevices.add runs the whole flow with a given
 * application type. toUseChoice stops on the use screen so a test can inspect it or act on it
 * before chooseUse or chooseApplicationType and configure. The gauge test depends on a production
 * meter being kept first. The refusal test matches the error dialog's text with holds, then checks
 * that nothing was provisioned or stored. The radar test walks the two levels of the application
 * type screen.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.databinding.DevicesGaugeDiverterTypeFragmentBinding;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.utils.Utils;
import com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.applicationtype.ApplicationTypeFragment;
import com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsFragment;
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
 * The use chosen on a device type's screen after the firmware check (a meter's gauge, a relay's use, a remote
 * control's way of use and its commands) is the application type the device is configured and kept with, next to the
 * version and serial the check read from it; a gauge already kept, or a controlled load without a consumption meter,
 * is refused. The application type screen: a radar's uses, in levels.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUseChoiceTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /**
     * Reads every mesh row through Screen.off and returns the one whose name matches exactly. The
     * final get() throws when no row matches, which fails the test, so each name must be unique
     * within a test.
     */
    private static DeviceMesh row(MainActivity activity, String name) throws Exception {
        DeviceRepository devices = new DeviceRepository(activity.getApplication());
        return Screen.off(devices::getMeshDevicesSync).stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }

    /** Whether a text view under root shows this text. */
    private static boolean holds(View root, String text) {
        // Depth-first search: a TextView matches only on its whole text, not a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (holds(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        // A leaf that is not a matching TextView, or a group with no matching descendant, ends its
        // branch with false.
        return false;
    }

    @Test
    public void aMeterTakesTheGaugeChosenAndTheNextOnlyTheMissingHalf() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice production = SimulatedDevices.add("1888_963", "AA:BB:CC:DD:EE:11");
            // The version is set before the flow runs so the firmware check reads it, and the
            // stored row is later expected to keep 2.0.3.
            production.setFirmwareRevision("2.0.3");
            MeshDevices.add(activity, production, "Fotovoltaico", ApplicationType.Energy_Production);

            // With a production gauge kept, the next meter may only be the exchange gauge: the others are refused.
            SimulatedMeshDevice exchange = SimulatedDevices.add("1888_963", "AA:BB:CC:DD:EE:12");
            MeshDevices.toUseChoice(activity, exchange, "Contatore");
            DevicesGaugeDiverterTypeFragmentBinding gauges = DataBindingUtil.getBinding(
                    Screen.shown(activity, DevicesGaugeDiverterTypeFragment.class).requireView());
            // The gauge buttons are polled until the exchange one is enabled; only after that are
            // the other two expected disabled.
            Screen.waitWithClock(gauges.btnExchangeGauge::isEnabled, "the exchange gauge offered");
            assertFalse(gauges.btnConsumptionGauge.isEnabled());
            assertFalse(gauges.btnProductionGauge.isEnabled());
            // A click on the refused production gauge, followed by a second of looper time, must
            // leave the gauge screen current so the flow does not advance.
            gauges.btnProductionGauge.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Screen.current(activity) instanceof DevicesGaugeDiverterTypeFragment);
            MeshDevices.chooseUse(activity, ApplicationType.Energy_Exchange);
            MeshDevices.configure(activity, exchange);

            // With the meters in place a relay may be a controlled load: its own check leads to the configuration.
            SimulatedMeshDevice load = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:13");
            // The load is added only after the production and exchange meters are both kept.
            MeshDevices.add(activity, load, "Lavatrice", ApplicationType.Energy_ControlledLoad);

            DeviceMesh first = row(activity, "Fotovoltaico"), second = row(activity, "Contatore"), third = row(activity, "Lavatrice");
            assertEquals(ApplicationType.Energy_ControlledLoad, third.getApptype());
            assertEquals(DeviceType.Relay, third.getType());
            // The udid stored for each device is expected to equal the simulator's serial, as read
            // during the check.
            assertEquals(load.getSerialNumber(), third.getUdid());
            assertEquals(DeviceType.MisuratoreCorrente, first.getType());
            assertEquals(ApplicationType.Energy_Production, first.getApptype());
            assertEquals("2.0.3", first.getSoftware_version());
            assertEquals(production.getSerialNumber(), first.getUdid());
            assertEquals(ApplicationType.Energy_Exchange, second.getApptype());
            assertEquals(exchange.getSerialNumber(), second.getUdid());
            // Both meters must end up provisioned on the simulators, not only stored in the
            // database.
            assertTrue(production.isProvisioned() && exchange.isProvisioned());
        }
    }

    @Test
    public void aControlledLoadIsRefusedWithoutAConsumptionMeter() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice load = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:13");
            MeshDevices.toUseChoice(activity, load, "Lavatrice");
            // Choosing controlled load on a plant with no meter at all is expected to open the
            // error dialog carrying ERR_0054.
            MeshDevices.chooseUse(activity, ApplicationType.Energy_ControlledLoad);
            String refusal = activity.getString(R.string.error_descr_ERR_0054);
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the refusal");
            // holds compares the whole text of each TextView, so the dialog must show the refusal
            // string exactly.
            assertTrue(holds(Screen.shown(activity, ErrorDialogFragment.class).requireView(), refusal));
            // A refusal must leave the simulator unprovisioned and the plant without any mesh row.
            assertFalse(load.isProvisioned());
            assertTrue(Screen.off(new DeviceRepository(activity.getApplication())::getMeshDevicesSync).isEmpty());
        }
    }

    @Test
    public void aRemoteControlActivatesScenesOrCommandsTheUseChosen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice shutters = SimulatedDevices.add("1888_591", "AA:BB:CC:DD:EE:22");
            shutters.setFirmwareRevision("2.3.0");
            // The firmware version is set only on this remote, so only its row is asserted to hold
            // a version.
            MeshDevices.add(activity, shutters, "Tapparelle", ApplicationType.Command_Shutter);
            // A shutter command use ends back on the device list, while a scene activator goes on
            // to the activators screen instead.
            assertTrue(Screen.current(activity) instanceof DevicesListFragment);
            SimulatedMeshDevice scenes = SimulatedDevices.add("1888_591", "AA:BB:CC:DD:EE:21");
            MeshDevices.add(activity, scenes, "Scenari", ApplicationType.SceneActivator_Activator);
            // A scene activator goes on to the activators it enables.
            assertTrue(Screen.current(activity) instanceof DeviceEnablingActivatorsFragment);

            // Both remotes are expected to be stored as Remote_Controller; only their application
            // types differ.
            DeviceMesh first = row(activity, "Scenari"), second = row(activity, "Tapparelle");
            assertEquals(DeviceType.Remote_Controller, first.getType());
            assertEquals(ApplicationType.SceneActivator_Activator, first.getApptype());
            assertEquals(scenes.getSerialNumber(), first.getUdid());
            assertEquals(DeviceType.Remote_Controller, second.getType());
            assertEquals(ApplicationType.Command_Shutter, second.getApptype());
            assertEquals("2.3.0", second.getSoftware_version());
            assertTrue(scenes.isProvisioned() && shutters.isProvisioned());
        }
    }

    @Test
    public void aRadarTakesTheUseChosenInItsGroup() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice radar = SimulatedDevices.add("1888_179", "AA:BB:CC:DD:EE:31");
            radar.setFirmwareRevision("2.0.0"); // the newest shipped, below crowding's 2.0.8
            MeshDevices.toUseChoice(activity, radar, "Radar ingresso");
            // The radar's use choice opens the application type screen, so the test waits for that
            // fragment before reading its Compose texts.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof ApplicationTypeFragment, "the radar's uses");
            String lights = Utils.getNameFromApplicationType(activity, ApplicationType.Access_RadarDetector_Light);
            String access = Utils.getNameFromApplicationType(activity, ApplicationType.Access_RadarDetector_Access);
            // The first level lists the presence uses, without crowding on this firmware, and the group of the access uses.
            Screen.waitWithClock(() -> Screen.composeTexts().contains(lights), "the presence uses");
            // At 2.0.0 the crowding use must be missing, and the access use must stay hidden until
            // its group is opened.
            assertFalse(Screen.composeTexts().contains(Utils.getNameFromApplicationType(activity, ApplicationType.Access_RadarDetector_Crowding)));
            assertFalse(Screen.composeTexts().contains(access));
            // Tapping this group replaces the first level: the access use appears and the lights
            // use is gone.
            Screen.tap(activity.getString(R.string.radar_app_type_group_presence));
            Screen.waitWithClock(() -> Screen.composeTexts().contains(access) && !Screen.composeTexts().contains(lights), "the access uses");
            // Back goes up to the first level, not off the screen.
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_back);
            Screen.waitWithClock(() -> Screen.composeTexts().contains(lights), "the first level again");
            // After back the same fragment is still current, showing the first level again.
            assertTrue(Screen.current(activity) instanceof ApplicationTypeFragment);

            // The access use is chosen and the device configured; the stored row must then be a
            // Radar_Wall with that use and the version read by the check.
            MeshDevices.chooseApplicationType(activity, ApplicationType.Access_RadarDetector_Access);
            MeshDevices.configure(activity, radar);
            DeviceMesh row = row(activity, "Radar ingresso");
            assertEquals(DeviceType.Radar_Wall, row.getType());
            assertEquals(ApplicationType.Access_RadarDetector_Access, row.getApptype());
            assertEquals("2.0.0", row.getSoftware_version());
            assertTrue(radar.isProvisioned());
        }
    }
}
