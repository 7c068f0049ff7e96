/*
 * Covers plant management end to end against a cloud stub that this class starts and stops itself
 * instead of through a rule. Each test first logs in and creates one plant, usually through
 * start(), which also fills the controller and activity fields that the helpers and the @After
 * method use. Changes are checked on both sides: cloudPlant reads the plant straight from the stub
 * over HTTP with the stored token, and PlantRepository reads the phone's table.
 */
package com.talraren.p406.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.BuildConfig;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.home.PlantsListFragment;
import com.talraren.p406.home.adapters.HomePlantListItemViewModel;
import com.talraren.p406.databinding.ItemListHomePlantsBinding;
import com.talraren.p406.databinding.PlantsManagementConfirmDeleteFragmentBinding;
import com.talraren.p406.databinding.PlantsManagementDetailFragmentBinding;
import com.talraren.p406.databinding.PlantsManagementListFragmentBinding;
import com.talraren.p406.databinding.PlantsManagementRenameFragmentBinding;
import com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteFragment;
import com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedFragment;
import com.talraren.p406.plantsmanagement.PlantsManagementDetailFragment;
import com.talraren.p406.plantsmanagement.PlantsManagementListFragment;
import com.talraren.p406.plantsmanagement.PlantsManagementRenameFragment;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.timezone.TimeZoneFragment;
import com.talraren.stubs.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** From Options, Manage plants renames a plant, changes its time zone, and deletes it, in the cloud and on the phone. */
@RunWith(RobolectricTestRunner.class)
public class PlantsManagementTest {
    private CloudServer cloud;
    /**
     * Set by start() or by a test's own setup; it stays null when setup never got that far, which
     * stopCloud checks before closing.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startCloud() throws Exception {
        cloud = Screen.startCloud();
        // The stub reports this build's own version name for both values.
        cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
    }

    @After
    public void stopCloud() {
        if (controller != null) controller.close();
        cloud.stop();
    }

    /** The cloud's answer for the plant: its status and, when found, its body. */
    private JsonObject cloudPlant(String uid, int status) throws Exception {
        // Talks to the stub directly rather than through the app, so the result shows what the
        // cloud stored.
        HttpURLConnection get = (HttpURLConnection) new URL(cloud.baseUrl() + "inst/plants/" + uid).openConnection();
        // Authenticates with the access token the app saved, read afresh on each call.
        get.setRequestProperty("Authorization", "Bearer " + new PreferencesRepository(activity).getAccessToken());
        assertEquals(status, get.getResponseCode());
        // The body is parsed only for 200; any other expected status, such as 404 after deletion,
        // returns null, so callers that use this as a check ignore the result.
        return status != 200 ? null : JsonParser.parseReader(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Options, Manage plants, the plant's row: the plant's detail once its actions are enabled. */
    private PlantsManagementDetailFragmentBinding openDetail() throws Exception {
        // Navigation is skipped when the list is already showing, as after a rename returns to it,
        // so the rename test's second openDetail call starts from there.
        if (!(Screen.current(activity) instanceof PlantsManagementListFragment)) {
            PlantScreens.click(activity, R.id.btn_manage_plant);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementListFragment, "the managed plants");
        }
        PlantsManagementListFragmentBinding list = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        // Rows appear only after the list loads; clicking earlier would find no child at index 0.
        Screen.waitWithClock(() -> list.plantList.getChildCount() > 0, "the plant's row");
        // Opens the first row, which is the only plant these tests create.
        list.plantList.getChildAt(0).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementDetailFragment, "the plant's detail");
        PlantsManagementDetailFragmentBinding detail = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        // Waits until all three actions are enabled, which the third test shows does not happen
        // when the cloud is out of reach.
        Screen.waitWithClock(() -> detail.btnRename.isEnabled() && detail.btnTimezone.isEnabled() && detail.btnDelete.isEnabled(), "the plant's actions");
        return detail;
    }

