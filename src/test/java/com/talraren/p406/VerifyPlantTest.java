/*
 * Drives the verify-plant wizard under Robolectric against a simulated cloud, gateway and mesh
 * devices supplied by the Screen.App rule. Each test logs in, creates a plant, adds a simulated
 * relay and installs the gateway field, then opens the verify screen through GatewayLink.
 * greenSwitchesFromATablet writes green nodes into the cloud backup and reopens the plant.
 * checkRadioCommands walks from the radio instructions to the result view model, and shareReport
 * waits for the stored results before pressing share. Assertions read view-model LiveData, the
 * plant row loaded through Screen.off, and the intents recorded by the activity's shadow.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.cloud.Cloud;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.databinding.VerifyPlantGenerateReportFragmentBinding;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesFragment_A117;
import com.talraren.p406.wizard.verifyplant.VerifyPlantExitFragment_A119;
import com.talraren.p406.wizard.verifyplant.VerifyPlantFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantGenerateReportFragment_A116;
import com.talraren.p406.wizard.verifyplant.VerifyPlantReportGeneratedFragment_A122;
import com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel;
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultFragment;
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel;
import com.talraren.p406.wizard.generic.DeviceSignalLevel;
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionFragment;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedGateway;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.stream.Collectors;

/** Verifying the plant: the radio commands of its green devices and the report of the checks. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPlantTest {
    /**
     * The rule's cloud is used directly for backups, sign-in and the green-node upload.
     */
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own gateway.
     * Signal levels set with hearGreen and the refused list therefore start fresh every time.
     */
    private final SimulatedGateway gateway = new SimulatedGateway("gw-0001", "BLEG", "AA:BB:CC:DD:EE:10", 392);

    /** On the report screen, once it has read the checks' stored results: its share button. */
    private static void shareReport(MainActivity activity) throws Exception {
        // The wait comes first so that the binding read next belongs to the report fragment and
        // not to the screen before it.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantGenerateReportFragment_A116, "the report screen");
        // Taking the view model from the data binding gives the same instance the screen renders
        // from.
        VerifyPlantViewModel report = ((VerifyPlantGenerateReportFragmentBinding) DataBindingUtil.getBinding(Screen.current(activity).requireView())).getViewModel();
        // The share click happens only after getPlantVerified holds a non-null value, that is,
        // once the stored results have been read.
        Screen.waitWithClock(() -> report.getPlantVerified().getValue() != null, "the checks' results read");
        Screen.current(activity).requireView().findViewById(R.id.btn_share).performClick();
    }

    @Test
    public void reportsTheChecksRunAndGoesHome() throws Exception {
        // Try-with-resources closes the controller, which tears the activity down when the test
        // ends, even if an assertion fails.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            MeshDevices.add(activity, relay, "Luce");
            GatewayLink.install(activity, gateway);

            // Before any check the report is not offered, nor, with no green device, the radio check; the wireless node check reaches the relay.
            VerifyPlantViewModel verify = GatewayLink.openVerifyPlant(activity);
            VerifyPlantFragmentBinding screen = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            assertFalse(screen.btnGenerateReport.isEnabled());
            assertEquals(Boolean.FALSE, verify.getRadioEnabled().getValue());
            // The empty wait only lets the clock and queued work advance, so any navigation the
            // click triggered has run before the next assertion.
            screen.rlVerifyCommand.performClick();
            Screen.waitWithClock(() -> true, "the click handled");
            assertTrue(Screen.current(activity) instanceof VerifyPlantFragment);
            screen.rlVerifyNode.performClick();
            // The app still knows the gateway it installed: no scan, it connects.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyWirelessNodeResultFragment, "the node result screen");
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_confirm, R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantFragment, "the verify plant screen");
            // The binding is fetched again rather than reusing screen, so it belongs to the view
            // shown after returning from the result screen.
            VerifyPlantFragmentBinding after = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            // The report button is polled because it becomes enabled only after the finished check
            // has been recorded.
            Screen.waitWithClock(after.btnGenerateReport::isEnabled, "the report offered");
            after.btnGenerateReport.performClick();

            // The report of the checks is shared as text, then the devices, exit and report-generated screens lead home.
            shareReport(activity);
            // Sharing starts a chooser that wraps the real ACTION_SEND intent; the inner intent is
            // read from EXTRA_INTENT below.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, shared.getAction());
            // There is one newline-terminated line per check, in the order mesh, radio,
            // connectivity. Only the node check ran here, so the mesh line reads verified and the
            // other two read not executed.
            assertEquals(activity.getString(R.string.mesh_verified) + "\n" + activity.getString(R.string.radio_not_executed) + "\n"
                    + activity.getString(R.string.connectivity_not_executed) + "\n", shared.getStringExtra(Intent.EXTRA_TEXT));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantDevicesFragment_A117, "the devices screen");
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantExitFragment_A119, "the exit screen");
            Screen.current(activity).requireView().findViewById(R.id.btn_report).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantReportGeneratedFragment_A122, "the report generated screen");
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_next, R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "home");
        }
    }

    /**
     * Once the relay's backup is in the cloud: on a tablet, the installer added these EnOcean switches (ids 1, 2...) to
     * the relay; this phone gets them when it opens the plant again.
     */
    private void greenSwitchesFromATablet(MainActivity activity, String uid, SimulatedMeshDevice relay, String... names) throws Exception {
        // The green file is written only after the relay's mesh backup contains "Luce", so the
        // uploaded nodes refer to a relay already known to the cloud.
        Screen.waitWithClock(() -> String.valueOf(host.cloud.backup(uid, "common/BLEG/10ab_dbmesh")).contains("Luce"), "the relay's backup");
        // This builds the gpnodes array. For names ("Vicino", "Debole", "Lontano") it yields ids
        // 1, 2 and 3, which are the ids hearGreen uses. Each node has addrparent set to the
        // relay's unicast address and index 0, and a key whose last character is the loop index,
        // so the keys differ.
        StringBuilder nodes = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            nodes.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":\"").append(names[i]).append("\",\"addrparent\":")
                    .append(relay.getUnicastAddress()).append(",\"index\":0,\"key\":\"0123456789ABCDEF0123456789ABCDE").append(i).append("\"}");
        }
        // The upload uses a separate sign-in as the installer, as another device would, to the
        // inst/bck/common/<uid>/BLEG/10ab_dbgreen path.
        Cloud.call(host.cloud, "PUT", "inst/bck/common/" + uid + "/BLEG/10ab_dbgreen", Cloud.signIn(host.cloud, "installer@example.com"),
                "{\"plantuid\":\"" + uid + "\",\"gpnodes\":[" + nodes + "]}");
        // The phone sees the new green nodes only after it reopens the plant.
        GatewayLink.switchPlantAgain(activity);
    }

    /** On the radio check's instructions: Next, the check through the gateway (VerifyRadioCommandFragment), till the result lists the green devices. */
    private static VerifyRadioCommandResultViewModel checkRadioCommands(MainActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyRadioCommandUserInteractionFragment, "the radio check's instructions");
        MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_next);
        Screen.clockUntil(() -> Screen.current(activity) instanceof VerifyRadioCommandResultFragment, () -> null, "the radio result");
        // The provider is scoped to the current fragment, which the previous wait has made the
        // radio result fragment.
        VerifyRadioCommandResultViewModel result = new ViewModelProvider(Screen.current(activity)).get(VerifyRadioCommandResultViewModel.class);
        // The device list is filled after the result screen appears, so its LiveData is polled
        // until non-null.
        Screen.waitWithClock(() -> result.getDevices().getValue() != null, "the green devices listed");
        return result;
    }

    @Test
    public void verifiesTheRadioCommandsOfTheGreenDevices() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            MeshDevices.add(activity, relay, "Luce");
            greenSwitchesFromATablet(activity, uid, relay, "Interruttore");
            GatewayLink.install(activity, gateway);
            // The gateway hears the switch well.
            gateway.hearGreen("1", -60);

            VerifyPlantViewModel verify = GatewayLink.openVerifyPlant(activity);
            // The radio row becomes enabled only once a green device is known, after the reopened
            // plant has loaded the uploaded node.
            Screen.waitWithClock(() -> Boolean.TRUE.equals(verify.getRadioEnabled().getValue()), "the radio check offered");
            DataBindingUtil.<VerifyPlantFragmentBinding>getBinding(Screen.current(activity).requireView()).rlVerifyCommand.performClick();
            VerifyRadioCommandResultViewModel result = checkRadioCommands(activity);
            // The stored plant flag is TRUE because the only switch was heard at -60 dBm.
            assertEquals(Boolean.TRUE, Screen.off(() -> new PlantRepository(activity.getApplication()).getPlantFromIdSync(uid)).getRadioVerified());
            assertEquals("Interruttore", result.getDevices().getValue().get(0).getName());
            // A signal of -60 dBm is reported as HIGH.
            assertEquals(DeviceSignalLevel.HIGH, result.getDevices().getValue().get(0).getLevel());
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantFragment, "back on the verify plant screen");
            // The message prints the refused entries if the list is not empty.
            assertTrue(gateway.getRefused().toString(), gateway.getRefused().isEmpty());
        }
    }

    /**
     * The radio check passes only when the gateway hears every green device at -100 dBm or stronger; a weaker or unheard
     * one fails it (and the report says so), and the installer checks again.
     */
    @Test
    public void failsTheRadioCheckForAWeakOrUnheardSwitchTillAllAreHeard() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            MeshDevices.add(activity, relay, "Luce");
            greenSwitchesFromATablet(activity, uid, relay, "Vicino", "Debole", "Lontano");
            GatewayLink.install(activity, gateway);
            // -100 dBm sits exactly on the passing limit and -101 is just beyond it. Switch 3 gets
            // no level, so it is never heard.
            gateway.hearGreen("1", -100);
            gateway.hearGreen("2", -101);

            GatewayLink.openVerifyPlant(activity);
            DataBindingUtil.<VerifyPlantFragmentBinding>getBinding(Screen.current(activity).requireView()).rlVerifyCommand.performClick();
            VerifyRadioCommandResultViewModel result = checkRadioCommands(activity);
            // The result gives -100 → MEDIUM, while -101 and the unheard switch both give LOW, so
            // LOW alone does not tell weak from unheard.
            assertEquals(Map.of("Vicino", DeviceSignalLevel.MEDIUM, "Debole", DeviceSignalLevel.LOW, "Lontano", DeviceSignalLevel.LOW), levels(result));
            // The flag is FALSE because two of the three switches fail.
            assertEquals(Boolean.FALSE, Screen.off(() -> new PlantRepository(activity.getApplication()).getPlantFromIdSync(uid)).getRadioVerified());

            // The report tells the failed radio check from the checks not run.
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantFragment, "the verify plant screen");
            VerifyPlantFragmentBinding screen = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            Screen.waitWithClock(screen.btnGenerateReport::isEnabled, "the report offered");
            screen.btnGenerateReport.performClick();
            shareReport(activity);
            Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // In this test the node check never ran, so mesh reads not executed, radio reads not
            // verified, and connectivity reads not executed.
            assertEquals(activity.getString(R.string.mesh_not_executed) + "\n" + activity.getString(R.string.radio_not_verified) + "\n"
                    + activity.getString(R.string.connectivity_not_executed) + "\n", shared.getStringExtra(Intent.EXTRA_TEXT));

            // Back to the check: the weak one is moved nearer; the one never heard still fails it.
            for (int i = 0; i < 3 && !(Screen.current(activity) instanceof VerifyPlantFragment); i++) {
                activity.getOnBackPressedDispatcher().onBackPressed();
                Screen.waitWithClock(() -> true, "the step back");
            }
            // The view model is taken from the fragment now current, expected to be
            // VerifyPlantFragment after the loop.
            VerifyPlantViewModel verify = new ViewModelProvider(Screen.current(activity)).get(VerifyPlantViewModel.class);
            Screen.waitWithClock(() -> Boolean.TRUE.equals(verify.getRadioEnabled().getValue()), "the radio check offered");
            DataBindingUtil.<VerifyPlantFragmentBinding>getBinding(Screen.current(activity).requireView()).rlVerifyCommand.performClick();
            // The new level is set before checkRadioCommands presses Next, so it is in effect when
            // the check runs.
            gateway.hearGreen("2", -90);
            result = checkRadioCommands(activity);
            assertEquals(DeviceSignalLevel.MEDIUM, levels(result).get("Debole"));
            // The result is still FALSE because switch 3 is unheard.
            assertEquals(Boolean.FALSE, Screen.off(() -> new PlantRepository(activity.getApplication()).getPlantFromIdSync(uid)).getRadioVerified());

            // All heard: the retry the result offers passes the check.
            gateway.hearGreen("3", -95);
            // Retry is found on the failed result screen and is polled until shown before it is
            // clicked.
            View retry = Screen.current(activity).requireView().findViewById(R.id.btn_retry);
            Screen.waitWithClock(retry::isShown, "the retry");
            retry.performClick();
            // The returned view model is not needed here; the call is used for its waits until the
            // new result is listed.
            checkRadioCommands(activity);
            assertEquals(Boolean.TRUE, Screen.off(() -> new PlantRepository(activity.getApplication()).getPlantFromIdSync(uid)).getRadioVerified());
            // Once every switch passes, the retry frame is no longer shown.
            assertFalse(Screen.current(activity).requireView().findViewById(R.id.fl_retry).isShown());
        }
    }

    /**
     * Collectors.toMap throws on a duplicate key or a null value, so this assumes distinct switch
     * names and a level for each device; all names in these tests differ.
     */
    private static Map<String, DeviceSignalLevel> levels(VerifyRadioCommandResultViewModel result) {
        return result.getDevices().getValue().stream().collect(Collectors.toMap(DevicesListGreenItemViewModel::getName, DevicesListGreenItemViewModel::getLevel));
    }
}
