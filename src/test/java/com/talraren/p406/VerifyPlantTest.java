package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesFragment_A117;
import com.talraren.p406.wizard.verifyplant.VerifyPlantExitFragment_A119;
import com.talraren.p406.wizard.verifyplant.VerifyPlantFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantGenerateReportFragment_A116;
import com.talraren.p406.wizard.verifyplant.VerifyPlantReportGeneratedFragment_A122;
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

/** Verifying the plant: the radio commands of its green devices (J39) and the report of the checks (J41). */
@RunWith(RobolectricTestRunner.class)
public class VerifyPlantTest {
    @Rule
    public final Screen.App host = new Screen.App();
    private final SimulatedGateway gateway = new SimulatedGateway("gw-0001", "BLEG", "AA:BB:CC:DD:EE:10", 392);

    @Test
    public void reportsTheChecksRunAndGoesHome() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            MeshDevices.add(activity, relay, "Luce");
            GatewayLink.install(activity, gateway);

            // Before any check the report is not offered; the wireless node check reaches the relay.
            GatewayLink.openVerifyPlant(activity);
            VerifyPlantFragmentBinding screen = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            assertFalse(screen.btnGenerateReport.isEnabled());
            screen.rlVerifyNode.performClick();
            // The app still knows the gateway it installed: no scan, it connects.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyWirelessNodeResultFragment, "the node result screen");
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_confirm, R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantFragment, "the verify plant screen");
            VerifyPlantFragmentBinding after = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            Screen.waitWithClock(after.btnGenerateReport::isEnabled, "the report offered");
            after.btnGenerateReport.performClick();

            // The report of the checks is shared as text, then the devices, exit and report-generated screens lead home.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantGenerateReportFragment_A116, "the report screen");
            Screen.current(activity).requireView().findViewById(R.id.btn_share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, shared.getAction());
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
}
