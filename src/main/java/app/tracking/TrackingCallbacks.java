package app.tracking;

import app.network.HistoricalShipmentAdapter;

/**
 * Callbacks for tracking events. Each method receives the value named by its parameters.
 */
public interface TrackingCallbacks {
    void onLocationSaved(long userId, String username);
    void onResultLoaded(HistoricalShipmentAdapter.ViewHolder results);
    void onCodeReceived(int code);
}
