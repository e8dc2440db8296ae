/*
 * Configures the response callback for a shipment list request so that its outcome feeds the
 * suspended caller. On success, control passes to a ShipmentsResponseHandler built from the same
 * continuation and view model. On failure, it passes to an UploadErrorHandler that reaches both
 * through this block.
 */
package app.tracking;

import com.melsator.driview.track.model.Shipment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.ResponseCallback;

public final class ShipmentsFetchBlock extends Lambda<Unit> implements Function1<ResponseCallback<List<? extends Shipment>>, Unit> {
    public final TrackingViewModel viewModel;
    public final Continuation continuation;

    /**
     * The continuation is the suspended caller waiting for the list; one of the two handlers
     * resumes it.
     */
    public ShipmentsFetchBlock(Continuation continuation, TrackingViewModel trackingViewModel) {
        super(1);
        this.continuation = continuation;
        this.viewModel = trackingViewModel;
    }

    @Override
    public Unit invoke(ResponseCallback<List<? extends Shipment>> callback) {
        // A null callback throws an argument-check exception, so invoke never completes without
        // wiring both handlers.
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        callback.onSuccess = new ShipmentsResponseHandler(continuation, viewModel);
        // The failure handler holds this block instead of copies, reading viewModel and
        // continuation through it.
        callback.onFailure = new UploadErrorHandler(this);
        return Unit.INSTANCE;
    }
}
