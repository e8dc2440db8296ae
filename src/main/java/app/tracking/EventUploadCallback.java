package app.tracking;

import app.tracking.model.Event;

import com.melsator.driview.api.model.GeneralResponse;

public final class EventUploadCallback extends s.x.c.j implements s.x.b.l_2<f0.e0_2<GeneralResponse>, s.s_2> {
    public final UploadEventsCoroutine.SendEventCoroutine.SendEventResponseHandler parent;

    public EventUploadCallback(UploadEventsCoroutine.SendEventCoroutine.SendEventResponseHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Object i(Object value) {
        f0.e0_2<GeneralResponse> response = (f0.e0_2) value;

        // A failed response leaves isUploaded false, so the next upload run selects the event
        // again through the is_uploaded = 0 query.
        if (response.a()) {
            // The flag is set in memory first, and MarkEventUploadedJob then writes this same
            // Event object.
            UploadEventsCoroutine.SendEventCoroutine coroutine = parent.outer;
            ((Event) coroutine.events.get(coroutine.eventIndex)).isUploaded = true;
            s.a.a.a.u0.m.o1.c.g(x.h.b.c.y(coroutine.owner.viewModel), v.a.m0.b_4, null, new MarkEventUploadedJob(this, null), 2, null);
        }

        return s.s_2.a;
    }
}
