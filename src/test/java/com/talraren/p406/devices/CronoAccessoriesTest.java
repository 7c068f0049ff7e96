/*
 * Pairs a simulated clima zone with a simulated magnetic contact through the zone's detail
 * screens, then checks the contact's publication in the simulator and the cross link rows
 * DeviceRepository keeps for it. The first test adds the contact as the zone's accessory and
 * deletes it, expecting the publication to read 0 and the links to be gone. The second drops the
 * phone's link to the zone just before the contact is chosen and expects the publication to be set
 * all the same. links reads the contact's cross links, and ON_OFF_SERVER is the model id used to
 * read the publication.
 */
package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesOtherAddFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesHomeFragment;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryConfirmDeleteFragment;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryDeleteFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedDevices;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * From the clima zone's detail the installer adds a magnetic contact as its accessory (the contact now
 * publishes to the zone, a cross link row keeps it), then removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CronoAccessoriesTest {
    /**
     * Model id passed with element index 1 to read the contact's publication address from the
     * simulator.
     */
    private static final int ON_OFF_SERVER = 0x1000;
    @Rule
    public final Screen.App host = new Screen.App();

    /**
     * Returns the cross links whose source is the contact; after a successful add each one points
     * at the zone's id.
     */
    private static List<DeviceMeshCrossLink> links(DeviceRepository devices, long contactId) throws Exception {
        return Screen.off(() -> devices.getDeviceMeshLinks(contactId).getContactCrosses());
    }

    @Test
    public void addsAndRemovesAContactOfTheZone() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice zone = SimulatedDevices.add("1888_953", "AA:BB:CC:DD:EE:22");
            // The zone is added before the contact, and finishContact is then given the zone
            // simulator.
            MeshDevices.add(activity, zone, "Zona giorno");
            SimulatedMeshDevice contact = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:21");
            MeshDevices.add(activity, contact, "Finestra");
            MeshDevices.finishContact(activity, zone);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Rows are found by device type; findFirst().get() throws when none exists, which
            // fails the test.
            DeviceMesh contactRow = Screen.off(devices::getMeshDevicesSync).stream().filter(d -> d.getType() == DeviceType.Access_InterfaceContact).findFirst().get();
            DeviceMesh zoneRow = Screen.off(devices::getMeshDevicesSync).stream().filter(d -> d.getType() == DeviceType.Clima_Zone).findFirst().get();

            // The zone's detail is opened by the name it was given.
            View detail = MeshDevices.openDetail(activity, "Zona giorno").requireView();
            // The detail's ADD_DEVICE item leads to the accessory choice.
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories to add");
            View magnetic = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_magnetic_contact);
            // The magnetic contact button is clicked only once shown.
            Screen.waitWithClock(magnetic::isShown, "the magnetic contact button");
            magnetic.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof CronoAccessoriesHomeFragment, "the zone's contacts");
            // The contact is picked by its name among the zone's contacts.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_crono_accessories,
                    (DevicesListItemViewModel item) -> "Finestra".equals(item.getName()));
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the zone's detail again");
            // The contact's second element now publishes to the zone; the link row keeps it.
            assertEquals(zoneRow.getUnicast_address(), contact.getPublication(1, ON_OFF_SERVER));
            // Exactly one link row, pointing at the zone.
            List<DeviceMeshCrossLink> kept = links(devices, contactRow.getId());
            assertEquals(1, kept.size());
            assertEquals(zoneRow.getId(), kept.get(0).getId_dest_device_mesh());

            // The CRONO_ACCESSORIES item leads to the delete screen.
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.device_detail_recycler,
                    (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.CRONO_ACCESSORIES);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof CronoAccessoryDeleteFragment, "the accessory to delete");
            Screen.current(activity).requireView().findViewById(R.id.btn_delete_accessory).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof CronoAccessoryConfirmDeleteFragment, "the delete confirmation");
            Screen.current(activity).requireView().findViewById(R.id.btn_confirm_delete_accessory).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the zone's detail after the delete");
            // After the delete the publication reads 0 and no link row remains, so both the device
            // and the database were undone.
            assertEquals(0, contact.getPublication(1, ON_OFF_SERVER));
            assertTrue(links(devices, contactRow.getId()).isEmpty());
        }
    }

    /** The phone has lost its link to the zone when the contact is chosen: the app reconnects through the zone and the contact publishes to it. */
    @Test
    public void addsAContactAfterTheLinkDropped() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            SimulatedMeshDevice zone = SimulatedDevices.add("1888_953", "AA:BB:CC:DD:EE:22");
            MeshDevices.add(activity, zone, "Zona giorno");
            SimulatedMeshDevice contact = SimulatedDevices.add("1888_980", "AA:BB:CC:DD:EE:21");
            MeshDevices.add(activity, contact, "Finestra");
            MeshDevices.finishContact(activity, zone);
            DeviceRepository devices = new DeviceRepository(activity.getApplication());
            // Only the zone's row is read here; its unicast address is the expected publication.
            DeviceMesh zoneRow = Screen.off(devices::getMeshDevicesSync).stream().filter(d -> d.getType() == DeviceType.Clima_Zone).findFirst().get();

            View detail = MeshDevices.openDetail(activity, "Zona giorno").requireView();
            MeshDevices.clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
            Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories to add");
            View magnetic = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_magnetic_contact);
            Screen.waitWithClock(magnetic::isShown, "the magnetic contact button");
            magnetic.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof CronoAccessoriesHomeFragment, "the zone's contacts");
            // The link is dropped before the contact is chosen, so the choice has to reconnect
            // through the zone.
            MeshLink.dropLink(zone);
            MeshDevices.clickItem(Screen.current(activity).requireView(), R.id.devices_crono_accessories,
                    (DevicesListItemViewModel item) -> "Finestra".equals(item.getName()));
            // MeshDevices.proxyInRealTime is given the zone simulator and waits for the detail
            // screen to return.
            MeshDevices.proxyInRealTime(activity, zone, () -> Screen.current(activity) instanceof DevicesDetailFragment, "the zone's detail again");
            // The contact publishes to the zone despite the dropped link.
            assertEquals(zoneRow.getUnicast_address(), contact.getPublication(1, ON_OFF_SERVER));
        }
    }
}
