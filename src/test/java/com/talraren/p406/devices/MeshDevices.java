package com.talraren.p406.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.utils.ItemClickSupport;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.wizard.devices.DevicesCollocationFragment;
import com.talraren.p406.wizard.devices.DevicesConfigurationFragment;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.DevicesNameFragment;
import com.talraren.p406.wizard.devices.DevicesOtherAddFragment;
import com.talraren.p406.wizard.devices.DevicesSearchFragment;
import com.talraren.p406.wizard.devices.activators436.EnablingActivators436Fragment;
import com.talraren.p406.wizard.devices.adapters.DevicesCollocationItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadFirstStepFragment;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadFirstStepFragmentDirections;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedMeshDevice;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The steps a user takes with mesh devices, shared by the device tests. */
final class MeshDevices {
    private MeshDevices() {}
    /** Clicks the row of the list whose item passes the test, as a finger would. */
    @SuppressWarnings("unchecked")
    static <T> void clickItem(View root, int listId, Predicate<T> which) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        Screen.waitFor(() -> ((ListAdapter<T, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(which), "the item in the list");
        List<T> items = ((ListAdapter<T, ?>) list.getAdapter()).getCurrentList();
        int position = items.indexOf(items.stream().filter(which).findFirst().get());
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row != null) {
            row.itemView.performClick();
        } else {
            // The list has no room on the host's screen to lay the row out: the click goes where the row's would.
            ItemClickSupport.addTo(list).getOnItemClickListener().onItemClicked(list, position, list);
        }
    }

    /** The first visible view of this type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the first shown of these toolbar buttons of the screen. */
    static void clickToolbar(Fragment screen, int... ids) {
        for (int id : ids) {
            View button = screen.requireView().findViewById(id);
            if (button != null && button.isShown()) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no toolbar button shown");
    }

    /**
     * From the ambients screen after the plant is created: home, devices, "+", the plant's root ambient, the name,
     * the scan that finds the simulated device, then the configuration that provisions it. Returns on the device
     * detail screen. The firmware check between search and configuration needs the device's RxTx service, which the
     * simulation does not offer: the test takes the graph's action to the configuration, with the application type
     * the type screen would give a relay.
     */
    static void add(FragmentActivity activity, SimulatedMeshDevice sim, String name) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        if (!(Screen.current(activity) instanceof HomeFragment)) clickToolbar(Screen.current(activity), R.id.btn_close, R.id.btn_back, R.id.btn_exit);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        clickItem(Screen.current(activity).requireView(), R.id.home_recycler,
                (HomePageItemModel item) -> item.getItemType() == ItemType.DEVICE_MESH);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list");
        clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                (DevicesListItemViewModel item) -> item.getItemType() == ItemType.ADD_DEVICE);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesCollocationFragment, "the position screen");
        clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                (DevicesCollocationItemViewModel item) -> item.getItemType() == ItemType.PLANT);

        Screen.waitWithClock(() -> Screen.shown(activity, DevicesNameFragment.class) != null, "the name screen");
        DevicesNameFragment nameScreen = Screen.shown(activity, DevicesNameFragment.class);
        find(nameScreen.requireView(), EditText.class).setText(name);
        Screen.waitWithClock(() -> nameScreen.requireView().findViewById(R.id.btn_next).isShown(), "the next button");
        nameScreen.requireView().findViewById(R.id.btn_next).performClick();

        Screen.waitWithClock(() -> Screen.shown(activity, DevicesSearchFragment.class) != null, "the search screen");
        long ambientId = Screen.shown(activity, DevicesSearchFragment.class).requireArguments().getLong("ambientId");
        advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, EnergyLoadFirstStepFragment.class) != null, "the firmware check");
        // A card reader goes on as the firmware check sends it: to the configuration as an access card reader.
        boolean reader = DeviceType.Companion.valueOfName(sim.getName()) == DeviceType.Access_NFCCardReader_LFP;
        NavHostFragment.findNavController(Screen.shown(activity, EnergyLoadFirstStepFragment.class)).navigate(
                EnergyLoadFirstStepFragmentDirections.Companion.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                        reader ? ApplicationType.Access_NFCCardReader : ApplicationType.Light_Switch, name, ambientId,
                        reader ? DeviceType.Access_NFCCardReader_LFP : DeviceType.Relay, "SN0001", "1.0.0"));

        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesConfigurationFragment, "the configuration screen");
        // The configuration scans again for the device by its address, then provisions and configures it; the
        // device detail then offers accessories to add, which the installer ends.
        if (reader) {
            // The reader's configuration ends on its activators, which the installer closes.
            advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the activators");
            View close = Screen.shown(activity, EnablingActivators436Fragment.class).requireView().findViewById(R.id.btn_close);
            Screen.waitWithClock(close::isShown, "the close button");
            close.performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list");
            return;
        }
        advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, DevicesOtherAddFragment.class) != null, "the accessories offer");
        View end = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_command_end);
        Screen.waitWithClock(end::isShown, "the end button");
        end.performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list");
    }

    /** From the devices list, opens the detail of the device with this name. */
    static DevicesDetailFragment openDetail(FragmentActivity activity, String name) throws Exception {
        clickItem(Screen.current(activity).requireView(), R.id.devices_list,
                (DevicesListItemViewModel item) -> item.getItemType() == ItemType.DEVICE_MESH && name.equals(item.getName()));
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the device detail screen");
        return (DevicesDetailFragment) Screen.current(activity);
    }

    /** The unprovisioned device keeps advertising while the looper's clock goes on, until the condition holds. */
    static void advertiseUntil(FragmentActivity activity, BluetoothDevice bt, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (!sim.isProvisioned()) MeshLink.advertise(bt, sim);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Screen.showAnimations();
            if (System.currentTimeMillis() > end) {
                Screen.show(activity, "timeout");
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }
}
