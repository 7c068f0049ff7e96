package com.talraren.p406.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Card;
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.databinding.CardListFragmentBinding;
import com.talraren.p406.databinding.CardsPollingFragmentBinding;
import com.talraren.p406.databinding.ItemListCardsBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.nfc.NfcType;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.cards.AssignCardNameFragment;
import com.talraren.p406.wizard.devices.cards.CardDeleteFragment;
import com.talraren.p406.wizard.devices.cards.CardListFragment;
import com.talraren.p406.wizard.devices.cards.CardsManagementFragment;
import com.talraren.p406.wizard.devices.cards.CardsPollingFragment;
import com.talraren.p406.wizard.devices.cards.CardsPollingViewModel;
import com.talraren.p406.wizard.devices.cards.Devices436ListFragment;
import com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsFragment;
import com.talraren.p406.wizard.devices.cards.EditCardNameFragment;
import com.talraren.p406.wizard.devices.cards.GatesListFragment;
import com.talraren.p406.wizard.devices.cards.SynchCardsFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.cloud.CloudServer;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.zip.CRC32;

/** The installer adds NFC access cards to a P436 reader, renames, deletes and synchronises them. */
@RunWith(RobolectricTestRunner.class)
public class ManageCardsTest {
    @Rule public final Screen.App host = new Screen.App();

    /** The checksum the reader reports for its card list (CRC-32 of its records), as the app keeps it. */
    static String checksum(SimulatedMeshDevice sim) {
        CRC32 crc = new CRC32();
        for (byte[] c : sim.getCards()) crc.update(c);
        return String.format("%08X", crc.getValue());
    }

    /** From the reader's card list, the phone's back key until the cards screen shows. */
    static void backToCards(MainActivity activity) throws Exception {
        open(activity, CardListFragment.class);
        for (int i = 0; i < 5 && !(Screen.current(activity) instanceof GatesListFragment); i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screen.waitWithClock(() -> true, "the back key");
        }
        open(activity, GatesListFragment.class);
    }

