package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.Card;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.databinding.VerifyIdentifyCardFragmentBinding;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.nfc.NfcReaderService;
import com.talraren.p406.nfc.NfcType;
import com.talraren.p406.nfc.di.NfcInfo;
import com.talraren.p406.wizard.devices.cards.AssignCardNameFragment;
import com.talraren.p406.wizard.devices.cards.CardListFragment;
import com.talraren.p406.wizard.devices.cards.GatesListFragment;
import com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.verifyplant.IdentifyCardDevicesListViewModel;
import com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardFragment;
import com.talraren.p406.wizard.verifyplant.VerifyPlantFragment;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The installer reads a card with the phone in the plant's verification and sees which readers accept it (the card added with the phone). */
@RunWith(RobolectricTestRunner.class)
public class IdentifyCardTest {
    @Rule public final Screen.App host = new Screen.App();

    /** The phone has an NFC reader, switched on. */
    static void phoneWithNfc(MainActivity activity) {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
    }

    /**
     * A tag held to the phone while the app reads in reader mode: the adapter hands it to the app's callback, and
     * the system starts the service the callback asked for with it.
     */
    static void holdTag(MainActivity activity, byte[] id, int... technologies) throws Exception {
        Bundle[] extras = new Bundle[technologies.length];
        for (int i = 0; i < extras.length; i++) extras[i] = new Bundle();
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, technologies, extras, 0L);
        Screen.waitWithClock(() -> shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode(), "the phone's reader mode");
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(NfcReaderService.class, started).create().startCommand(0, 1);
    }

    /**
     * From the cards screen: the reader's card list, add, "use the smartphone"; the card held to the phone is named
     * and kept timed, and the read cards saved. Returns on the reader's card list.
     */
    static void addCardWithPhone(MainActivity activity, String name, byte[] uid) throws Exception {
        ManageCardsTest.tap(ManageCardsTest.addScreens(activity), R.id.btn_use_nfc_smartphone);
        ManageCardsTest.open(activity, NfcCardSmartphoneFragment.class);
        readWithPhone(activity, name, uid, R.string.action_title_timed, 1);
        ManageCardsTest.tap(ManageCardsTest.open(activity, NfcCardSmartphoneFragment.class), R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.shown(activity, NfcCardSmartphoneFragment.class) == null, "the cards saved");
        ManageCardsTest.open(activity, CardListFragment.class);
    }

    /** On the phone's reading screen: the card held to the phone is named and given its timing (the choice's text), till the screen lists the count-th card. */
    static void readWithPhone(MainActivity activity, String name, byte[] uid, int timing, int count) throws Exception {
        holdTag(activity, uid, 1, 3);
        AssignCardNameFragment naming = ManageCardsTest.open(activity, AssignCardNameFragment.class);
        MeshDevices.find(naming.requireView(), EditText.class).setText(name);
        ManageCardsTest.tap(naming, R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.clickComposeText(activity.getString(timing)), "the card type choice");
        RecyclerView read = ManageCardsTest.open(activity, NfcCardSmartphoneFragment.class).requireView().findViewById(R.id.cardList);
        Screen.waitWithClock(() -> read.getAdapter().getItemCount() == count, "the card in the list");
    }

    @Test
    public void identifiesACard() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            phoneWithNfc(activity);
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            addCardWithPhone(activity, "Mario", new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            Card card = Screen.off(new CardRepository(activity)::getAllCardsSyncr).get(0);
            assertEquals("04:1A:2B:3C:4D:5E:6F", card.getValue());
            assertEquals(NfcType.DESFIRE.getValue(), card.getType());
            assertTrue(card.getTimed());
            ManageCardsTest.synchronise(activity);
            assertEquals(1, sim.getCards().size());
            ManageCardsTest.backToCards(activity);
            MeshDevices.clickToolbar(ManageCardsTest.open(activity, GatesListFragment.class), R.id.btn_close);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                    (HomePageItemModel item) -> item.getItemType() == ItemType.VERIFY_PLANT);
            VerifyPlantFragment verify = ManageCardsTest.open(activity, VerifyPlantFragment.class);
            VerifyPlantFragmentBinding binding = DataBindingUtil.getBinding(verify.requireView());
            binding.rlIdentifyCard.performClick();
            VerifyIdentifyCardFragment identify = ManageCardsTest.open(activity, VerifyIdentifyCardFragment.class);

            // A DESFire card (ISO-DEP) the plant knows: its name and the reader that accepts it.
            holdTag(activity, new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F}, 1, 3);
            RecyclerView list = identify.requireView().findViewById(R.id.cardAssociationRecView);
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() == 1, "the reader that accepts the card");
            assertEquals(Collections.singletonList(new IdentifyCardDevicesListViewModel("Casa Mare - Lettore ingresso")),
                    ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList());
            VerifyIdentifyCardFragmentBinding shown = DataBindingUtil.getBinding(identify.requireView());
            assertEquals("Mario", shown.cardNameText.getText().toString());
            assertEquals("04:1A:2B:3C:4D:5E:6F", shown.cardUidText.getText().toString());

            // A card the plant does not know is reported as not identified.
            holdTag(activity, new byte[]{4, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, 1, 3);
            Screen.waitWithClock(() -> ShadowToast.getTextOfLatestToast() != null, "the not identified message");
            assertEquals(activity.getString(R.string.verify_card_not_identify_message), ShadowToast.getTextOfLatestToast());

            // The same card read as a plain NFC-A tag (no ISO-DEP, type unknown to the app) is looked up by its uid alone.
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() == 0, "the list cleared");
            holdTag(activity, new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F}, 1);
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() == 1, "the reader that accepts the card");

            // After an unknown card, the known card read twice in quick succession: its reader is listed once.
            holdTag(activity, new byte[]{4, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, 1, 3);
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() == 0, "the list cleared");
            NfcInfo known = new NfcInfo("04:1A:2B:3C:4D:5E:6F", NfcType.DESFIRE);
            shown.getViewModel().handleScannedNfcCard(known);
            shown.getViewModel().handleScannedNfcCard(known);
            Screen.waitWithClock(() -> list.getAdapter().getItemCount() > 0, "the reader that accepts the card");
            Thread.sleep(500);
            Screen.waitWithClock(() -> true, "both lookups posted");
            assertEquals(Collections.singletonList(new IdentifyCardDevicesListViewModel("Casa Mare - Lettore ingresso")),
                    ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList());
        }
    }
}
