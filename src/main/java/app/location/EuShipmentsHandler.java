/*
 * Handles the second shipments response, from the region-2 API, and combines it with the first
 * server's list that the ShipmentsSetter holds. It records in preferences whether either server
 * has shipments, and it cancels all WorkManager work when both lists are empty.
 */
package app.location;

import android.util.Log;

import com.melsator.driview.track.model.Shipment;

import retrofit2.Response;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.WorkManager;

import app.AppContainer;

public final class EuShipmentsHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ShipmentsSetter setter;

    public EuShipmentsHandler(ShipmentsSetter setter) {
        super(1);
        this.setter = setter;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Response<List<? extends Shipment>>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Response<List<? extends Shipment>> response) {
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }
        Log.d("Acme", "Response from EU server");
        // A failed response or a null body changes nothing, so the preference and the scheduled
        // work keep their current state.
        if (response.isSuccessful() && response.body() != null) {
            List shipments = this.setter.shipments;
            if (shipments == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Shipments on either server count
            AppContainer.getPreferences().setHasShipments(!shipments.isEmpty() || !response.body().isEmpty());
            // Work is cancelled only when both lists are empty. For example, an empty first list
            // and a second list with one shipment set hasShipments to true and keep the work.
            if (shipments.isEmpty()) {
                List<? extends Shipment> euShipments = response.body();
                if (euShipments == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (euShipments.isEmpty()) {
                    // No shipments on either server: cancel all work
                    WorkManager.getInstance().cancelAllWork();
                }
            }
        }
    }
}
