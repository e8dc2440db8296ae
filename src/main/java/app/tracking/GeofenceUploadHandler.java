/*
 * Serves as GeofenceUploadTask's enqueue block for one stored trigger. It keeps the task, the
 * trigger list and the index so the success handler can find that entry. Every failure goes to the
 * shared ViewModelErrorLogger.INSTANCE.
 */
package app.tracking;

import com.melsator.driview.api.model.GeneralResponse;

import java.util.List;

import app.network.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the upload call of the trigger at triggerIndex: success goes to
 * GeofenceUploadCallback, which marks that trigger uploaded; a failure is only logged.
 */
public final class GeofenceUploadHandler extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {
    public final GeofenceUploadTask owner;
    public final List geofenceTriggers;
    public final int triggerIndex;

    public GeofenceUploadHandler(GeofenceUploadTask owner, List geofenceTriggers, int triggerIndex) {
        super(1);
        this.owner = owner;
        this.geofenceTriggers = geofenceTriggers;
        this.triggerIndex = triggerIndex;
    }

    @Override
    public Unit invoke(ResponseCallback<GeneralResponse> callback) {
        // A null callback throws NullPointerException from the Kotlin check before any handler is
        // set.
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Success and failure handlers are attached separately for each trigger's call.
        callback.onSuccess = new GeofenceUploadCallback(this);
        callback.onFailure = ViewModelErrorLogger.INSTANCE;
        return Unit.INSTANCE;
    }
}
