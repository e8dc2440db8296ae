/*
 * Saves a location held by an upload handler into the local store, reaching it through the
 * GeneralResponseHandler given as target. Both actions insert the same held entity. Action 0 first
 * flags it as uploaded; action 1 stores it as it is.
 */
package unnamed;

import android.util.Log;

import app.tracking.model.LocationEntity;
import app.location.GeneralResponseHandler;
import app.location.UploadResponseHandler;

public final class LocationInsertRunnable implements Runnable {


    public final int action;
    public final Object target;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The flag is set before the insert so that the stored row carries it.
                UploadResponseHandler uploadResponseHandler = ((GeneralResponseHandler) this.target).uploadHandler;
                ((LocationEntity) uploadResponseHandler.holder.element).isUploaded = true;
                uploadResponseHandler.worker.locationStore.insertLocation((LocationEntity) uploadResponseHandler.holder.element);
                Log.i("p44", "Uploaded location inserted in database");
                return;
            case 1:
                UploadResponseHandler uploadResponseHandler2 = ((GeneralResponseHandler) this.target).uploadHandler;
                // isUploaded is left untouched here, so the row keeps whatever flag the entity
                // already had.
                uploadResponseHandler2.worker.locationStore.insertLocation((LocationEntity) uploadResponseHandler2.holder.element);
                Log.i("p44", "Location inserted in database for later upload");
                return;
            default:
                throw null;
        }
    }

    public LocationInsertRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
