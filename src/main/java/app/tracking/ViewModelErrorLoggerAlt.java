/*
 * Shared failure handler, used as onFailure for each event upload. It logs the throwable's string
 * form at error level under the TrackingViewModel tag.
 */
package app.tracking;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelErrorLoggerAlt extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ViewModelErrorLoggerAlt INSTANCE = new ViewModelErrorLoggerAlt();

    public ViewModelErrorLoggerAlt() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        String tag = "TrackingViewModel";
        // String.valueOf turns a null error into "null", so logging never throws on it.
        String message = String.valueOf(error);
        Log.e(tag, message);
        return Unit.INSTANCE;
    }
}
