/*
 * Inserts the first upload's Event into the EventRepository on a background thread. It reads the
 * Event from the SuccessHandler's owner when it runs, so any uploaded flag set beforehand is
 * saved.
 */
package app.tracking.events;

import com.melsator.driview.DriviewApplication;

import app.tracking.model.Event;
import app.repository.EventRepository;

public final class SaveEventTask implements Runnable {

    public final SuccessHandler handler;

    @Override
    public final void run() {
        new EventRepository(DriviewApplication.getInstance())
                .insertEvent((Event) handler.owner.eventRef.element);
    }

    public SaveEventTask(SuccessHandler successHandler) {
        handler = successHandler;
    }
}
