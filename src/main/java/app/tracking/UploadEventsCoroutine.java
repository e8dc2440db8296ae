/*
 * Uploads every stored event whose is_uploaded column is 0. The outer coroutine reads those rows
 * with a Room query into Event objects. It then launches one SendEventCoroutine per event on the
 * IO dispatcher, and each child builds its own API call and enqueues it through Utils.enqueue with
 * a SendEventResponseHandler. That handler sets EventUploadCallback for success and
 * ViewModelErrorLoggerAlt for failure. All children share one events list and find their event by
 * eventIndex.
 */
package app.tracking;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.App;
import app.api.ApiClientFactory;
import app.network.ResponseCallback;
import app.data.dao.EventDaoImpl;
import app.tracking.model.Event;
import kotlin.ResultKt;
import l.i.Utils;

import com.melsator.driview.api.model.EventsRequest;
import com.melsator.driview.api.model.GeneralResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
        c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UploadEventsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // create sets this from its value argument, and invokeSuspend uses it as the scope for the
    // per-event launches.
    public CoroutineScope scope;
    // Supplies the event DAO here. Later stages read it again as owner.viewModel, for example to
    // save an uploaded event.
    public final TrackingViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion throws from checkNotNullParameter, so the throw null is never reached.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        } else {
            UploadEventsCoroutine coroutine = new UploadEventsCoroutine(viewModel, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The result of invokeSuspend runs on the fresh copy returned by create, not on this
        // object.
        UploadEventsCoroutine coroutine = (UploadEventsCoroutine) (Object) this.create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so this coroutine always completes with Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = this.scope;
        // The cast to EventDaoImpl lets the query run directly on its __db.
        EventDaoImpl eventDao = (EventDaoImpl) viewModel.eventStore.eventDao;

        // Reads all events that were not uploaded yet
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE is_uploaded = 0", 0);
        // Room throws if this blocking read is made inside a suspending transaction.
        eventDao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(eventDao.__db, query, false, null);
        List events;
        try {
            // A missing column throws IllegalArgumentException before any row is read. The finally
            // block still closes the cursor and releases the query.
            int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int shipmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isUploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int statusUpdateUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // The list is presized to the row count. With zero rows it stays empty and no upload
            // is launched.
            events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String description = cursor.getString(descriptionColumn);
                long shipmentId = cursor.getLong(shipmentIdColumn);
                String timestamp = cursor.getString(timestampColumn);
                String type = cursor.getString(typeColumn);
                // Any nonzero value reads as true. Because the query selects only rows where
                // is_uploaded is 0, this is always false here.
                boolean isUploaded = cursor.getInt(isUploadedColumn) != 0;
                String statusUpdateUrl = cursor.getString(statusUpdateUrlColumn);
                Event event = new Event(description, shipmentId, timestamp, type, isUploaded, statusUpdateUrl);
                // The id is not a constructor parameter, so it is assigned after construction.
                event.eventId = cursor.getLong(eventIdColumn);
                events.add(event);
            }
        } finally {
            // Both run even when a column lookup or row read throws, so the pooled query is always
            // returned.
            cursor.close();
            query.release();
        }

        int eventIndex = 0;
        Log.d("TrackingViewModel", "Events to send: " + events.size());
        if (!events.isEmpty()) {
            // The count is fixed here. Example: with three pending rows, indexes 0, 1 and 2 each
            // get their own launch.
            int count = events.size();

            // Each event is sent in its own coroutine
            while(eventIndex < count) {
                // The body carries four event fields. statusUpdateUrl is left out of it, and the
                // child uses it to choose the endpoint.
                EventsRequest request = new EventsRequest(((Event)events.get(eventIndex)).description, ((Event)events.get(eventIndex)).shipmentId, ((Event)events.get(eventIndex)).timestamp, ((Event)events.get(eventIndex)).type);
                // The API takes a list, but each event goes alone in a one-element list, so no
                // batching happens.
                List requests = CollectionsKt.listOf(new EventsRequest[]{request});
                // A fresh holder per event. The child coroutine stores its call in callRef.element.
                Ref.ObjectRef callRef = new Ref.ObjectRef<>();

                // The child gets the shared list and its index instead of a copy of the event.
                // That way the flag EventUploadCallback sets lands on the same object
                // MarkEventUploadedJob saves.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendEventCoroutine(this, callRef, events, eventIndex, requests, null));

            // The int index was already copied into the child at construction, so incrementing it
            // now leaves that child's index unchanged.
            eventIndex++;
            }
        }

        // invokeSuspend returns right after the launches, while the child coroutines go on running
        // on the IO dispatcher.
        return Unit.INSTANCE;
    }

    public UploadEventsCoroutine(TrackingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    // Child coroutine that sends one event. It picks the shipment or general endpoint, keeps the
    // Call in callRef and enqueues it with a response handler bound to itself, so callbacks can
    // find events and eventIndex again.
    @DebugMetadata(
            c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1$1",
            f = "TrackingViewModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        // create sets this from its value argument; it is not read afterwards.
        public CoroutineScope scope;
        public final UploadEventsCoroutine owner;
        // Holder created per event by the outer loop; invokeSuspend stores the built Call in it.
        public final Ref.ObjectRef callRef;
        // The one list shared by every child. The callbacks change its entries in place.
        public final List events;
        public final int eventIndex;
        // The one-element list that holds this event's request body.
        public final List request;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // A null completion throws from checkNotNullParameter before the copy is built.
            if (completion == null) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                throw null;
            }
            // The copy carries the same fields, so running it posts the same event.
            SendEventCoroutine coroutine = new SendEventCoroutine(owner, callRef, events, eventIndex, request, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failed result passed in is rethrown before any call is built.
            ResultKt.throwOnFailure(result);
            // Events bound to a shipment go to that shipment's status update URL
            callRef.element = ((Event) events.get(eventIndex)).shipmentId != 0L
                    ? new ApiClientFactory().getShipmentApi(App.getInstance().getDriverId(), App.getInstance().getSignature())
                    .postShipmentEvents(((Event) events.get(eventIndex)).statusUpdateUrl, request)
                    : new ApiClientFactory().getShipmentApi(App.getInstance().getDriverId(), App.getInstance().getSignature()).postEvents(request);
            // Events with shipmentId 0 use postEvents instead of a URL. Either call goes to
            // Utils.enqueue with a handler bound to this coroutine, so the response comes
            // back for this event.
            Utils.enqueue((Call) callRef.element, new SendEventResponseHandler(this));
            // Returns once the call is queued. The response is handled later through the handler
            // passed to enqueue.
            return Unit.INSTANCE;
        }

        public SendEventCoroutine(UploadEventsCoroutine owner, Ref.ObjectRef callRef, List events, int eventIndex, List request, Continuation completion) {
            super(2, completion);
            this.owner = owner;
            this.callRef = callRef;
            this.events = events;
            this.eventIndex = eventIndex;
            this.request = request;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // invokeSuspend runs on the fresh copy, and Unit is returned whatever it produces.
            SendEventCoroutine coroutine = (SendEventCoroutine) (Object) create(value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        // Configures the ResponseCallback for one event's call. It keeps outer so the success path
        // can reach the shared list and this event's index.
        public static final class SendEventResponseHandler extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {
            public final SendEventCoroutine outer;

            public SendEventResponseHandler(SendEventCoroutine outer) {
                super(1);
                this.outer = outer;
            }

            @Override
            public Unit invoke(ResponseCallback<GeneralResponse> callback) {
                // A null receiver throws from checkNotNullParameter before any handler is set.
                if (callback == null) {
                    Intrinsics.checkNotNullParameter(callback, "$receiver");
                    throw null;
                }
                // A new callback for each response, bound to this handler and so to this event.
                callback.onSuccess = new EventUploadCallback(this);
                // Failures are only logged, so the event stays unflagged in memory and in its row.
                callback.onFailure = ViewModelErrorLoggerAlt.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }

}
