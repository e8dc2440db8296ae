/*
 * On a failed retry, it ignores the throwable and queues a RetrySaveTask on AsyncTask's background
 * executor, so the Event in the RetryConfigurer's holder is inserted again unchanged.
 */
package app.tracking.events;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final RetryConfigurer owner;

    @Override
    public Unit invoke(Throwable throwable) {
        AsyncTask.execute(new RetrySaveTask(this));
        return Unit.INSTANCE;
    }

    public RetryFailureHandler(RetryConfigurer retryConfigurer) {
        super(1);
        this.owner = retryConfigurer;
    }
}
