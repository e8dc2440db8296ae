package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Play services' com.google.android.gms.location.GeofencingEvent: the transition that
 * GeofencingClient put into the PendingIntent it sent.
 */
public final class GeofencingEvent {
    static final String TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String IDS = "com.google.android.location.intent.extra.geofence_ids";
    static final String REGIONS = "com.google.android.location.intent.extra.geofence_regions";
    static final String LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int transition;
    private final List<Geofence> geofences;
    private final Location location;

    private GeofencingEvent(int transition, List<Geofence> geofences, Location location) {
        this.transition = transition;
        this.geofences = geofences;
        this.location = location;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String[] ids = intent.getStringArrayExtra(IDS);
        double[] regions = intent.getDoubleArrayExtra(REGIONS);
        List<Geofence> geofences = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length; i++) {
            geofences.add(new Geofence(ids[i], regions[3 * i], regions[3 * i + 1], (float) regions[3 * i + 2], 0));
        }
        return new GeofencingEvent(intent.getIntExtra(TRANSITION, -1), geofences, intent.getParcelableExtra(LOCATION));
    }

    /** An intent that GeofencingClient did not send carries no transition. */
    public boolean hasError() {
        return transition == -1;
    }

    public int getErrorCode() {
        return hasError() ? 1000 : -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    /**
     * An intent without fence ids gives an empty list here, where Play services gives null for an
     * error event.
     */
    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
