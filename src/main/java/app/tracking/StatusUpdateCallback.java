package app.tracking;

import app.tracking.model.DwellTimeEntity;

import com.melsator.driview.api.model.GeneralResponse;

public final class StatusUpdateCallback extends s.x.c.j implements s.x.b.l_2<f0.e0_2<GeneralResponse>, s.s_2> {
    public final DwellTimeUploadHandler parent;

    public StatusUpdateCallback(DwellTimeUploadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object i(Object value) {
        f0.e0_2<GeneralResponse> response = (f0.e0_2) value;
        if (response == null) {
            s.x.c.i.f("it");
            throw null;
        } else {
            // Only a successful response marks the entry, so on failure the status stays unchanged
            // and nothing is saved.
            if (response.a()) {
                // Status 3 is set on the in-memory entry at dwellIndex before
                // SaveDwellTimeStatusJob is started.
                DwellTimeUploadCoroutine coroutine = this.parent.outer;
                ((DwellTimeEntity) coroutine.dwellEntries.get(coroutine.dwellIndex)).status = 3;
                s.a.a.a.u0.m.o1.c.g(x.h.b.c.y(coroutine.owner.viewModel), v.a.m0.b_4, null, new SaveDwellTimeStatusJob(this, null), 2, null);
            }

            return s.s_2.a;
        }
    }


}
