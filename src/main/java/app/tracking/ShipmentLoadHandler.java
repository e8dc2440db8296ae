/*
 * Sets up a ResponseCallback for a shipment-list request. EuShipmentsHandler becomes the success
 * handler and ShipmentLoadErrorHandler the failure handler, and both hold this object, so they
 * reach the continuation and view model stored here.
 */
package app.tracking;

import app.network.ResponseCallback;

import com.melsator.driview.track.model.Shipment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShipmentLoadHandler extends Lambda<Unit> implements Function1<ResponseCallback<List<? extends Shipment>>, Unit> {
    /**
     * The suspended caller waits on this continuation. Kotlin allows only one resume per
     * continuation, so only one of the two handlers may resume it.
     */
    public final Continuation continuation;
    public final TrackingViewModel viewModel;

    public ShipmentLoadHandler( Continuation continuation, TrackingViewModel viewModel) {
        super(1);
        this.continuation = continuation;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ResponseCallback<List<? extends Shipment>> callback) {
        // A null receiver throws from checkNotNullParameter before any handler is set.
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        } else {
            callback.onSuccess = new EuShipmentsHandler(this);
            callback.onFailure = new ShipmentLoadErrorHandler(this);
            return Unit.INSTANCE;
        }
    }


}
