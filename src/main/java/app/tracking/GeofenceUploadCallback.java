package app.tracking;

import app.tracking.model.GeofenceTrigger;

import com.melsator.driview.api.model.GeneralResponse;

public final class GeofenceUploadCallback extends s.x.c.j implements s.x.b.l_2<f0.e0_2<GeneralResponse>, s.s_2> {
    public final app.tracking.GeofenceUploadHandler parent;

    public GeofenceUploadCallback(app.tracking.GeofenceUploadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Object i(Object value) {
        f0.e0_2<GeneralResponse> response = (f0.e0_2) value;
        if (response == null) {
            s.x.c.i.f("it");
            throw null;
        } else {
            // Only a successful response flags the trigger. On a failed one the trigger stays
            // unflagged and nothing is written.
            if (response.a()) {
                app.tracking.GeofenceUploadHandler handler = this.parent;
                ((GeofenceTrigger) handler.geofenceTriggers.get(handler.triggerIndex)).isUploaded = true;
                // The flag is set in memory first, then UploadGeofenceCoroutine writes that same
                // trigger object.
                s.a.a.a.u0.m.o1.c.g(x.h.b.c.y(parent.owner.viewModel), v.a.m0.b_4, null, new app.tracking.UploadGeofenceCoroutine(this, null), 2, null);
            }

            return s.s_2.a;
        }
    }
}
