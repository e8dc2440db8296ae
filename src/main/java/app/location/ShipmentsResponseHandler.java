package app.location;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.util.CallExtensions;

import com.melsator.driview.track.model.Shipment;

import f0.e0_2;

import java.util.List;

import s.s_2;
import s.x.b.l_2;

public final class ShipmentsResponseHandler extends s.x.c.j implements l_2<e0_2<List<? extends Shipment>>, s_2> {
    public static final ShipmentsResponseHandler INSTANCE = new ShipmentsResponseHandler();

    public ShipmentsResponseHandler() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        invoke((e0_2<List<? extends Shipment>>) obj);
        return s_2.a;
    }

    public final void invoke(e0_2<List<? extends Shipment>> response) {
        if (response != null) {
            // The first call's body is passed on unchecked and is compared with the region 2
            // result.
            CallExtensions.enqueue(new ApiClientFactory().getShipmentApiForRegion(AppContainer.getPreferences().getToken(), AppContainer.getPreferences().getDeviceId(), 2).getShipments(), new ShipmentsSetter((List) response.b));
        } else {
            s.x.c.i.f("response");
            throw null;
        }
    }
}
