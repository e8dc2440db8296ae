/*
 * Receives the result of a location request in the background worker and logs the latitude,
 * longitude, altitude and accuracy at error level. A null location is accepted, and each field
 * then prints as null.
 */
package app.tracking;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melsator.driview.track.BackgroundLocationWorker;

public final class LocationLogListener<TResult> implements OnSuccessListener<Location> {
    public final BackgroundLocationWorker worker;

    public LocationLogListener(BackgroundLocationWorker backgroundLocationWorker) {
        this.worker = backgroundLocationWorker;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location != null) {
            // Called only when a location was actually returned.
            this.worker.isLocationModeOn();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("GOT THE LOCATION, WHICH IS\nLat: ");
        // Example: a fix at 52.5, 13.4 logs "Lat: 52.5, Long: 13.4", and no fix logs "Lat: null,
        // Long: null".
        sb.append(location != null ? Double.valueOf(location.getLatitude()) : null);
        sb.append(", Long: ");
        sb.append(location != null ? Double.valueOf(location.getLongitude()) : null);
        sb.append(", Alt: ");
        sb.append(location != null ? Double.valueOf(location.getAltitude()) : null);
        sb.append(", Accuracy: ");
        sb.append(location != null ? Float.valueOf(location.getAccuracy()) : null);
        Log.e("BackgroundLocation", sb.toString());
    }
}
