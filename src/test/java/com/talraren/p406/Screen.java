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
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.utils.Constants;
import com.talraren.p406.welcome.WelcomeFragment_A001;
import com.talraren.p406.wizard.ambients.AmbientsListFragment;
import com.talraren.p406.wizard.devices.functionalities.SuccessDialog;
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
        freshComposeDispatcher();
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

    /** The texts of the Compose nodes shown (laid out), each as it reads. */
    @SuppressWarnings("unchecked")
    public static List<String> composeTexts() {
        List<String> texts = new ArrayList<>();
        try {
            Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : new ArrayList<>((List<View>) views.get(global))) composeTexts(root, texts);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    private static void composeTexts(View view, List<String> texts) {
        if (view instanceof RootForTest && view.isShown()) {
            drawn(view);
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                SemanticsConfiguration config = node.getConfig();
                // A node a lazy list keeps from an earlier content has no size: it is not shown.
                if (config.contains(SemanticsProperties.INSTANCE.getText()) && node.getBoundsInRoot().getWidth() > 0) {
                    for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) texts.add(t.toString());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Taps the shown Compose node whose text contains this text, as a finger would (down, then up, at its centre), for
     * buttons that act on touch events rather than on a click; false when none shows.
     */
    @SuppressWarnings("unchecked")
    public static boolean tapComposeText(String text) {
        try {
            Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            views.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : new ArrayList<>((List<View>) views.get(global))) if (tapComposeText(root, text)) return true;
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean tapComposeText(View view, String text) {
        if (view instanceof RootForTest && view.isShown()) {
            drawn(view);
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                SemanticsConfiguration config = node.getConfig();
                if (!config.contains(SemanticsProperties.INSTANCE.getText())) continue;
                for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) {
                    // A node a lazy list keeps from an earlier level has no size: it is not shown.
                    if (t.toString().contains(text) && node.getBoundsInRoot().getWidth() > 0) {
                        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
                        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
                        long now = android.os.SystemClock.uptimeMillis();
                        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tapComposeText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Draws the Compose view as its shown window would each frame: Compose lays out again what changed inside it (the
     * rows of a lazy list) when it is drawn, and Robolectric draws no window.
     */
    private static void drawn(View compose) {
        compose.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Binds Compose's main-thread dispatcher to this test's Choreographer: Compose makes it once a process, on the
     * Choreographer of the test that first composes, whose frames stop with that test (a frame it still waited for
     * never comes), so what a later test composes would never recompose.
     */
    private static void freshComposeDispatcher() {
        try {
            androidx.compose.ui.platform.AndroidUiDispatcher main = (androidx.compose.ui.platform.AndroidUiDispatcher)
                    androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            android.view.Choreographer choreographer = android.view.Choreographer.getInstance();
            set(main, "choreographer", choreographer);
            set(main, "scheduledFrameDispatch", false);
            set(main, "scheduledTrampolineDispatch", false);
            set(main.getFrameClock(), "choreographer", choreographer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
