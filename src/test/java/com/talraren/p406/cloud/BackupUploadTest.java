/*
 * Runs MainActivity under Robolectric against the cloud server held by the Screen.App rule, and
 * checks what the app's backup uploads leave there. Each test logs in and creates a plant through
 * Screen, adds ambients with addAmbient, then polls the cloud or WorkManager with
 * Screen.waitWithClock until the expected state appears. The lock test has a second account claim
 * the plant's lock over HTTP through Cloud between two changes. The retry test stops the server
 * and reads the backup jobs' WorkInfo records through backups.
 */
package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.wizard.ambients.AmbientsListFragment;
import com.talraren.p406.wizard.ambients.AmbientsNameFragment;
import com.talraren.p406.workers.UploadJsonBackupWorker;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/** A change reaches the plant's backup on the cloud; while someone else holds the plant's lock, the app says the plant is locked. */
@RunWith(RobolectricTestRunner.class)
public class BackupUploadTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own host, and
     * host.cloud is the server whose backups the asserts read.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    /** On the ambients screen, adds an ambient under the plant's root as the user would: its add row (always first), then the name. */
    private static void addAmbient(MainActivity activity, String name) throws Exception {
        // The second condition stops a tap while a name screen from an earlier call is still on
        // top of the list.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof AmbientsListFragment
                && Screen.shown(activity, AmbientsNameFragment.class) == null, "the ambients screen");
        RecyclerView rooms = activity.findViewById(R.id.ambients_list);
        // Rows appear only after layout; getChildAt(0) would be null before that.
        Screen.waitWithClock(() -> rooms.getChildCount() > 0, "the add row");
        rooms.getChildAt(0).performClick();
        Screen.enterAmbientName(activity, name);
    }

    @Test
    public void uploadsAChangeAndReportsALockHeldByAnother() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // The document's path inside the plant's backup, passed with the plant's uid to
            // host.cloud.backup.
            String doc = "common/BLEG/10ab_dbambient";

            addAmbient(activity, "Cucina");
            // The null check comes first because there is no document before the first upload;
            // matching the quoted name keeps waiting until the upload that holds Cucina arrives.
            Screen.waitWithClock(() -> host.cloud.backup(uid, doc) != null && host.cloud.backup(uid, doc).contains("\"Cucina\""),
                    "the new ambient in the cloud backup");

            // Another installer of the plant takes its lock from his own phone.
            String other = Cloud.signIn(host.cloud, "other@example.com");
            // Associates the second account with the plant, then sends the lock call with that
            // account's token, another device id and forced set to true.
            Cloud.call(host.cloud, "PUT", "inst/plants/association/" + uid, other, "");
            Cloud.call(host.cloud, "PUT", "inst/bck/lock/" + uid, other, "{\"plantuid\":\"" + uid + "\",\"auid\":\"other-phone\",\"forced\":true}");

            addAmbient(activity, "Bagno");
            // The wait is on the dialog's fragment tag, because the outcome under test is how the
            // app reacts to the lock.
            Screen.waitWithClock(() -> activity.getSupportFragmentManager().findFragmentByTag(Constants.PLANT_LOCKED_DIALOG_TAG) != null,
                    "the plant locked message");
            String held = host.cloud.backup(uid, doc);
            // Cucina, uploaded before the lock, is still there and Bagno is absent, so the change
            // made under the lock never reached the backup.
            assertTrue(held.contains("\"Cucina\""));
            assertFalse(held.contains("\"Bagno\""));
        }
    }

    @Test
    public void keepsTheMeshNetworksNameInTheBackup() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            String doc = "common/BLEG/10ab_meshnetwork";

            addAmbient(activity, "Cucina");
            Screen.waitWithClock(() -> host.cloud.backup(uid, doc) != null, "the mesh network in the cloud backup");
            // The mesh network document is parsed with Gson and must carry meshName set to Mesh
            // Network.
            assertEquals("Mesh Network", JsonParser.parseString(host.cloud.backup(uid, doc)).getAsJsonObject().get("meshName").getAsString());
        }
    }

    /**
     * Lists every job under the worker's backup tag, finished or not; the future is resolved at
     * once and any failure becomes an AssertionError, so wait conditions can call this without
     * handling checked exceptions.
     */
    private static List<WorkInfo> backups(MainActivity activity) {
        try {
            return WorkManager.getInstance(activity).getWorkInfosByTag(UploadJsonBackupWorker.BACKUP_WORK_TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void retriesABackupTheCloudDidNotAnswer() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            // Lets the plant's first backups finish so that their ids, kept in earlier, can be
            // told apart from the job the next change queues.
            Screen.waitWithClock(() -> backups(activity).stream().allMatch(w -> w.getState().isFinished()), "the plant's first backups");
            Set<UUID> earlier = backups(activity).stream().map(WorkInfo::getId).collect(Collectors.toSet());

            // The cloud is out of reach when the change is saved.
            host.cloud.stop();
            addAmbient(activity, "Cucina");
            // Waits for at least one new job, with every new job either finished or run at least
            // once; a job still enqueued after one failed attempt has a count of 1 and ends the
            // wait.
            Screen.waitWithClock(() -> backups(activity).stream().anyMatch(w -> !earlier.contains(w.getId()))
                    && backups(activity).stream().filter(w -> !earlier.contains(w.getId()))
                    .allMatch(w -> w.getState().isFinished() || w.getRunAttemptCount() > 0), "the change's backup run");
            // No new job may reach SUCCEEDED while the server is stopped.
            for (WorkInfo w : backups(activity)) if (!earlier.contains(w.getId())) assertFalse(w.getState() == WorkInfo.State.SUCCEEDED);
        }
    }
}
