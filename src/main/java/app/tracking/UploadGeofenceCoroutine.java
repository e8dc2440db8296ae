package app.tracking;

import android.util.Log;

import app.tracking.model.GeofenceTrigger;
import common.ResultUtils;

/**
 * Writes a geofence trigger to storage after its upload succeeded. GeofenceUploadCallback sets
 * isUploaded on the trigger before starting this.
 */
@s.v.k.a.e(
        c = "com.melsator.driview.track.TrackingViewModel$uploadGeofenceTriggersFromDatabase$1$1$1$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UploadGeofenceCoroutine extends s.v.k.a.h implements s.x.b.p<v.a.a0_2, s.v.d<? super Integer>, Object> {
    public v.a.a0_2 scope;
    public final GeofenceUploadCallback parent;

    @Override
    public final s.v.d<s.s_2> a(Object value, s.v.d<?> completion) {
        if (completion == null) {
            s.x.c.i.f("completion");
            throw null;
        } else {
            // A new instance per start carries only the parent, and the trigger is found through
            // it.
            UploadGeofenceCoroutine coroutine = new UploadGeofenceCoroutine(parent, completion);
            coroutine.scope = (v.a.a0_2) value;
            return (s.v.d<s.s_2>) (s.v.d) coroutine;
        }
    }

    @Override
    public final Object f(Object value, Object completion) {
        UploadGeofenceCoroutine $continuation = (UploadGeofenceCoroutine) (Object) this.a(value, (s.v.d) completion);
        s.s_2 unit = s.s_2.a;
        return $continuation.h(unit);
    }

    @Override
    public final Object h(Object $result) {
        ResultUtils.throwOnFailure($result);
        GeofenceUploadHandler handler = this.parent.parent;
        // The trigger at triggerIndex is the same object the callback flagged, so updateTrigger
        // gets it with isUploaded already true.
        handler.owner.viewModel.dwellStore.updateGeofenceTrigger((GeofenceTrigger) handler.geofenceTriggers.get(handler.triggerIndex));
        // The return value of Log.i is the Integer result of this coroutine.
        int msg = Log.i("TrackingViewModel", "Geofence trigger uploaded");
        return new Integer(msg);
    }



    public UploadGeofenceCoroutine(GeofenceUploadCallback parent, s.v.d completion) {
        super(2, completion);
        this.parent = parent;
    }
}
