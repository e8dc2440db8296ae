package app.tracking;

import android.content.Intent;
import android.view.View;

import app.tracking.model.ShipmentEntity;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

public final class DwellTimerLaunchListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ShipmentEntity dwellEntry;
    public final TrackedLoadsAdapter host;

    public DwellTimerLaunchListener(app.tracking.TrackedLoadsAdapter host, ShipmentEntity dwellEntry, androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dwellEntry = dwellEntry;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The timer activity starts for this entry's shipmentId, and only then is the hosting
        // dialog dismissed.
        Intent intent = DwellTimerActivity.createIntent(host.activity, dwellEntry.shipmentId);
        host.activity.startActivity(intent);
        dialog.dismiss();
    }
}
