/*
 * Fills in the ResponseCallback for the second shipments request and keeps the first server's
 * list, so EuShipmentsHandler can read it through the shipments field.
 */
package app.location;

import app.network.ResponseCallback;

import com.melsator.driview.track.model.Shipment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShipmentsSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final List shipments;

    public ShipmentsSetter(List shipments) {
        super(1);
        this.shipments = shipments;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((ResponseCallback<List<? extends Shipment>>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(ResponseCallback<List<? extends Shipment>> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
        // The handler gets this setter, not the list, and reads shipments only when the second
        // response arrives; failures go to a no-op.
        callback.onSuccess = new EuShipmentsHandler(this);
        callback.onFailure = IgnoreThrowable.INSTANCE;
    }
}
