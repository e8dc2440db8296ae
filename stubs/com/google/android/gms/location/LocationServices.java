package com.google.android.gms.location;

import android.content.Context;

/**
 * Stands for Play services' com.google.android.gms.location.LocationServices: the clients of the
 * LocationManager stand-ins.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
