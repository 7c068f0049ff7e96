/*
 * Tests the global access log. The first test builds a plant with a card reader, a gateway stored
 * both locally and in the cloud, a plant time zone and 52 access events one minute apart. It then
 * opens the log through user management and verify plant and checks the first page, the row
 * formatting and the loading of the next page. Two tests only inspect the request URLs that the
 * BackupManagementApi Retrofit interface builds. The last one drives GlobalAccessLogViewModel
 * directly for a plant with no gateway.
 */
package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.repository.GatewayRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.databinding.GlobalAccessLogDialogFragmentBinding;
import com.talraren.p406.databinding.UserManagementInviteFirstStepFragmentBinding;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.wizard.generic.AccessLogToolbarModel;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantFragment;
import com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogDialogFragment;
import com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel;
import com.talraren.p406.wizard.verifyplant.p436.logpaging.AccessLogAdapter;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import kotlin.Pair;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The plant's administrator reads the global access log, paged, in the gateway's time zone. */
@RunWith(RobolectricTestRunner.class)
public class AccessLogTest {
    /**
     * Asia/Kathmandu is offset by a non-whole number of hours from UTC, so a time rendered in the
     * wrong zone differs from the expected HH:mm. GW is the gateway id used both in the local
     * repository and in the cloud.
     */
    private static final String ZONE = "Asia/Kathmandu", GW = "gw-0001";
    /**
     * NEWEST is in epoch seconds; each older event steps back 60 seconds from it.
     */
    private static final long NEWEST = 1_700_000_000L;
    @Rule
    public final Screen.App host = new Screen.App();

    /**
     * Expected strings are built in ZONE with the default locale, as the log is rendered. Seconds
     * are multiplied by 1000 for Date. For example, NEWEST - 60 * 51 yields the time 51 minutes
     * before the newest event.
     */
    private static String format(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        return f.format(new Date(seconds * 1000));
    }

    @Test
    public void showsTheLogPagedInTheGatewayZone() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // A card reader, whose access function the logs tell of (its newest shipped firmware is 1.0.2).
            SimulatedMeshDevice reader = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:05");
            reader.setFirmwareRevision("1.0.2");
            MeshDevices.add(activity, reader, "Lettore ingresso", ApplicationType.Access_NFCCardReader);
            MeshDevices.confirmActivators(activity);
            // The plant's gateway, as its installation left it in the app and on the host.cloud, set to its zone.
            GatewayRepository gateways = new GatewayRepository(activity);
            // The insert runs on a separate thread, and get() blocks until it finishes, so the
            // gateway row exists before the cloud calls that follow.
            Executors.newSingleThreadExecutor().submit(() -> gateways.insertGateway(
                    new Gateway(GW, "Gateway", "BLEGW", "1.0", "1.0", "0", null, null, uid))).get();
            // The token from the UI login is reused, so these cloud writes are made as the
            // logged-in installer.
            String token = new PreferencesRepository(activity).getAccessToken();
            // This registers the gateway to the plant in the cloud, and the next call sets the
            // plant's time zone, which the log is rendered in.
            Cloud.call(host.cloud, "PUT", "inst/devices/" + GW, token, "{\"plantuid\":\"" + uid + "\",\"model\":\"BLEGW\",\"displayname\":\"Gateway\"}");
            Cloud.call(host.cloud, "PUT", "inst/plants/" + uid, token, "{\"timezone\":\"" + ZONE + "\"}");
            // Event i is stamped NEWEST - 60 * i, so the 52 events run from NEWEST down to NEWEST
            // - 3060. That is more than the 50 events of one page, so a second page is needed.
            for (int i = 0; i < 52; i++) host.cloud.addAccessEvent(uid, "dev-1", "04a1b2c3", 5, "Porta", "1", NEWEST - 60L * i);

