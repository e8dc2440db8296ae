package l.i;

import android.content.Context;
import android.os.BatteryManager;

import app.network.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import s.x.b.l_2;

/**
 * The Call-enqueue helper (its other names, app.util.ViewUtils, app.util.CallExtensions,
 * util.enqueue, network.enqueue / CallEnqueuer and app.api.enqueue, call a) and the battery level.
 */
public final class n {
    private n() {
    }

    /** Builds a ResponseCallback, lets the block set onSuccess / onFailure, then enqueues the call. */
    public static <T> void a(Call<T> call, Function1<? super ResponseCallback<T>, Unit> block) {
        ResponseCallback<T> callback = new ResponseCallback<>();
        block.invoke(callback);
        call.enqueue(callback);
    }

    /** The same for a block under the short Function1 name; until the merge, for the callers that still pass one. */
    public static <T> void a(Call<T> call, l_2<?, ?> block) {
        a(call, (ResponseCallback<T> callback) -> {
            block.i(callback);
            return Unit.INSTANCE;
        });
    }

    /** The battery level in percent. */
    public static int b(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
