/*
 * Failure side of a shipment list request, reached through the ShipmentsFetchBlock that created
 * it. It publishes a failed result to the view model's shipments LiveData, then resumes the
 * waiting continuation with an empty list.
 */
package app.tracking;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.ApiResult;

public final class UploadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ShipmentsFetchBlock parent;

    public UploadErrorHandler(ShipmentsFetchBlock parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(Throwable error) {
        MutableLiveData shipments = this.parent.viewModel.shipments;
        // A null error or a null message both end up as the text "null".
        String message = String.valueOf((error != null) ? error.getMessage() : null);
        // setValue requires the main thread, so this handler must be invoked there.
        shipments.setValue(new ApiResult<Object>(false, null, message));
        // Resuming with an empty list lets the suspended fetch go on, so callers see no shipments
        // rather than a hang.
        this.parent.continuation.resumeWith(new ArrayList());
        return Unit.INSTANCE;
    }
}
