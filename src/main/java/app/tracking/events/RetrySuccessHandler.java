/*
 * Handles the response to a retried upload. Only a 2xx status marks the held Event uploaded and
 * queues a SuccessSaveTask on AsyncTask's background executor to insert it. Any other status
 * leaves the Event unchanged and saves nothing.
 */
package app.tracking.events;

import android.os.AsyncTask;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.tracking.model.Event;

public final class RetrySuccessHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {

    public final RetryConfigurer owner;

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        if (response.isSuccessful()) {
            ((Event) owner.eventRef.element).isUploaded = true;

            AsyncTask.execute(new SuccessSaveTask(RetrySuccessHandler.this));
        }

        return Unit.INSTANCE;
    }

    public RetrySuccessHandler(RetryConfigurer retryConfigurer) {
        super(1);
        this.owner = retryConfigurer;
    }
}
