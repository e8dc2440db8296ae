package app.location;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final UploadResponseHandler uploadHandler;

    public UploadFailureHandler(UploadResponseHandler uploadResponseHandler) {
        super(1);
        this.uploadHandler = uploadResponseHandler;
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * Any thrown error caches the location; the throwable is neither logged nor inspected.
     */
    public final void invoke(Throwable th) {
        AsyncTask.execute(new CacheInsertRunnable(this));
    }
}