    /**
     * Shared setup: a fresh activity, login, one plant named Casa Mare, then Options; returns the
     * plant's uid for the cloud and table checks.
     */
    private String start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Screen.logIn(activity);
        String uid = Screen.createPlant(activity, "Casa Mare");
        PlantScreens.toOptions(activity);
        return uid;
    }

    @Test
    public void renamesThePlantAndChangesItsTimeZone() throws Exception {
        String uid = start();
        PlantRepository plants = new PlantRepository(activity);

        openDetail().btnRename.performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementRenameFragment, "the rename screen");
        PlantsManagementRenameFragment rename = (PlantsManagementRenameFragment) Screen.current(activity);
        PlantsManagementRenameFragmentBinding form = DataBindingUtil.getBinding(rename.requireView());
        form.etEnvironmentName.setText("Villa Blu");
        rename.onConfirmPressed(); // the toolbar's confirm
        // Returning to the managed plants list marks the rename as done, so the cloud can be
        // checked next.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementListFragment, "the managed plants again");
        assertEquals("Villa Blu", cloudPlant(uid, 200).get("plantdisplayname").getAsString());
        // Waited for rather than asserted, because the local row follows the cloud only after the
        // list reloads.
        Screen.waitWithClock(() -> "Villa Blu".equals(name(plants, uid)), "the new name on the phone");

        openDetail().btnTimezone.performClick();
        // Waits until the dialog is both shown and has a selection before the test picks a zone.
        Screen.waitWithClock(() -> Screen.shown(activity, TimeZoneFragment.class) != null
                && Screen.shown(activity, TimeZoneFragment.class).getSelectedTimeZone() != null, "the time zone dialog");
        TimeZoneFragment zones = Screen.shown(activity, TimeZoneFragment.class);
        zones.setSelectedTimeZone("Asia/Tokyo"); // the row the user taps
        zones.requireView().findViewById(R.id.btn_confirm).performClick();
        // Plays the success animation that the confirmation shows, then waits for the dialog to
        // close before checking both sides.
        Screen.playSuccessAnimation(activity);
        Screen.waitWithClock(() -> Screen.shown(activity, TimeZoneFragment.class) == null, "the time zone dialog to close");
        assertEquals("Asia/Tokyo", cloudPlant(uid, 200).get("timezone").getAsString());
        // The same zone must be in the local row, so the change reached both the cloud and the
        // phone.
        assertEquals("Asia/Tokyo", Screen.off(() -> plants.getPlantFromIdSync(uid)).getTimezone());
    }

    /** The plant's name on the phone; null while the list reload has it out of the table. */
    private static String name(PlantRepository plants, String uid) {
        // Turns any failure of the query into an AssertionError, letting the rename test call this
        // as a plain wait condition.
        try {
            Plant plant = Screen.off(() -> plants.getPlantFromIdSync(uid));
            // A missing row gives null, which simply keeps the wait going.
            return plant == null ? null : plant.getDisplay_name();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deletesThePlant() throws Exception {
        String uid = start();
        openDetail().btnDelete.performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementConfirmDeleteFragment, "the delete confirmation");
        DataBindingUtil.<PlantsManagementConfirmDeleteFragmentBinding>getBinding(Screen.current(activity).requireView()).btnConfirm.performClick();
        // The completion screen shows once the deletion has gone through.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementDeletionCompletedFragment, "the deletion done");
        Screen.show(activity, "plant-deleted");

        // The stub must answer 404 for the uid; the null result is not needed.
        cloudPlant(uid, 404);
        PlantRepository plants = new PlantRepository(activity);
        // The local plant table is empty too, since this plant was the only one.
        assertTrue(Screen.off(plants::getPlantsSync).isEmpty());
    }

    /** Without the cloud: the plant's detail shows the cloud error and leaves rename, time zone and delete off. */
    @Test
    public void actionsStayOffWhenThePlantCannotBeFetched() throws Exception {
        start();
        PlantScreens.click(activity, R.id.btn_manage_plant);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementListFragment, "the managed plants");
        PlantsManagementListFragmentBinding list = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        Screen.waitWithClock(() -> list.plantList.getChildCount() > 0, "the plant's row");
        // Stopped after the rows have loaded but before the row is opened, so only the detail's
        // fetch meets the missing cloud.
        cloud.stop(); // the cloud goes out of reach
        list.plantList.getChildAt(0).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsManagementDetailFragment, "the plant's detail");
        // The error dialog shows that the fetch failed before the buttons are checked.
        Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the cloud error");
        // Sets a deadline 500 ms of wall-clock time ahead; waiting past it gives the detail time
        // to settle, so an action enabled late would still fail the check below.
        long settled = System.currentTimeMillis() + 500;
        Screen.waitWithClock(() -> System.currentTimeMillis() > settled, "the detail to settle");
        PlantsManagementDetailFragmentBinding detail = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        // Fails if even one action is enabled.
        assertFalse(detail.btnRename.isEnabled() || detail.btnTimezone.isEnabled() || detail.btnDelete.isEnabled());
    }

    /** The plant list, given its plant again under a new name, shows the new name in the row. */
    @Test
    public void theListShowsARenamedPlant() throws Exception {
        // Sets up by hand instead of calling start(), since this test reaches the plant list
        // through Next rather than through Options.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Screen.logIn(activity);
        Screen.createPlant(activity, "Casa Mare");
        // SwitchPlantTest's helper opens the plant list from the screen left after the plant's
        // creation and waits for its rows.
        RecyclerView list = SwitchPlantTest.toPlantList(activity);
        // The first row's view model supplies the id and most other values for the replacement
        // item, whose name is Villa Blu.
        HomePlantListItemViewModel plant = DataBindingUtil.<ItemListHomePlantsBinding>getBinding(list.getChildAt(0)).getViewModel();
        ((PlantsListFragment) Screen.current(activity)).getMAdapter().submitList(List.of(new HomePlantListItemViewModel(activity.getApplication(),
                plant.getIdPlant(), "Villa Blu", false, plant.isCompatible(), plant.isInstallerAllowed(), plant.getTimezone(), plant.isInstaller())));
        // Waits for the bound row to carry the new name instead of reading it right after
        // submitList.
        Screen.waitWithClock(() -> "Villa Blu".equals(DataBindingUtil.<ItemListHomePlantsBinding>getBinding(list.getChildAt(0)).getViewModel().getName()), "the new name in the row");
    }

    /** Deleting from the plant list: the row's delete (the list's PlantListItemInteraction; the row shows no control of its own) removes the plant's device association too. */
    @Test
    public void deletesThePlantFromItsRow() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Screen.logIn(activity);
        String uid = Screen.createPlant(activity, "Casa Mare");
        assertEquals(uid, cloud.devicePlant(uid)); // the plant's virtual device, associated at its creation
        RecyclerView list = SwitchPlantTest.toPlantList(activity);
        PlantsListFragment screen = (PlantsListFragment) Screen.current(activity);
        screen.deletePlant(DataBindingUtil.<ItemListHomePlantsBinding>getBinding(list.getChildAt(0)).getViewModel());
        // The deletion asks first: the latest dialog must be an AlertDialog, and its positive
        // button confirms.
        Screen.waitWithClock(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, "the delete prompt");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        PlantRepository plants = new PlantRepository(activity);
        // The local deletion is waited for; the lambda wraps the query's exception because the
        // wait condition cannot throw checked exceptions.
        Screen.waitWithClock(() -> { try { return Screen.off(plants::getPlantsSync).isEmpty(); } catch (Exception e) { throw new AssertionError(e); } }, "the plant gone from the phone");
        cloudPlant(uid, 404);
        // The virtual device's association with the plant is gone on the stub as well.
        assertNull(cloud.devicePlant(uid));
    }
}
