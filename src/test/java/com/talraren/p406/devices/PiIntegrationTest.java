/*
 * Drives MainActivity under Robolectric through the PI door-phone screens against a local
 * CloudServer, which is set up before each test and stopped after it. Each test logs in, creates a
 * plant and takes the administrator role before it touches the PI screens. The helpers chain the
 * screens: addNamedIngresso goes from home to the QR screen, scan hands a code to the camera
 * there, and deleteConfirmation opens the delete prompt on a PI detail. Results are checked in the
 * UI (error dialog text, current fragment) and in the cloud's record of the plant each device
 * belongs to.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.BuildConfig;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.VisionModule;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.cloud.Cloud;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.repository.GatewayRepository;
import com.talraren.p406.databinding.ErrorDialogFragmentBinding;
import com.talraren.p406.databinding.PiDetailFragmentBinding;
import com.talraren.p406.databinding.PiListFragmentBinding;
import com.talraren.p406.databinding.PlantListFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.PlantsListFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.devices.DevicesNameFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.videophone.details.PIDetailFragment;
import com.talraren.p406.wizard.devices.videophone.piList.PiListFragment;
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationFragment;
import com.talraren.p406.wizard.devices.videophone.qrScan.PiQrCodeFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.camera.QrCamera;
import com.talraren.stubs.cloud.CloudServer;
import com.talraren.stubs.device.SimulatedPi;
import com.talraren.stubs.keystore.AndroidKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The plant's administrator adds a PI door-phone by its QR code (after a code that is not a PI's) and removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VisionModule.class, VisionModule.Builder.class})
public class PiIntegrationTest {
    // Cloud stub the app talks to, assigned in startCloud before each test and stopped in
    // stopCloud after it.
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
        // Both values are this build's VERSION_NAME, so the cloud reports no version other than
        // the one under test.
        cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
        AndroidKeyStore.install();
        // Clears any VisionModule left by an earlier test, so the first scan waits for the one
        // made by this test's QR screen.
        VisionModule.reset();
    }

    @After
    public void stopCloud() {
        // Runs even when a test fails; in removalWithoutTheCloudShowsAnError the server has
        // already been stopped once in the test body.
        cloud.stop();
    }

    /** The camera, on the QR screen shown now, reads this code. */
    private static void scan(MainActivity activity, String code) throws Exception {
        // Both conditions are needed: the QR fragment can be current before latest() holds a
        // module, and after a reset latest() must be filled again before a code can be shown.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PiQrCodeFragment && VisionModule.latest() != null, "the QR code screen");
        QrCamera.show(VisionModule.latest(), code);
        // Reset after every scan so a later scan in the same test waits for the QR screen's next
        // module instead of the one just used; the first test scans twice.
        VisionModule.reset();
    }

    /** From home, the PI list's add button, with the name "Ingresso" confirmed: the QR screen follows. */
    private static void addNamedIngresso(MainActivity activity) throws Exception {
        MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                (HomePageItemModel item) -> item.getItemType() == ItemType.PI_INTEGRATION);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PiListFragment, "the PI list");
        // The add button on the PI list leads to the name screen, not straight to the camera.
        DataBindingUtil.<PiListFragmentBinding>getBinding(Screen.current(activity).requireView()).piAddButton.performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesNameFragment.class) != null, "the name screen");
        DevicesNameFragment name = Screen.shown(activity, DevicesNameFragment.class);
        MeshDevices.find(name.requireView(), EditText.class).setText("Ingresso");
        // Confirm is clicked only once it is shown, which is checked after the name has been
        // entered.
        Screen.waitWithClock(() -> name.requireView().findViewById(R.id.btn_confirm).isShown(), "the confirm button");
        name.requireView().findViewById(R.id.btn_confirm).performClick();
    }

    /** On the PI detail, its delete item: the detail's binding, with the delete confirmation shown. */
    private static PiDetailFragmentBinding deleteConfirmation(MainActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PIDetailFragment, "the PI detail");
        // Clicking DELETE does not remove the device; it reveals deleteView, whose deleteButton
        // the caller presses, so a test can change conditions (such as stopping the cloud) between
        // the prompt and the removal.
        MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.device_detail_recycler,
                (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.DELETE);
        PiDetailFragmentBinding detail = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        Screen.waitWithClock(() -> detail.deleteView.deleteButton.isShown(), "the delete confirmation");
        return detail;
    }

    @Test
    public void addsAPiByItsQrCodeAndRemovesIt() throws Exception {
        // Closing the controller at the end of the try block tears the activity down after each
        // test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // The returned uid is used in the cloud paths and the gateway fields below.
            String uid = Screen.createPlant(activity, "Casa Mare");
            // A colleague who also installs this plant makes the installer its administrator.
            String colleague = Cloud.signIn(cloud, "colleague@example.com");
            Cloud.call(cloud, "PUT", "ngvcloud/inst/plants/association/" + uid, colleague, null);
            // The GET's response is used directly as a path segment in the invite that follows.
            String me = Cloud.call(cloud, "GET", "ngvcloud/inst/invite/" + uid + "/email/installer@example.com", colleague, null);
            Cloud.call(cloud, "PUT", "ngvcloud/inst/invite/" + uid + "/" + me, colleague, null);
            // The phone learns its role when the plant is picked again from the list.
            Screen.current(activity).requireView().findViewById(R.id.btn_next).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsListFragment, "the plant list");
            RecyclerView plants = DataBindingUtil.<PlantListFragmentBinding>getBinding(Screen.current(activity).requireView()).plantList;
            // The list fills after it is shown, so its rows are awaited before the first one is
            // clicked.
            Screen.waitWithClock(() -> plants.getChildCount() > 0, "the plants in the list");
            ((ViewGroup) plants.getChildAt(0)).getChildAt(0).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            // The plant's gateway is installed (a job of its own).
            Screen.off(() -> {
                // Inserted before addNamedIngresso, so the gateway row already exists when the PI
                // screens load.
                new GatewayRepository(activity, false).insertGateway(new Gateway("gw-0001", "Gateway", "P406-GW", "392", "1", uid + "_01", null, null, uid));
                return null;
            });

            addNamedIngresso(activity);

            // Another product's code: the association screen says it can't be decrypted; retry goes back to the camera.
            scan(activity, Base64.getEncoder().encodeToString("ACCESSORY KEY SN 000123 MODEL P406-AK".getBytes(StandardCharsets.UTF_8)));
            // The Base64 text decodes, but it is not a PI's code, so the association fails.
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the QR code error");
            ErrorDialogFragment error = Screen.shown(activity, ErrorDialogFragment.class);
            ErrorDialogFragmentBinding dialog = DataBindingUtil.getBinding(error.requireView());
            // The dialog text is also the assertion's failure message, so a mismatch prints what
            // the dialog said; only the "[Err. 001]" code is checked, not the wording.
            assertTrue(dialog.errorMessage.getText().toString(), dialog.errorMessage.getText().toString().contains("[Err. 001]"));
            // btnFirst is the retry; the next scan waits for the QR screen to be current again,
            // which confirms that retry led back to the camera.
            dialog.btnFirst.performClick();

            // The PI's own code: its association is kept in the cloud and the list shows it.
            byte[] key;
            // The key is read from the app's assets and given to the SimulatedPi whose QR code is
            // scanned next.
            try (InputStream in = activity.getAssets().open("key.bin")) {
                key = in.readAllBytes();
            }
            SimulatedPi pi = new SimulatedPi("pi-0001", "VPTW7", "assoc-7f3a", key);
            scan(activity, pi.qrCode());
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PiListFragment, "the PI list again");
            // devicePlant gives the plant a device is bound to: this plant's uid after
            // association, null after the removal below.
            assertEquals(uid, cloud.devicePlant("pi-0001"));
            // Opens the detail of the PI named "Ingresso", the name entered in addNamedIngresso.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> "Ingresso".equals(item.getName()));

            // Removal from its detail.
            PiDetailFragmentBinding detail = deleteConfirmation(activity);
            detail.deleteView.deleteButton.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PiListFragment, "the PI list after the removal");
            // Waiting for the list before this check means the removal request has completed.
            assertNull(cloud.devicePlant("pi-0001"));
        }
    }

    /** A short code that is not a PI's (a serial number) gets the QR code error instead of closing the app. */
    @Test
    public void refusesAShortQrCode() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // The role comes from Screen.becomeAdministrator here rather than the cloud calls made
            // by hand in the first test.
            Screen.becomeAdministrator(activity, cloud, uid);
            Screen.off(() -> {
                new GatewayRepository(activity, false).insertGateway(new Gateway("gw-0001", "Gateway", "P406-GW", "392", "1", uid + "_01", null, null, uid));
                return null;
            });
            addNamedIngresso(activity);

            // A plain short string, not Base64; it must end in the same "[Err. 001]" dialog as a
            // foreign product's code.
            scan(activity, "SN 000123");
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the QR code error");
            ErrorDialogFragmentBinding dialog = DataBindingUtil.getBinding(Screen.shown(activity, ErrorDialogFragment.class).requireView());
            assertTrue(dialog.errorMessage.getText().toString(), dialog.errorMessage.getText().toString().contains("[Err. 001]"));
        }
    }

    /** Removing a PI while the cloud can't be reached says so instead of closing the app. */
    @Test
    public void removalWithoutTheCloudShowsAnError() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            Screen.becomeAdministrator(activity, cloud, uid);
            // The PI was added earlier, by the colleague who also installs this plant.
            Cloud.call(cloud, "PUT", "ngvcloud/inst/devices/pi-0001", Cloud.signIn(cloud, "colleague@example.com"),
                    "{\"plantuid\":\"" + uid + "\",\"model\":\"VPTW7\",\"displayname\":\"Ingresso\"}");
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                    (HomePageItemModel item) -> item.getItemType() == ItemType.PI_INTEGRATION);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PiListFragment, "the PI list");
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                    (DevicesListItemViewModel item) -> "Ingresso".equals(item.getName()));
            PiDetailFragmentBinding detail = deleteConfirmation(activity);

            // The cloud is stopped only after the delete prompt is shown, so every earlier screen
            // loads normally and only the removal request fails.
            cloud.stop();
            detail.deleteView.deleteButton.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the cloud error");
            ErrorDialogFragmentBinding dialog = DataBindingUtil.getBinding(Screen.shown(activity, ErrorDialogFragment.class).requireView());
            // The whole message must equal the app's string resource, unlike the QR tests, which
            // check only the error code.
            assertEquals(activity.getString(R.string.error_desc_integration_unreachable), dialog.errorMessage.getText().toString());
        }
    }
}
