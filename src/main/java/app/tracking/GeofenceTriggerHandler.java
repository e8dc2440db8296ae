/*
 * Handles the server's reply to a geofence trigger report. It logs the HTTP message, and on a 2xx
 * status marks the upload as done through the shared uploadedRef. If stored triggers exist for the
 * geofence's request id, it flags the newest one as uploaded and saves it on a background thread.
 * The geofence, the repository reference and the flag all come from GeofenceContext.
 */
package app.tracking;

import android.os.AsyncTask;
import android.util.Log;

import app.tracking.model.GeofenceTrigger;
import app.repository.GeofenceTriggerRepository;

import com.google.android.gms.location.Geofence;
import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import retrofit2.Response;

public final class GeofenceTriggerHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final GeofenceContext owner;

    public GeofenceTriggerHandler(GeofenceContext geofenceContext) {
        super(1);
        this.owner = geofenceContext;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        if (response == null) {
            // A null response fails Kotlin's parameter null check, which throws.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // raw().message() is the HTTP reason phrase, such as OK.
        Log.i(this.owner.parent.tag, response.raw().message());
        if (response.isSuccessful()) {
            // uploadedRef is set on any successful response, even when no stored trigger matches.
            this.owner.uploadedRef.element = true;
            GeofenceTriggerRepository geofenceTriggerRepository = (GeofenceTriggerRepository) this.owner.repositoryRef.element;
            Geofence geofence = this.owner.geofence;
            Intrinsics.checkNotNullExpressionValue(geofence, "geofence");
            String requestId = geofence.getRequestId();
            Intrinsics.checkNotNullExpressionValue(requestId, "geofence.requestId");
            // The repository is queried twice: once for this size check and again for the list
            // used below.
            if (geofenceTriggerRepository.getGeofenceTriggersByGeofenceId(requestId).size() > 0) {
                // The trigger is wrapped in an ObjectRef so that the runnable can read it later.
                Ref.ObjectRef geofenceRef = new Ref.ObjectRef<>();
                GeofenceTriggerRepository geofenceTriggerRepository2 = (GeofenceTriggerRepository) this.owner.repositoryRef.element;
                Geofence geofence2 = this.owner.geofence;
                Intrinsics.checkNotNullExpressionValue(geofence2, "geofence");
                String requestId2 = geofence2.getRequestId();
                Intrinsics.checkNotNullExpressionValue(requestId2, "geofence.requestId");
                // last takes the final element, so which trigger is updated depends on the order
                // the repository returns them in; the size check above keeps last from throwing on
                // an empty list.
                GeofenceTrigger geofenceTrigger = (GeofenceTrigger) CollectionsKt.last(geofenceTriggerRepository2.getGeofenceTriggersByGeofenceId(requestId2));
                geofenceRef.element = geofenceTrigger;
                // The flag is set on the object here, on the calling thread; only the database
                // write moves to AsyncTask.execute.
                geofenceTrigger.isUploaded = true;
                AsyncTask.execute(new GeofenceUploadRunnable(this, geofenceRef));
            }
        }
        return Unit.INSTANCE;
    }
}
