/*
 * Checks, under Robolectric, the two jobs of the push service. A new token is saved to preferences
 * at once, and it is sent to the server in a driver update only after a driver id and phone number
 * are stored. A push that arrives while the app's process is not in front starts the main screen
 * in a new task. The rule's server records the uri and body of each request, and the first test
 * polls those records for the update.
 */
package com.melsator.driview.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melsator.driview.DriviewApplication;
import com.melsator.driview.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.api.ApiClientFactory;
import app.api.RegisterApi;
import com.melsator.driview.api.model.RegisterDriverRequest;
import okhttp3.OkHttpClient;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class BackgroundNotificationWorkerTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void newTokenIsStoredAndSentOnceAPhoneIsRegistered() throws Exception {
        BackgroundNotificationWorker service = Robolectric.setupService(BackgroundNotificationWorker.class);
        service.onNewToken("token-1");
        assertEquals("token-1", DriviewApplication.preferences.getFcmToken());

        // The driver is registered straight through the API, not through the app, to get an id the
        // server knows. Its request carries token-1, so only the later update can carry token-2.
        int driverId = ApiClientFactory.buildRetrofit(new OkHttpClient()).create(RegisterApi.class)
                .registerDriver(new RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "token-1")).execute().body().getDriverId();
        // commit writes synchronously, so the id and phone are stored before the next onNewToken
        // reads them.
        DriviewApplication.preferences.preferences.edit().putInt("driver_id_key", driverId).putString("phone_number_key", "+15550100").commit();
        service.onNewToken("token-2");
        // This is polled rather than asserted once, because the update request may reach the
        // server after onNewToken returns.
        ServerRule.await(() -> rule.server.received.stream().anyMatch(r -> r.uri.endsWith(driverId + "/update") && r.body.contains("token-2")));
    }

    @Test
    public void aPushWhileTheAppIsNotInFrontOpensIt() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        // A cached importance marks the app's own process as not in front, which is the case that
        // must open the screen.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // The message carries no data, so the outcome rests only on the process list set above.
        Robolectric.setupService(BackgroundNotificationWorker.class).onMessageReceived(new RemoteMessage());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The mask checks only the new-task bit, which Android needs to start an activity from a
        // service context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
