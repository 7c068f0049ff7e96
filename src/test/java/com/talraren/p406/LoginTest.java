package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.OptionsFragment;
import com.talraren.p406.home.PlantsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Log in and force-update check: a new installer signs in on the cloud's page and reaches the welcome screen of a user with no plants. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screenshot
public class LoginTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** Signs in on the page that the login screen opened, as the user would, and returns where it redirects. */
    static String signIn(String pageUrl, String email, String password) throws Exception {
        // Spaces in the loaded URL are escaped by hand before it is sent; for example "a b"
        // becomes "a%20b".
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl.replace(" ", "%20")).openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable here rather
        // than being replaced by the target page's response.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 302 fails the test before Location is read.
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    @Test
    public void newInstallerLogsInAndReachesTheWelcomeScreen() throws Exception {
        // setup() takes the activity through create, start and resume, and closing the controller
        // at the end of the block ends the activity.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity, "mario.rossi@example.com");
            PreferencesRepository prefs = new PreferencesRepository(activity);
            assertFalse(prefs.getAuthCode().isEmpty());
            assertFalse(prefs.getSessionState().isEmpty());
            // A check time above zero shows that the force-update check ran during sign-in.
            assertTrue(prefs.getLastUpdateCheck() > 0);
            assertFalse(prefs.getAccessToken().isEmpty());
            assertEquals("mario.rossi@example.com", prefs.getEmail());
            Screen.show(activity, "welcome");
        }
    }

    /**
     * This overrides the class-wide NATIVE mode for this test only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the plant's success animation is played as the other plant tests play it
    public void theStoredUserShowsInTheOptionsAndARestartSkipsTheLoginPage() throws Exception {
        // Declared outside the first block so the value outlives the first activity and can be
        // compared after the restart.
        String token;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity, "mario.rossi@example.com");
            Screen.createPlant(activity, "Casa Mare");
            // Options show the signed-in user.
            Screen.current(activity).requireView().findViewById(R.id.btn_close).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            Screen.current(activity).requireView().findViewById(R.id.appCompatImageButton).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            // visibleViews ends each TextView's line with its quoted text, so this matches a view
            // whose text is exactly the email.
            Screen.waitWithClock(() -> Screen.visibleViews(activity).stream().anyMatch(l -> l.endsWith("\"mario.rossi@example.com\"")),
                    "the user's email in the options");
            token = new PreferencesRepository(activity).getAccessToken();
        }

        // The app started again on the same data skips the login page: the stored token goes on to the plants.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Every poll also asserts that no WebView exists or none has loaded a URL, so the
            // login page is never opened on the way to the list.
            Screen.waitWithClock(() -> {
                WebView page = activity.findViewById(R.id.webview);
                assertTrue(page == null || shadowOf(page).getLastLoadedUrl() == null);
                return Screen.current(activity) instanceof PlantsListFragment;
            }, "the plant list");
            Screen.show(activity, "restart");
            assertEquals(token, new PreferencesRepository(activity).getAccessToken());
        }
    }
}
