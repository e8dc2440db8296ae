/*
 * Click handler that opens DwellTimerActivity for one shipment from the host adapter's activity,
 * then closes the dialog it belongs to.
 */
package app.tracking;

import android.content.Intent;
import android.view.View;

import app.tracking.model.ShipmentEntity;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

public final class DwellTimerLaunchListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ShipmentEntity shipmentEntity;
    public final TrackedLoadsAdapter host;

    public DwellTimerLaunchListener(app.tracking.TrackedLoadsAdapter host, ShipmentEntity shipmentEntity, androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.shipmentEntity = shipmentEntity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The intent carries only the shipment id; the activity starts before dismiss, so if
        // startActivity throws, the dialog stays open.
        Intent intent = DwellTimerActivity.createIntent(host.activity, shipmentEntity.shipmentId);
        host.activity.startActivity(intent);
        dialog.dismiss();
    }
}
