/*
 * Drives the real MainActivity under Robolectric from login and plant creation through Options and
 * the logout confirmation, then checks what logout left behind. The Screen.App rule provides the
 * cloud stub whose lock holder is read before and after. Preferences and the plant table are read
 * through fresh repositories on the same activity, so the checks see stored state rather than what
 * the screens hold.
 */
package com.talraren.p406.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.databinding.LogoutFragmentBinding;
import com.talraren.p406.login.LoginFragment;
import com.talraren.p406.login.LogoutFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Logging out from the options releases the plant's cloud lock, wipes preferences and database, and shows the login page again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /**
     * JUnit runs this rule around the test; its cloud field is the stub that the lock assertions
     * query.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void logoutReleasesTheLockAndForgetsEverything() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // Proves the plant was locked for the logged-in installer, so the null checked after
            // logout shows that logout released the lock.
            assertEquals("installer@example.com", host.cloud.lockHolder(uid));
            PlantScreens.toOptions(activity);
            PlantScreens.click(activity, R.id.btn_logout);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof LogoutFragment, "the logout confirmation");
            LogoutFragmentBinding confirm = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            confirm.btnConfirm.performClick();
            // Reaching the login fragment is not enough: the wait also needs its webview to be in
            // the view hierarchy.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof LoginFragment && activity.findViewById(R.id.webview) != null, "the login page");

            assertNull(host.cloud.lockHolder(uid));
            PreferencesRepository prefs = new PreferencesRepository(activity);
            assertTrue(prefs.getAccessToken().isEmpty());
            assertNull(prefs.getCurrentSelectedPlantUid());
            PlantRepository plants = new PlantRepository(activity);
            assertTrue(Screen.off(plants::getPlantsSync).isEmpty());
        }
    }
}
