package app.tracking.events;

import com.melsator.driview.DriviewApplication;

import app.tracking.model.Event;
import app.repository.EventRepository;

/**
 * Inserts the Event held in the RetryConfigurer's eventRef holder. It is read when run, after the
 * success handler set uploaded.
 */
public final class SuccessSaveTask implements Runnable {

    public final RetrySuccessHandler handler;

    @Override
    public final void run() {
        new EventRepository(DriviewApplication.getInstance())
                .insertEvent((Event) handler.owner.eventRef.element);
    }

    public SuccessSaveTask(RetrySuccessHandler retrySuccessHandler) {
        handler = retrySuccessHandler;
    }
}
