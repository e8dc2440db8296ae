/*
 * Fences here live in this process only, in one Monitor per application context, while Play
 * services keeps them in the system and fires their PendingIntents even after the app's process
 * has ended.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands for Play services' com.google.android.gms.location.GeofencingClient. The fences of an app
 * are watched over Android's LocationManager: each position is compared with each fence, and an
 * entry or exit is sent through the fence's PendingIntent (read back by GeofencingEvent.fromIntent).
 */
public class GeofencingClient {
    private static final Map<Context, Monitor> MONITORS = new WeakHashMap<>();
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Monitor monitor;
        synchronized (MONITORS) {
            monitor = MONITORS.get(context);
            if (monitor == null) {
                monitor = new Monitor(context);
                MONITORS.put(context, monitor);
            }
        }
        try {
            // No count limit applies here, while Play services refuses to hold more than 100
            // fences for one app.
            monitor.add(request, pendingIntent);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (MONITORS) {
            Monitor monitor = MONITORS.get(context);
            if (monitor != null) {
                monitor.remove(pendingIntent);
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Fence {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        Boolean inside;

        Fence(Geofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }
    }

    private static final class Monitor implements LocationListener {
        private final Context context;
        private final LocationManager manager;
        private final List<Fence> fences = new ArrayList<>();
        private boolean listening;

        Monitor(Context context) {
            this.context = context;
            this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        synchronized void add(GeofencingRequest request, PendingIntent pendingIntent) {
            if (!listening) {
                for (String provider : manager.getProviders(true)) {
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                    }
                }
                listening = true;
            }
            List<Fence> added = new ArrayList<>();
            for (Geofence geofence : request.getGeofences()) {
                // A fence added again under its request id replaces the old one
                fences.removeIf(fence -> fence.geofence.getRequestId().equals(geofence.getRequestId()));
                added.add(new Fence(geofence, pendingIntent, request.getInitialTrigger()));
            }
            fences.addAll(added);
            Location last = FusedLocationProviderClient.lastKnown(manager);
            if (last != null) {
                check(added, last);
            }
        }

        synchronized void remove(PendingIntent pendingIntent) {
            fences.removeIf(fence -> fence.pendingIntent.equals(pendingIntent));
        }

        @Override
        public synchronized void onLocationChanged(Location location) {
            check(fences, location);
        }

        /**
         * A fence reports a change of side; at its first position it reports the side it is on when
         * the request's initial trigger names it.
         */
        private void check(List<Fence> candidates, Location location) {
            List<Fence> entered = new ArrayList<>();
            List<Fence> exited = new ArrayList<>();
            for (Fence fence : candidates) {
                boolean inside = contains(fence.geofence, location);
                boolean report = fence.inside == null
                        ? (fence.initialTrigger & (inside ? GeofencingRequest.INITIAL_TRIGGER_ENTER : GeofencingRequest.INITIAL_TRIGGER_EXIT)) != 0
                        : fence.inside != inside;
                fence.inside = inside;
                if (report) {
                    (inside ? entered : exited).add(fence);
                }
            }
            send(entered, location, Geofence.GEOFENCE_TRANSITION_ENTER);
            send(exited, location, Geofence.GEOFENCE_TRANSITION_EXIT);
        }

        private static boolean contains(Geofence geofence, Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(geofence.getLatitude(), geofence.getLongitude(), location.getLatitude(), location.getLongitude(), distance);
            return distance[0] <= geofence.getRadius();
        }

        /** One intent per PendingIntent, with its fences that watch this transition. */
        private void send(List<Fence> candidates, Location location, int transition) {
            Map<PendingIntent, List<Geofence>> byIntent = new HashMap<>();
            for (Fence fence : candidates) {
                if ((fence.geofence.getTransitionTypes() & transition) != 0) {
                    byIntent.computeIfAbsent(fence.pendingIntent, key -> new ArrayList<>()).add(fence.geofence);
                }
            }
            for (Map.Entry<PendingIntent, List<Geofence>> entry : byIntent.entrySet()) {
                List<Geofence> geofences = entry.getValue();
                String[] ids = new String[geofences.size()];
                double[] regions = new double[3 * geofences.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = geofences.get(i).getRequestId();
                    regions[3 * i] = geofences.get(i).getLatitude();
                    regions[3 * i + 1] = geofences.get(i).getLongitude();
                    regions[3 * i + 2] = geofences.get(i).getRadius();
                }
                Intent fillIn = new Intent()
                        .putExtra(GeofencingEvent.TRANSITION, transition)
                        .putExtra(GeofencingEvent.IDS, ids)
                        .putExtra(GeofencingEvent.REGIONS, regions)
                        .putExtra(GeofencingEvent.LOCATION, location);
                try {
                    entry.getKey().send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    Log.w("GeofencingClient", "Geofence intent canceled", e);
                }
            }
        }
    }
}
