/*
 * Success handler for the first shipments request: it chains a second getShipments call to the
 * region-2 API and passes the first response's body to a ShipmentsSetter, which sets up the
 * handler that compares both lists.
 */
package app.location;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.util.CallExtensions;

import com.melsator.driview.track.model.Shipment;

import retrofit2.Response;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShipmentsResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ShipmentsResponseHandler INSTANCE = new ShipmentsResponseHandler();

    public ShipmentsResponseHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Response<List<? extends Shipment>>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Response<List<? extends Shipment>> response) {
        if (response != null) {
            // The body is kept as it is, even from an unsuccessful response; if it is null,
            // EuShipmentsHandler later throws when it reads it.
            CallExtensions.enqueue(new ApiClientFactory().getShipmentApiForRegion(AppContainer.getPreferences().getDriverId(), AppContainer.getPreferences().getSignature(), 2).getShipments(), new ShipmentsSetter(response.body()));
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
    }
}
