/*
 * Inserts the Event from the owning ResponseHandler's ObjectRef into the EventRepository on a
 * background thread, reading the element only when it runs.
 */
package app.tracking.events;

import com.melsator.driview.DriviewApplication;

import app.tracking.model.Event;
import app.repository.EventRepository;

public final class FailureSaveTask implements Runnable {

    public final FailureHandler handler;

    @Override
    public final void run() {
        new EventRepository(DriviewApplication.getInstance())
                .insertEvent((Event) handler.owner.eventRef.element);
    }

    public FailureSaveTask(FailureHandler failureHandler) {
        handler = failureHandler;
    }
}
