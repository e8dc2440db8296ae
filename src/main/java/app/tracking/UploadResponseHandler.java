package app.tracking;

import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tracking.UploadLocationsCoroutine.LocationSendCallback;
import retrofit2.Response;

/**
 * Handles the response to one location upload. Only a successful response launches
 * LocationUploadTask, which marks that location uploaded.
 */
public final class UploadResponseHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final LocationSendCallback sendCallback;

    public UploadResponseHandler(LocationSendCallback locationSendCallback)
    {
        super(1);
        this.sendCallback = locationSendCallback;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Any other response does nothing, so the location's isUploaded flag stays as it was.
        if (response.isSuccessful()) {
            s.a.a.a.u0.m.o1.c.g(x.h.b.c.y(sendCallback.this$0.viewModel), v.a.m0.b_4, null, new LocationUploadTask(this, null), 2, null);
        }
        return Unit.INSTANCE;
    }
}
