/*
 * Success callback for one geofence trigger upload. On a successful HTTP response it marks the
 * trigger that GeofenceUploadHandler's list and index point to as uploaded, then launches
 * UploadGeofenceCoroutine on the IO dispatcher to store it.
 */
package app.tracking;

import app.tracking.model.GeofenceTrigger;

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

public final class GeofenceUploadCallback extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final app.tracking.GeofenceUploadHandler parent;

    public GeofenceUploadCallback(app.tracking.GeofenceUploadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Unit invoke(Response<GeneralResponse> response) {
        // checkNotNullParameter throws for a null argument, so the throw null after it is never
        // reached.
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        } else {
            // A response that is not successful leaves the trigger unflagged and launches nothing.
            if (response.isSuccessful()) {
                app.tracking.GeofenceUploadHandler handler = this.parent;
                ((GeofenceTrigger) handler.geofenceTriggers.get(handler.triggerIndex)).isUploaded = true;
                // The in-memory flag comes first because the launched job saves that same trigger
                // object.
                BuildersKt.launch(ViewModelKt.getViewModelScope(parent.owner.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new app.tracking.UploadGeofenceCoroutine(this, null));
            }

            return Unit.INSTANCE;
        }
    }
}
