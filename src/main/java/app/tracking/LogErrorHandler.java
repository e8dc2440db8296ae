/*
 * Shared error callback that writes the throwable's string form to the error log under the
 * TrackingViewModel tag and returns Unit.
 */
package app.tracking;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * A single shared instance is enough because the handler keeps no state.
     */
    public static final LogErrorHandler INSTANCE = new LogErrorHandler();

    public LogErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        // String.valueOf turns a null error into the text "null" instead of throwing.
        Log.e("TrackingViewModel", String.valueOf(error));
        return Unit.INSTANCE;
    }
}
