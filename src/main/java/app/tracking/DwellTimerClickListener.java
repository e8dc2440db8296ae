/*
 * Opens the dwell timer screen for the captured shipment when the view is tapped, using the
 * adapter host's activity both to build the intent and to start it.
 */
package app.tracking;

import android.content.Intent;
import android.view.View;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

import app.tracking.model.ShipmentEntity;

public final class DwellTimerClickListener implements View.OnClickListener {
    public final TrackedLoadsAdapter host;
    public final ShipmentEntity shipmentEntity;

    public DwellTimerClickListener(TrackedLoadsAdapter host, ShipmentEntity shipmentEntity) {
        this.host = host;
        this.shipmentEntity = shipmentEntity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is keyed by the entity's shipment id only.
        Intent intent = DwellTimerActivity.createIntent(this.host.activity, this.shipmentEntity.shipmentId);
        this.host.activity.startActivity(intent);
    }
}
