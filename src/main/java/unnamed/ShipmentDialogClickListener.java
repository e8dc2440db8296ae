/*
 * Buttons of a dialog that ends tracking of one shipment row. Each action runs the same sequence:
 * show the completed state on the row, send a tracking event, mark the stored entity, lower the
 * adapter's tracked count and report it, save the entity, then dismiss the dialog. Action 0 sends
 * a completed event and also asks for proof of delivery, action 1 sends a rejected event, and
 * action 2 sends a cancelled event. The adapter's updateCount is shared state that every click
 * lowers.
 */
package unnamed;

import android.view.View;

import app.tracking.model.ShipmentEntity;
import app.tracking.ShipmentViewHolder;
import app.tracking.TrackedLoadsAdapter;
import app.tracking.events.EventReporter;
import app.tracking.model2.ShipmentModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShipmentDialogClickListener implements View.OnClickListener {


    /**
     * Each captured object is cast in onClick to its expected type: adapter, view holder, shipment
     * model, stored entity, and the dialog holding the buttons.
     */
    public final int action;
    public final Object adapter;
    public final Object holder;
    public final Object model;
    public final Object shipment;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TrackedLoadsAdapter trackedLoadsAdapter = (TrackedLoadsAdapter) this.adapter;
                ShipmentViewHolder shipmentViewHolder = (ShipmentViewHolder) this.holder;
                ShipmentModel shipmentModel = (ShipmentModel) this.model;
                ShipmentEntity shipmentEntity = (ShipmentEntity) this.shipment;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                // A null dialog throws here, before any UI, event or stored state changes.
                Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
                // The row shows the completed state first, then the event is sent, then local
                // state and storage are updated.
                trackedLoadsAdapter.bindCompletedState(shipmentViewHolder);
                // The event is keyed by the shipment id and status-update URL taken from the
                // model, not from the entity.
                new EventReporter().sendEvent(new kotlin.Pair<>(shipmentModel.getShipmentId(), shipmentModel.getStatusUpdateUrl()), EventReporter.EventType.SHIPMENT_TRACKING_COMPLETED);
                // All three actions write the same trackingOn, status and reason values, so only
                // the event type and the proof-of-delivery request tell them apart.
                shipmentEntity.trackingOn = 0;
                shipmentEntity.statusCode = "COMPLETED";
                shipmentEntity.statusReasonCode = "DEPARTED_FINAL_STOP";
                // The tracked count drops by one per click, and the callback gets the new total;
                // for example, 3 tracked loads become 2.
                int count = trackedLoadsAdapter.updateCount - 1;
                trackedLoadsAdapter.updateCount = count;
                trackedLoadsAdapter.callback.onTrackedCountChanged(count);
                // Only the completed path calls onProofOfDeliveryRequested.
                trackedLoadsAdapter.callback.onProofOfDeliveryRequested(shipmentModel.getShipmentId(), shipmentModel.getStatusUpdateUrl());
                // The entity, already changed in place above, is written back only after the
                // callbacks have run.
                trackedLoadsAdapter.updateShipmentInDatabase(shipmentEntity);
                // Dismissing comes last, so the dialog stays open until every update has run.
                alertDialog.dismiss();
                return;
            case 1:
                TrackedLoadsAdapter trackedLoadsAdapter1 = (TrackedLoadsAdapter) this.adapter;
                ShipmentViewHolder shipmentViewHolder1 = (ShipmentViewHolder) this.holder;
                ShipmentModel shipmentModel1 = (ShipmentModel) this.model;
                ShipmentEntity shipmentEntity1 = (ShipmentEntity) this.shipment;
                androidx.appcompat.app.AlertDialog alertDialog1 = (androidx.appcompat.app.AlertDialog) this.dialog;
                Intrinsics.checkNotNullExpressionValue(alertDialog1, "alertDialog");
                trackedLoadsAdapter1.bindCompletedState(shipmentViewHolder1);
                // Same steps as action 0 apart from the event type and the absent onProofOfDeliveryRequested
                // call.
                new EventReporter().sendEvent(new kotlin.Pair<>(shipmentModel1.getShipmentId(), shipmentModel1.getStatusUpdateUrl()), EventReporter.EventType.SHIPMENT_TRACKING_REJECTED);
                shipmentEntity1.trackingOn = 0;
                shipmentEntity1.statusCode = "COMPLETED";
                shipmentEntity1.statusReasonCode = "DEPARTED_FINAL_STOP";
                int count1 = trackedLoadsAdapter1.updateCount - 1;
                trackedLoadsAdapter1.updateCount = count1;
                trackedLoadsAdapter1.callback.onTrackedCountChanged(count1);
                trackedLoadsAdapter1.updateShipmentInDatabase(shipmentEntity1);
                alertDialog1.dismiss();
                return;
            case 2:
                TrackedLoadsAdapter trackedLoadsAdapter2 = (TrackedLoadsAdapter) this.adapter;
                ShipmentViewHolder shipmentViewHolder2 = (ShipmentViewHolder) this.holder;
                ShipmentModel shipmentModel2 = (ShipmentModel) this.model;
                ShipmentEntity shipmentEntity2 = (ShipmentEntity) this.shipment;
                androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog) this.dialog;
                Intrinsics.checkNotNullExpressionValue(alertDialog2, "alertDialog");
                trackedLoadsAdapter2.bindCompletedState(shipmentViewHolder2);
                // Differs from action 1 only in sending the cancelled event type.
                new EventReporter().sendEvent(new kotlin.Pair<>(shipmentModel2.getShipmentId(), shipmentModel2.getStatusUpdateUrl()), EventReporter.EventType.SHIPMENT_TRACKING_CANCELLED);
                shipmentEntity2.trackingOn = 0;
                shipmentEntity2.statusCode = "COMPLETED";
                shipmentEntity2.statusReasonCode = "DEPARTED_FINAL_STOP";
                int count2 = trackedLoadsAdapter2.updateCount - 1;
                trackedLoadsAdapter2.updateCount = count2;
                trackedLoadsAdapter2.callback.onTrackedCountChanged(count2);
                trackedLoadsAdapter2.updateShipmentInDatabase(shipmentEntity2);
                alertDialog2.dismiss();
                return;
            default:
                // Unknown action codes throw a NullPointerException.
                throw null;
        }
    }

    public ShipmentDialogClickListener(int action, Object adapter, Object holder, Object model, Object shipment, Object dialog) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.shipment = shipment;
        this.dialog = dialog;
    }
}
