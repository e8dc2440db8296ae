/*
 * Runs as a WorkManager worker. The constructor opens the shipment and location repositories on
 * the application. doWork makes a connectivity checker, asks the fused provider for the last
 * location and returns at once. The location arrives later on a LocationUpdateListener given this
 * worker, whose public fields and sendLocation it can use.
 */
package com.melsator.driview.workers;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.location.LocationUpdateListener;
import app.network.ConnectivityChecker;
import app.repository.LocationRepository;
import app.repository.ShipmentRepository;

import com.google.android.gms.location.LocationServices;
import com.melsator.driview.api.model.LocationUpdateRequest;

/**
 * The periodic location work that BackgroundLocationWorker schedules under TAG: it reads the last
 * known position and hands it to LocationUpdateListener, which uploads it for each tracked shipment
 * and stores it (uploaded, or kept for a later upload).
 */
public final class LocationUpdateWorker extends Worker {
    public static final String TAG = "LocationUpdateWorker";

    public final ShipmentRepository shipmentStore;
    public final LocationRepository locationStore;
    public ConnectivityChecker connection;

    public LocationUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // getApplicationContext of an Android context gives the Application, which both
        // repositories take.
        Application application = (Application) context.getApplicationContext();
        shipmentStore = new ShipmentRepository(application);
        locationStore = new LocationRepository(application);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Made again on each run, before the location request, so it exists by the time the
        // listener runs.
        connection = new ConnectivityChecker(getApplicationContext());
        LocationServices.getFusedLocationProviderClient(getApplicationContext()).getLastLocation()
                .addOnSuccessListener(new LocationUpdateListener(this));
        // Success is returned before the location arrives, so WorkManager counts the run as done
        // even if the last location turns out null.
        return Result.success();
    }

    /** Reports one tracked shipment's position to the log; the upload follows in the listener. */
    public void sendLocation(LocationUpdateRequest request) {
        // Only logs the request's text at info level under TAG.
        Log.i(TAG, "Location to send: " + request);
    }
}
