/*
 * GeofenceTransitionReceiver builds one of these for each triggering geofence and passes it as the
 * enqueue block. invoke attaches handlers that each hold this context. Through the context they
 * read the geofence and the shared refs.
 */
package app.tracking;

import com.google.android.gms.location.Geofence;
import com.melsator.driview.api.model.GeneralResponse;

import app.network.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Sets the handlers of one geofence's trigger upload: GeofenceTriggerHandler marks the stored
 * trigger uploaded, GeofenceErrorLogger logs a failure. Both share this geofence, the trigger
 * repository and the uploaded flag.
 */
public final class GeofenceContext extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {
    public final GeofenceTransitionReceiver parent;
    /**
     * Kotlin Ref holders let the handlers read and change the same values after onReceive has
     * returned. The repository ref is shared by every geofence of one event; the boolean ref is
     * new for each geofence.
     */
    public final Ref.ObjectRef repositoryRef;
    public final Ref.BooleanRef uploadedRef;
    public final Geofence geofence;

    public GeofenceContext(GeofenceTransitionReceiver parent, Ref.ObjectRef repositoryRef, Ref.BooleanRef uploadedRef, Geofence geofence) {
        super(1);
        this.parent = parent;
        this.repositoryRef = repositoryRef;
        this.uploadedRef = uploadedRef;
        this.geofence = geofence;
    }

    @Override
    public Unit invoke(ResponseCallback<GeneralResponse> callback) {
        callback.onSuccess = new GeofenceTriggerHandler(this);
        callback.onFailure = new GeofenceErrorLogger(this);
        return Unit.INSTANCE;
    }
}
