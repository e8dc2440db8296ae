/*
 * Called with the upload's Throwable, it ignores the throwable and queues a FailureSaveTask on
 * AsyncTask's background executor, so the Event, still not uploaded, is inserted locally.
 */
package app.tracking.events;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ResponseHandler owner;

    @Override
    public Unit invoke(Throwable throwable) {
        AsyncTask.execute(new FailureSaveTask(this));
        return Unit.INSTANCE;
    }

    public FailureHandler(ResponseHandler responseHandler) {
        super(1);
        this.owner = responseHandler;
    }
}
