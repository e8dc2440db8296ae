package app.location;

import android.util.Log;

import com.melsator.driview.track.model.Shipment;

import f0.e0_2;

import java.util.List;

import s.s_2;
import s.x.b.l_2;

import androidx.work.WorkManager;

import app.AppContainer;

public final class EuShipmentsHandler extends s.x.c.j implements l_2<e0_2<List<? extends Shipment>>, s_2> {
    public final ShipmentsSetter setter;

    public EuShipmentsHandler(ShipmentsSetter shipmentsSetter) {
        super(1);
        this.setter = shipmentsSetter;
    }

    @Override
    public Object i(Object obj) {
        invoke((e0_2<List<? extends Shipment>>) obj);
        return s_2.a;
    }

    /**
     * Second stage: compares the EU result with the list captured by ShipmentsSetter.
     */
    public final void invoke(e0_2<List<? extends Shipment>> response) {
        if (response == null) {
            s.x.c.i.f("it");
            throw null;
        }
        Log.d("Acme", "Response from EU server");
        // Only a successful response with a body counts; anything else is ignored.
        if (response.a() && response.b != null) {
            List shipments = this.setter.shipments;
            // A null captured list throws.
            if (shipments == null) {
                s.x.c.i.e();
                throw null;
            }
            // Shipments on either server count
            AppContainer.getPreferences().setHasShipments(!shipments.isEmpty() || !((List) response.b).isEmpty());
            if (shipments.isEmpty()) {
                Object list = response.b;
                if (list == null) {
                    s.x.c.i.e();
                    throw null;
                } else if (((List) list).isEmpty()) {
                    // No shipments on either server: cancel all work
                    WorkManager.getInstance().cancelAllWork();
                }
            }
        }
    }
}
