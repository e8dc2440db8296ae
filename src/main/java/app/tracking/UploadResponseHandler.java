/*
 * Handles one location upload response: on a successful HTTP status it launches LocationUploadTask
 * on the IO dispatcher in the view model's scope to mark the sent location uploaded, and on any
 * other status it does nothing.
 */
package app.tracking;

import androidx.lifecycle.ViewModelKt;

import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.tracking.UploadLocationsCoroutine.LocationSendCallback;
import retrofit2.Response;

public final class UploadResponseHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final LocationSendCallback sendCallback;

    public UploadResponseHandler(LocationSendCallback locationSendCallback)
    {
        super(1);
        this.sendCallback = locationSendCallback;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // isSuccessful is true for codes 200 to 299; the response body is never read.
        if (response.isSuccessful()) {
            // The task receives this handler to reach the send callback's list and index.
            BuildersKt.launch(ViewModelKt.getViewModelScope(sendCallback.coroutine.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new LocationUploadTask(this, null));
        }
        return Unit.INSTANCE;
    }
}
