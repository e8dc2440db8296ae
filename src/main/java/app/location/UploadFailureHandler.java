package app.location;

import android.os.AsyncTask;

import s.s_2;
import s.x.b.l_2;

public final class UploadFailureHandler extends s.x.c.j implements l_2<Throwable, s_2> {
    public final UploadResponseHandler uploadHandler;

    public UploadFailureHandler(UploadResponseHandler uploadResponseHandler) {
        super(1);
        this.uploadHandler = uploadResponseHandler;
    }

    @Override
    public Object i(Object obj) {
        invoke((Throwable) obj);
        return s_2.a;
    }

    /**
     * Any thrown error caches the location; the throwable is neither logged nor inspected.
     */
    public final void invoke(Throwable th) {
        AsyncTask.execute(new CacheInsertRunnable(this));
    }
}
