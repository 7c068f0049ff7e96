/*
 * Drives the ambient screens of a fresh plant and checks each change by polling the plant's
 * ambient backup in the test cloud. It adds Cucina, renames it to Soggiorno, nests Divano under it
 * and deletes Divano, waiting after each step for the backup to show the change. inCloud reads
 * that backup using the plant id kept in uid. clickRow finds list rows by searching their views
 * for a TextView with the given text, so rows are chosen by label rather than by position.
 */
package com.talraren.p406.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.wizard.ambients.AmbientsDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** On a new plant the installer adds, renames, nests and deletes ambients; each change reaches the cloud in the ALL backup. */
@RunWith(RobolectricTestRunner.class)
public class AmbientsTest {
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * The plant id, set by the test after createPlant; inCloud reads it, so it must be set before
     * the first lookup.
     */
    private String uid;

    /** The cloud's ambient backup entry with this name, or null. */
    private JsonObject inCloud(String name) {
        String doc = host.cloud.backup(uid, "common/BLEG/10ab_dbambient");
        // A missing document means there is no backup yet, which is treated like a missing entry.
        if (doc == null) return null;
        // The document is a JSON object whose ambients array is scanned by each entry's name, and
        // the first match is returned.
        for (JsonElement a : JsonParser.parseString(doc).getAsJsonObject().getAsJsonArray("ambients")) {
            if (name.equals(a.getAsJsonObject().get("name").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    /** Clicks the row of the list that shows this text. */
    private static void clickRow(RecyclerView list, String text) throws Exception {
        // Waits until the row is laid out, then looks it up again in order to click it.
        Screen.waitWithClock(() -> row(list, text) != null, "the row " + text);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        // Only the list's current children are searched, so a row that is not yet bound or has
        // scrolled off is not found.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        // Searches depth-first for a TextView whose text equals this string, either this view
        // itself or any descendant.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static RecyclerView detail(MainActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof AmbientsDetailFragment, "the ambient detail");
        // The recycler is read from the current fragment only once that fragment is the ambient
        // detail.
        return Screen.current(activity).requireView().findViewById(R.id.ambient_detail_recycler);
    }

    @Test
    public void ambientChangesReachTheCloud() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            uid = Screen.createPlant(activity, "Casa Mare");
            RecyclerView rooms = activity.findViewById(R.id.ambients_list);

            Screen.waitWithClock(() -> rooms.getChildCount() > 0, "the add row");
            rooms.getChildAt(0).performClick();
            Screen.enterAmbientName(activity, "Cucina");
            Screen.waitWithClock(() -> inCloud("Cucina") != null, "Cucina in the cloud");

            clickRow(rooms, "Cucina");
            // The update row is found by its localized label.
            clickRow(detail(activity), activity.getString(R.string.update));
            Screen.enterAmbientName(activity, "Soggiorno");
            Screen.waitWithClock(() -> inCloud("Soggiorno") != null, "the new name in the cloud");
            // The rename replaces the entry, so no entry keeps the old name.
            assertNull(inCloud("Cucina"));

            clickRow(detail(activity), activity.getString(R.string.ambients_add_sub_ambient_button));
            Screen.enterAmbientName(activity, "Divano");
            Screen.waitWithClock(() -> inCloud("Divano") != null, "the nested ambient in the cloud");
            // Divano's parent id must equal Soggiorno's ambient id, showing the nesting reached
            // the cloud.
            assertEquals(inCloud("Soggiorno").get("idambient").getAsLong(), inCloud("Divano").get("idparent").getAsLong());

            // The current screen is kept so that Divano's detail can be told apart from it by
            // identity.
            Object parent = Screen.current(activity);
            clickRow(detail(activity), "Divano");
            Screen.waitWithClock(() -> Screen.current(activity) != parent, "the detail of Divano");
            clickRow(detail(activity), activity.getString(R.string.delete));
            View delete = Screen.current(activity).requireView().findViewById(R.id.delete_button);
            // The delete confirmation is clicked only once it is shown.
            Screen.waitWithClock(delete::isShown, "the delete confirmation");
            delete.performClick();
            // The detail on screen before the delete is kept; a different current screen shows it
            // has closed.
            Object divano = Screen.current(activity);
            Screen.waitWithClock(() -> Screen.current(activity) != divano, "the detail of Divano to close");
            Screen.waitWithClock(() -> inCloud("Divano") == null, "the deletion in the cloud");
            Screen.show(activity, "ambients-after");
        }
    }
}
