package com.talraren.p406.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.databinding.PlantListFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.PlantsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The installer picks a plant in the plant list; it is locked in the cloud, rebuilt from its backups, and home shows its tiles. */
@RunWith(RobolectricTestRunner.class)
public class SwitchPlantTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** From the ambients screen after the plant's creation, on to the plant list (Next) till it shows its plants. */
    static RecyclerView toPlantList(MainActivity activity) throws Exception {
        Screen.current(activity).requireView().findViewById(R.id.btn_next).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsListFragment, "the plant list");
        RecyclerView list = DataBindingUtil.<PlantListFragmentBinding>getBinding(Screen.current(activity).requireView()).plantList;
        Screen.waitWithClock(() -> list.getChildCount() > 0, "the plants in the list");
        return list;
    }

    @Test
    public void pickedPlantIsLockedRebuiltAndShown() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            Screen.waitWithClock(() -> host.cloud.backup(uid, "common/BLEG/10ab_dbambient") != null, "the plant's first backup");
            RecyclerView list = toPlantList(activity);
            assertNull(host.cloud.lockHolder(uid)); // the list released the lock of the plant in use
            // This phone forgets the plant's rooms: the switch must bring them back from the host.cloud.
            try (SQLiteDatabase db = activity.openOrCreateDatabase("ViewWireless.db", 0, null)) {
                db.delete("ambient", "id_plant = ?", new String[]{uid});
            }

            ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            assertEquals("installer@example.com", host.cloud.lockHolder(uid));
            PlantRepository plants = new PlantRepository(activity);
            Ambient root = Screen.off(() -> plants.getRootAmbientForPlant(uid));
            assertNotNull(root);
            assertEquals("Casa Mare", root.getName());
            RecyclerView tiles = activity.findViewById(R.id.home_recycler);
            Screen.waitWithClock(() -> tiles.getChildCount() > 0, "the home tiles");
            Screen.show(activity, "home");
        }
    }
}
