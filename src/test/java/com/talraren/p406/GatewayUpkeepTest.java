package com.talraren.p406;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceFragment;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel;
import com.talraren.p406.wizard.gateway.appearance.GatewaySearchFragment;
import com.talraren.stubs.cloud.CloudServer;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Keeping an installed gateway: re-sync and substitution (J30), firmware upgrade (J31), association (J34) and the LED colours (J32). */
@RunWith(RobolectricTestRunner.class)
public class GatewayUpkeepTest {
    private static final String DUID = "gw-0001";
    private CloudServer cloud;
    private final SimulatedGateway gateway = new SimulatedGateway(DUID, "P406-GW", "AA:BB:CC:DD:EE:10", 392);

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
        cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
    }

    @After
    public void stop() {
        cloud.stop();
        ExecuteGatt.clearInstance();
        SimulatedDevices.clear();
    }

    @Test
    public void setsEachLedColourItsNameSays() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // Nothing in the code opens the appearance graph; the nav XML puts it inside the gateway graph.
            NavController nav = NavHostFragment.findNavController(Screen.current(activity));
            nav.navigate(R.id.nav_gateway);
            nav.navigate(R.id.gateway_search_fragment);
            GatewayLink.findOn(activity, gateway, GatewaySearchFragment.class);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAppearanceFragment, "the appearance screen");
            GatewayAppearanceFragment screen = (GatewayAppearanceFragment) Screen.current(activity);
            GatewayAppearanceViewModel model = new ViewModelProvider(screen).get(GatewayAppearanceViewModel.class);
            Screen.waitWithClock(() -> Boolean.TRUE.equals(model.isGatewayReady().getValue()), "the gateway link");
            RecyclerView colours = screen.requireView().findViewById(R.id.rv_color);
            Screen.waitWithClock(() -> colours.getChildCount() == 8, "the colours");

            // Green, blue, amber, cyan, magenta, yellow as the list shows them (red and white already had their RGB).
            int[] positions = {1, 2, 3, 5, 6, 7};
            byte[][] rgb = {{0, (byte) 255, 0}, {0, 0, (byte) 255}, {(byte) 255, (byte) 191, 0},
                    {0, (byte) 255, (byte) 255}, {(byte) 255, 0, (byte) 255}, {(byte) 255, (byte) 255, 0}};
            for (int i = 0; i < positions.length; i++) {
                colours.getChildAt(positions[i]).performClick();
                byte[] expected = rgb[i];
                Screen.waitWithClock(() -> Arrays.equals(expected, gateway.getLedColor()), "LED colour " + positions[i]);
                assertArrayEquals(expected, gateway.getLedColor());
            }
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }
}
