/*
 * Writes a geofence trigger that is already flagged as uploaded back to the repository, then logs
 * it. It reaches both the repository and the log tag through the handler's GeofenceContext.
 */
package app.tracking;

import android.util.Log;

import app.tracking.model.GeofenceTrigger;
import app.repository.GeofenceTriggerRepository;

import kotlin.jvm.internal.Ref;

public final class GeofenceUploadRunnable implements Runnable {
    public final GeofenceTriggerHandler handler;
    public final Ref.ObjectRef geofenceRef;

    public GeofenceUploadRunnable(GeofenceTriggerHandler geofenceTriggerHandler, Ref.ObjectRef geofenceRef) {
        this.handler = geofenceTriggerHandler;
        this.geofenceRef = geofenceRef;
    }

    @Override
    public final void run() {
        ((GeofenceTriggerRepository) this.handler.owner.repositoryRef.element).updateGeofenceTrigger((GeofenceTrigger) this.geofenceRef.element);
        Log.i(this.handler.owner.parent.tag, "Geofence trigger uploaded");
    }
}
