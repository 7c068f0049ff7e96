package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkManager;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.databinding.CardListFragmentBinding;
import com.talraren.p406.databinding.ErrorDialogFragmentBinding;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.utils.error.ErrorDialogFragment;
import com.talraren.p406.wizard.devices.cards.CardListFragment;
import com.talraren.p406.wizard.devices.cards.CardsManagementFragment;
import com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneFragment;
import com.talraren.p406.workers.UploadJsonBackupWorker;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A P436 reader holds at most Constants.CARDS_MAX_RETENTION cards; its card list refuses one more. */
@RunWith(RobolectricTestRunner.class)
public class CardLimitTest {
    @Rule public final Screen.App host = new Screen.App();

    /** From the cards screen: the reader's card list, add, "use the smartphone"; each card read with the phone is named, kept untimed, and the read cards saved. */
    static void addCardsWithPhone(MainActivity activity, int count) throws Exception {
        ManageCardsTest.tap(ManageCardsTest.addScreens(activity), R.id.btn_use_nfc_smartphone);
        ManageCardsTest.open(activity, NfcCardSmartphoneFragment.class);
        for (int i = 0; i < count; i++)
            IdentifyCardTest.readWithPhone(activity, "Tessera " + i, new byte[]{4, 0x10, 0x20, 0x30, 0x40, (byte) (i >> 8), (byte) i}, R.string.action_title_not_timed, i + 1);
        ManageCardsTest.tap(ManageCardsTest.open(activity, NfcCardSmartphoneFragment.class), R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.shown(activity, NfcCardSmartphoneFragment.class) == null, "the cards saved");
    }

    @Test
    public void refusesACardOverTheLimit() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            IdentifyCardTest.phoneWithNfc(activity);
            SimulatedMeshDevice sim = ManageCardsTest.readerAndCardsScreen(activity, host.cloud);
            int limit = Constants.CARDS_MAX_RETENTION;
            // The installer reads as many cards as the reader may hold with the phone; they wait for a synchronisation.
            addCardsWithPhone(activity, limit);
            CardRepository cards = new CardRepository(activity);
            assertEquals(limit, Screen.off(cards::getRelations).size());

            // The reader at its limit: its card list refuses to add one more, and the add screens don't open.
            ManageCardsTest.addOnCardList(activity);
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) != null, "the card limit error");
            ErrorDialogFragmentBinding error = DataBindingUtil.getBinding(Screen.shown(activity, ErrorDialogFragment.class).requireView());
            assertEquals(activity.getString(R.string.error_descr_err_0150), error.errorMessage.getText().toString());
            error.btnClose.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, ErrorDialogFragment.class) == null, "the error closed");
            CardListFragment list = ManageCardsTest.open(activity, CardListFragment.class);
            assertNull(Screen.shown(activity, CardsManagementFragment.class));
            assertEquals(limit, DataBindingUtil.<CardListFragmentBinding>getBinding(list.requireView()).getViewModel().getCards().getValue().size());
            assertEquals(limit, Screen.off(cards::getAllCardsSyncr).size());
            assertEquals(limit, Screen.off(cards::getRelations).size());
            assertTrue(sim.getCards().isEmpty());
            // The saved cards' backup ends before the test does: still running, it would call the next test's cloud.
            Screen.waitWithClock(() -> {
                try {
                    return WorkManager.getInstance(activity).getWorkInfosByTag(UploadJsonBackupWorker.BACKUP_WORK_TAG).get()
                            .stream().allMatch(work -> work.getState().isFinished());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }, "the cards' backup");
        }
    }
}
