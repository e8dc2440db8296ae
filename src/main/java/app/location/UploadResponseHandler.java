/*
 * Fills in the ResponseCallback of one location upload and carries the worker and the Ref that
 * holds the LocationEntity, so both handlers can reach them. A response of any status goes to
 * GeneralResponseHandler; a thrown error goes to UploadFailureHandler, which caches the entity
 * through worker.locationStore.
 */
package app.location;

import app.network.ResponseCallback;

import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.workers.LocationUpdateWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class UploadResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LocationUpdateWorker worker;
    /**
     * Shared by reference, so the handlers see holder.element as it was set before the call was
     * enqueued.
     */
    public final Ref.ObjectRef holder;

    public UploadResponseHandler(LocationUpdateWorker worker, Ref.ObjectRef holder) {
        super(1);
        this.worker = worker;
        this.holder = holder;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((ResponseCallback<GeneralResponse>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(ResponseCallback<GeneralResponse> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
        callback.onSuccess = new GeneralResponseHandler(this);
        callback.onFailure = new UploadFailureHandler(this);
    }
}
