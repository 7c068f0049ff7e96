package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.VerifyIdentifyCardFragmentBinding;
import com.talraren.p406.databinding.VerifyPlantFragmentBinding;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.nfc.NfcReaderService;
import com.talraren.p406.wizard.devices.cards.GatesListFragment;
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

/** J43: the installer reads a card with the phone in the plant's verification and sees which readers accept it. */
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

    @Test
    public void identifiesACard() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            phoneWithNfc(activity);
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            ManageCardsTest.addCardOnReader(activity, sim, "Mario", new byte[]{4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F});
            ManageCardsTest.synchronise(activity);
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
        }
    }
}
