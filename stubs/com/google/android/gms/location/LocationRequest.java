package com.google.android.gms.location;

/**
 * Stands for Play services' com.google.android.gms.location.LocationRequest: the interval handed
 * to LocationManager. Every enabled provider is used, so the fastest interval and the priority
 * are accepted and change nothing.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
