package app.tracking.events;

import android.os.AsyncTask;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.tracking.model.Event;

/**
 * Handles a completed HTTP exchange for an event sent by EventReporter.
 */
public final class SuccessHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {

    public final ResponseHandler owner;

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        // Only a 2xx response sets uploaded. The flag is set before the insert is queued, so the
        // saved row carries it; any other status stores the event to be sent again.
        if (response.isSuccessful()) {
            ((Event) owner.eventRef.element).isUploaded = true;
        }

        // AsyncTask.execute runs the insert on the shared serial background executor, not on
        // the callback thread.
        AsyncTask.execute(new SaveEventTask(SuccessHandler.this));

        return Unit.INSTANCE;
    }

    public SuccessHandler(ResponseHandler responseHandler) {
        super(1);
        this.owner = responseHandler;
    }
}
