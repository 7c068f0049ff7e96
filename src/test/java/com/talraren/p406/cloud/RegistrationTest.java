/*
 * Drives MainActivity's product registration wizard under Robolectric and checks the result on the
 * cloud, in the local plant and device stores, and on screen. Picking a country replaces the form
 * with a new fragment, so form waits for a form instance other than the one it is given.
 * pickCountry opens the nation list from the form and taps an entry by its code, and
 * registeredCountry reads the cloud's record with the app's own token. The first test registers a
 * plant and then edits it; the second sets device serials before and after adding the devices and
 * checks which ones the product list offers.
 */
package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.databinding.RegisterProductFieldsFragmentBinding;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.adapters.NationItemViewModel;
import com.talraren.p406.wizard.devices.adapters.NationListAdapter;
import com.talraren.p406.wizard.registrationproduct.deviceList.RegisterProductListFragment;
import com.talraren.p406.wizard.registrationproduct.endSummary.RegistrationSummaryFragment;
import com.talraren.p406.wizard.registrationproduct.nationList.NationListFragment;
import com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsFragment;
import com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel;
import com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductFragment;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The installer registers the plant with a country from the cloud's nation list, sees it again, and changes it; devices without a 14-character serial are listed to register, and a tap reads the serial from the device. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Provides host.cloud, which registeredCountry queries.
     */
    @Rule
    public final Screen.App host = new Screen.App();

    /** On a new form screen (not the one before), once its rows are loaded. */
    private static RegisterProductFieldsViewModel form(MainActivity activity, Fragment before) throws Exception {
        // Passing the previous fragment skips a form still shown from before, so callers get the
        // form rebuilt after a pick; null accepts any form.
        Screen.waitWithClock(() -> Screen.current(activity) instanceof RegisterProductFieldsFragment && Screen.current(activity) != before, "the form");
        // The view model comes from the view's data binding, not from the fragment.
        RegisterProductFieldsFragmentBinding binding = DataBindingUtil.getBinding(Screen.current(activity).requireView());
        RegisterProductFieldsViewModel form = binding.getViewModel();
        // Needs all 13 rows, and visBlur must be exactly false; a null or true value still counts
        // as loading.
        Screen.waitWithClock(() -> form.getFieldsList().size() == 13 && Boolean.FALSE.equals(form.getVisBlur().getValue()), "the form rows");
        return form;
    }

    /** Taps the country row, then the nation with this code in the list the cloud gave; returns its name. */
    private static String pickCountry(MainActivity activity, RegisterProductFieldsViewModel form, String code) throws Exception {
        RegisterProductFieldsFragment screen = (RegisterProductFieldsFragment) Screen.current(activity);
        // Row 1 is the country row, the same row the test later reads for the chosen name.
        screen.onClickEditField(form.getFieldsList().get(1));
        Screen.waitWithClock(() -> Screen.shown(activity, NationListFragment.class) != null, "the nation list");
        NationListFragment nations = Screen.shown(activity, NationListFragment.class);
        RecyclerView list = nations.requireView().findViewById(R.id.nation_list);
        // The wait needs more than 200 entries before searching, so a partly filled list cannot
        // make the search miss the code.
        Screen.waitWithClock(() -> ((NationListAdapter) list.getAdapter()).getCurrentList().size() > 200, "the nations");
        List<NationItemViewModel> items = ((NationListAdapter) list.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode().equals(code)) {
                // Passes the found position to onItemClicked with no view, just as a tap on that
                // row would.
                nations.onItemClicked(list, i, null);
                return items.get(i).getName();
            }
        }
        // Reached only when no entry has this code.
        throw new AssertionError("no nation " + code);
    }

    /**
     * Reads the registration back with the token the app stored at login and returns its country
     * field; Cloud.call fails the test on any answer outside 2xx.
     */
    private String registeredCountry(MainActivity activity, String uid) throws Exception {
        String token = new PreferencesRepository(activity).getAccessToken();
        return JsonParser.parseString(Cloud.call(host.cloud, "GET", "inst/plants/registration/products/" + uid, token, null))
                .getAsJsonObject().get("country").getAsString();
    }

    @Test
    public void registersThePlantAndSavesAChange() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            Screen.openTile(activity, ItemType.PRODUCT_NOT_REGISTERED);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof RegisterProductFragment, "the registration start");
            ((RegisterProductFragment) Screen.current(activity)).onNextStepPressed();

            // Register: the country comes from the cloud's list; the cloud keeps it and the plant is marked registered.
            RegisterProductFieldsViewModel form = form(activity, null);
            // Kept so the next wait can tell the rebuilt form from this one.
            Fragment empty = Screen.current(activity);
            String italy = pickCountry(activity, form, "IT");
            form = form(activity, empty);
            // The form shows the nation's name, while the cloud check below expects its code, IT.
            assertEquals(italy, form.getFieldsList().get(1).getValue());
            ((RegisterProductFieldsFragment) Screen.current(activity)).onClickSendData();
            Screen.waitWithClock(() -> Screen.shown(activity, RegistrationSummaryFragment.class) != null, "the summary");
            assertEquals("IT", registeredCountry(activity, uid));
            PlantRepository plants = new PlantRepository(activity);
            // The plant's local record, read with PlantRepository's synchronous call, must now be
            // marked registered.
            assertTrue(Screen.off(() -> plants.getPlantFromIdSync(uid).isRegistered()));

            // Open it again as registered: the form shows what the cloud holds; change the country and save.
            Screen.openTile(activity, ItemType.PRODUCT_REGISTERED);
            // Null accepts the registered tile's first form, which shows the country loaded back
            // from the cloud.
            form = form(activity, null);
            assertEquals(italy, form.getFieldsList().get(1).getValue());
            Fragment registered = Screen.current(activity);
            pickCountry(activity, form, "FR");
            // Only waits for the rebuilt form; its rows are not checked before sending.
            form(activity, registered);
            ((RegisterProductFieldsFragment) Screen.current(activity)).onClickSendData();
            Screen.waitWithClock(() -> Screen.shown(activity, RegistrationSummaryFragment.class) != null, "the summary after saving");
            // The cloud's record now holds the new code, so saving updated the registration rather
            // than keeping the first one.
            assertEquals("FR", registeredCountry(activity, uid));
        }
    }

    @Test
    public void listsADeviceWithoutAFullSerial() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String plant = Screen.createPlant(activity, "Casa Mare");
            // Two simulated relays of one model with different addresses; each gets a short serial
            // before MeshDevices.add, SN1234 with 6 characters and SN77 with 4.
            SimulatedMeshDevice relay = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:01");
            relay.setSerialNumber("SN1234");
            MeshDevices.add(activity, relay, "Luce");
            SimulatedMeshDevice socket = SimulatedDevices.add("1888_593", "AA:BB:CC:DD:EE:02");
            socket.setSerialNumber("SN77");
            MeshDevices.add(activity, socket, "Presa");
            // The 14-character serial is set only after the relay was added, so the app does not
            // hold it yet and the tap below must read it from the device.
            relay.setSerialNumber("SNAABBCCDDEE01");
            Screen.openTile(activity, ItemType.PRODUCT_NOT_REGISTERED);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof RegisterProductFragment, "the registration start");
            ((RegisterProductFragment) Screen.current(activity)).onNextStepPressed();

            // Neither serial is 14 characters: the product list shows both relays, still to register.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof RegisterProductListFragment, "the product list");
            // Visible rows end with the quoted device name, so endsWith matches a row by its name.
            Screen.waitWithClock(() -> Screen.visibleViews(activity).stream().anyMatch(line -> line.endsWith("\"Luce\"")), "the relay in the list");
            assertTrue(Screen.visibleViews(activity).stream().anyMatch(line -> line.endsWith("\"Presa\"")));

            // A tap reads the relay's serial from the device; the list shown next holds only the other relay.
            Fragment list = Screen.current(activity);
            // Clicks the list item whose view model is the device named Luce.
            MeshDevices.clickItem(list.requireView(), R.id.devices_from_register_list,
                    item -> item instanceof DevicesListItemViewModel && ((DevicesListItemViewModel) item).getName().equals("Luce"));
            // Waits for a new list fragment instance, since the old one may still be current right
            // after the tap.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof RegisterProductListFragment && Screen.current(activity) != list, "the product list again");
            Screen.waitWithClock(() -> Screen.visibleViews(activity).stream().anyMatch(line -> line.endsWith("\"Presa\"")), "the other relay in the list");
            assertFalse(Screen.visibleViews(activity).stream().anyMatch(line -> line.endsWith("\"Luce\"")));
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Luce's udid in the local store equals the 14-character serial the tap read.
            assertEquals("SNAABBCCDDEE01", Screen.off(() -> devices.getMeshDevicesByIdPlantSync(plant)).stream()
                    .filter(d -> d.getName().equals("Luce")).findFirst().get().getUdid());
            // The read must leave no error dialog on screen.
            Screen.noErrorDialogLeft(activity, "after the serial's read");
        }
    }
}
