/*
 * Runs a P436 reader's card coherence and synchronisation screens against a simulated reader,
 * driving the UI from the plant's verification and comparing the cards the simulator holds with
 * the relations in CardRepository. Each test starts from ManageCardsTest.readerAndCardsScreen,
 * adds cards on the reader, and reaches the verification through verifyPlant, which goes home
 * first. held reads the simulator's card table back as strings that can be compared with the
 * test's byte arrays; CopyCardTest uses it too. The three tests cover a card deleted only in the
 * app, a card still to synchronise that blocks the card checks, and a card stored at another
 * position than the reader reports.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.nfc.NfcType;
import com.talraren.p406.utils.warning.WarningDialogFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.cards.CardDeleteFragment;
import com.talraren.p406.wizard.devices.cards.GatesListFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.verifyplant.VerifyPlantFragment;
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceFragment;
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationDialogFragment;
import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationDialogFragment;
import com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncDialogFragment;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The installer checks a reader's cards against the plant's and synchronises them from the plant's verification. */
@RunWith(RobolectricTestRunner.class)
public class CardsCoherenceTest {
    /**
     * Each array is compared through Arrays.toString with what held returns, so it must match byte
     * for byte the value the reader stores after its type and length bytes.
     */
    private static final byte[] MARIO = {4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F}, LUIGI = {4, 0x21, 0x32, 0x43, 0x54, 0x65, 0x76},
            ANNA = {4, 0x31, 0x42, 0x53, 0x64, 0x75, 0x06};
    /**
     * The rule's cloud is passed to readerAndCardsScreen in every test.
     */
    @Rule public final Screen.App host = new Screen.App();

