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
import common.ResultUtils;
import network.CallEnqueuer;

import com.melsator.driview.api.model.EventsRequest;
import com.melsator.driview.api.model.GeneralResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every event not yet uploaded and starts one SendEventCoroutine per event. It does not wait
 * for any of them: it returns Unit after starting them all, not after they finish.
 */
@s.v.k.a.e(
        c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UploadEventsCoroutine extends s.v.k.a.h implements s.x.b.p<v.a.a0_2, s.v.d<? super s.s_2>, Object> {
    public v.a.a0_2 scope;
    public final TrackingViewModel viewModel;

    @Override
    public final s.v.d<s.s_2> a(Object value, s.v.d<?> completion) {
        if (completion == null) {
            s.x.c.i.f("completion");
            throw null;
        } else {
            // A fresh instance per start gets its own scope. viewModel is the only state carried
            // over.
            UploadEventsCoroutine coroutine = new UploadEventsCoroutine(viewModel, completion);
            coroutine.scope = (v.a.a0_2) value;
            return (s.v.d<s.s_2>) (s.v.d) coroutine;
        }
    }

    @Override
    public final Object f(Object value, Object completion) {
        UploadEventsCoroutine $continuation = (UploadEventsCoroutine) (Object) this.a(value, (s.v.d) completion);
        s.s_2 unit = s.s_2.a;
        // The result of h is discarded, so this coroutine always completes with Unit.
        $continuation.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        ResultUtils.throwOnFailure(result);

        v.a.a0_2 scope = this.scope;
        // The cast to EventDaoImpl gives direct access to its database for the raw query below.
        EventDaoImpl eventDao = (EventDaoImpl) viewModel.eventStore.eventDao;

        // Reads all events that were not uploaded yet
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE is_uploaded = 0", 0);
        eventDao.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(eventDao.db, query, false, null);
        List events;
        try {
            // Column indexes are looked up by name once, before the loop, so the row reads do not
            // depend on the column order of the table.
            int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int shipmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isUploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int statusUpdateUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // getCount sizes the list up front. With no matching rows the list stays empty and
            // nothing is sent.
            events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String description = cursor.getString(descriptionColumn);
                long shipmentId = cursor.getLong(shipmentIdColumn);
                String timestamp = cursor.getString(timestampColumn);
                String type = cursor.getString(typeColumn);
                boolean isUploaded = cursor.getInt(isUploadedColumn) != 0;
                String statusUpdateUrl = cursor.getString(statusUpdateUrlColumn);
                Event event = new Event(description, shipmentId, timestamp, type, isUploaded, statusUpdateUrl);
                // eventId is not a constructor argument, so it is set separately on each row's
                // Event.
                event.eventId = cursor.getLong(eventIdColumn);
                events.add(event);
            }
        } finally {
            // Cursor and query are released in finally, even when a column lookup or a row read
            // throws.
            cursor.close();
            query.release();
        }

        int eventIndex = 0;
        Log.d("TrackingViewModel", "Events to send: " + events.size());
        if (!events.isEmpty()) {
            int i = events.size();

            // Each event is sent in its own coroutine
            while(eventIndex < i) {
                // Each request holds exactly one event, so a failed upload affects only that
                // event.
                EventsRequest request = new EventsRequest(((Event)events.get(eventIndex)).description, ((Event)events.get(eventIndex)).shipmentId, ((Event)events.get(eventIndex)).timestamp, ((Event)events.get(eventIndex)).type);
                List request1 = s.u.f.E(new EventsRequest[]{request});
                // A fresh holder per event. The child coroutine stores its call in callRef.f.
                s.x.c.s_2 callRef = new s.x.c.s_2<>();

                // eventIndex is an int passed by value, so each child keeps its own index while
                // the loop moves on. For example, with 3 events the children get 0, 1 and 2.
                s.a.a.a.u0.m.o1.c.g(scope, v.a.m0.b_4, null, new SendEventCoroutine(this, callRef, events, eventIndex, request1, null), 2, null);

            eventIndex++;
            }
        }

        return s.s_2.a;
    }

    public UploadEventsCoroutine(TrackingViewModel viewModel, s.v.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    // Sends one event and passes the response to SendEventResponseHandler. events with eventIndex
    // pick the event, and request is its single-element body.
    @s.v.k.a.e(
            c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1$1",
            f = "TrackingViewModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class SendEventCoroutine extends s.v.k.a.h implements s.x.b.p<v.a.a0_2, s.v.d<? super s.s_2>, Object> {
        public v.a.a0_2 scope;
        public final UploadEventsCoroutine owner;
        public final s.x.c.s_2 callRef;
        public final List events;
        public final int eventIndex;
        public final List request;

        @Override
        public final s.v.d<s.s_2> a(Object value, s.v.d<?> completion) {
            if (completion == null) {
                s.x.c.i.f("completion");
                throw null;
            }
            // The copy keeps all constructor state, including eventIndex, for the new start.
            SendEventCoroutine coroutine = new SendEventCoroutine(owner, callRef, events, eventIndex, request, completion);
            coroutine.scope = (v.a.a0_2) value;
            return (s.v.d<s.s_2>) (s.v.d) coroutine;
        }

        @Override
        public final Object h(Object result) {
            ResultUtils.throwOnFailure(result);
            // Events bound to a shipment go to that shipment's status update URL
            callRef.f = ((Event) events.get(eventIndex)).shipmentId != 0L
                    ? new ApiClientFactory().getShipmentApi(App.getInstance().getBaseUrl(), App.getInstance().getToken())
                    .postEventsToUrl(((Event) events.get(eventIndex)).statusUpdateUrl, request)
                    : new ApiClientFactory().getShipmentApi(App.getInstance().getBaseUrl(), App.getInstance().getToken()).postEvents(request);
            // Events with shipmentId 0 use postEvents instead of a URL. Either call goes to
            // CallEnqueuer.enqueue with a handler bound to this coroutine, so the response comes
            // back for this event.
            CallEnqueuer.enqueue((f0.d) callRef.f, new SendEventResponseHandler(this));
            return s.s_2.a;
        }

        public SendEventCoroutine(UploadEventsCoroutine owner, s.x.c.s_2 callRef, List events, int eventIndex, List request, s.v.d completion) {
            super(2, completion);
            this.owner = owner;
            this.callRef = callRef;
            this.events = events;
            this.eventIndex = eventIndex;
            this.request = request;
        }

        @Override
        public final Object f(Object value, Object completion) {
            SendEventCoroutine coroutine = (SendEventCoroutine) (Object) a(value, (s.v.d) completion);
            s.s_2 unit = s.s_2.a;
            coroutine.h(unit);
            return unit;
        }

        // Sets success to EventUploadCallback for this event and failure to
        // ViewModelErrorLoggerAlt, which only logs.
        public static final class SendEventResponseHandler extends s.x.c.j implements s.x.b.l_2<ResponseCallback<GeneralResponse>, s.s_2> {
            public final SendEventCoroutine outer;

            public SendEventResponseHandler(SendEventCoroutine outer) {
                super(1);
                this.outer = outer;
            }

            @Override
            public Object i(Object value) {
                ResponseCallback callback = (ResponseCallback) value;
                if (callback == null) {
                    s.x.c.i.f("$receiver");
                    throw null;
                }
                // A new EventUploadCallback per response keeps the link back to this event's
                // index.
                callback.onSuccess = new EventUploadCallback(this);
                callback.onFailure = ViewModelErrorLoggerAlt.INSTANCE;
                return s.s_2.a;
            }
        }
    }

}
