/*
 * Logs in, creates a plant, opens Options from home and checks its buttons and version line, then
 * closes it and checks that the plant-switch work ran. The cloud stub comes from the Screen.App
 * rule. Navigation goes through PlantScreens, whose click waits for the button to be enabled and
 * shown before clicking.
 */
package com.talraren.p406.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.workers.SwitchPlantWorker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home's menu opens the options (plant, gateway, firmware and logout actions, app version); closing them switches back to the plant and returns home. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void optionsShowTheUserAndCloseToHome() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            PlantScreens.toOptions(activity);
            Screen.show(activity, "options");
            // isShown also needs every ancestor to be visible, so each of the five actions must
            // really be on screen.
            for (int id : new int[]{R.id.btn_new_plant, R.id.btn_associate_plant, R.id.btn_manage_plant, R.id.btn_update_device, R.id.btn_logout})
                assertTrue(activity.findViewById(id).isShown());
            // Matches the app name followed by a space inside any visible text, so the check holds
            // whatever version follows it.
            assertTrue(Screen.visibleViews(activity).stream().anyMatch(l -> l.contains(activity.getString(R.string.app_name) + " ")));

            // Closing switches back to the plant in use: home shows once the switch has succeeded.
            PlantScreens.click(activity, R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "home after the switch");
            // Takes the first work tagged for the plant switch; get() blocks on the future, and
            // get(0) fails if no such work was enqueued.
            WorkInfo.State state = WorkManager.getInstance(activity).getWorkInfosByTag(SwitchPlantWorker.getSWITCH_PLANT_TAG()).get().get(0).getState();
            assertEquals(WorkInfo.State.SUCCEEDED, state);
        }
    }
}