    /** From the reader's card list back home, then the plant's verification. */
    static VerifyPlantFragmentBinding verifyPlant(MainActivity activity) throws Exception {
        // Callers may be on the gates list or deeper in the card screens; only when not already on
        // the gates list does it step back to the cards first.
        if (!(Screen.current(activity) instanceof GatesListFragment)) ManageCardsTest.backToCards(activity);
        // The gates list's toolbar close button leads back to the home screen.
        MeshDevices.clickToolbar(ManageCardsTest.open(activity, GatesListFragment.class), R.id.btn_close);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        // The home item of type VERIFY_PLANT opens the verification screen.
        MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                (HomePageItemModel item) -> item.getItemType() == ItemType.VERIFY_PLANT);
        // The binding is returned so callers click a verification row directly.
        return DataBindingUtil.getBinding(ManageCardsTest.open(activity, VerifyPlantFragment.class).requireView());
    }

    /** The card values the reader holds, as the app writes them (type, length, value). */
    static List<String> held(SimulatedMeshDevice sim) {
        // Order follows sim.getCards(), so list comparisons with the result are order-sensitive.
        List<String> values = new ArrayList<>();
        // c[1] is the value's length: an entry made of a type byte, 7 and the seven bytes of MARIO
        // gives copyOfRange(c, 2, 9), whose string equals Arrays.toString(MARIO).
        for (byte[] c : sim.getCards()) values.add(Arrays.toString(Arrays.copyOfRange(c, 2, 2 + c[1])));
        return values;
    }

    @Test
    public void checksAndSynchronisesTheReadersCards() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The simulator returned here is the reader whose cards the test inspects.
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            ManageCardsTest.addCardOnReader(activity, sim, "Mario", MARIO);
            ManageCardsTest.synchronise(activity);
            // Luigi is added after the synchronisation, so the reader does not hold it yet.
            ManageCardsTest.addCardOnReader(activity, sim, "Luigi", LUIGI);
            CardRepository cards = new CardRepository(activity);

            // Meanwhile the installer deletes the card the reader holds, to be synchronised later.
            ManageCardsTest.backToCards(activity);
            // Mario's row is deleted in the app only, through the delete-by-device choice, leaving
            // the reader still holding it.
            ManageCardsTest.cardRow(activity, "Mario").containerDelete.performClick();
            ManageCardsTest.tap(ManageCardsTest.open(activity, CardDeleteFragment.class), R.id.btn_delete_by_device);
            // The test waits for the delete dialog to close before leaving the card screens.
            Screen.waitWithClock(() -> Screen.shown(activity, CardDeleteFragment.class) == null, "the card deleted");

            // The coherence check reads the reader's cards and lists the one only the app has; synchronising
            // rewrites the reader's table from the database, without the deleted card.
            verifyPlant(activity).rlVerifyCardCoherence.performClick();
            // The reader is picked by the name it was given when added.
            MeshDevices.clickItem(ManageCardsTest.open(activity, VerifyCardsCoherenceFragment.class).requireView(), R.id.listContainer,
                    (DevicesListItemViewModel item) -> "Lettore ingresso".equals(item.getName()));
            VerifyCardsCoherenceOperationDialogFragment check = ManageCardsTest.open(activity, VerifyCardsCoherenceOperationDialogFragment.class);
            RecyclerView differences = check.requireView().findViewById(R.id.cardListRecView);
            // Exactly one difference is expected, Luigi; Mario, deleted in the app, is not
            // counted.
            Screen.waitWithClock(() -> differences.getAdapter().getItemCount() == 1, "the card missing on the reader");
            ManageCardsTest.tap(check, R.id.syncIconButton);
            Screen.waitWithClock(() -> Screen.shown(activity, VerifyCardsCoherenceOperationDialogFragment.class) == null, "the end of the synchronisation");
            // Relations are polled because they change after the dialog has closed; the catch
            // turns Screen.off's checked exception into an AssertionError so the lambda compiles
            // and a failure still fails the test.
            Screen.waitWithClock(() -> {
                try {
                    List<DeviceMeshCardCrossRef> relations = Screen.off(cards::getRelations);
                    // One relation left means Mario's was removed; its sync flag must be set.
                    return relations.size() == 1 && relations.get(0).getSync();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }, "the deleted card's relation removed, the other synchronised");
            // The reader's table was rewritten from the database: only Luigi remains.
            assertEquals(Collections.singletonList(Arrays.toString(LUIGI)), held(sim));
        }
    }

    @Test
    public void proceedsToSynchroniseBeforeTheOtherChecks() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            ManageCardsTest.addCardOnReader(activity, sim, "Mario", MARIO);
            ManageCardsTest.synchronise(activity);
            // The reader reports this card as of a type the app does not take: it is kept as a DESFire card.
            ManageCardsTest.addCardOnReader(activity, sim, "Luigi", 2, LUIGI);
            CardRepository cards = new CardRepository(activity);
            // Index 1 is the second card saved, Luigi, whose type was stored as DESFire instead of
            // the reported 2.
            assertEquals(NfcType.DESFIRE.getValue(), Screen.off(cards::getAllCardsSyncr).get(1).getType());

            // A card still to synchronise holds the card checks back; the installer proceeds, picks the reader and
            // its cards are synchronised, after which the verification shows again.
            verifyPlant(activity).rlIdentifyCard.performClick();
            WarningDialogFragment warning = ManageCardsTest.open(activity, WarningDialogFragment.class);
            // Confirming the warning proceeds to the reader choice.
            ManageCardsTest.tap(warning, R.id.confirm_btn);
            MeshDevices.clickItem(ManageCardsTest.open(activity, ProceedDeviceCardSyncDialogFragment.class).requireView(), R.id.listContainer,
                    (DevicesListItemViewModel item) -> "Lettore ingresso".equals(item.getName()));
            // open is used here to wait until the synchronisation dialog appears.
            ManageCardsTest.open(activity, CardSyncOperationDialogFragment.class);
            // Both the dialog's end and the return to the verification are required before
            // checking the reader.
            Screen.waitWithClock(() -> Screen.shown(activity, CardSyncOperationDialogFragment.class) == null
                    && Screen.current(activity) instanceof VerifyPlantFragment, "the verification again");
            assertEquals(Arrays.asList(Arrays.toString(MARIO), Arrays.toString(LUIGI)), held(sim));
            // The reader now holds the DESFire type the app stored, not the 2 it first reported.
            assertEquals(NfcType.DESFIRE.getValue(), sim.getCards().get(1)[0]);
            for (DeviceMeshCardCrossRef r : Screen.off(cards::getRelations)) assertTrue(r.getSync());
            // The checksum computed from the simulator's cards must equal the one stored for the
            // reader's unicast address.
            assertEquals(ManageCardsTest.checksum(sim), Screen.off(() -> cards.getCheckSumDb(sim.getUnicastAddress())).getCheckSum());

            // The reader and the plant now agree: the coherence check finds no difference.
            DataBindingUtil.<VerifyPlantFragmentBinding>getBinding(Screen.current(activity).requireView()).rlVerifyCardCoherence.performClick();
            MeshDevices.clickItem(ManageCardsTest.open(activity, VerifyCardsCoherenceFragment.class).requireView(), R.id.listContainer,
                    (DevicesListItemViewModel item) -> "Lettore ingresso".equals(item.getName()));
            VerifyCardsCoherenceOperationDialogFragment check = ManageCardsTest.open(activity, VerifyCardsCoherenceOperationDialogFragment.class);
            TextView message = check.requireView().findViewById(R.id.message);
            // The first response message is the one shown when no difference is found.
            Screen.waitWithClock(() -> message.getText().toString().equals(activity.getString(R.string.card_consistency_first_response)), "no difference");
        }
    }

    @Test
    public void listsACardKeptAtAnotherPositionThanOnTheReader() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            ManageCardsTest.addCardOnReader(activity, sim, "Mario", MARIO);
            ManageCardsTest.synchronise(activity);
            // The reader's firmware reports card positions, and the plant keeps the card at another one.
            try (SQLiteDatabase db = activity.openOrCreateDatabase("ViewWireless.db", 0, null)) {
                ContentValues firmware = new ContentValues();
                firmware.put("software_version", "1.2.0");
                // A null where clause updates every device_mesh row.
                db.update("device_mesh", firmware, null, null);
                ContentValues position = new ContentValues();
                position.put("position", 5);
                // Every card relation is moved to position 5.
                db.update("DeviceMeshCardCrossRef", position, null, null);
            }

            verifyPlant(activity).rlVerifyCardCoherence.performClick();
            MeshDevices.clickItem(ManageCardsTest.open(activity, VerifyCardsCoherenceFragment.class).requireView(), R.id.listContainer,
                    (DevicesListItemViewModel item) -> "Lettore ingresso".equals(item.getName()));
            VerifyCardsCoherenceOperationDialogFragment check = ManageCardsTest.open(activity, VerifyCardsCoherenceOperationDialogFragment.class);
            TextView message = check.requireView().findViewById(R.id.message);
            // The second response message is the one shown when differences are listed.
            Screen.waitWithClock(() -> message.getText().toString().equals(activity.getString(R.string.card_consistency_second_response)),
                    "the misplaced card listed as a difference");
        }
    }
}
