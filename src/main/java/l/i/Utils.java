/*
 * Two static helpers. enqueue creates a fresh ResponseCallback, lets the caller's block set its
 * handlers, and only then passes it to Retrofit's asynchronous enqueue. batteryLevel reads the
 * capacity property from the system BatteryManager.
 */
package l.i;

import android.content.Context;
import android.os.BatteryManager;

import app.network.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * The Call-enqueue helper, which app.util.CallExtensions.enqueue (for Kotlin blocks) and the
 * extension app.api.enqueue call, and the battery level.
 */
public final class Utils {
    private Utils() {
    }

    /** Builds a ResponseCallback, lets the block set onSuccess / onFailure, then enqueues the call. */
    public static <T> void enqueue(Call<T> call, Function1<? super ResponseCallback<T>, Unit> block) {
        ResponseCallback<T> callback = new ResponseCallback<>();
        // The block runs before enqueue, so the handlers are already in place before any response
        // can reach the callback.
        block.invoke(callback);
        call.enqueue(callback);
    }

    /** The battery level in percent. */
    public static int batteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
