/*
 * Job that GeofenceUploadCallback launches on the IO dispatcher after a successful upload. It
 * follows parent.parent to GeofenceUploadHandler, takes the trigger at triggerIndex, which the
 * callback has already marked uploaded, saves it through the view model's geofenceTriggerStore and
 * logs. create builds a fresh copy bound to the same callback, and invoke runs that copy at once.
 */
package app.tracking;

import android.util.Log;

import app.tracking.model.GeofenceTrigger;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.melsator.driview.track.TrackingViewModel$uploadGeofenceTriggersFromDatabase$1$1$1$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UploadGeofenceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final GeofenceUploadCallback parent;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion throws from checkNotNullParameter, so the throw null is never reached.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        } else {
            UploadGeofenceCoroutine coroutine = new UploadGeofenceCoroutine(parent, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        UploadGeofenceCoroutine coroutine = (UploadGeofenceCoroutine) (Object) this.create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Unlike UploadEventsCoroutine.invoke, this returns the value that invokeSuspend produces.
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before the store is touched.
        ResultKt.throwOnFailure(result);
        GeofenceUploadHandler handler = this.parent.parent;
        // The object passed in is the one the callback flagged, so the stored trigger gets
        // isUploaded set to true.
        handler.owner.viewModel.geofenceTriggerStore.updateGeofenceTrigger((GeofenceTrigger) handler.geofenceTriggers.get(handler.triggerIndex));
        // Log.i returns the bytes written, and that count becomes the coroutine's result.
        int msg = Log.i("TrackingViewModel", "Geofence trigger uploaded");
        return new Integer(msg);
    }



    public UploadGeofenceCoroutine(GeofenceUploadCallback parent, Continuation completion) {
        super(2, completion);
        this.parent = parent;
    }
}
