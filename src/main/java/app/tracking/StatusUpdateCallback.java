/*
 * Success callback for one dwell-time upload. On a successful HTTP response it sets status 3 on
 * the matching DwellTimeEntity in the parent coroutine's list and launches SaveDwellTimeStatusJob
 * on the IO dispatcher.
 */
package app.tracking;

import app.tracking.model.DwellTimeEntity;

import com.melsator.driview.api.model.GeneralResponse;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Response;

public final class StatusUpdateCallback extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final DwellTimeUploadHandler parent;

    public StatusUpdateCallback(DwellTimeUploadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        // A null response throws from checkNotNullParameter, so the throw null is never reached.
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        } else {
            // A response that is not successful leaves the entry's status unchanged and launches
            // nothing.
            if (response.isSuccessful()) {
                DwellTimeUploadCoroutine coroutine = this.parent.outer;
                ((DwellTimeEntity) coroutine.dwellEntries.get(coroutine.dwellIndex)).status = 3;
                // The job is given this callback, which leads back to the same list and index, so
                // it sees status 3 already set.
                BuildersKt.launch(ViewModelKt.getViewModelScope(coroutine.owner.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveDwellTimeStatusJob(this, null));
            }

            return Unit.INSTANCE;
        }
    }


}
