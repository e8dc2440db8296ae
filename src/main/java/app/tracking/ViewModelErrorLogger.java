/*
 * Shared failure handler that logs the throwable's string form at error level under the
 * TrackingViewModel tag, then returns Unit.
 */
package app.tracking;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ViewModelErrorLogger INSTANCE = new ViewModelErrorLogger();

    public ViewModelErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        String tag = "TrackingViewModel";
        // String.valueOf turns a null error into "null" instead of throwing.
        String message = String.valueOf(error);
        Log.e(tag, message);
        return Unit.INSTANCE;
    }
}
