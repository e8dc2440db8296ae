/*
 * Handles a tap on a tracked shipment's cancel control in one of two ways. In dwell mode, it
 * copies the adapter's dwell timer state into the shared AppContainer and hands a DwellTimeModel
 * to the navigator. Otherwise, it checks the adapter's active shipment ids: if another shipment is
 * active, it stops the timer; if not, it opens a bottom-anchored dialog. That dialog has buttons
 * for delivery, dwelling, not-my-shipment, other reason and cancel. All state used here comes from
 * the adapter host and the shipment, holder and entity captured when the listener is built.
 */
package app.tracking;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melsator.driview.R;
import com.melsator.driview.api.model.DwellTimeModel;

import app.AppContainer;
import app.tracking.events.EventReporter;
import app.tracking.model.ShipmentEntity;
import app.tracking.model2.ShipmentModel;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ShipmentDialogClickListener;

public final class CancelShipmentClickListener implements View.OnClickListener {
    public final TrackedLoadsAdapter host;
    public final boolean dwellMode;
    public final ShipmentModel shipment;
    public final ShipmentViewHolder holder;
    public final ShipmentEntity shipmentEntity;

    public CancelShipmentClickListener(TrackedLoadsAdapter host, boolean dwellMode, ShipmentModel shipment, ShipmentViewHolder holder, ShipmentEntity shipmentEntity) {
        this.host = host;
        this.dwellMode = dwellMode;
        this.shipment = shipment;
        this.holder = holder;
        this.shipmentEntity = shipmentEntity;
    }

    @Override
    public final void onClick(View view) {
        boolean otherShipmentActive;
        // Elapsed time is read first, so the reported dwell time covers everything up to the tap.
        if (dwellMode) {
            long dwellTime = host.dwellTimer.getElapsedTime();
            AppContainer.getInstance().setTrackingKey(host.dwellTimer.statusUpdateUrl);
            AppContainer.getInstance().setDwellShipmentId(host.dwellTimer.shipmentId);
            // An existing active shipment is kept; the dwell timer's shipment only becomes the
            // active one when none is set.
            if (!AppContainer.getInstance().hasActiveShipment())
                AppContainer.getInstance().setActiveShipmentId(host.dwellTimer.shipmentId);

            // The model carries this listener's shipment id, not the timer's shipment id, plus the
            // current event timestamp.
            DwellTimeModel model = new DwellTimeModel(shipment.getShipmentId(), dwellTime, EventReporter.timestamp());

            host.navigator.onDwellTimeResult(model);
        } else {
            // Another shipment is active if any tracked id differs from this one
            otherShipmentActive = false;
            // An empty id list leaves otherShipmentActive false, which opens the dialog.
            if (!host.activeShipmentIds.isEmpty()) {
                for (Long activeId : host.activeShipmentIds) {
                    // A null entry also counts as another shipment. For example, with ids [5, 7]
                    // and shipment 5, the id 7 differs, so the timer stops. With ids [5] alone,
                    // the dialog opens instead.
                    if (activeId == null || shipment.getShipmentId() != activeId)
                        otherShipmentActive = true;
                }
            }
            if (otherShipmentActive) {
                host.navigator.onTimerStopped();
            } else {
                View dialogView = LayoutInflater.from(host.activity)
                        .inflate(R.layout.dialog_cancel_shipment, null);

                Button btnShipmentDelivered = dialogView.findViewById(R.id.btnShipmentDelivered);
                Button btnDwelling = dialogView.findViewById(R.id.btnDwelling);

                Button btnNotMyShipment = dialogView.findViewById(R.id.btnNotMyShipment);
                Button btnOtherReason = dialogView.findViewById(R.id.btnOtherReason);
                Button btnShipmentEndCancel = dialogView.findViewById(R.id.btnShipmentEndCancel);

                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
                builder.setView(dialogView);

                AlertDialog dialog = builder.create();
                dialog.show();

                // A resource flag decides whether the dwelling option appears. The null checks
                // only guard the visibility change.
                if (host.activity.getResources().getBoolean(R.bool.dwell_timer_visible_feature_flag)) {
                    if (btnDwelling != null) {
                        btnDwelling.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (btnDwelling != null) {
                        btnDwelling.setVisibility(View.GONE);
                    }
                }

                // The three reason buttons share one listener class and are told apart by the
                // first argument: 0 for delivered, 1 for not my shipment, 2 for other reason. Each
                // listener gets the dialog so it can close it.
                btnShipmentDelivered.setOnClickListener(new ShipmentDialogClickListener(0, host, holder, shipment, shipmentEntity, dialog));
                btnDwelling.setOnClickListener(new DwellTimerLaunchListener(host, shipmentEntity, dialog));
                btnNotMyShipment.setOnClickListener(new ShipmentDialogClickListener(1, host, holder, shipment, shipmentEntity, dialog));
                btnOtherReason.setOnClickListener(new ShipmentDialogClickListener(2, host, holder, shipment, shipmentEntity, dialog));
                btnShipmentEndCancel.setOnClickListener(new DialogDismissClickListener(dialog));

                // The window is read after show(), and a null window raises a
                // NullPointerException.
                Window window = dialog.getWindow();
                if (window == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The dialog is anchored to the bottom of the screen.
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }
}
