/*
 * Location task success listener that only logs the latitude, longitude, altitude and accuracy it
 * receives, at error level. It stores nothing.
 */
package app.tracking;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener<TResult> implements OnSuccessListener<Object> {

    public static final LocationSuccessListener instance = new LocationSuccessListener<>();

    @Override
    public void onSuccess(Object value)
    {
        // A null result is allowed, and then each field prints as "null". A result that is not a
        // Location throws ClassCastException here.
        Location location = (Location) value;
        Log.e("TrackingActivity", "GOT THE LOCATION, WHICH IS\nLat: " + (location != null ? location.getLatitude() : null) + ", Long: " + (location != null ? location.getLongitude() : null) + ", Alt: " + (location != null ? location.getAltitude() : null) + ", Accuracy: " + (location != null ? location.getAccuracy() : null));
    }

}
