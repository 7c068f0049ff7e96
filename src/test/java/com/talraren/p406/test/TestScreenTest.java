package com.talraren.p406.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.TalrarenBackupName;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.databinding.ActivityTestBinding;
import com.talraren.p406.databinding.PlantListFragmentBinding;
import com.talraren.p406.home.PlantsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The test screen checks compression and HMAC, saves the plant's backups to disk, keeps the "download backup at login" switch as set and expires the token, which the next cloud call refreshes. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    @Rule
    public final Screen.App host = new Screen.App();

    private static String text(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void testScreenJobs() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            PreferencesRepository prefs = new PreferencesRepository(activity);
            File dir = ContextCompat.getExternalFilesDirs(activity, null)[0];

            // A debug launcher opens the test screen.
            ActivityController<TestActivity> test = Robolectric.buildActivity(TestActivity.class).setup();
            TestActivity screen = test.get();
            ActivityTestBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.plant_spinner));
            Screen.waitWithClock(() -> binding.testHmac.isEnabled(), "the plants in the spinner");
            assertEquals(uid, binding.plantSpinner.getSelectedItem());

            // The compression check deflates a backup holding the plant's mesh network keys (it shows nothing).
            binding.testHmac.performClick();

            // The switch starts on; switched off, it stays off (the test screen opened again shows it below).
            assertTrue(binding.readBackupAtLogin.isChecked());
            binding.readBackupAtLogin.performClick();

            // Saving to disk first asks for storage access; granted, the next tap writes the plant's documents.
            binding.saveBackupOnDisk.performClick();
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            screen.onRequestPermissionsResult(TestActivity.EXTERNAL_STORAGE, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            binding.saveBackupOnDisk.performClick();
            File ambients = new File(dir, TalrarenBackupName.CUSTOM_ID_AMBIENT.getValue() + ".json");
            Screen.waitWithClock(() -> text(ambients).contains(uid), "the backups on disk");
            assertTrue(text(ambients).contains("\"name\":\"Casa Mare\""));

            // The token expires; the next cloud call (the plant list) gets a new one through the refresh token.
            binding.expireToken.performClick();
            assertEquals("expiredtesttoken", prefs.getAccessToken());
            test.pause().stop().destroy();
            Screen.current(activity).requireView().findViewById(R.id.btn_next).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsListFragment, "the plant list");
            PlantListFragmentBinding list = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            Screen.waitWithClock(() -> list.plantList.getChildCount() > 0, "the plants from the cloud");
            assertNotEquals("expiredtesttoken", prefs.getAccessToken());

            try (ActivityController<TestActivity> again = Robolectric.buildActivity(TestActivity.class).setup()) {
                assertFalse(((Switch) again.get().findViewById(R.id.read_backup_at_login)).isChecked());
            }
        }
    }
}
