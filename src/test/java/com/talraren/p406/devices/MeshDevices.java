package com.talraren.p406.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.databinding.DevicesGaugeDiverterTypeFragmentBinding;
import com.talraren.p406.devicemanagement.DevicesDiverterDfuFragment;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.utils.ItemClickSupport;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.wizard.devices.DevicesCollocationFragment;
import com.talraren.p406.wizard.devices.DevicesConfigurationFragment;
import com.talraren.p406.wizard.devices.DevicesDetailFragment;
import com.talraren.p406.wizard.devices.DevicesDiverterTypeFragment;
import com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeFragment;
import com.talraren.p406.wizard.devices.DevicesListFragment;
import com.talraren.p406.wizard.devices.activators436.EnablingActivators436Fragment;
import com.talraren.p406.wizard.devices.DevicesNameFragment;
import com.talraren.p406.wizard.devices.DevicesOtherAddFragment;
import com.talraren.p406.wizard.devices.DevicesSearchFragment;
import com.talraren.p406.wizard.devices.adapters.DevicesCollocationItemViewModel;
import com.talraren.p406.wizard.devices.applicationtype.ApplicationTypeFragment;
import com.talraren.p406.wizard.devices.applicationtype.ApplicationTypeFragmentArgs;
import com.talraren.p406.data.model.ApplicationTypeLevel;
import com.talraren.p406.data.model.ApplicationTypeSubLevel;
import com.talraren.p406.utils.Utils;
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeItemViewModel;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwFragment;
import com.talraren.p406.wizard.devices.intercom.function_set_pin.DeviceIntercomPINFragment;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadFirstStepFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactOperationsFragment;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipFragment;
import com.talraren.p406.wizard.devices.remotecontrol.RemoteControlOperationsFragment;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesFragment;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.stubs.device.SimulatedMeshDevice;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The steps a user takes with mesh devices, shared by the device tests. */
public final class MeshDevices {
    private MeshDevices() {}
    /** Clicks the row of the list whose item passes the test, as a finger would. */
    @SuppressWarnings("unchecked")
    public static <T> void clickItem(View root, int listId, Predicate<T> which) throws InterruptedException {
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
    public static void clickToolbar(Fragment screen, int... ids) {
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
     * the scan that finds the simulated device, the firmware check that reads its version and serial, the type
     * screen for its type with the first use it offers, then the configuration that provisions it. Returns where
     * configure returns (the devices list for most devices).
     */
    public static void add(FragmentActivity activity, SimulatedMeshDevice sim, String name) throws Exception {
        add(activity, sim, name, null);
    }

    /** As add, choosing this use (application type) on the device type's screen; null takes the first offered. */
    public static void add(FragmentActivity activity, SimulatedMeshDevice sim, String name, ApplicationType use) throws Exception {
        toUseChoice(activity, sim, name);
        chooseUse(activity, use);
        configure(activity, sim);
    }

    /** From the devices list, opens the detail of the device with this name. */
    public static DevicesDetailFragment openDetail(FragmentActivity activity, String name) throws Exception {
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

    /** On the device detail: the Update row, then this button of the update dialog (name, position, appearance...). */
    static void update(FragmentActivity activity, int button) throws Exception {
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDetailFragment, "the device detail screen");
        View detail = Screen.current(activity).requireView();
        clickItem(detail, R.id.device_detail_recycler, (DevicesDetailItemViewModel item) -> item.getItemType() == ItemType.UPDATE);
        View choice = detail.findViewById(button);
        Screen.waitWithClock(choice::isShown, "the update dialog");
        choice.performClick();
    }

    /**
     * On the screen the firmware check led to, chooses the use as the user would: a row of the use list, a gauge's
     * button, or the remote control's way of use (a magnetic contact: not configured as a system function); null
     * takes the first offered. Types that the check sends straight
     * on to the configuration have no choice.
     */
    static void chooseUse(FragmentActivity activity, ApplicationType use) throws Exception {
        Fragment screen = Screen.current(activity);
        if (screen instanceof RemoteControlOperationsFragment) {
            click(screen.requireView().findViewById(use == ApplicationType.SceneActivator_Activator ? R.id.btn_scene_activator : R.id.btn_command));
            if (use == ApplicationType.SceneActivator_Activator) return;
            Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesDiverterTypeFragment, "the remote control's uses");
            screen = Screen.current(activity);
        }
        if (screen instanceof DevicesDiverterTypeFragment) {
            clickItem(screen.requireView(), R.id.recyclerview,
                    (DevicesDiverterTypeItemViewModel item) -> use == null || item.getApplicationType() == use);
        } else if (screen instanceof DevicesGaugeDiverterTypeFragment) {
            DevicesGaugeDiverterTypeFragmentBinding gauges = DataBindingUtil.getBinding(screen.requireView());
            click(use == ApplicationType.Energy_Production ? gauges.btnProductionGauge
                    : use == ApplicationType.Energy_Exchange ? gauges.btnExchangeGauge : gauges.btnConsumptionGauge);
        } else if (screen instanceof MagneticContactOperationsFragment) {
            click(screen.requireView().findViewById(R.id.btn_not_configure));
        } else if (screen instanceof ApplicationTypeFragment) {
            chooseApplicationType(activity, use);
        } else if (!(screen instanceof DevicesConfigurationFragment)) {
            Screen.show(activity, "no-use-choice");
            throw new AssertionError("no way to choose the use on " + screen.getClass().getSimpleName());
        }
    }

    /** Clicks the button once it is shown and enabled. */
    private static void click(View button) throws InterruptedException {
        Screen.waitWithClock(() -> button.isShown() && button.isEnabled(), "the button");
        button.performClick();
    }

    /**
     * The steps of add up to the screen the firmware check leads to for the device's type (where the use is chosen),
     * from the screen shown after the plant's creation or from the devices list.
     */
    static void toUseChoice(FragmentActivity activity, SimulatedMeshDevice sim, String name) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        Screen.openTile(activity, ItemType.DEVICE_MESH);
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
        // A smart voice switch goes from the search straight to its uses.
        advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, EnergyLoadFirstStepFragment.class) != null
                || Screen.current(activity) instanceof DevicesDiverterTypeFragment, "the firmware check");
        // A device with an older firmware ends on the check's update offer.
        Screen.waitWithClock(() -> Screen.shown(activity, EnergyLoadFirstStepFragment.class) == null
                || Screen.shown(activity, EnergyLoadCheckFwFragment.class) != null, "the end of the firmware check");
    }

    /**
     * The steps of add after the use is chosen: the configuration that provisions the device; a device with
     * accessories then shows its detail offering them, which the installer ends on the devices list. Returns on the
     * screen the app goes on to (the devices list, or the activators of a scene activator).
     */
    static void configure(FragmentActivity activity, SimulatedMeshDevice sim) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesConfigurationFragment, "the configuration screen");
        // The configuration scans again for the device by its address, then provisions and configures it.
        // A card reader or holder goes on to its activators, a magnetic contact to its activators and a smart voice
        // switch to its accessories, an intercom to its PIN, each a dialog over the configuration.
        advertiseUntil(activity, bt, sim, () -> !(Screen.current(activity) instanceof DevicesConfigurationFragment)
                || Screen.shown(activity, EnablingActivators436Fragment.class) != null
                || Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class) != null
                || Screen.shown(activity, Devices501AddAccessoriesFragment.class) != null
                || Screen.shown(activity, DeviceIntercomPINFragment.class) != null, "the end of the configuration");
        if (!(Screen.current(activity) instanceof DevicesDetailFragment) || !DeviceType.Companion.hasAccessoriesOf(DeviceType.Companion.valueOfName(sim.getName()))) return;
        Screen.waitWithClock(() -> Screen.shown(activity, DevicesOtherAddFragment.class) != null
                || Screen.current(activity) instanceof DevicesListFragment, "the accessories offer");
        if (Screen.shown(activity, DevicesOtherAddFragment.class) != null) {
            View end = Screen.shown(activity, DevicesOtherAddFragment.class).requireView().findViewById(R.id.btn_command_end);
            Screen.waitWithClock(end::isShown, "the end button");
            end.performClick();
        }
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment, "the devices list");
    }

    /** On the activators screen that adding a card reader or holder ends on: confirms them as offered, back to the devices list. */
    public static void confirmActivators(FragmentActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.shown(activity, EnablingActivators436Fragment.class) != null, "the activators");
        clickToolbar(Screen.shown(activity, EnablingActivators436Fragment.class), R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.current(activity) instanceof DevicesListFragment
                && Screen.shown(activity, EnablingActivators436Fragment.class) == null, "the devices list");
    }

    /**
     * From the firmware update's search screen: the device advertises until the app has read its firmware and offers
     * the update; then the button of that screen (update or convert) is clicked, and the DFU service that the app
     * starts runs against the device until the update screens are left.
     */
    static void updateFirmware(FragmentActivity activity, SimulatedMeshDevice sim, int button) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesSearchFragment.class) != null, "the firmware search screen");
        advertiseUntil(activity, bt, sim, () -> Screen.shown(activity, DevicesDiverterDfuFragment.class) != null, "the firmware offer");
        View click = Screen.shown(activity, DevicesDiverterDfuFragment.class).requireView().findViewById(button);
        Screen.waitWithClock(click::isShown, "the firmware button");
        click.performClick();
        Screen.waitWithClock(() -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesConfigurationFragment.class) != null, "the firmware update screen");
        updateUntil(activity, bt, sim, () -> Screen.shown(activity, com.talraren.p406.devicemanagement.DevicesConfigurationFragment.class) == null, "the end of the firmware update");
    }

    /**
     * The device advertises (for the app's DFU scans) and the DFU services that the app starts run against it while
     * the looper's clock goes on, until the condition holds.
     */
    static void updateUntil(FragmentActivity activity, BluetoothDevice bt, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            MeshLink.advertise(bt, sim);
            MeshLink.runStartedDfuServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screen.showAnimations();
            if (System.currentTimeMillis() > end) {
                Screen.show(activity, "timeout");
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }

    /**
     * After a magnetic contact's configuration: confirms its activators as they are, then waits while the app asks
     * the low-power contact, through the proxy node, which node polls it (its friend) and goes back to the devices list,
     * with no error dialog left. The check runs at real time's pace: it goes on after RxJava and coroutine delays, while
     * the configuration screen under it, whose messages resume when the check connects, times out on the looper's clock.
     */
    static void finishContact(FragmentActivity activity, SimulatedMeshDevice proxy) throws Exception {
        Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class) != null, "the contact's activators");
        clickToolbar(Screen.shown(activity, MagneticContactEnablingActivatorsFragment.class), R.id.btn_confirm);
        Screen.waitWithClock(() -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) != null, "the friendship check");
        proxyInRealTime(activity, proxy, () -> Screen.shown(activity, MagneticContactPollingFriendshipFragment.class) == null
                && Screen.current(activity) instanceof DevicesListFragment, "the devices list after the friendship");
        Screen.noErrorDialogLeft(activity, "after the friendship");
    }

    /** The provisioned node keeps advertising its proxy service while the looper's clock goes on, until the condition holds. */
    static void proxyUntil(FragmentActivity activity, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            MeshLink.advertiseProxy(bt, sim);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Screen.showAnimations();
            if (System.currentTimeMillis() > end) {
                Screen.show(activity, "timeout");
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }

    /** On the update offer that the firmware check ends on for an older device: leaves the update for later, on to the device type's uses. */
    static void updateLater(FragmentActivity activity) throws Exception {
        Screen.waitWithClock(() -> Screen.shown(activity, EnergyLoadCheckFwFragment.class) != null, "the update offer");
        click(Screen.shown(activity, EnergyLoadCheckFwFragment.class).requireView().findViewById(R.id.btn_update_later));
        Screen.waitWithClock(() -> Screen.shown(activity, EnergyLoadFirstStepFragment.class) == null
                && Screen.shown(activity, EnergyLoadCheckFwFragment.class) == null, "the device type's uses");
    }

    /**
     * After a controlled load's use is chosen: the energy load steps count the plant's loads and meters and read the
     * firmware the device needs; their update offer is taken, and the DFU service the app starts runs against the
     * device until the configuration screen shows.
     */
    static void updateControlledLoad(FragmentActivity activity, SimulatedMeshDevice sim) throws Exception {
        Screen.waitWithClock(() -> Screen.shown(activity, EnergyLoadCheckFwFragment.class) != null, "the controlled load's update offer");
        click(Screen.shown(activity, EnergyLoadCheckFwFragment.class).requireView().findViewById(R.id.btn_update_fw));
        updateUntil(activity, MeshLink.attach(sim), sim, () -> Screen.current(activity) instanceof DevicesConfigurationFragment, "the configuration after the update");
    }

    /**
     * As proxyUntil, with the looper's clock going on as fast as real time does and no faster: the app paces some
     * messages with RxJava delays, which run on real time, against a timeout on the looper's clock. Frames then come
     * as the clock reaches them (Robolectric otherwise moves the clock on by a frame's delay for each frame asked, so
     * a looping animation runs it far ahead).
     */
    static void proxyInRealTime(FragmentActivity activity, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        inRealTime(activity, () -> MeshLink.advertiseProxy(bt, sim), condition, what);
    }

    /**
     * The parameters step (an accessory's function sent to the device), as proxyInRealTime: the app sends each message
     * 3 s of real time after the one before, against a no-response timeout on the looper's clock. Fails if an error
     * dialog shows meanwhile (the step hides it once the messages are sent).
     */
    static void sendParameters(FragmentActivity activity, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        proxyInRealTime(activity, sim, () -> {
            Screen.noErrorDialogLeft(activity, "waiting for " + what);
            return condition.getAsBoolean();
        }, what);
    }

    /**
     * As updateUntil, at real time's pace (see proxyInRealTime): after an intercom's image, the app polls its status
     * every 7 s of the looper's clock, and each poll drops the one before, whose answer comes a second of real time
     * later; a clock running ahead of real time leaves none answered.
     */
    static void updateInRealTime(FragmentActivity activity, SimulatedMeshDevice sim, BooleanSupplier condition, String what) throws Exception {
        BluetoothDevice bt = MeshLink.attach(sim);
        inRealTime(activity, () -> {
            MeshLink.advertise(bt, sim);
            MeshLink.runStartedDfuServices();
        }, condition, what);
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Does the step while the looper's clock goes on at real time's pace (see proxyInRealTime), until the condition holds. */
    public static void inRealTime(FragmentActivity activity, Step step, BooleanSupplier condition, String what) throws Exception {
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);
        try {
            long start = System.currentTimeMillis(), last = start;
            while (!condition.getAsBoolean()) {
                step.run();
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                last = now;
                Screen.showAnimations();
                if (now > start + 60_000) {
                    Screen.show(activity, "timeout");
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } finally {
            ShadowChoreographer.setPaused(paused);
        }
    }

    /**
     * On the application type screen (a radar's uses, in levels): clicks the use where the level shown lists it,
     * otherwise first the group whose level lists it; null takes the first use of the level shown.
     */
    static void chooseApplicationType(FragmentActivity activity, ApplicationType use) throws Exception {
        Fragment screen = Screen.current(activity);
        ApplicationTypeLevel top = ApplicationTypeFragmentArgs.fromBundle(screen.requireArguments()).getApplicationTypeLevels();
        if (use == null) use = top.getAppTypeValues().get(0);
        if (!top.getAppTypeValues().contains(use)) {
            for (ApplicationTypeSubLevel group : top.getAppTypeSubLevels()) {
                if (group.getApplicationTypeLevel().getAppTypeValues().contains(use)) Screen.tap(activity.getString(group.getName()));
            }
        }
        Screen.tap(Utils.getNameFromApplicationType(activity, use));
    }
}
