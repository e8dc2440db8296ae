package app.location;

import app.network.ResponseCallback;

import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.workers.LocationUpdateWorker;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s.x.b.l_2;

public final class UploadResponseHandler extends Lambda<Unit> implements l_2<ResponseCallback<GeneralResponse>, Unit> {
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
        return Unit.INSTANCE;
    }

    /**
     * Success and failure handlers share this instance and so the same holder.
     */
    public final void invoke(ResponseCallback<GeneralResponse> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
        callback.onSuccess = new GeneralResponseHandler(this);
        callback.onFailure = new UploadFailureHandler(this);
    }
}
