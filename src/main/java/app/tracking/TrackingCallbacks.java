/*
 * Callbacks for the tracking screen: proof of delivery requests, loaded results and the tracked
 * shipment count.
 */
package app.tracking;

import app.network.HistoricalShipmentAdapter;

public interface TrackingCallbacks {
    void onProofOfDeliveryRequested(long shipmentId, String statusUpdateUrl);
    void onResultLoaded(HistoricalShipmentAdapter.ViewHolder results);
    void onTrackedCountChanged(int count);
}
