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
import org.robolectric.shadows.ShadowView;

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

import android.os.Handler;
import android.view.Choreographer;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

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
        freshComposeFrames();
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
     * A view's animation runs as on a device, only while the view is drawn: Robolectric's own runner goes on
     * without end on views no longer shown (a home tile's pulse restarts itself at its end), and pulses left by
     * earlier home screens could keep a frame asked at every frame, so that the looper's idle never ended.
     */
    public static class App extends ExternalResource {
        public CloudServer cloud;

        @Override
        protected void before() throws IOException {
            cloud = startCloud();
            cloud.setLatestVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME);
            ShadowView.setUseRealViewAnimations(true);
        }

        @Override
        protected void after() {
            cloud.stop();
            ExecuteGatt.clearInstance();
            SimulatedDevices.clear();
            ShadowView.setUseRealViewAnimations(false);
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

    /** Fails when an error dialog is left shown, such as an app timeout that fired under the flow. */
    public static void noErrorDialogLeft(FragmentActivity activity, String where) {
        com.talraren.p406.utils.error.ErrorDialogFragment error = shown(activity, com.talraren.p406.utils.error.ErrorDialogFragment.class);
        if (error != null) throw new AssertionError("an error dialog left " + where + ": " + error.requireArguments().getString("msg"));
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
        for (View root : windowRoots()) showAnimations(root);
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

    /** Back to home as the user goes there: the current screen's close, back or exit. */
    public static void home(FragmentActivity activity) throws Exception {
        if (!(current(activity) instanceof HomeFragment)) MeshDevices.clickToolbar(current(activity), R.id.btn_close, R.id.btn_back, R.id.btn_exit);
        waitWithClock(() -> current(activity) instanceof HomeFragment, "the home screen");
    }

    /** Back to home as the user goes there, then taps home's tile of this type. */
    public static void openTile(FragmentActivity activity, ItemType type) throws Exception {
        home(activity);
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
        pickPlant(activity);
    }

    /** On the way to the plant list, which loads the plants from the cloud: picks the first one; returns on the home screen. */
    public static void pickPlant(FragmentActivity activity) throws Exception {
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

    /** The root views of every shown window (activity, dialogs), as the window manager holds them. */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Compose elements shown in every window, merged as a user (or a screen reader) sees them. */
    public static List<SemanticsNode> composeNodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View root : windowRoots()) {
            if (root.isLayoutRequested() && root.getWidth() > 0) {
                // The layout pass of the window's next frame.
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            }
            collectCompose(root, nodes);
        }
        return nodes;
    }

    private static void collectCompose(View view, List<SemanticsNode> nodes) {
        if (!view.isShown()) return;
        if (view instanceof ViewRootForTest) {
            // Compose lays out what changed when the window draws its next frame, which Robolectric never does.
            ((ViewRootForTest) view).measureAndLayoutForTest();
            collectNodes(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), nodes);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectCompose(((ViewGroup) view).getChildAt(i), nodes);
        }
    }

    private static void collectNodes(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) collectNodes(child, nodes);
    }

    /** The texts (and content descriptions) of a Compose element. */
    public static String composeText(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder text = new StringBuilder();
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) text.append(text.length() > 0 ? " " : "").append(t.getText());
        AnnotatedString editable = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getEditableText());
        if (editable != null) text.append(text.length() > 0 ? " " : "").append(editable.getText());
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) for (String d : descriptions) text.append(text.length() > 0 ? " " : "").append(d);
        return text.toString();
    }

    /**
     * Waits until a Compose element shows this text, then touches it as a finger would (down, then up): the element
     * itself when it takes clicks, else the button beside it that it labels.
     */
    public static void tap(String text) throws InterruptedException {
        waitWithClock(() -> touchTarget(text) != null, "a Compose element showing \"" + text + "\" among " + composeTexts());
        Object[] target = touchTarget(text);
        View view = (View) target[0];
        Rect bounds = ((SemanticsNode) target[1]).getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A bounded step: each frame moves the clock on, so a running animation would keep idle() going for ever.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The Compose view and the element to touch for this text, or null. */
    private static Object[] touchTarget(String text) {
        for (SemanticsNode node : composeNodes()) {
            if (!composeText(node).contains(text)) continue;
            View view = node.getRoot() == null ? null : (View) node.getRoot();
            if (clicks(node)) return new Object[]{view, node};
            SemanticsNode parent = node.getParent();
            if (parent == null) continue;
            // The button it labels: of the parent's elements that take clicks, the one nearest to the text.
            SemanticsNode nearest = null;
            for (SemanticsNode sibling : parent.getChildren()) {
                if (clicks(sibling) && (nearest == null || distance(sibling, node) < distance(nearest, node))) nearest = sibling;
            }
            if (nearest != null) return new Object[]{view, nearest};
        }
        return null;
    }

    private static float distance(SemanticsNode a, SemanticsNode b) {
        Rect r = a.getBoundsInRoot(), t = b.getBoundsInRoot();
        return Math.abs(r.getLeft() + r.getRight() - t.getLeft() - t.getRight()) + Math.abs(r.getTop() + r.getBottom() - t.getTop() - t.getBottom());
    }

    /** Takes clicks and is laid out where a finger can reach it. */
    private static boolean clicks(SemanticsNode node) {
        Rect bounds = node.getBoundsInRoot();
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                && bounds.getRight() > bounds.getLeft() && bounds.getBottom() > bounds.getTop();
    }

    /** Waits for a Compose text field, then types the text into it as the keyboard would. */
    public static void type(String text) throws InterruptedException {
        waitWithClock(() -> textField() != null, "a Compose text field");
        textField().getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static AccessibilityAction<Function1<AnnotatedString, Boolean>> textField() {
        for (SemanticsNode node : composeNodes()) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (set != null) return set;
        }
        return null;
    }

    /** Every text Compose shows now, one string a element. */
    public static List<String> composeTexts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : composeNodes()) {
            String text = composeText(node);
            if (!text.isEmpty()) texts.add(text);
        }
        return texts;
    }

    /**
     * Compose keeps, per thread, the dispatcher whose Choreographer gives its screens their frames; Robolectric gives
     * each test a new Choreographer, so the one an earlier test kept would never give a frame again.
     */
    private static void freshComposeFrames() {
        try {
            Field field = AndroidUiDispatcher.class.getDeclaredField("currentThread");
            field.setAccessible(true);
            ((ThreadLocal<?>) field.get(null)).remove();
            // The main thread's one lives as long as the process: it moves to this test's Choreographer and main
            // Handler, and forgets the dispatches it had asked of the earlier ones.
            field = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            field.setAccessible(true);
            Lazy<?> main = (Lazy<?>) field.get(null);
            if (!main.isInitialized()) return;
            AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) ((CoroutineContext) main.getValue()).get(ContinuationInterceptor.Key);
            set(dispatcher, "choreographer", Choreographer.getInstance());
            set(dispatcher, "handler", new Handler(Looper.getMainLooper()));
            set(dispatcher, "scheduledTrampolineDispatch", false);
            set(dispatcher, "scheduledFrameDispatch", false);
            set(dispatcher.getFrameClock(), "choreographer", Choreographer.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object object, String name, Object value) throws ReflectiveOperationException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(object, value);
    }

    /**
     * Waits until a Compose element shows this text, then long-presses it (or the button it labels) through its
     * long-click action, as a screen reader would: Compose times a held finger on the wall clock, not on the looper's.
     */
    public static void longPress(String text) throws InterruptedException {
        waitWithClock(() -> touchTarget(text) != null, "a Compose element showing \"" + text + "\" among " + composeTexts());
        SemanticsNode node = (SemanticsNode) touchTarget(text)[1];
        AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnLongClick());
        if (action == null) throw new AssertionError("\"" + text + "\" takes no long press");
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls each shown Compose list down by this many pixels, as a finger's swipe would, so that what lies below is composed. */
    @SuppressWarnings("unchecked")
    public static void scrollComposeDown(float pixels) {
        for (SemanticsNode node : composeNodes()) {
            AccessibilityAction<?> scroll = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
            if (scroll != null) ((kotlin.jvm.functions.Function2<Float, Float, Boolean>) scroll.getAction()).invoke(0f, pixels);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
