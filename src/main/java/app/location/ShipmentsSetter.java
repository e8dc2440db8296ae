package app.location;

import app.network.ResponseCallback;

import com.melsator.driview.track.model.Shipment;

import java.util.List;

import s.s_2;
import s.x.b.l_2;

public final class ShipmentsSetter extends s.x.c.j implements l_2<ResponseCallback<List<? extends Shipment>>, s_2> {
    public final List shipments;

    /**
     * The list is the first call's body and may be null.
     */
    public ShipmentsSetter(List list) {
        super(1);
        this.shipments = list;
    }

    @Override
    public Object i(Object obj) {
        invoke((ResponseCallback<List<? extends Shipment>>) obj);
        return s_2.a;
    }

    /**
     * Wires the EU callback: success compares against the captured list, failure is ignored.
     */
    public final void invoke(ResponseCallback<List<? extends Shipment>> callback) {
        if (callback == null) {
            s.x.c.i.f("$receiver");
            throw null;
        }
        callback.onSuccess = new EuShipmentsHandler(this);
        callback.onFailure = IgnoreThrowable.INSTANCE;
    }
}
