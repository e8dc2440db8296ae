package com.google.android.gms.location;

/**
 * Stands for Play services' com.google.android.gms.location.LocationCallback: receives the
 * positions FusedLocationProviderClient.requestLocationUpdates delivers.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
