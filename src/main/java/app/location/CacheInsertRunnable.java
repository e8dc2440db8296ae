/*
 * Runs on a background thread after a location upload fails, and saves the LocationEntity held by
 * the upload handler to the worker's location store so it can be uploaded later.
 */
package app.location;

import android.util.Log;

import app.tracking.model.LocationEntity;

public final class CacheInsertRunnable implements Runnable {
    public final UploadFailureHandler failureHandler;

    public CacheInsertRunnable(UploadFailureHandler failureHandler) {
        this.failureHandler = failureHandler;
    }

    @Override
    public final void run() {
        this.failureHandler.uploadHandler.worker.locationStore.insertLocation((LocationEntity) this.failureHandler.uploadHandler.holder.element);
        Log.i("acme", "Location inserted in database for later upload");
    }
}
