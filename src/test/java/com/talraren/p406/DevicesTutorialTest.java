/*
 * Drives MainActivity under Robolectric through two device-management paths. The first test logs
 * in and opens the device update search. It then steps the navigation graph through its own
 * actions to the update screen and the devices tutorial, ticks "do not show anymore" and goes on.
 * It checks that the stored preference is off once the welcome screen is back. The second test
 * opens the devices help from the search screen, recreates the activity, and checks that the help
 * and its first page are still there.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.devicemanagement.DevicesConfigurationFragment;
import com.talraren.p406.devicemanagement.DevicesConfigurationFragmentDirections;
import com.talraren.p406.devicemanagement.DevicesSearchFragment;
import com.talraren.p406.devicemanagement.DevicesSearchFragmentDirections;
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo;
import com.talraren.p406.welcome.WelcomeFragment_A001;
import com.talraren.p406.wizard.devices.DevicesTutorialFragment;
import com.talraren.p406.wizard.devices.helper.HelperDevicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The devices tutorial of the firmware-update flow keeps "do not show anymore" and closes the flow. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTutorialTest {
    /**
     * JUnit applies this shared rule around every test method; each test still logs in by itself.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void doNotShowAnymoreIsKeptAndTheUpdateFlowCloses() throws Exception {
        // Try-with-resources closes the controller even when an assertion or a wait fails the
        // test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            activity.findViewById(R.id.btn_update_device).performClick();
            Screen.waitFor(() -> Screen.current(activity) instanceof DevicesSearchFragment, "the device search screen");

            // No device answers the scan here, and no screen of the app leads to the tutorial yet:
            // the graph's own actions take the flow on.
            NavController nav = NavHostFragment.findNavController(Screen.current(activity));
            // An empty UpdateFirmwareInfo serves as the action's argument; the test only needs the
            // next screen to open.
            nav.navigate(DevicesSearchFragmentDirections.Companion
                    .actionDevicesDfuSearchFragmentToDeviceDfuConfigurationFragment(new UpdateFirmwareInfo()));
            Screen.waitFor(() -> Screen.current(activity) instanceof DevicesConfigurationFragment, "the update screen");
            // The NavController found on the search screen is reused for this second action rather
            // than looked up again.
            nav.navigate(DevicesConfigurationFragmentDirections.Companion.actionDeviceAssociationFragmentToDevicesTutorialFragment());
            Screen.waitFor(() -> Screen.current(activity) instanceof DevicesTutorialFragment, "the devices tutorial");
            Screen.show(activity, "devices-tutorial");

            // The tutorial's root view is fetched once. The checkbox is clicked before the next
            // button, so the choice is set before the flow ends.
            View tutorial = Screen.current(activity).requireView();
            tutorial.findViewById(R.id.check_do_not_show_anymore).performClick();
            tutorial.findViewById(R.id.btn_next).performClick();
            Screen.waitFor(() -> Screen.current(activity) instanceof WelcomeFragment_A001, "the welcome screen again");
            // A fresh PreferencesRepository reads the stored flag, so this checks what was
            // persisted, not what a screen holds.
            assertFalse(new PreferencesRepository(activity).showDevicesTutorial());
        }
    }

    @Test
    public void keepsTheDevicesHelpWhenTheScreenTurns() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            activity.findViewById(R.id.btn_update_device).performClick();
            Screen.waitFor(() -> Screen.current(activity) instanceof DevicesSearchFragment, "the device search screen");
            // Tapping the sub message opens the devices help, which is then found through
            // Screen.shown rather than as the current destination.
            Screen.current(activity).requireView().findViewById(R.id.sub_message).performClick();
            Screen.waitFor(() -> Screen.shown(activity, HelperDevicesFragment.class) != null, "the devices help");

            controller.recreate(); // as a rotation does
            // Recreation yields a new activity instance; the lambdas below capture it as turned,
            // because activity still refers to the old one.
            MainActivity turned = controller.get();
            Screen.waitFor(() -> Screen.shown(turned, HelperDevicesFragment.class) != null, "the devices help again");
            // The help's first child fragment is taken as its first page. Its device_name text
            // must still equal the help_screen_devices_deviatore string after recreation.
            View page = Screen.shown(turned, HelperDevicesFragment.class).getChildFragmentManager().getFragments().get(0).requireView();
            assertEquals(turned.getString(R.string.help_screen_devices_deviatore), ((TextView) page.findViewById(R.id.device_name)).getText().toString());
        }
    }
}
