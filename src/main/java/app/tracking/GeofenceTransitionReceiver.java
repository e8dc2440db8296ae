/*
 * Handles one geofencing broadcast. Each triggering fence's request id names a shipment, whose
 * status update URL and origin pick the endpoint and region. A trigger row is stored with uploaded
 * false, and the same direction and timestamp are posted. All fences of the event share one
 * trigger repository, while each fence gets its own GeofenceContext and uploaded flag.
 */
package app.tracking;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.melsator.driview.api.model.GeofenceTriggeredRequest;

import java.util.Collections;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.network.EndpointUrlsKt;
import app.network.LoadingState;
import app.repository.GeofenceTriggerRepository;
import app.repository.ShipmentRepository;
import app.tracking.events.EventReporter;
import app.tracking.model.GeofenceTrigger;
import app.tracking.model.ShipmentEntity;
import kotlin.jvm.internal.Ref;

/**
 * Receives the geofence transitions of the fences the tracking screen adds (request id
 * "shipmentId_stopId_..."): each one is stored as a geofence trigger and sent to its shipment's
 * geofence endpoint; GeofenceContext marks it uploaded on success, else GeofenceUploadTask sends it
 * again later.
 */
public final class GeofenceTransitionReceiver extends BroadcastReceiver {
    public final String tag = "GeofenceTransition";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A null or failed event is logged and dropped before any repository is made; a null event
        // logs an empty error code.
        if (event == null || event.hasError()) {
            Log.e(tag, "Geofence event error " + (event == null ? "" : event.getErrorCode()));
            return;
        }
        // Any transition other than ENTER, dwell included, is recorded as EXIT.
        String direction = event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER ? "ENTER" : "EXIT";
        Application application = (Application) context.getApplicationContext();
        Ref.ObjectRef repositoryRef = new Ref.ObjectRef();
        repositoryRef.element = new GeofenceTriggerRepository(application);
        ShipmentRepository shipmentRepository = new ShipmentRepository(application);
        AppContainer config = AppContainer.getInstance();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            // For request id 12_34_7, ids[0] 12 picks the shipment and ids[1] 34 is sent with it.
            // Both are parsed only after the row is stored, so a non-numeric part or a missing
            // second part throws there and ends the loop.
            String[] ids = geofence.getRequestId().split("_");
            ShipmentEntity shipment = shipmentRepository.getShipmentById(ids[0]);
            // A fence with no stored shipment is skipped; the remaining fences still go through.
            if (shipment == null) {
                Log.w(tag, "No shipment for geofence " + geofence.getRequestId());
                continue;
            }
            String url = EndpointUrlsKt.buildEndpointUrl(shipment.statusUpdateUrl, LoadingState.INSTANCE);
            // One timestamp serves both the stored row and the request. The row is written before
            // sending, so it exists even if the call fails.
            String timestamp = EventReporter.timestamp();
            ((GeofenceTriggerRepository) repositoryRef.element).insertGeofenceTrigger(new GeofenceTrigger(0L, geofence.getRequestId(), direction, false, timestamp, url));
            GeofenceTriggeredRequest request = new GeofenceTriggeredRequest(direction, Long.parseLong(ids[0]), Long.parseLong(ids[1]), timestamp);
            l.i.Utils.enqueue(new ApiClientFactory().getShipmentApiForRegion(config.getDriverId(), config.getSignature(), shipment.shipmentOrigin)
                    .postGeofenceTriggers(url, Collections.singletonList(request)), new GeofenceContext(this, repositoryRef, new Ref.BooleanRef(), geofence));
        }
    }
}
