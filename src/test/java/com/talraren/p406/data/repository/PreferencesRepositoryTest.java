/*
 * Checks PreferencesRepository under Robolectric with a plain Android Application in place of the
 * app's own.
 */
package com.talraren.p406.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesRepositoryTest {
    private final PreferencesRepository prefs =
            new PreferencesRepository(RuntimeEnvironment.getApplication());

    @Test
    public void logoutClearsTheSessionButKeepsTheDeviceId() {
        prefs.setDUID("duid-1");
        prefs.setAccessToken("token");
        prefs.setCurrentSelectedPlantUid("plant-1");
        prefs.clearAll();
        assertEquals("duid-1", prefs.getDUID());
        // After clearAll the token reads as an empty string and the selected plant as null.
        assertEquals("", prefs.getAccessToken());
        assertNull(prefs.getCurrentSelectedPlantUid());
    }

    @Test
    public void backupVersionsCountPerPlant() {
        // Each plant key counts on its own from 0: a goes to 1 and later to 2, b set to 4 steps to
        // 5, and an unused key c reads 0.
        assertEquals(1, prefs.incrementPlantBackupVersion("a"));
        prefs.setPlantBackupVersion("b", 4);
        assertEquals(5, prefs.incrementPlantBackupVersion("b"));
        assertEquals(2, prefs.incrementPlantBackupVersion("a"));
        assertEquals(0, prefs.getPlantBackupVersion("c"));
    }
}
