package com.talraren.p406;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Looper;
import android.provider.Settings;

import androidx.compose.ui.node.RootForTest;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.impl.WorkManagerImpl;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt;
import com.talraren.p406.cloud.Cloud;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.adapters.HomePageItemModel;
import com.talraren.p406.databinding.PlantListFragmentBinding;
import com.talraren.p406.home.PlantsListFragment;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.welcome.WelcomeFragment_A001;
import com.talraren.p406.wizard.ambients.AmbientsListFragment;
import com.talraren.p406.wizard.ambients.AmbientsNameFragment;
import com.talraren.p406.wizard.devices.functionalities.SuccessDialog;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.wizard.plant.PlantsNameFragment;
import com.talraren.p406.wizard.timezone.TimeZoneFragment;
import com.talraren.stubs.cloud.CloudServer;
import com.talraren.stubs.device.SimulatedDevices;
import org.junit.rules.ExternalResource;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the start and the tests: the cloud stand-in, and what the screen shows. */
public final class Screen {
    private Screen() {}

    /**
     * Starts the cloud stand-in on this machine and points the app's cloud addresses at it; gives the
     * device the Android id that a real device always has, and the push token Firebase would give.
     */
    public static CloudServer startCloud() throws IOException {
        freshWorkManager();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // No google-services configuration ships, so Firebase messaging gives no token: the host hands the app the device's one.
        new PreferencesRepository(RuntimeEnvironment.getApplication()).setDUID("device-token-a1b2c3d4e5f60718");
        CloudServer cloud = new CloudServer();
        cloud.start();
        Constants.OAUTH_URL = cloud.authUrl();
        Constants.TOKEN_URL = cloud.tokenUrl();
        Constants.CLOUD_BASE_URL = cloud.baseUrl();
        Constants.FORCE_UPDATE_URL = cloud.baseUrl();
        return cloud;
    }

    /**
     * Each test's app around it: the cloud stand-in started (its latest app version this build's, so no
     * update is forced), then stopped, with the simulated devices and the app's gateway connection dropped.
     */
    public static class App extends ExternalResource {
        public CloudServer cloud;

        @Override
        protected void before() throws IOException {
            cloud = startCloud();
            cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
        }

        @Override
        protected void after() {
            cloud.stop();
            ExecuteGatt.clearInstance();
            SimulatedDevices.clear();
        }
    }

