/*
 * Watches a WorkManager WorkInfo list, and once the first entry reaches a finished state, parses
 * the JSON it left under key_new_shipments into an ArrayList<Shipment> and shows it on the
 * tracking screen. Only the first entry in the list is considered.
 */
package app.tracking;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.google.gson.Gson;
import com.melsator.driview.track.TrackingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShipmentCacheObserver<T> implements Observer<T> {
    public final TrackingActivity activity;

    public ShipmentCacheObserver(TrackingActivity trackingActivity) {
        this.activity = trackingActivity;
    }

    @Override
    public final void onChanged(T t) {
        boolean notFinished;
        List workInfos = (List) t;
        Data outputData = null;
        if (workInfos != null) {
            // getOrNull returns null for an empty list instead of throwing.
            WorkInfo workInfo = (WorkInfo) CollectionsKt.getOrNull(workInfos, 0);
            if (workInfo != null) {
                WorkInfo.State state = workInfo.getState();
                if (state != null) {
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED. A missing WorkInfo
                    // or state counts as finished, but then has no output to show.
                    notFinished = true ^ state.isFinished();
                } else {
                    notFinished = false;
                }
            } else {
                notFinished = false;
            }
            if (workInfo != null) {
                outputData = workInfo.getOutputData();
            }
            String shipmentsJson = null;
            if (outputData != null) {
                Object value = outputData.getKeyValueMap().get("key_new_shipments");
                // A missing or non-String value leaves shipmentsJson null, so nothing is shown.
                if (value instanceof String) {
                    shipmentsJson = (String) value;
                }
            }
            // While the work is enqueued, blocked or running, nothing is shown.
            if (!notFinished) {
                Gson gson = new Gson();
                if (shipmentsJson != null) {
                    Object shipments = gson.fromJson(shipmentsJson, new ShipmentListTypeToken().getType());
                    Intrinsics.checkNotNullExpressionValue(shipments, "gson.fromJson(shipmentJs…ist<Shipment>>() {}.type)");
                    activity.showShipments((ArrayList) shipments);
                }
            }
        }
    }
}
