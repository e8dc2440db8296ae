/*
 * Shared failure handler that logs the throwable's string form at error level under the
 * TrackingViewModel tag. Its INSTANCE is assigned in the static block.
 */
package app.tracking;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelErrorLoggerTwo extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ViewModelErrorLoggerTwo INSTANCE;

    public ViewModelErrorLoggerTwo() {
        super(1);
    }

    @Override
    public  Unit invoke(Throwable error) {
        String tag = "TrackingViewModel";
        // String.valueOf turns a null error into "null" instead of throwing.
        String message = String.valueOf(error);
        Log.e(tag, message);
        return Unit.INSTANCE;
    }

    static {
        // Built once when the class loads, so every use of INSTANCE shares this object.
        ViewModelErrorLoggerTwo instance = new ViewModelErrorLoggerTwo();
        INSTANCE = instance;
    }
}
