package app.tracking;

import app.network.ResponseCallback;

import com.melsator.driview.track.model.Shipment;

import java.util.List;

public final class ShipmentLoadHandler extends s.x.c.j implements s.x.b.l_2<ResponseCallback<List<? extends Shipment>>, s.s_2> {
    public final s.v.d continuation;
    public final TrackingViewModel viewModel;

    public ShipmentLoadHandler( s.v.d continuation, TrackingViewModel viewModel) {
        super(1);
        this.continuation = continuation;
        this.viewModel = viewModel;
    }

    @Override
    public Object i(Object value) {
        ResponseCallback callback = (ResponseCallback) value;
        if (callback == null) {
            s.x.c.i.f("$receiver");
            throw null;
        } else {
            // Both handlers get this instance and reach the continuation and viewModel through it.
            // On failure an error result is published and an empty list is handed back.
            callback.onSuccess = new EuShipmentsHandler(this);
            callback.onFailure = new ShipmentLoadErrorHandler(this);
            return s.s_2.a;
        }
    }


}
