/*
 * Opens ShipmentDetailsActivity for one shipment when a row is clicked. The shipment is serialized
 * with Gson and passed as a JSON string under the "shipment" extra. The activity is started from
 * the adapter's context, both values having been captured when the listener was created.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.melsator.driview.evdator.ShipmentDetailsActivity;
import com.melsator.driview.track.model.Shipment;

import java.util.Objects;

public final class ShipmentDetailsClickListener implements View.OnClickListener {

    public final HistoricalShipmentAdapter adapter;
    public final Shipment shipment;

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.context;

        Shipment shipment = this.shipment;
        HistoricalShipmentAdapter adapter = this.adapter;

        Objects.requireNonNull(adapter);

        Intent shipmentDetailsIntent = new Intent(context, ShipmentDetailsActivity.class);
        // Gson serializes the shipment's fields reflectively, so the activity receives a copy
        // rather than the object.
        String shipmentJsonString = new Gson().toJson(shipment);
        // The "shipment" extra is a String; reading it back takes a Gson parse into Shipment.
        shipmentDetailsIntent.putExtra("shipment", shipmentJsonString);

        context.startActivity(shipmentDetailsIntent);
    }

    public ShipmentDetailsClickListener(HistoricalShipmentAdapter adapter, Shipment shipment) {
        this.adapter = adapter;
        this.shipment = shipment;
    }
}
