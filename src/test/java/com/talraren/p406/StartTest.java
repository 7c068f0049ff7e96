/*
 * Checks that launching MainActivity under Robolectric lands on the login fragment and that the
 * activity's WebView loads the simulated cloud's authorization URL. A new CloudServer is started
 * before each test and stopped after it, so the URL is compared with the server of that same run.
 */
package com.talraren.p406;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.login.LoginFragment;
import com.talraren.stubs.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start: the app comes up from MainActivity, as its host starts it, and shows the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void startsAtTheLoginScreen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Idling the main looper runs the work posted during setup, such as the navigation to
            // the first destination, before the current fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment);
            Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(String.valueOf(current), current instanceof LoginFragment);
            WebView webView = activity.findViewById(R.id.webview);
            String url = shadowOf(webView).getLastLoadedUrl();
            // Only a prefix is compared, so whatever follows the cloud's auth URL in the loaded
            // address does not affect the check.
            assertTrue(url, url.startsWith(cloud.authUrl()));
            Screen.show(activity, "start");
        }
    }
}
