/*
 * Marks one sent location as uploaded and writes that change back through the location DAO once
 * its upload response was accepted. The task reaches its data through the parent
 * UploadResponseHandler, whose send callback holds the location list, the index of the location
 * just sent, and the coroutine whose view model owns the location store. create copies the parent
 * handler into a new task, invoke runs that copy once, and the body returns the value of the final
 * log call boxed as an Integer.
 */
package app.tracking;

import android.util.Log;

import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.tracking.model.LocationEntity;
import app.tracking.UploadLocationsCoroutine.LocationSendCallback;
import app.repository.LocationRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melsator.driview.track.TrackingViewModel$uploadLocationFromDatabase$1$1$1$1", f = "TrackingViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationUploadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object>
{
    public CoroutineScope scope;
    // Source of the send callback, location list and index read in invokeSuspend.
    public final UploadResponseHandler parentCallback;

    public LocationUploadTask(UploadResponseHandler uploadResponseHandler, Continuation completion)
    {
        super(2, completion);
        this.parentCallback = uploadResponseHandler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        LocationUploadTask locationUploadTask = new LocationUploadTask(parentCallback, completion);
        locationUploadTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) locationUploadTask;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Integer> completion) {
        return ((LocationUploadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);
        // The flag is set on the in-memory entity first; that same entity is then read back and
        // persisted, so the written row carries the flag.
        LocationSendCallback sendCallback = parentCallback.sendCallback;
        ((LocationEntity) sendCallback.locations.get(sendCallback.index)).isUploaded = true;
        LocationSendCallback sendCallback2 = parentCallback.sendCallback;
        LocationRepository locationRepository = sendCallback2.coroutine.viewModel.locationStore;
        LocationEntity location = (LocationEntity) sendCallback2.locations.get(sendCallback2.index);
        // Throws if the list slot holds null, before any database work.
        if (location == null) {
            Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        }
        LocationDao locationDao = locationRepository.locationDao;
        LocationEntity[] locations = {location};
        LocationDaoImpl locationDaoImpl = (LocationDaoImpl) locationDao;
        // The update runs in one Room transaction; if the update adapter throws,
        // setTransactionSuccessful is skipped and the endTransaction in finally rolls it back.
        locationDaoImpl.__db.assertNotSuspendingTransaction();
        locationDaoImpl.__db.beginTransaction();
        try {
            locationDaoImpl.__updateAdapterOfLocationEntity.handleMultiple(locations);
            locationDaoImpl.__db.setTransactionSuccessful();
        }
        finally {
            locationDaoImpl.__db.endTransaction();
        }
        // Log.i returns the number of bytes written, and that count is the task's Integer result.
        return Integer.valueOf(Log.i("TrackingViewModel", "Location uploaded"));
    }
}
