package app.tracking;

import android.util.Log;

import app.data.dao.EventDao;
import app.data.dao.EventDaoImpl;
import app.tracking.model.Event;
import app.repository.EventRepository;
import common.ResultUtils;

/**
 * Runs after an event upload succeeds. It writes the event at eventIndex back to the database
 * after EventUploadCallback has set isUploaded on it in memory.
 */
@s.v.k.a.e(
        c = "com.melsator.driview.track.TrackingViewModel$uploadEventsFromDatabase$1$1$1$1$1",
        f = "TrackingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MarkEventUploadedJob extends s.v.k.a.h implements s.x.b.p<v.a.a0_2, s.v.d<? super Integer>, Object> {
    public v.a.a0_2 scope;
    public final EventUploadCallback parent;

    @Override
    public final s.v.d<s.s_2> a(Object value, s.v.d<?> completion) {
        if (completion == null) {
            s.x.c.i.f("completion");
            throw null;
        } else {
            // Each start builds a fresh instance bound to the same parent, which is why the job
            // can first be created with a null completion.
            MarkEventUploadedJob coroutine = new MarkEventUploadedJob(parent, completion);
            coroutine.scope = (v.a.a0_2) value;
            return (s.v.d<s.s_2>) (s.v.d) coroutine;
        }
    }

    @Override
    public final Object f(Object value, Object completion) {
        MarkEventUploadedJob $continuation = (MarkEventUploadedJob) (Object) a(value, (s.v.d) completion);
        s.s_2 unit = s.s_2.a;
        return $continuation.h(unit);
    }

    @Override
    public final Object h(Object $result) {
        ResultUtils.throwOnFailure($result);

        int msg;
        UploadEventsCoroutine.SendEventCoroutine coroutine = this.parent.parent.outer;
        EventRepository eventRepository = coroutine.owner.viewModel.eventStore;

        // The index comes from the SendEventCoroutine that sent this event, so each job writes
        // only its own event.
        Event eventUpdate = (Event) coroutine.events.get(coroutine.eventIndex);
        if (eventUpdate != null) {
            EventDao eventDao = eventRepository.eventDao;
            Event[] events = {eventUpdate};
            EventDaoImpl eventDaoImpl = (EventDaoImpl) eventDao;
            eventDaoImpl.db.assertNotSuspendingTransaction();
            eventDaoImpl.db.beginTransaction();
            try {
                eventDaoImpl.updateAdapter.handleMultiple(events);
                eventDaoImpl.db.setTransactionSuccessful();
            } finally {
                // endTransaction() runs in finally, so it is reached even when the adapter update throws.
                eventDaoImpl.db.endTransaction();
            }
            // The return value of Log.i becomes the Integer result of this job.
            msg = Log.i("TrackingViewModel", "Event uploaded from TrackingActivity");
            return new Integer(msg);
        } else {
            // A null entry at that index never reaches the DAO, because this branch ends in an
            // exception.
            s.x.c.i.f("event");
            throw null;
        }
    }

    public MarkEventUploadedJob(EventUploadCallback parent, s.v.d completion) {
        super(2, completion);
        this.parent = parent;
    }
}