    /** The row of the card with this name on the cards screen. */
    static ItemListCardsBinding cardRow(MainActivity activity, String name) throws Exception {
        RecyclerView list = open(activity, GatesListFragment.class).requireView().findViewById(R.id.cards_list);
        Screen.waitWithClock(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (row instanceof ItemListCardsBinding && name.equals(((ItemListCardsBinding) row).getViewModel().getName())) return true;
            }
            return false;
        }, "the card " + name);
        for (int i = 0; ; i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof ItemListCardsBinding && name.equals(((ItemListCardsBinding) row).getViewModel().getName())) return (ItemListCardsBinding) row;
        }
    }

    /** Waits for the screen or dialog of this type to show. */
    static <T extends Fragment> T open(MainActivity activity, Class<T> type) throws Exception {
        try {
            Screen.waitWithClock(() -> Screen.shown(activity, type) != null, type.getSimpleName());
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + Screen.current(activity).getClass().getSimpleName());
        }
        return Screen.shown(activity, type);
    }

    /** Waits for the screen's view with this id to show, and clicks it. */
    static void tap(Fragment screen, int id) throws Exception {
        View view = screen.requireView().findViewById(id);
        Screen.waitWithClock(view::isShown, "the button " + screen.getResources().getResourceEntryName(id));
        view.performClick();
    }

    /**
     * Logs in, creates a plant of which a colleague makes the installer the administrator (the card tile is offered
     * to administrators), adds a P436 card reader through the add-device screens and opens the card tile from home.
     * Returns the reader, on the cards screen.
     */
    static SimulatedMeshDevice readerAndCardsScreen(MainActivity activity, CloudServer cloud) throws Exception {
        Screen.logIn(activity);
        Screen.becomeAdministrator(activity, cloud, Screen.createPlant(activity, "Casa Mare"));
        SimulatedMeshDevice sim = SimulatedDevices.add("1888_462", "AA:BB:CC:DD:EE:03");
        sim.setFirmwareRevision("1.0.2"); // the reader's newest shipped firmware, below the access function's 2.0.0
        MeshDevices.add(activity, sim, "Lettore ingresso");
        MeshDevices.confirmActivators(activity);
        MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close, R.id.btn_back, R.id.btn_exit);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                (HomePageItemModel item) -> item.getItemType() == ItemType.CARD_MANAGEMENT);
        open(activity, GatesListFragment.class);
        return sim;
    }

    /** From the cards screen or the reader's card list: the reader's card list, add, "use the reader"; the card is held to the reader, named and kept untimed. */
    static void addCardOnReader(MainActivity activity, SimulatedMeshDevice sim, String name, byte[] uid) throws Exception {
        addCardOnReader(activity, sim, name, NfcType.DESFIRE.getValue(), uid);
    }

    /** As addCardOnReader, the reader reporting the card as of this type. */
    static void addCardOnReader(MainActivity activity, SimulatedMeshDevice sim, String name, int type, byte[] uid) throws Exception {
        useTheReader(activity);
        readCardOnReader(activity, sim, name, type, uid);
    }

    /** From the cards screen or the reader's card list: the reader's card list, add; returns the choice of the reader or the phone. */
    static CardsManagementFragment addScreens(MainActivity activity) throws Exception {
        if (!(Screen.current(activity) instanceof CardListFragment)) {
            tap(open(activity, GatesListFragment.class), R.id.container_image);
            MeshDevices.clickItem(open(activity, Devices436ListFragment.class).requireView(), R.id.devices436_list,
                    (DevicesListItemViewModel item) -> "Lettore ingresso".equals(item.getName()));
        }
        addOnCardList(activity);
        return open(activity, CardsManagementFragment.class);
    }

    /** From the cards screen or the reader's card list: the reader's card list, add, "use the reader". */
    static void useTheReader(MainActivity activity) throws Exception {
        tap(addScreens(activity), R.id.cards_management_fragment_button_3); // use the reader
    }

    /** On the reader's card list, once it has loaded the reader's cards (the app counts them against the limit), add. */
    static void addOnCardList(MainActivity activity) throws Exception {
        CardListFragment list = open(activity, CardListFragment.class);
        CardListFragmentBinding binding = DataBindingUtil.getBinding(list.requireView());
        Screen.waitWithClock(() -> binding.getViewModel().getCards().getValue() != null, "the reader's cards");
        tap(list, R.id.container_add_icon);
    }

    /** On the reader's polling screen: the card is held to the reader, named and kept untimed, and the list confirmed. */
    static void readCardOnReader(MainActivity activity, SimulatedMeshDevice sim, String name, int type, byte[] uid) throws Exception {
        holdToReader(activity, sim, type, uid);
        AssignCardNameFragment naming = open(activity, AssignCardNameFragment.class);
        MeshDevices.find(naming.requireView(), EditText.class).setText(name);
        tap(naming, R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.clickComposeText(activity.getString(R.string.action_title_not_timed)), "the card type choice");
        // The installer reads the new card in the list, while the screen goes back to asking the reader, then confirms.
        RecyclerView read = open(activity, CardsPollingFragment.class).requireView().findViewById(R.id.cards_list);
        Screen.waitWithClock(() -> read.getAdapter().getItemCount() == 1, "the card in the list");
        long readingEnds = System.currentTimeMillis() + 3000;
        Screen.waitWithClock(() -> System.currentTimeMillis() > readingEnds, "the installer reading");
        tap(open(activity, CardsPollingFragment.class), R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.shown(activity, CardsPollingFragment.class) == null, "the cards saved");
        open(activity, CardListFragment.class);
    }

    /**
     * On the reader's polling screen, the card is held to the reader once the screen asks it for its last code: the
     * screen first clears that code, which would wipe a card swiped before.
     */
    static void holdToReader(MainActivity activity, SimulatedMeshDevice sim, int type, byte[] uid) throws Exception {
        CardsPollingViewModel polling = DataBindingUtil.<CardsPollingFragmentBinding>getBinding(
                open(activity, CardsPollingFragment.class).requireView()).getViewModel();
        Screen.waitWithClock(() -> polling.getPollingHandler().hasCallbacks(polling.getPollingRunnable()), "the reader polled");
        sim.swipe(type, uid);
    }

    /** From the reader's card list, synchronises its cards and waits for the end. */
    static void synchronise(MainActivity activity) throws Exception {
        tap(open(activity, CardListFragment.class), R.id.card_list_fragment_container_3); // synchronise
        open(activity, SynchCardsFragment.class);
        Screen.waitWithClock(() -> Screen.shown(activity, SynchCardsFragment.class) == null, "the end of the synchronisation");
    }

    @Test
    public void managesCards() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = readerAndCardsScreen(activity, host.cloud);
            addCardOnReader(activity, sim, "Mario", new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            CardRepository cards = new CardRepository(activity);
            Card card = Screen.off(cards::getAllCardsSyncr).get(0);
            assertEquals("Mario", card.getName());
            assertEquals("04:1A:2B:3C:4D:5E:6F", card.getValue());
            assertEquals(NfcType.DESFIRE.getValue(), card.getType());
            assertFalse(card.getTimed());
            assertFalse(Screen.off(cards::getRelations).get(0).getSync());
            assertTrue(sim.getCards().isEmpty());

            // Synchronising writes the card to the reader and keeps the reader's checksum.
            synchronise(activity);
            assertEquals(1, sim.getCards().size());
            // The record: type, length, the uid's bytes and their XOR.
            assertArrayEquals(new byte[]{1, 7, 4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F, 4 ^ 0x1A ^ 0x2B ^ 0x3C ^ 0x4D ^ 0x5E ^ 0x6F},
                    Arrays.copyOf(sim.getCards().get(0), 10));
            DeviceMeshCardCrossRef relation = Screen.off(cards::getRelations).get(0);
            assertTrue(relation.getSync());
            assertEquals(checksum(sim), Screen.off(() -> cards.getCheckSumDb(sim.getUnicastAddress())).getCheckSum());
            String uid = new PreferencesRepository(activity).getCurrentSelectedPlantUid();
            Screen.waitWithClock(() -> String.valueOf(host.cloud.backup(uid, "user/BLEG/10ab_dbcards")).contains("Mario"), "the cards backup");

            // From the cards screen the installer renames the card, then deletes it from the reader and synchronises.
            backToCards(activity);
            cardRow(activity, "Mario").containerEdit.performClick();
            EditCardNameFragment rename = open(activity, EditCardNameFragment.class);
            MeshDevices.find(rename.requireView(), EditText.class).setText("Mario Rossi");
            tap(rename, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, EditCardNameFragment.class) == null, "the card renamed");
            assertEquals("Mario Rossi", Screen.off(cards::getAllCardsSyncr).get(0).getName());
            cardRow(activity, "Mario Rossi").containerDelete.performClick();
            tap(open(activity, CardDeleteFragment.class), R.id.btn_delete_by_device);
            Screen.waitWithClock(() -> Screen.shown(activity, CardDeleteFragment.class) == null, "the card deleted");
            assertTrue(Screen.off(cards::getRelations).get(0).isDeleted());
            assertEquals(1, sim.getCards().size());
            // The installer synchronises once the screen has counted the pending work and lit its synchronise icon.
            View synchronise = open(activity, GatesListFragment.class).requireView().findViewById(R.id.gates_list_fragment_container_3);
            Screen.waitWithClock(() -> synchronise.getAlpha() == 1f, "the synchronise icon lit");
            synchronise.performClick();
            open(activity, SynchCardsFragment.class);
            Screen.waitWithClock(() -> Screen.shown(activity, SynchCardsFragment.class) == null, "the end of the synchronisation");
            assertTrue(sim.getCards().isEmpty());
            assertTrue(Screen.off(cards::getRelations).isEmpty());
            assertEquals(checksum(sim), Screen.off(() -> cards.getCheckSumDb(sim.getUnicastAddress())).getCheckSum());
        }
    }

    @Test
    public void searchesTheReaderToReadACard() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = readerAndCardsScreen(activity, host.cloud);
            // The phone has lost its link to the reader: "use the reader" first searches for it, then asks it for cards.
            MeshLink.dropLink(sim);
            useTheReader(activity);
            open(activity, DevicesSearchToAssociateCardsFragment.class);
            Screen.waitWithClock(MeshLink::scanning, "the search for the reader");
            MeshDevices.proxyInRealTime(activity, sim, () -> Screen.shown(activity, CardsPollingFragment.class) != null, "the reader found");
            byte[] uid = {4, 0x31, 0x42, 0x53, 0x64, 0x75, 0x06};
            readCardOnReader(activity, sim, "Anna", NfcType.DESFIRE.getValue(), uid);
            synchronise(activity);
            backToCards(activity);
            assertEquals("04:31:42:53:64:75:06", cardRow(activity, "Anna").getViewModel().getValue());
            assertEquals(1, sim.getCards().size());
            assertArrayEquals(new byte[]{1, 7, 4, 0x31, 0x42, 0x53, 0x64, 0x75, 0x06}, Arrays.copyOf(sim.getCards().get(0), 9));
        }
    }

    @Test
    public void readsTheNextCardOnceTheCardTypeChoiceIsClosed() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = readerAndCardsScreen(activity, host.cloud);
            useTheReader(activity);
            holdToReader(activity, sim, NfcType.DESFIRE.getValue(), new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            AssignCardNameFragment naming = open(activity, AssignCardNameFragment.class);
            MeshDevices.find(naming.requireView(), EditText.class).setText("Mario");
            tap(naming, R.id.btn_confirm);
            // The installer closes the card type choice instead of choosing, then holds another card to the reader.
            Screen.tap("close");
            readCardOnReader(activity, sim, "Anna", NfcType.DESFIRE.getValue(), new byte[]{4, 0x31, 0x42, 0x53, 0x64, 0x75, 0x06});
            CardRepository cards = new CardRepository(activity);
            assertEquals(1, Screen.off(cards::getAllCardsSyncr).size());
            assertEquals("Anna", Screen.off(cards::getAllCardsSyncr).get(0).getName());
        }
    }

    @Test
    public void keepsAskingTheReaderWhileTheInstallerWalksToIt() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SimulatedMeshDevice sim = readerAndCardsScreen(activity, host.cloud);
            useTheReader(activity);
            open(activity, CardsPollingFragment.class);
            // Over half a minute passes on the polling screen, the reader answering every request, before a card is held.
            long start = android.os.SystemClock.uptimeMillis();
            Screen.clockUntil(() -> android.os.SystemClock.uptimeMillis() - start > 40_000, () -> null, "the walk to the reader");
            Screen.noErrorDialogLeft(activity, "while the reader answered");
            readCardOnReader(activity, sim, "Mario", NfcType.DESFIRE.getValue(), new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            assertEquals("Mario", Screen.off(new CardRepository(activity)::getAllCardsSyncr).get(0).getName());
        }
    }
}
