/*
 * Tests the gateway Wi-Fi setup wizard end to end against a SimulatedGateway. The shared helper
 * toTheVerifyScreen seeds a plant already in sync with an installed gateway, fakes the phone's
 * Wi-Fi through Robolectric shadows and attaches the gateway over GatewayLink. It then walks the
 * menu, scan, Wi-Fi and password screens. One test checks the saved WifiConf row, the document
 * pushed to the gateway, the gateway's reboot and the success message. The other types a wrong
 * password and expects the credentials error with no success. Waits run the main looper's clock
 * forward, because the flow includes timed waits.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.model.entities.WifiConf;
import com.talraren.p406.data.repository.GatewayRepository;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.WifiConfRepository;
import com.talraren.p406.databinding.GatewayStartFragmentBinding;
import com.talraren.p406.databinding.GatewayWifiConfigurationFragmentBinding;
import com.talraren.p406.databinding.GatewayWifiPasswordFragmentBinding;
import com.talraren.p406.databinding.GatewayWifiVerifyConnectionFragmentBinding;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.gateway.GatewayStartFragment;
import com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel;
import com.talraren.p406.wizard.gateway.wifi.GatewaySecondStepFragment;
import com.talraren.p406.wizard.gateway.wifi.GatewayWifiConfigurationFragment;
import com.talraren.p406.wizard.gateway.wifi.GatewayWifiPasswordFragment;
import com.talraren.p406.wizard.gateway.wifi.GatewayWifiVerifyConnectionFragment;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Setting up the gateway: its Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class GatewayInstallTest {
    /**
     * DUID ties the simulated gateway to the gateway row inserted in toTheVerifyScreen.
     */
    private static final String DUID = "gw-0001";
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * JUnit builds one instance per test method, so each test gets its own simulated gateway.
     */
    private final SimulatedGateway gateway = new SimulatedGateway(DUID, "P406-GW", "AA:BB:CC:DD:EE:10", 392);

    /** The phone is on this WPA2 Wi-Fi network, as the Wi-Fi screen reads it. */
    private static void phoneOnWifi(Application app, String ssid) {
        // Every Wi-Fi network that the shadow ConnectivityManager lists is marked connected, so
        // the app's connectivity reads see the phone on Wi-Fi.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (Network network : connectivity.getAllNetworks()) {
            NetworkInfo info = connectivity.getNetworkInfo(network);
            if (info.getType() == ConnectivityManager.TYPE_WIFI) shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiInfo reports SSIDs wrapped in double quotes while ScanResult carries them bare, so
        // the quotes are added only here.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setRssi(-60);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult seen = new ScanResult();
        seen.SSID = ssid;
        // The WPA2-PSK capabilities mark the scanned network as protected. The wizard's
        // isWifiWithPassword wait in toTheVerifyScreen expects exactly that.
        seen.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(List.of(seen));
    }

    /** Lets the looper's clock run in larger steps (reconnections wait tens of seconds) until the condition holds. */
    private static void clockUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is wall-clock time, not looper time. Each round advances the looper by 200
        // ms, so a minute of real time covers much more virtual time: a 30 s reconnection wait
        // takes 150 rounds.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Screen.showAnimations();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // The short real sleep gives work on other threads time to post back to the looper
            // before the next check.
            Thread.sleep(5);
        }
    }


    /**
     * Waits, with the looper clock running, until the confirm button is shown, because it may
     * appear only after the screen opens.
     */
    private static void clickConfirm(Fragment screen) throws InterruptedException {
        View confirm = screen.requireView().findViewById(R.id.btn_confirm);
        Screen.waitWithClock(confirm::isShown, "the confirm button");
        confirm.performClick();
    }

    /**
     * Logs in, creates the plant as the gateway's installation left it and goes through the Wi-Fi screens with the
     * phone on CasaNet (password "segreta"), typing this password, up to the verify screen. Returns the plant's uid.
     */
    private String toTheVerifyScreen(MainActivity activity, String wifiPassword) throws Exception {
        Application app = activity.getApplication();
        Screen.logIn(activity);
        String uid = Screen.createPlant(activity, "Casa Mare");
        // As the gateway's installation left the plant: its gateway row, the plant in sync with it.
        Screen.off(() -> {
            // The gateway row reuses DUID and points at the plant uid; its "392" is the same value
            // the simulated gateway was built with.
            new GatewayRepository(app, false).insertGateway(new Gateway(DUID, "Gateway", "P406-GW", "392", "1", uid + "_01", null, null, uid));
            PlantRepository plants = new PlantRepository(app);
            Plant plant = plants.getPlantFromIdSync(uid);
            plant.setStatus(true);
            plants.update(plant);
            return null;
        });
        phoneOnWifi(app, "CasaNet");
        // The gateway knows CasaNet with the password segreta. The wrong-password test types a
        // different password against it.
        gateway.addWifiNetwork("CasaNet", "segreta");
        // attach enables the shadow Bluetooth adapter and routes GATT connections for this
        // gateway's address to the simulated gateway.
        GatewayLink.attach(gateway);

        // The home gateway tile opens the gateway menu, whose Wi-Fi button starts the Wi-Fi wizard.
        Screen.openTile(activity, ItemType.GATEWAY);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayStartFragment, "the gateway start");
        GatewayStartFragmentBinding menu = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        // Clicks wait until the menu layout is visible and the Wi-Fi button is shown, not merely
        // until the fragment is current.
        Screen.waitWithClock(() -> menu.layout.getVisibility() == View.VISIBLE && menu.updateWifiButton.isShown(), "the gateway menu");
        menu.updateWifiButton.performClick();
        // findOn waits until the scan screen is scanning, hands the gateway the screen's first
        // mesh network key, and then advertises it so the scan finds it.
        GatewayLink.findOn(activity, gateway, GatewaySecondStepFragment.class);

        Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayWifiConfigurationFragment, "the Wi-Fi screen");
        Fragment wifiScreen = Screen.current(activity);
        // The view model is fetched with the fragment as its owner, so it is the same instance the
        // screen uses.
        GatewayWifiConfigurationViewModel wifiModel = new ViewModelProvider(wifiScreen).get(GatewayWifiConfigurationViewModel.class);
        // Both the network name and the password flag come from what phoneOnWifi set up.
        Screen.waitWithClock(() -> "CasaNet".equals(wifiModel.networkName.getValue()) && Boolean.TRUE.equals(wifiModel.isWifiWithPassword.getValue()), "the phone's network");
        GatewayWifiConfigurationFragmentBinding wifi = DataBindingUtil.getBinding(wifiScreen.requireView());
        wifi.btnProceedWithWifi.performClick();

        Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayWifiPasswordFragment, "the password screen");
        GatewayWifiPasswordFragmentBinding password = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        // The typed password is the method's argument; the gateway's stored one is segreta.
        password.edtPassword.setText(wifiPassword);
        clickConfirm(Screen.current(activity));
        // The plant uid is returned so callers can read rows stored under that plant.
        return uid;
    }

    @Test
    public void configuresTheGatewayWifi() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Application app = activity.getApplication();
            String uid = toTheVerifyScreen(activity, "segreta");

            Screen.waitWithClock(() -> Screen.current(activity) instanceof GatewayWifiVerifyConnectionFragment, "the verify screen");
            // The WifiConf row is read by the uid from the helper; it must hold the phone's SSID
            // and the typed password.
            WifiConf row = Screen.off(() -> new WifiConfRepository(app, false).getWiFiConf(uid));
            assertEquals("CasaNet", row.getSsid());
            assertEquals("segreta", row.getPassword());
            // The simulated gateway counts reboots; this waits for the first one, after the Wi-Fi
            // push.
            Screen.waitWithClock(() -> gateway.getReboots() == 1, "the gateway reboot after the Wi-Fi push");
            // The document the app wrote to the gateway is parsed as JSON and must carry the same
            // ssid and password.
            JsonObject pushed = JsonParser.parseString(gateway.getFile(SimulatedGateway.WIFICONFDOC)).getAsJsonObject();
            assertEquals("CasaNet", pushed.get("ssid").getAsString());
            assertEquals("segreta", pushed.get("password").getAsString());

            // Back from the reboot, the app asks the gateway how its network is; it joined.
            GatewayWifiVerifyConnectionFragmentBinding verify = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            String success = activity.getString(R.string.gateway_wifi_verify_connection_status_success);
            // clockUntil, with its larger looper steps, is used because the success message comes
            // only after the reconnection waits.
            clockUntil(() -> success.contentEquals(verify.message.getText()), "the success message");
            // Whatever the simulated gateway recorded as refused must be empty; its text becomes
            // the failure message.
            assertTrue(gateway.getRefused().toString(), gateway.getRefused().isEmpty());
        }
    }

    @Test
    public void aWrongWifiPasswordIsAskedAgain() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The typed password differs from segreta, the one the gateway knows.
            toTheVerifyScreen(activity, "sbagliata");

            // The gateway reports it could not join; the app asks for the credentials again and shows no success.
            clockUntil(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the credentials error");
            // The dialog's msg argument must be the error_descr_err_0070 text.
            assertEquals(activity.getString(R.string.error_descr_err_0070), Screen.shown(activity, ErrorDialogFragment.class).requireArguments().getString("msg"));
            GatewayWifiVerifyConnectionFragmentBinding verify = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            // Runs the looper 14 s further so that queued later work fires. The screen must still
            // be the verify screen and must not show the success text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
            assertTrue(Screen.current(activity) instanceof GatewayWifiVerifyConnectionFragment);
            assertNotEquals(activity.getString(R.string.gateway_wifi_verify_connection_status_success), verify.message.getText().toString());
        }
    }
}
