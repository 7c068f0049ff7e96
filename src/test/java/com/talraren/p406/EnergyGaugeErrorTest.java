/*
 * Checks the E130 error path. The plant holds only an Energy_Production gauge, and a gateway is
 * installed over the simulated link. Both the gateway update and the gateway substitution from the
 * gateway menu must stop at DevicesErrorE130Fragment. The test reads the error's top message
 * through data binding, closes the error from its toolbar, and expects the gateway menu back each
 * time.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.databinding.DevicesErrorE130FragmentBinding;
import com.talraren.p406.databinding.GatewayStartFragmentBinding;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.wizard.devices.err.DevicesErrorE130Fragment;
import com.talraren.p406.wizard.gateway.GatewayStartFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A plant whose energy gauges are one-sided keeps its gauge configuration from the gateway (E130). */
@RunWith(RobolectricTestRunner.class)
public class EnergyGaugeErrorTest {
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * The simulated gateway used by the whole test; GatewayLink.install attaches it and installs
     * it.
     */
    private final SimulatedGateway gateway = new SimulatedGateway("gw-0001", "BLEG", "AA:BB:CC:DD:EE:10", 392);

    @Test
    public void aProductionGaugeWithoutExchangeStopsTheGatewayUpdateAndSubstitution() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // The only gauge added is a production one, with no exchange gauge beside it. This is
            // the plant state the test expects E130 to report.
            MeshDevices.add(activity, SimulatedDevices.add("1888_963", "AA:BB:CC:DD:EE:31"), "Produzione", ApplicationType.Energy_Production);
            // install ends at home with no error dialog left, so an E130 seen afterwards comes
            // from the menu actions below.
            GatewayLink.install(activity, gateway);

            // Update from the gateway's menu: the production gauge has no exchange gauge, so E130 names the missing one.
            GatewayStartFragmentBinding menu = GatewayLink.openMenu(activity);
            menu.updateGwButton.performClick();
            // The error is looked up with Screen.shown. The check after closing it shows that it
            // sits over the gateway menu, which is the current fragment again afterwards.
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesErrorE130Fragment.class) != null, "the E130 error");
            View error = Screen.shown(activity, DevicesErrorE130Fragment.class).requireView();
            DevicesErrorE130FragmentBinding screen = DataBindingUtil.getBinding(error);
            // The top text must name the missing exchange gauge.
            assertEquals(activity.getString(R.string.err_exchange_gauge_not_present), screen.txtE130Top.getText().toString());

            // Its close goes back to the gateway's menu.
            MeshDevices.clickToolbar(Screen.shown(activity, DevicesErrorE130Fragment.class), R.id.btn_close);
            // Both conditions must hold: the error gone and the gateway menu current. A close that
            // led anywhere else would time out here.
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesErrorE130Fragment.class) == null
                    && Screen.current(activity) instanceof GatewayStartFragment, "the gateway menu");

            // Substituting the gateway stops at E130 too.
            menu.substituteGwButton.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesErrorE130Fragment.class) != null, "the E130 error on substitution");
            MeshDevices.clickToolbar(Screen.shown(activity, DevicesErrorE130Fragment.class), R.id.btn_close);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesErrorE130Fragment.class) == null
                    && Screen.current(activity) instanceof GatewayStartFragment, "the gateway menu");
        }
    }
}
