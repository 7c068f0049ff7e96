/*
 * Adds two simulated P436 readers through the add-device screens, puts one card on the first, then
 * copies it to the second from the plant's card list. Afterwards it checks the card and relation
 * rows, the simulator's card table, the stored checksum and the cloud backup. reader wraps the add
 * flow with the firmware revision set first. After the copy, synchronise writes the pending
 * relation to the garage reader; a second pass through the copy screens shows the card is no
 * longer offered there.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.cards.CardsManagementFragment;
import com.talraren.p406.wizard.devices.cards.CardsPlantManagementFragment;
import com.talraren.p406.wizard.devices.cards.Devices436ListFragment;
import com.talraren.p406.wizard.devices.cards.GatesListFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The installer copies a card kept on one P436 reader onto a second reader, from the plant's card list. */
@RunWith(RobolectricTestRunner.class)
public class CopyCardTest {
    /**
     * The card's bytes, compared with the readers' tables through CardsCoherenceTest.held.
     */
    private static final byte[] MARIO = {4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F};
    @Rule public final Screen.App host = new Screen.App();

    /** Adds a P436 reader with this name through the add-device screens, its activators as offered. */
    private static SimulatedMeshDevice reader(MainActivity activity, String address, String name) throws Exception {
        // Each reader needs its own address, since the simulator registers devices under it.
        SimulatedMeshDevice sim = SimulatedDevices.add("1888_462", address);
        sim.setFirmwareRevision("1.0.2");
        MeshDevices.add(activity, sim, name);
        // The activators are confirmed as offered, closing the add flow for a reader.
        MeshDevices.confirmActivators(activity);
        return sim;
    }

    @Test
    public void copiesACardOntoASecondReader() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            // The plant id returned by createPlant is passed straight to becomeAdministrator with
            // the test cloud.
            Screen.becomeAdministrator(activity, host.cloud, Screen.createPlant(activity, "Casa Mare"));
            SimulatedMeshDevice entrance = reader(activity, "AA:BB:CC:DD:EE:03", "Lettore ingresso");
            SimulatedMeshDevice garage = reader(activity, "AA:BB:CC:DD:EE:04", "Lettore garage");
            Screen.openTile(activity, ItemType.CARD_MANAGEMENT);
            // The card is added on the entrance reader only and synchronised, so the garage reader
            // starts empty.
            ManageCardsTest.addCardOnReader(activity, entrance, "Mario", MARIO);
            ManageCardsTest.synchronise(activity);

            // The garage reader's card list, add, "choose from the plant's cards": the card on the entrance is offered.
            ManageCardsTest.backToCards(activity);
            // The container image on the gates list opens the list of P436 readers.
            ManageCardsTest.tap(ManageCardsTest.open(activity, GatesListFragment.class), R.id.container_image);
            MeshDevices.clickItem(ManageCardsTest.open(activity, Devices436ListFragment.class).requireView(), R.id.devices436_list,
                    (DevicesListItemViewModel item) -> "Lettore garage".equals(item.getName()));
            ManageCardsTest.addOnCardList(activity);
            // Button 4 of the cards management screen opens the choice among the plant's cards.
            ManageCardsTest.tap(ManageCardsTest.open(activity, CardsManagementFragment.class), R.id.cards_management_fragment_button_4);
            CardsPlantManagementFragment copy = ManageCardsTest.open(activity, CardsPlantManagementFragment.class);
            MeshDevices.clickItem(copy.requireView(), R.id.cards_list, (CardsListItemViewModel item) -> "Mario".equals(item.getName()));
            // The confirm button appears only after a card is selected.
            Screen.waitWithClock(() -> copy.requireView().findViewById(R.id.btn_confirm).isShown(), "the confirm button");
            MeshDevices.clickToolbar(copy, R.id.btn_confirm);
            Screen.waitWithClock(() -> Screen.shown(activity, CardsPlantManagementFragment.class) == null, "the card copied");

            // The same card, now related to both readers; the garage's relation, in an untimed card's place, is to be synchronised.
            CardRepository cards = new CardRepository(activity);
            // Copying adds a relation, not a second card row.
            assertEquals(1, Screen.off(cards::getAllCardsSyncr).size());
            List<DeviceMeshCardCrossRef> relations = Screen.off(cards::getRelations);
            assertEquals(2, relations.size());
            // The garage's relation is found by the simulator's unicast address.
            DeviceMeshCardCrossRef copied = relations.stream().filter(r -> r.getUnicast_address() == garage.getUnicastAddress()).findFirst().get();
            assertFalse(copied.getSync());
            assertEquals(254, copied.getPosition());
            // This synchronisation writes the pending relation to the garage reader.
            ManageCardsTest.synchronise(activity);
            assertEquals(Arrays.toString(MARIO), CardsCoherenceTest.held(garage).get(0));
            // Both readers now hold the same card list.
            assertEquals(CardsCoherenceTest.held(entrance), CardsCoherenceTest.held(garage));
            for (DeviceMeshCardCrossRef r : Screen.off(cards::getRelations)) assertTrue(r.getSync());
            assertEquals(ManageCardsTest.checksum(garage), Screen.off(() -> cards.getCheckSumDb(garage.getUnicastAddress())).getCheckSum());
            String uid = new PreferencesRepository(activity).getCurrentSelectedPlantUid();
            // The expected backup fragment is built from address and checksum: address 5 with
            // checksum "ab" would give "mesh_address":5,"check_sum":"ab".
            String garageSum = "\"mesh_address\":" + garage.getUnicastAddress() + ",\"check_sum\":\"" + ManageCardsTest.checksum(garage) + "\"";
            // The backup is uploaded asynchronously, so the test waits until the cloud's copy
            // contains the garage's fragment.
            Screen.waitWithClock(() -> String.valueOf(host.cloud.backup(uid, "user/BLEG/10ab_dbcards")).contains(garageSum), "the cards backup");

            // A card already on the reader is not offered again.
            ManageCardsTest.addOnCardList(activity);
            ManageCardsTest.tap(ManageCardsTest.open(activity, CardsManagementFragment.class), R.id.cards_management_fragment_button_4);
            CardsPlantManagementFragment again = ManageCardsTest.open(activity, CardsPlantManagementFragment.class);
            // Waiting for a non-null value keeps a list not yet loaded from passing as empty.
            Screen.waitWithClock(() -> again.getMViewModel().getCardsPlant().getValue() != null, "the plant's cards read");
            assertTrue(again.getMViewModel().getCardsPlant().getValue().isEmpty());
            // The screen's list shows no rows either.
            assertEquals(0, ((RecyclerView) again.requireView().findViewById(R.id.cards_list)).getAdapter().getItemCount());
        }
    }
}
