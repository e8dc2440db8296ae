/*
 * Coroutine body that uploads every locally stored location not yet marked uploaded. It reads
 * those rows from the Room location table with a raw query, builds LocationEntity objects from
 * them, and sends each one in a separate asynchronous request. Each request goes to a shipment API
 * chosen by the driver's id, signature and the location's shipment origin. Per-request handling is
 * delegated to LocationSendCallback, which carries the full list and the index so the success
 * handler knows which location the response belongs to. The body returns as soon as all requests
 * are queued and never waits for a response.
 */
package app.tracking;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.GeoCoordinate;
import com.melsator.driview.api.model.LocationUpdateRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.data.dao.LocationDaoImpl;
import app.tracking.model.LocationEntity;
import app.network.ResponseCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.melsator.driview.track.TrackingViewModel$uploadLocationFromDatabase$1",
        f = "TrackingViewModel.kt",
        l = {}, m = "invokeSuspend"
)
public final class UploadLocationsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TrackingViewModel viewModel;
    // Set by create() from the value passed in, before invokeSuspend runs.
    public CoroutineScope scope;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        if (continuation != null) {
            UploadLocationsCoroutine coroutine = new UploadLocationsCoroutine(this.viewModel, continuation);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        LocationDaoImpl locationDao = (LocationDaoImpl) this.viewModel.locationStore.locationDao;
        Objects.requireNonNull(locationDao);
        // Read every stored location that has not been uploaded yet
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE is_uploaded = 0", 0);
        // Room rejects this blocking read if it runs inside a suspending transaction.
        locationDao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(locationDao.__db, query, false, null);
        List<LocationEntity> locations;
        try {
            // Column indexes are resolved once, and a missing column throws before any row is
            // read.
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            int accuracyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int altitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int utcTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "utc_timestamp");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentId");
            int shipmentOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_origin");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // Presizing to the cursor count avoids regrowth. An empty table gives an empty list,
            // and nothing is sent.
            locations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int accuracy = cursor.getInt(accuracyIndex);
                int altitude = cursor.getInt(altitudeIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String source = cursor.getString(sourceIndex);
                String utcTimestamp = cursor.getString(utcTimestampIndex);
                // Any nonzero stored value maps to true.
                boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                String timestamp = cursor.getString(timestampIndex);
                String direction = cursor.getString(directionIndex);
                long shipmentId = cursor.getLong(shipmentIdIndex);
                int shipmentOrigin = cursor.getInt(shipmentOriginIndex);
                String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                LocationEntity location = new LocationEntity(accuracy, altitude, latitude, longitude, source, utcTimestamp, isUploaded, timestamp, direction, shipmentId, shipmentOrigin, statusUpdateUrl);
                // The row id is not a constructor argument, so it is assigned afterwards.
                location.locationId = cursor.getLong(locationIdIndex);
                locations.add(location);
            }
        } finally {
            cursor.close();
            query.release();
        }
        Log.d("TrackingViewModel", "Locations to send: " + locations.size());
        if (!locations.isEmpty()) {
            int count = locations.size();
            int index = 0;

            // Each location is sent in its own request
            while (index < count) {
                ArrayList<LocationUpdateRequest> requests = new ArrayList<>();
                // Latitude and longitude are narrowed from double to float for GeoCoordinate, so
                // some precision is lost.
                requests.add(new LocationUpdateRequest(locations.get(index).accuracy, locations.get(index).altitude, "", new GeoCoordinate((float) locations.get(index).latitude, (float) locations.get(index).longitude), "", locations.get(index).timestamp, String.valueOf(locations.get(index).shipmentId)));
                // The client is built per location because the region, taken from shipmentOrigin,
                // can differ between rows. The status update URL also comes from each row.
                Call call = (new ApiClientFactory()).getShipmentApiForRegion(AppContainer.getInstance().getDriverId(), AppContainer.getInstance().getSignature(), locations.get(index).shipmentOrigin).postLocationUpdates(locations.get(index).statusUpdateUrl, requests);
                LocationSendCallback configurer = new LocationSendCallback(this, locations, index);
                // Enqueueing is asynchronous, so all requests can be in flight at once and their
                // responses may arrive in any order.
                l.i.Utils.enqueue(call, configurer);
                ++index;
            }
        }

        // Completes without suspending; upload results are handled only by the per-request
        // callbacks.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Direct invocation builds a new instance and runs its body once with a Unit result.
        return ((UploadLocationsCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public UploadLocationsCoroutine(TrackingViewModel viewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    // Wires the success and failure handlers for the request for one location. The index points
    // into the shared locations list, so that list must not be changed while requests are pending.
    public static final class LocationSendCallback extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {
        public final UploadLocationsCoroutine coroutine;
        public final List<LocationEntity> locations;
        public final int index;

        public LocationSendCallback(UploadLocationsCoroutine coroutine, List<LocationEntity> locations, int index) {
            super(1);
            this.coroutine = coroutine;
            this.locations = locations;
            this.index = index;
        }

        @Override
        public Unit invoke(ResponseCallback<GeneralResponse> callback) {
            // A null callback throws an argument-check exception.
            if (callback == null) {
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }

            // The success handler receives this object, so it can reach the coroutine, the list
            // and the index of the location that was sent.
            callback.onSuccess = new UploadResponseHandler(this);
            // Failures are only logged, so the stored row is left unchanged here.
            callback.onFailure = LogErrorHandler.INSTANCE;
            return Unit.INSTANCE;
        }
    }
}