            // The installer makes himself administrator in user management, which the log needs.
            Screen.openTile(activity, ItemType.USER_MANAGEMENT);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagementInviteFirstStepFragment, "user management");
            UserManagementInviteFirstStepFragmentBinding users = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            // The administrator button is polled because it becomes enabled only after the screen
            // has loaded.
            Screen.waitWithClock(() -> users.btnAdmin.isEnabled(), "the administrator button");
            users.btnAdmin.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "home as administrator");

            // The gateway's build is older than the app wants, so the tile carries its warning.
            Screen.openTile(activity, ItemType.VERIFY_PLANT_NOT_ENABLED);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof VerifyPlantFragment, "verify plant");
            View globalLog = ((VerifyPlantFragmentBinding) DataBindingUtil.getBinding(Screen.current(activity).requireView())).rlVerifyGlobalLog;
            // The global log row is polled because it is not shown until the verify screen has set
            // it up.
            Screen.waitWithClock(globalLog::isShown, "the global log row");
            globalLog.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, GlobalAccessLogDialogFragment.class) != null, "the access log");
            GlobalAccessLogDialogFragment dialog = Screen.shown(activity, GlobalAccessLogDialogFragment.class);
            GlobalAccessLogViewModel log = dialog.getViewModel();
            Screen.waitWithClock(() -> Boolean.TRUE.equals(log.isInitLogListLoadComplete().getValue()), "the first page");
            List<Pair<Integer, String>> rows = log.getInitLogListLiveData().getValue();
            // The first page holds 50 events, all under a single day header, giving 51 rows.
            assertEquals("a day header and the first 50 events", 51, rows.size());
            assertEquals(format("EEEE dd MMMM yyyy", NEWEST), rows.get(0).getSecond());
            // Each event row starts with its HH:mm time in ZONE followed by " - ".
            assertTrue(rows.get(1).getSecond(), rows.get(1).getSecond().startsWith(format("HH:mm", NEWEST) + " - "));
            assertTrue(rows.get(1).getSecond(), rows.get(1).getSecond().contains(" - Porta - "));

            RecyclerView list = ((GlobalAccessLogDialogFragmentBinding) DataBindingUtil.getBinding(dialog.requireView())).logListRecView;
            // Scrolling far past the end brings the last row into view, which is what triggers the
            // next page here.
            list.scrollBy(0, 100_000);
            AccessLogAdapter adapter = (AccessLogAdapter) list.getAdapter();
            // getDetailTypeItemCount counts the event rows, so 52 means the second page's two
            // events have arrived.
            Screen.waitWithClock(() -> adapter.getDetailTypeItemCount() == 52, "the next page");
            List<Pair<Integer, String>> cells = adapter.getDetailLogList();
            // The assertion expects index 51 to hold the event from loop step 51, the oldest one
            // at NEWEST - 3060.
            assertTrue(cells.get(51).getSecond().startsWith(format("HH:mm", NEWEST - 60L * 51) + " - "));
        }
    }

    /**
     * Retrofit is pointed at the simulated cloud only to build requests; the tests call request()
     * and never execute them.
     */
    private BackupManagementApi backupApi() {
        return new Retrofit.Builder().baseUrl(host.cloud.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(BackupManagementApi.class);
    }

    /** The installer's per-device log asks the cloud for that device's events alone. */
    @Test
    public void installerAsksForOneDevicesLog() {
        // Retrofit's Call.request() builds the HTTP request without sending it. This checks that
        // the device filter reaches the $filter query parameter unchanged.
        assertEquals("deviceId eq dev-1", backupApi().getInstAccessLogByDeviceId("p-1", "deviceId eq dev-1").request().url().queryParameter("$filter"));
    }

    /** So does the user's. */
    @Test
    public void userAsksForOneDevicesLog() {
        assertEquals("deviceId eq dev-1", backupApi().getUserAccessLogByDeviceId("p-1", "deviceId eq dev-1").request().url().queryParameter("$filter"));
    }

    /** A plant with no gateway: the log is read by the plant, in the phone's own zone. */
    @Test
    public void showsTheLogOfAPlantWithNoGateway() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // Here administrator rights are granted through Screen.becomeAdministrator instead of
            // through the user-management screens.
            Screen.becomeAdministrator(activity, host.cloud, uid);
            host.cloud.addAccessEvent(uid, "dev-1", "04a1b2c3", 5, "Porta", "1", NEWEST);
            // The view model is built directly, without the dialog, using a toolbar model with an
            // empty string and every flag false.
            GlobalAccessLogViewModel log = new GlobalAccessLogViewModel(activity.getApplication(),
                    new AccessLogToolbarModel("", false, false, false, false, false, false));
            log.loadInitialLogData();
            Screen.waitWithClock(() -> Boolean.TRUE.equals(log.isInitLogListLoadComplete().getValue()), "the first page");
            // One event under its day header gives exactly two rows.
            assertEquals("a day header and the event", 2, log.getInitLogListLiveData().getValue().size());
        }
    }
}
