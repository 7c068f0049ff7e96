package com.talraren.p406.cloud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.databinding.AmbientsNameFragmentBinding;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.ambients.AmbientsListFragment;
import com.talraren.p406.wizard.ambients.AmbientsListFragmentDirections;
import com.talraren.p406.wizard.ambients.AmbientsNameFragment;
import com.talraren.p406.wizard.generic.ItemType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J49: a change reaches the plant's backup on the cloud; while someone else holds the plant's lock, the app says the plant is locked. */
@RunWith(RobolectricTestRunner.class)
public class BackupUploadTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** From the ambients screen, adds an ambient under the plant's root as the user would. */
    private static void addAmbient(MainActivity activity, String uid, String name) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof AmbientsListFragment
                && Screen.shown(activity, AmbientsNameFragment.class) == null, "the ambients screen");
        PlantRepository plants = new PlantRepository(activity);
        long root = Screen.off(() -> plants.getRootAmbientForPlant(uid).getId_ambient());
        NavController nav = NavHostFragment.findNavController(Screen.current(activity));
        nav.navigate(AmbientsListFragmentDirections.Companion.actionAddStepFragmentToFirstStepFragmentAmbient(root, uid, "", ItemType.ADD_AMBIENT, false));
        Screen.waitWithClock(() -> Screen.shown(activity, AmbientsNameFragment.class) != null, "the ambient name dialog");
        AmbientsNameFragment dialog = Screen.shown(activity, AmbientsNameFragment.class);
        AmbientsNameFragmentBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        binding.etEnvironmentName.setText(name);
        dialog.onConfirmPressed();
        // Once saved, the dialog plays its check animation and leaves at its end.
        Screen.waitWithClock(() -> Screen.shown(activity, AmbientsNameFragment.class) == null, "the end of the check animation");
    }

    @Test
    public void uploadsAChangeAndReportsALockHeldByAnother() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            String doc = "common/BLEG/10ab_dbambient";

            addAmbient(activity, uid, "Cucina");
            Screen.waitWithClock(() -> host.cloud.backup(uid, doc) != null && host.cloud.backup(uid, doc).contains("\"Cucina\""),
                    "the new ambient in the cloud backup");

            // Another installer of the plant takes its lock from his own phone.
            String other = Cloud.signIn(host.cloud, "other@example.com");
            Cloud.call(host.cloud, "PUT", "inst/plants/association/" + uid, other, "");
            Cloud.call(host.cloud, "PUT", "inst/bck/lock/" + uid, other, "{\"plantuid\":\"" + uid + "\",\"auid\":\"other-phone\",\"forced\":true}");

            addAmbient(activity, uid, "Bagno");
            Screen.waitWithClock(() -> activity.getSupportFragmentManager().findFragmentByTag(Constants.PLANT_LOCKED_DIALOG_TAG) != null,
                    "the plant locked message");
            String held = host.cloud.backup(uid, doc);
            assertTrue(held.contains("\"Cucina\""));
            assertFalse(held.contains("\"Bagno\""));
        }
    }
}
