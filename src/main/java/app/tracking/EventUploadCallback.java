/*
 * Success callback for one event upload. On a successful HTTP response it flags the matching event
 * in the parent coroutine's list as uploaded and launches a background job that writes that flag
 * to the database.
 */
package app.tracking;

import app.tracking.model.Event;

import com.melsator.driview.api.model.GeneralResponse;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Response;

public final class EventUploadCallback extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final UploadEventsCoroutine.SendEventCoroutine.SendEventResponseHandler parent;

    public EventUploadCallback(UploadEventsCoroutine.SendEventCoroutine.SendEventResponseHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Unit invoke(Response<GeneralResponse> response) {

        // A response that is not successful returns with no change, so the event stays unflagged
        // both in memory and in its stored row.
        if (response.isSuccessful()) {
            UploadEventsCoroutine.SendEventCoroutine coroutine = parent.outer;
            ((Event) coroutine.events.get(coroutine.eventIndex)).isUploaded = true;
            // The flag is set before the launch because MarkEventUploadedJob reads this same list
            // entry and saves it. The job runs on the IO dispatcher in the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(coroutine.owner.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkEventUploadedJob(this, null));
        }

        return Unit.INSTANCE;
    }
}
