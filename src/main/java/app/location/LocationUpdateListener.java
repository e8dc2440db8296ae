/*
 * Takes a location fix from a Play services Task and sends it through the worker for each shipment
 * with tracking on, then stores the fix in preferences. When the worker's connection is online, it
 * builds one LocationEntity per tracked shipment from the stored values and posts it to that
 * shipment's regional API. The UploadResponseHandler on each call keeps the entity so that a
 * failed call can cache it. In the background, the listener also refreshes the shipment lists.
 */
package app.location;

import android.location.Location;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.network.ConnectivityChecker;
import app.network.ResponseCallback;
import app.storage.PreferencesStore;
import app.tracking.model.LocationEntity;
import app.tracking.model.ShipmentEntity;
import app.util.CallExtensions;

import com.melsator.driview.DriviewApplication;
import com.melsator.driview.api.model.GeoCoordinate;
import com.melsator.driview.api.model.LocationUpdateRequest;
import com.melsator.driview.workers.LocationUpdateWorker;

import java.util.ArrayList;

import app.tracking.events.EventReporter;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;

public final class LocationUpdateListener implements OnSuccessListener {
    public final LocationUpdateWorker worker;

    public LocationUpdateListener(LocationUpdateWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onSuccess(Object value) {
        Location location = (Location) value;
        // A null result skips everything, including the preference writes.
        if (location != null) {
            for (ShipmentEntity shipment : this.worker.shipmentStore.shipments) {
                // Only trackingOn == 1 is sent. Accuracy and altitude are truncated to int, so
                // 12.7 m becomes 12.
                if (shipment.trackingOn == 1) {
                    this.worker.sendLocation(new LocationUpdateRequest((int) location.getAccuracy(), (int) location.getAltitude(), "", new GeoCoordinate((float) location.getLatitude(), (float) location.getLongitude()), "", EventReporter.timestamp(), String.valueOf(shipment.shipmentId)));
                }
            }
            // Remember the last position for later uploads
            PreferencesStore accuracyStore = AppContainer.getPreferences();
            // These values are truncated the same way. Latitude and longitude are narrowed from
            // double to float, which keeps about seven significant digits.
            int accuracy = (int) location.getAccuracy();
            accuracyStore.preferences.edit().putInt("accuracy_key", accuracy).apply();
            PreferencesStore altitudeStore = AppContainer.getPreferences();
            int altitude = (int) location.getAltitude();
            altitudeStore.preferences.edit().putInt("altitude_key", altitude).apply();
            PreferencesStore latitudeStore = AppContainer.getPreferences();
            float latitude = (float) location.getLatitude();
            latitudeStore.preferences.edit().putFloat("latitude_key", latitude).apply();
            PreferencesStore longitudeStore = AppContainer.getPreferences();
            float longitude = (float) location.getLongitude();
            longitudeStore.preferences.edit().putFloat("longitude_key", longitude).apply();
            ConnectivityChecker connectivityChecker = this.worker.connection;
            // connection is a late-initialised property of the worker; if it was never set, access
            // fails with an UninitializedPropertyAccessException.
            if (connectivityChecker != null) {
                // When offline, nothing is posted here and the cached-locations key is kept.
                if (connectivityChecker.isOnline()) {
                    for (ShipmentEntity trackedShipment : this.worker.shipmentStore.shipments) {
                        if (trackedShipment.trackingOn == 1) {
                            // The Ref lets the response handlers reach the entity later through
                            // UploadResponseHandler.holder; on failure, CacheInsertRunnable
                            // inserts holder.element.
                            Ref.ObjectRef holder = new Ref.ObjectRef<>();
                            // Reading the values back works because apply() updates the in-memory
                            // preferences at once. The entity also carries the shipment's id,
                            // origin and status URL.
                            holder.element = new LocationEntity(AppContainer.getPreferences().preferences.getInt("accuracy_key", 0), AppContainer.getPreferences().preferences.getInt("altitude_key", 0), AppContainer.getPreferences().preferences.getFloat("latitude_key", 0.0F), AppContainer.getPreferences().preferences.getFloat("longitude_key", 0.0F), "", "", false, EventReporter.timestamp(), "", trackedShipment.shipmentId, trackedShipment.shipmentOrigin, trackedShipment.statusUpdateUrl);
                            ArrayList<LocationUpdateRequest> requests = new ArrayList<>();
                            LocationEntity locationEntity = (LocationEntity) holder.element;
                            requests.add(new LocationUpdateRequest(locationEntity.accuracy, locationEntity.altitude, "", new GeoCoordinate((float) locationEntity.latitude, (float) locationEntity.longitude), "", locationEntity.timestamp, String.valueOf(locationEntity.shipmentId)));
                            // Each tracked shipment gets its own call to the API chosen by its
                            // shipmentOrigin, which posts a one-element list to its
                            // statusUpdateUrl.
                            CallExtensions.enqueue(new ApiClientFactory().getShipmentApiForRegion(AppContainer.getPreferences().getDriverId(), AppContainer.getPreferences().getSignature(), locationEntity.shipmentOrigin).postLocationUpdates(locationEntity.statusUpdateUrl, requests), new UploadResponseHandler(this.worker, holder));
                        }
                    }
                    // This runs right after the uploads are enqueued, not after they finish.
                    AppContainer.getPreferences().preferences.edit().remove("key_cached_locations").apply();
                    // Only in the background: ShipmentsResponseHandler then queries the second
                    // region, and EuShipmentsHandler decides whether to cancel all work.
                    if (!DriviewApplication.inForeground) {
                        Call call = new ApiClientFactory().getShipmentApi(AppContainer.getPreferences().getDriverId(), AppContainer.getPreferences().getSignature()).getShipments();
                        ResponseCallback callback = new ResponseCallback<>();
                        callback.onSuccess = ShipmentsResponseHandler.INSTANCE;
                        callback.onFailure = IgnoreFailure.INSTANCE;
                        call.enqueue(callback);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("connection");
                throw null;
            }
        }
    }
}
