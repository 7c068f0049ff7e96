/*
 * Robolectric tests that drive MainActivity through the Screen helpers to create a plant. The
 * first test logs in, creates a plant and opens the ambients screen. It then checks the plant, its
 * root ambient and the copy served by the host's cloud endpoint. The second test backs out of the
 * plant name screen and then calls its success callback. It expects no success dialog to appear.
 */
package com.talraren.p406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.wizard.devices.functionalities.SuccessDialog;
import com.talraren.p406.wizard.plant.PlantsNameFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A new installer creates a plant from the welcome screen (name, time zone) and lands on the ambients screen. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlantTest {
    /**
     * JUnit rebuilds this rule around each test; its cloud field supplies the base URL that the
     * first test queries.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void newInstallerCreatesAPlant() throws Exception {
        // setup() takes the activity through create, start and resume, and the try block closes
        // the controller when each test ends.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // The returned uid is the key for every later check, both the local repository reads
            // and the server path.
            String uid = Screen.createPlant(activity, "Casa Mare");
            Screen.show(activity, "ambients");

            assertNotNull(uid);
            PreferencesRepository prefs = new PreferencesRepository(activity);
            PlantRepository plants = new PlantRepository(activity);
            Plant plant = Screen.off(() -> plants.getPlantFromIdSync(uid));
            assertEquals("Casa Mare", plant.getDisplay_name());
            assertNotNull(plant.getTimezone());
            // The plant's root ambient must carry the plant's name and have no parent ambient.
            Ambient root = Screen.off(() -> plants.getRootAmbientForPlant(uid));
            assertEquals("Casa Mare", root.getName());
            assertNull(root.getId_parent());

            // The request is authorized with the access token that logging in left in preferences.
            HttpURLConnection get = (HttpURLConnection) new URL(host.cloud.baseUrl() + "inst/plants/" + uid).openConnection();
            get.setRequestProperty("Authorization", "Bearer " + prefs.getAccessToken());
            assertEquals(200, get.getResponseCode());
            // The JSON field names plantdisplayname and timezone must match the local plant's name
            // and time zone.
            JsonObject dto = JsonParser.parseReader(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("Casa Mare", dto.get("plantdisplayname").getAsString());
            assertEquals(plant.getTimezone(), dto.get("timezone").getAsString());
        }
    }

    @Test
    public void aSuccessThatArrivesAfterTheNameScreenClosedIsDropped() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            activity.findViewById(R.id.btn_create).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsNameFragment, "the plant name screen");
            PlantsNameFragment nameScreen = (PlantsNameFragment) Screen.current(activity);
            // Pressing back closes the name screen, and the wait confirms that the fragment is
            // detached before the late callback runs.
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screen.waitWithClock(() -> !nameScreen.isAdded(), "the plant name screen to close");

            // The test passes only if this call shows no SuccessDialog once the fragment is no
            // longer added.
            nameScreen.showSuccessDialog(null); // a late completion of the step's work
            assertNull(Screen.shown(activity, SuccessDialog.class));
        }
    }
}
