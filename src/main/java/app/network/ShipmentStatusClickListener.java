package app.network;

import android.view.View;

import com.melsator.driview.track.model.Shipment;

/**
 * Asks for a status update of one shipment, then hands this row's view holder to the adapter's
 * listener, in that order.
 */
public final class ShipmentStatusClickListener implements View.OnClickListener {

    public final HistoricalShipmentAdapter holder;
    public final Shipment shipment;
    public final HistoricalShipmentAdapter.ViewHolder callback;

    @Override
    public final void onClick(View view) {
        this.holder.listener.onProofOfDeliveryRequested(shipment.getShipmentId(), shipment.getStatusUpdateUrl());

        this.holder.listener.onResultLoaded(callback);
    }

    public ShipmentStatusClickListener(HistoricalShipmentAdapter holder, Shipment shipment, HistoricalShipmentAdapter.ViewHolder callback) {
        this.holder = holder;
        this.shipment = shipment;
        this.callback = callback;
    }
}
