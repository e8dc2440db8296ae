/*
 * Handles a click on a shipment's status by calling the adapter's listener twice, in order: first
 * it requests proof of delivery with the shipment id and status-update URL, then it passes the
 * row's view holder to onResultLoaded.
 */
package app.network;

import android.view.View;

import com.melsator.driview.track.model.Shipment;

public final class ShipmentStatusClickListener implements View.OnClickListener {

    public final HistoricalShipmentAdapter adapter;
    public final Shipment shipment;
    /**
     * Captured at construction, so it is the holder bound when this listener was made.
     */
    public final HistoricalShipmentAdapter.ViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onProofOfDeliveryRequested(shipment.getShipmentId(), shipment.getStatusUpdateUrl());

        this.adapter.listener.onResultLoaded(viewHolder);
    }

    public ShipmentStatusClickListener(HistoricalShipmentAdapter adapter, Shipment shipment, HistoricalShipmentAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.shipment = shipment;
        this.viewHolder = viewHolder;
    }
}
