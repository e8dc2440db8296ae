/*
 * Receives fused location results and writes each location's latitude, longitude, altitude and
 * accuracy to the error log under the TrackingActivity tag. It only logs; no location is stored or
 * forwarded.
 */
package app.tracking;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackLogger extends LocationCallback {
    @Override
    public void onLocationResult(LocationResult result) {
        // A null result is ignored. A null location inside the list still produces a log line,
        // with the text "null" in place of each value.
        if (result != null) {
            for (Location location : result.getLocations()) {
                StringBuilder sb = new StringBuilder("GOT THE LOCATION, WHICH IS\n").append("Lat: ");
                sb.append((location != null) ? (location.getLatitude()) : null);
                sb.append(", ");
                sb.append("Long: ");
                sb.append((location != null) ? location.getLongitude() : null);
                sb.append(", ");
                sb.append("Alt: ");
                sb.append((location != null) ? location.getAltitude() : null);
                sb.append(", ");
                sb.append("Accuracy: ");
                sb.append((location != null) ? location.getAccuracy() : null);
                Log.e("TrackingActivity", sb.toString());
            }
        }
    }
}
