package app.location;

import app.network.ResponseCallback;

import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.workers.LocationUpdateWorker;

import s.s_2;
import s.x.b.l_2;

public final class UploadResponseHandler extends s.x.c.j implements l_2<ResponseCallback<GeneralResponse>, s_2> {
    public final LocationUpdateWorker worker;
    /**
     * Holds the LocationEntity for one shipment, read by both the success and failure paths.
     */
    public final s.x.c.s_2 holder;

    public UploadResponseHandler(LocationUpdateWorker locationUpdateWorker, s.x.c.s_2 locationHolder) {
        super(1);
        this.worker = locationUpdateWorker;
        this.holder = locationHolder;
    }

    @Override
    public Object i(Object obj) {
        invoke((ResponseCallback<GeneralResponse>) obj);
        return s_2.a;
    }

    /**
     * Success and failure handlers share this instance and so the same holder.
     */
    public final void invoke(ResponseCallback<GeneralResponse> callback) {
        if (callback == null) {
            s.x.c.i.f("$receiver");
            throw null;
        }
        callback.onSuccess = new GeneralResponseHandler(this);
        callback.onFailure = new UploadFailureHandler(this);
    }
}
