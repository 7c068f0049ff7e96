package com.talraren.p406.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;

import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.model.entities.ConfDoc;
import com.talraren.p406.data.model.entities.Gateway;
import com.talraren.p406.data.repository.ConfDocRepository;
import com.talraren.p406.data.repository.GatewayRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;

import java.util.function.Consumer;

/** The local query service, started through Android with each action; its receivers get what the database holds. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryIntentServiceTest {
    @Rule
    public final Screen.App host = new Screen.App();

    /** A caller's callback: what the service answered, "error: ..." for an error. */
    private static final class Answer implements RepositoryResultReceiver.ResultReceiverCallBack<String>, BackupResultReceiver.ResultReceiverCallBack<String> {
        String value;
        @Override public void onSuccess(String data) { value = String.valueOf(data); }
        @Override public void onError(Throwable error) { value = "error: " + error; }
    }

    /** Does what Android does with the service intent the call started: runs the service on it, and waits for the answer. */
    private static String ask(MainActivity activity, Consumer<Answer> call) throws Exception {
        Answer answer = new Answer();
        shadowOf(activity).clearStartedServices();
        call.accept(answer);
        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull("a started service", started);
        IntentServiceController<RepositoryIntentService> service = Robolectric.buildIntentService(RepositoryIntentService.class, started).create();
        // As on a device, the IntentService hands the intent to its worker thread (the controller's startCommand would run it on the main thread).
        service.get().onStartCommand(started, 0, 1);
        Screen.waitFor(() -> answer.value != null, "the service's answer");
        service.destroy();
        return answer.value;
    }

    @Test
    public void answersFromTheDatabase() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");

            assertEquals("1", ask(activity, a -> RepositoryIntentService.listPlants(activity, a)));
            assertEquals("0", ask(activity, a -> RepositoryIntentService.listGateways(activity, a)));
            // No gateway, no configuration document yet: both answer an error.
            assertEquals("error: java.lang.Throwable: getMergedObject: OnNext - Unable to get data from db",
                    ask(activity, a -> RepositoryIntentService.getMergedObject(activity, a)));
            assertEquals("error: java.lang.Exception", ask(activity, a -> RepositoryIntentService.getConfdoc(activity, a, uid)));

            // What the gateway's configuration leaves on the phone.
            Screen.off(() -> {
                new GatewayRepository(activity, false).insertGateway(new Gateway("gw-0001", "Gateway", "P406-GW", "392", "1", uid + "_01", null, null, uid));
                return new ConfDocRepository(activity, false).insert(new ConfDoc(uid, "1", "1", "1", "1", "1"), false);
            });
            assertEquals("1", ask(activity, a -> RepositoryIntentService.listGateways(activity, a)));
            assertEquals("Casa Mare", ask(activity, a -> RepositoryIntentService.getMergedObject(activity, a)));
            // A caller with a BackupResultReceiver builds the intent itself.
            assertEquals(uid, ask(activity, a -> {
                BackupResultReceiver<String> receiver = new BackupResultReceiver<>(new Handler(activity.getMainLooper()));
                receiver.setReceiver(a);
                Intent intent = new Intent(activity, RepositoryIntentService.class);
                intent.putExtra(RepositoryIntentService.RECEIVER, receiver);
                intent.putExtra(RepositoryIntentService.ACTION, RepositoryIntentService.ACTION_GET_CONFDOC);
                intent.putExtra(RepositoryIntentService.PARAM, uid);
                activity.startService(intent);
            }));
        }
    }
}
