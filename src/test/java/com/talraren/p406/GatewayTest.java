/*
 * Drives MainActivity under Robolectric through the gateway appearance and time zone screens
 * against a SimulatedGateway, then checks what the gateway received. Each test builds and sets up
 * the activity, logs in, and calls findGateway. findGateway opens the wanted graph inside the
 * gateway graph, waits for the given scan screen, gives the gateway the network key that screen
 * holds and only then advertises it. Assertions read the gateway's own state, such as its LED
 * colour, its time zone file and its list of refused packets. Each change is first waited for with
 * Screen.waitWithClock.
 */
package com.talraren.p406;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceFragment;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel;
import com.talraren.p406.wizard.gateway.appearance.GatewaySearchFragment;
import com.talraren.p406.wizard.gateway.timezone.GatewayScanFragment;
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneRxTxFragment;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The gateway's RxTx jobs: LED colour and time zone, over the GATT link to a simulated gateway. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {
    /**
     * JUnit makes a new instance of the class for each test method, so this rule and the simulated
     * gateway below start afresh in every test.
     */
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * The last argument is the build the gateway reports; the upkeep tests read the same 392 back
     * through getBuild().
     */
    private final SimulatedGateway gateway = new SimulatedGateway("gw-0001", "P406-GW", "AA:BB:CC:DD:EE:10", 392);

    /** Nothing in the code opens these graphs, so the test opens them from inside the gateway graph, where the nav XML puts them. */
    private static void open(MainActivity activity, int destination, Bundle args) {
        NavController nav = NavHostFragment.findNavController(Screen.current(activity));
        // Every destination passed in lives inside the gateway graph, so that graph is entered
        // first for the second navigate to resolve.
        nav.navigate(R.id.nav_gateway);
        nav.navigate(destination, args);
    }

    /** Opens the graph and lets the gateway (installed in this mesh network) be found. */
    private void findGateway(MainActivity activity, int destination, Bundle args, Class<?> scanScreen) throws Exception {
        // The device is attached before the screens open but advertised only at the end of the
        // method.
        BluetoothDevice device = GatewayLink.attach(gateway);
        open(activity, destination, args);
        Screen.waitWithClock(() -> scanScreen.isInstance(Screen.current(activity)), "the gateway scan");
        // The key is read from the current screen only after the wait has shown it to be the scan
        // screen. It is set on the gateway before the advertisement, so both sides hold the same
        // key when the scan meets the gateway.
        gateway.setNetworkKey(GatewayLink.networkKey(Screen.current(activity)));
        GatewayLink.advertise(device);
    }

    @Test
    public void setsTheGatewayLedColour() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            findGateway(activity, R.id.gateway_search_fragment, null, GatewaySearchFragment.class);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayAppearanceFragment, "the appearance screen");
            GatewayAppearanceFragment screen = (GatewayAppearanceFragment) Screen.current(activity);
            GatewayAppearanceViewModel model = new ViewModelProvider(screen).get(GatewayAppearanceViewModel.class);
            // A null ready value counts as not ready, since Boolean.TRUE.equals(null) is false.
            Screen.waitWithClock(() -> Boolean.TRUE.equals(model.isGatewayReady().getValue()), "the gateway link");

            model.itemColorClicked(0); // what a click on the first colour (red) calls
            Screen.waitWithClock(() -> gateway.getLedColor() != null, "the LED colour on the gateway");
            // Red arrives as the three bytes 255, 0, 0.
            assertArrayEquals(new byte[]{(byte) 255, 0, 0}, gateway.getLedColor());

            model.sendMessage(new byte[]{10, 20, 30});
            // The previous wait left the colour non-null, so reading index 0 cannot hit null. This
            // waits until that first byte moves from 255 to 10.
            Screen.waitWithClock(() -> gateway.getLedColor()[0] == 10, "the second LED colour");
            assertArrayEquals("red, green, blue", new byte[]{10, 20, 30}, gateway.getLedColor());
            // The condition holds from the start; the call sits here so that the refused-packet
            // check runs after it, under the label of the last writes.
            Screen.waitWithClock(() -> true, "the last writes");
            // Comparing the string form checks that the list is empty and, on failure, prints
            // whatever packets were refused.
            assertEquals("refused packets", "[]", gateway.getRefused().toString());
        }
    }

    @Test
    public void keepsTheColoursWhenTheScreenTurns() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Screen.logIn(controller.get());
            findGateway(controller.get(), R.id.gateway_search_fragment, null, GatewaySearchFragment.class);
            Screen.waitWithClock(() -> Screen.current(controller.get()) instanceof GatewayAppearanceFragment, "the appearance screen");

            controller.recreate(); // as a rotation does
            // After recreate, controller.get() returns the new activity, so the earlier reference
            // is not used again.
            MainActivity turned = controller.get();
            // requireView throws until the recreated fragment has its view, so the wait also needs
            // getView to be non-null before the lookup below.
            Screen.waitWithClock(() -> Screen.current(turned) instanceof GatewayAppearanceFragment && Screen.current(turned).getView() != null, "the appearance screen again");
            RecyclerView colours = Screen.current(turned).requireView().findViewById(R.id.rv_color);
            // All eight colour rows must be bound again in the recreated screen.
            Screen.waitWithClock(() -> colours.getChildCount() == 8, "the eight colours");
        }
    }

    @Test
    public void pushesThePlantTimeZoneToTheGateway() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Bundle fromHome = new Bundle();
            // The isFromHome flag selects the path whose end is checked after the time zone file
            // arrives.
            fromHome.putBoolean("isFromHome", true);
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            findGateway(activity, R.id.nav_gateway_timezone, fromHome, GatewayScanFragment.class);
            // The plant's stored zone is read through the repository inside Screen.off; it is the
            // value the gateway's file must hold.
            String zone = Screen.off(() -> new PlantRepository(activity).getPlantFromIdSync(uid)).getTimezone();

            Screen.waitWithClock(() -> gateway.getFile(SimulatedGateway.TZCONF) != null, "the time zone on the gateway");
            // The file holds the zone wrapped in double quotes, so a zone Europe/Rome would have
            // to appear as "Europe/Rome" with the quote characters included.
            assertEquals("\"" + zone + "\"", gateway.getFile(SimulatedGateway.TZCONF));
            // From home, a pushed time zone closes the time zone screens.
            Screen.waitWithClock(() -> !(Screen.current(activity) instanceof GatewayTimeZoneRxTxFragment), "the time zone screen to close");
            // Besides leaving the time zone RxTx screen, the flow must not have landed on the
            // generic RxTx configuration screen.
            assertFalse(Screen.current(activity) instanceof com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationFragment);
            assertTrue(gateway.getRefused().isEmpty());
        }
    }
}
