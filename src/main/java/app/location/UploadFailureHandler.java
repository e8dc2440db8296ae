/*
 * Failure handler for a location upload: when the call throws, it schedules a CacheInsertRunnable,
 * which stores the held LocationEntity in the local database for a later upload.
 */
package app.location;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final UploadResponseHandler uploadHandler;

    public UploadFailureHandler(UploadResponseHandler uploadHandler) {
        super(1);
        this.uploadHandler = uploadHandler;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        AsyncTask.execute(new CacheInsertRunnable(this));
    }
}
