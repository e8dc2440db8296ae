/*
 * Reads every geofence trigger row that is not yet uploaded, turns each into a one-element request
 * and sends it asynchronously to that trigger's own status update URL. The coroutine body runs
 * once per launch: create copies the view model into a fresh task and records the scope, invoke
 * starts that copy with Unit, and invokeSuspend does the database read and the network enqueues
 * without suspending. Each call's outcome goes to a GeofenceUploadHandler that receives this task,
 * the whole trigger list and the trigger's index, so results are matched to triggers by position.
 */
package app.tracking;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.GeofenceTriggeredRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.data.dao.GeofenceTriggerDaoImpl;
import app.tracking.model.GeofenceTrigger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melsator.driview.track.TrackingViewModel$uploadGeofenceTriggersFromDatabase$1", f = "TrackingViewModel.kt", l = {}, m = "invokeSuspend")
public final class GeofenceUploadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    // Set only on the copy made in create, from the value passed there.
    public CoroutineScope scope;
    public final TrackingViewModel viewModel;

    public GeofenceUploadTask(TrackingViewModel trackingViewModel, Continuation completion)
    {
        // Arity 2 matches the two parameters of invoke, the scope and the continuation.
        super(2, completion);
        this.viewModel = trackingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        GeofenceUploadTask geofenceUploadTask = new GeofenceUploadTask(viewModel, completion);
        geofenceUploadTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) geofenceUploadTask;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GeofenceUploadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows if the coroutine was resumed with a failure; otherwise the result value is
        // ignored.
        ResultKt.throwOnFailure(result);
        GeofenceTriggerDaoImpl geofenceTriggerDao = (GeofenceTriggerDaoImpl) viewModel.geofenceTriggerStore.geofenceTriggerDao;
        Objects.requireNonNull(geofenceTriggerDao);
        // No bind arguments; the filter fetches only rows whose is_uploaded flag is still 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence_trigger WHERE is_uploaded = 0", 0);
        RoomDatabase roomDatabase = geofenceTriggerDao.__db;
        // Room check that this blocking query is not run from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        ArrayList triggers;
        try {
            // Column indexes are looked up once by name; a missing column throws before any row is
            // read.
            int triggerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_trigger_id");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // Sized to the row count so the list does not grow while filling.
            triggers = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GeofenceTrigger geofenceTrigger = new GeofenceTrigger(cursor.getLong(locationIdIndex), cursor.getString(geofenceIdIndex), cursor.getString(directionIndex), cursor.getInt(isUploadedIndex) != 0, cursor.getString(timestampIndex), cursor.getString(statusUpdateUrlIndex));
                // The id is set after construction and stays null when the column is NULL.
                geofenceTrigger.triggerId = cursor.isNull(triggerIdIndex) ? null : Long.valueOf(cursor.getLong(triggerIdIndex));
                triggers.add(geofenceTrigger);
            }
        }
        finally {
            // The cursor and the pooled query are released even when reading a row throws.
            cursor.close();
            query.release();
        }
        Log.d("TrackingViewModel", "Geofence triggers to send: " + triggers.size());
        int i = 0;
        if (!triggers.isEmpty()) {
            int size = triggers.size();
            while (i < size) {
                // geofence ids have the form "<first>_<second>"
                List parts = StringsKt.split(((GeofenceTrigger) triggers.get(i)).geofenceId, new String[]{"_"}, false, 0);
                // Example: a geofenceId of "12_34" gives shipmentId "12" and stopId "34", both
                // parsed as longs below; an id without an underscore makes parts.get(1) throw, and
                // a non-numeric part makes parseLong throw.
                String shipmentId = (String) parts.get(0);
                String stopId = (String) parts.get(1);
                // One request per call, carrying the trigger's direction, the two parsed ids and
                // its timestamp.
                List requests = CollectionsKt.listOf(new GeofenceTriggeredRequest[]{new GeofenceTriggeredRequest(((GeofenceTrigger) triggers.get(i)).direction, Long.parseLong(shipmentId), Long.parseLong(stopId), ((GeofenceTrigger) triggers.get(i)).timestamp)});
                Log.i("TrackingViewModel", shipmentId);
                Log.i("TrackingViewModel", stopId);
                // A new client is built for each trigger, using the driver id and signature read
                // from the app config at that moment; the target URL comes from the trigger row.
                Call call = new ApiClientFactory().getShipmentApi(AppContainer.getAppConfig().getDriverId(), AppContainer.getAppConfig().getSignature()).postGeofenceTriggers(((GeofenceTrigger) triggers.get(i)).statusUpdateUrl, requests);
                Log.i("TrackingViewModel", call.request().toString());
                // Enqueue returns at once, so the loop fires every request without waiting; the
                // handler gets index i to find its trigger in the shared list.
                l.i.Utils.enqueue(call, new GeofenceUploadHandler(this, triggers, i));
                i++;
            }
        }
        // Returns before any response has arrived.
        return Unit.INSTANCE;
    }
}
