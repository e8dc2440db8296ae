/*
 * Routes the result of a shipment load to the tracking screen. A success with a list shows it, a
 * success with null data does nothing, and a failure shows the service-unavailable dialog and then
 * calls the error callback.
 */
package app.tracking;

import androidx.lifecycle.Observer;

import app.api.ApiResult;

import com.melsator.driview.track.TrackingActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingResultObserver<T> implements Observer<T> {
    public final TrackingActivity activity;

    public TrackingResultObserver(TrackingActivity trackingActivity) {
        this.activity = trackingActivity;
    }

    @Override
    public final void onChanged(T t) {
        ApiResult result = (ApiResult) t;
        // Kotlin's check throws if the emitted result is null.
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (result.success) {
            List shipments = (List) result.data;
            if (shipments != null) {
                activity.showShipments(shipments);
                return;
            }
            return;
        }
        // The dialog is requested before onShipmentsError runs.
        activity.showServiceUnavailableDialog();
        activity.onShipmentsError();
    }
}
