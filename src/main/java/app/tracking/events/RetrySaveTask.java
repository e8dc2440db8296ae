/*
 * Runs on a background thread and inserts the Event from the RetryConfigurer's holder into the
 * EventRepository, reaching it through RetryFailureHandler's owner when it runs.
 */
package app.tracking.events;

import com.melsator.driview.DriviewApplication;

import app.tracking.model.Event;
import app.repository.EventRepository;

public final class RetrySaveTask implements Runnable {

    public final RetryFailureHandler handler;

    @Override
    public final void run() {
        new EventRepository(DriviewApplication.getInstance())
                .insertEvent((Event) handler.owner.eventRef.element);
    }

    public RetrySaveTask(RetryFailureHandler retryFailureHandler) {
        handler = retryFailureHandler;
    }
}
