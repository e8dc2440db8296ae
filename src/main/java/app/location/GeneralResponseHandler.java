/*
 * Success handler for a single location upload: it turns the HTTP outcome into a flag and passes
 * the follow-up work to a LocationInsertRunnable on a background thread.
 */
package app.location;

import android.os.AsyncTask;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.LocationInsertRunnable;

public final class GeneralResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final UploadResponseHandler uploadHandler;

    public GeneralResponseHandler(UploadResponseHandler uploadHandler) {
        super(1);
        this.uploadHandler = uploadHandler;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Response<GeneralResponse>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Response<GeneralResponse> response) {
        int failed = 0;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        } else if (!response.isSuccessful()) {
            // Any status outside 2xx counts as a failure, so the runnable gets 1 for a 500 and 0
            // for a 200.
            failed = 1;
        }
        // AsyncTask.execute runs the runnable off the thread that delivered the response.
        AsyncTask.execute(failed != 0 ? new LocationInsertRunnable(1, this) : new LocationInsertRunnable(0, this));
    }
}
