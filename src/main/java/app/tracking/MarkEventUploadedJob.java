/*
 * Coroutine body that EventUploadCallback launches on the IO dispatcher to write one uploaded
 * event back to the database. It reaches the event through the chain callback, response handler,
 * SendEventCoroutine and reads the same list and index the callback has just flagged. It then
 * updates that row inside a Room transaction and logs. create builds a fresh copy bound to the
 * same callback, and invoke runs that copy at once.
 */
package app.tracking;

import android.util.Log;

import app.data.dao.EventDao;
import app.data.dao.EventDaoImpl;
import app.tracking.model.Event;
import app.repository.EventRepository;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1$1$1$1$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MarkEventUploadedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final EventUploadCallback parent;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion throws from checkNotNullParameter, so the throw null is never reached.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        } else {
            MarkEventUploadedJob coroutine = new MarkEventUploadedJob(parent, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new instance, so the scope it sets belongs to that copy and not to
        // this object.
        MarkEventUploadedJob coroutine = (MarkEventUploadedJob) (Object) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any database work.
        ResultKt.throwOnFailure(result);

        int msg;
        // parent.parent.outer leads to the SendEventCoroutine that sent this event; its events and
        // eventIndex identify the row.
        UploadEventsCoroutine.SendEventCoroutine coroutine = this.parent.parent.outer;
        EventRepository eventRepository = coroutine.owner.viewModel.eventStore;

        // This entry already has isUploaded set to true by EventUploadCallback, so the update
        // stores that flag. A null entry throws from checkNotNullParameter.
        Event eventUpdate = (Event) coroutine.events.get(coroutine.eventIndex);
        if (eventUpdate != null) {
            EventDao eventDao = eventRepository.eventDao;
            Event[] events = {eventUpdate};
            EventDaoImpl eventDaoImpl = (EventDaoImpl) eventDao;
            // This check rejects a call made from inside a suspending transaction. The one-element
            // update commits only because setTransactionSuccessful runs before endTransaction;
            // without it, endTransaction rolls the update back.
            eventDaoImpl.__db.assertNotSuspendingTransaction();
            eventDaoImpl.__db.beginTransaction();
            try {
                eventDaoImpl.__updateAdapterOfEvent.handleMultiple(events);
                eventDaoImpl.__db.setTransactionSuccessful();
            } finally {
                // endTransaction() runs in finally, so it is reached even when the adapter update throws.
                eventDaoImpl.__db.endTransaction();
            }
            // Log.i returns the number of bytes written, and that count becomes the coroutine's
            // result.
            msg = Log.i("TrackingViewModel", "Event uploaded from TrackingActivity");
            return new Integer(msg);
        } else {
            Intrinsics.checkNotNullParameter(eventUpdate, "event");
            throw null;
        }
    }

    public MarkEventUploadedJob(EventUploadCallback parent, Continuation completion) {
        super(2, completion);
        this.parent = parent;
    }
}