    /**
     * Drops the WorkManager that an earlier test in this process started: it is a process-wide
     * singleton, so its workers would otherwise be built on that test's application (its database
     * and its cloud address). The next getInstance starts one on this test's application.
     */
    private static void freshWorkManager() {
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the navigation host shows now. */
    public static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen or dialog of this type that the navigation host shows now, or null. */
    public static <T> T shown(FragmentActivity activity, Class<T> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** Runs work that Room refuses on the main thread on another thread, and returns its result. */
    public static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs the main looper, letting background work (cloud calls, workers) go on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Signs in on the login page as a new installer (with no plants) and waits for the welcome screen. */
    public static void logIn(FragmentActivity activity) throws Exception {
        logIn(activity, "installer@example.com");
    }

    /** Signs in with this email on the login page as a new installer (with no plants) and waits for the welcome screen. */
    public static void logIn(FragmentActivity activity, String email) throws Exception {
        waitFor(() -> activity.findViewById(R.id.webview) != null, "the login page");
        WebView webView = activity.findViewById(R.id.webview);
        String redirect = LoginTest.signIn(shadowOf(webView).getLastLoadedUrl(), email, "secret");
        // The host plays the WebView's part: the redirect goes through the client, which evaluates a script on the
        // page still shown; the page answers it with the value of its email field, as JSON, then the redirect loads.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, redirectRequest(redirect));
        if (shadowOf(webView).getLastEvaluatedJavascriptCallback() != null) {
            if (!shadowOf(webView).getLastEvaluatedJavascript().contains("getElementById('email').value"))
                throw new AssertionError("a script the login page cannot answer: " + shadowOf(webView).getLastEvaluatedJavascript());
            shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + email + "\"");
        }
        client.onPageFinished(webView, redirect);
        waitFor(() -> current(activity) instanceof WelcomeFragment_A001, "the welcome screen");
    }

    /** The request a WebView hands its client for the page's redirect. */
    private static WebResourceRequest redirectRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** waitFor, letting the main looper's clock go on too (frames, delays, animations). */
    public static void waitWithClock(BooleanSupplier condition, String what) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            showAnimations();
            return condition.getAsBoolean();
        }, what);
    }

    /**
     * Robolectric never marks a window visible to the drawables in it, and Lottie holds a play request
     * until its drawable is visible; the host does here what a shown window does on a device.
     */
    public static void showAnimations() {
        try {
            Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : new ArrayList<>((List<View>) views.get(global))) showAnimations(root);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void showAnimations(View view) {
        if (view instanceof LottieAnimationView && view.isShown() && ((LottieAnimationView) view).getComposition() != null
                && !((LottieAnimationView) view).getDrawable().isVisible()) {
            ((LottieAnimationView) view).getDrawable().setVisible(true, false);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    /** From the welcome screen, creates a plant (name, proposed time zone) as the user would; returns its uid once the ambients screen shows. */
    public static String createPlant(FragmentActivity activity, String name) throws Exception {
        activity.findViewById(R.id.btn_create).performClick();
        waitWithClock(() -> current(activity) instanceof PlantsNameFragment, "the plant name screen");
        PlantsNameFragment nameScreen = (PlantsNameFragment) current(activity);
        nameScreen.getMBinding().etPlantName.setText(name);
        View confirm = nameScreen.requireView().findViewById(R.id.btn_confirm);
        waitWithClock(confirm::isShown, "the name confirm button");
        confirm.performClick();
        waitWithClock(() -> shown(activity, TimeZoneFragment.class) != null
                && shown(activity, TimeZoneFragment.class).getSelectedTimeZone() != null, "the time zone dialog");
        shown(activity, TimeZoneFragment.class).requireView().findViewById(R.id.btn_confirm).performClick();
        playSuccessAnimation(activity);
        waitWithClock(() -> current(activity) instanceof AmbientsListFragment, "the ambients screen");
        return new PreferencesRepository(activity).getCurrentSelectedPlantUid();
    }

    /** Waits for the success dialog and for its animation to play to the end, after which the app moves on. */
    public static void playSuccessAnimation(FragmentActivity activity) throws InterruptedException {
        waitWithClock(() -> shown(activity, SuccessDialog.class) != null, "the success dialog");
        waitWithClock(() -> shown(activity, SuccessDialog.class) == null, "the end of the success animation");
    }

    /** The visible views that have an id or a text, one a line: class, id name and text. */
    public static List<String> visibleViews(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = String.valueOf(view.getId());
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            lines.add(view.getClass().getSimpleName() + " " + id + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), lines);
        }
    }

    /** Prints the visible views and saves a screenshot to target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws IOException {
        System.out.println("== screen " + name);
        for (String line : visibleViews(activity)) System.out.println("  " + line);
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    /** Lets the looper's clock run in larger steps (scans start after delays, reconnections wait seconds), doing the step between them, until the condition holds. */
    public static void clockUntil(BooleanSupplier condition, Callable<?> step, String what) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            step.call();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            showAnimations();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(5);
        }
    }

    /** Clicks the shown Compose button whose text contains this text, as a finger would; false when none shows. */
    public static boolean clickComposeText(String text) {
        try {
            Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : new ArrayList<>((List<View>) views.get(global))) if (clickComposeText(root, text)) return true;
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean clickComposeText(View view, String text) {
        if (view instanceof RootForTest && view.isShown()) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                SemanticsConfiguration config = node.getConfig();
                if (!config.contains(SemanticsActions.INSTANCE.getOnClick()) || !config.contains(SemanticsProperties.INSTANCE.getText())) continue;
                for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) {
                    if (t.toString().contains(text)) {
                        config.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickComposeText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Back to home as the user goes there (the current screen's close, back or exit), then taps home's tile of this type. */
    public static void openTile(FragmentActivity activity, ItemType type) throws Exception {
        if (!(current(activity) instanceof HomeFragment)) MeshDevices.clickToolbar(current(activity), R.id.btn_close, R.id.btn_back, R.id.btn_exit);
        waitWithClock(() -> current(activity) instanceof HomeFragment, "the home screen");
        MeshDevices.clickItem(current(activity).requireView(), R.id.home_recycler, (HomePageItemModel item) -> item.getItemType() == type);
    }

    /** Types the name in the open ambient name dialog and confirms it; waits for the dialog to close. */
    public static void enterAmbientName(FragmentActivity activity, String name) throws Exception {
        waitWithClock(() -> shown(activity, AmbientsNameFragment.class) != null, "the ambient name dialog");
        AmbientsNameFragment dialog = shown(activity, AmbientsNameFragment.class);
        dialog.getBinding().etEnvironmentName.setText(name);
        View confirm = dialog.requireView().findViewById(R.id.btn_confirm);
        waitWithClock(confirm::isShown, "the name confirm button");
        confirm.performClick();
        waitWithClock(() -> shown(activity, AmbientsNameFragment.class) == null, "the name dialog to close");
    }

    /**
     * Clicks, as a finger would, the n-th (from 0, in the screen's order) shown Compose button without a text under
     * root: the icon buttons (edit, toggle, arrows, a keypad's confirm) that carry no label; false when fewer show.
     */
    public static boolean clickComposeIcon(View root, int n) {
        List<SemanticsConfiguration> buttons = new ArrayList<>();
        composeIcons(root, buttons);
        if (buttons.size() <= n) return false;
        buttons.get(n).get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        return true;
    }

    private static void composeIcons(View view, List<SemanticsConfiguration> buttons) {
        if (view instanceof RootForTest && view.isShown()) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && !config.contains(SemanticsProperties.INSTANCE.getText())) buttons.add(config);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeIcons(((ViewGroup) view).getChildAt(i), buttons);
        }
    }

    /**
     * Right after the plant's creation (the ambients screen): a colleague who also installs this plant makes the
     * installer its administrator on the cloud, and the phone learns its role when the plant is picked again from
     * the list; returns on the home screen.
     */
    public static void becomeAdministrator(FragmentActivity activity, CloudServer cloud, String uid) throws Exception {
        String colleague = Cloud.signIn(cloud, "colleague@example.com");
        Cloud.call(cloud, "PUT", "ngvcloud/inst/plants/association/" + uid, colleague, null);
        String me = Cloud.call(cloud, "GET", "ngvcloud/inst/invite/" + uid + "/email/installer@example.com", colleague, null);
        Cloud.call(cloud, "PUT", "ngvcloud/inst/invite/" + uid + "/" + me, colleague, null);
        current(activity).requireView().findViewById(R.id.btn_next).performClick();
        waitWithClock(() -> current(activity) instanceof PlantsListFragment, "the plant list");
        RecyclerView plants = DataBindingUtil.<PlantListFragmentBinding>getBinding(current(activity).requireView()).plantList;
        waitWithClock(() -> plants.getChildCount() > 0, "the plants in the list");
        ((ViewGroup) plants.getChildAt(0)).getChildAt(0).performClick();
        waitWithClock(() -> current(activity) instanceof HomeFragment, "the home screen");
    }

    /** The screen or dialog of this type that the navigation host shows on top of any others of its type, or null. */
    public static <T> T latest(FragmentActivity activity, Class<T> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        T last = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) last = type.cast(f);
        }
        return last;
    }
}
