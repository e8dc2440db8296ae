/*
 * Takes the geofence_trigger DAO from the app database and casts it to GeofenceTriggerDaoImpl to
 * reach its database handle and generated adapters. Construction reads every trigger row on the
 * calling thread into geofenceTriggers. Insert, update and delete each run one adapter on a
 * one-element array inside a transaction that rolls back if the adapter throws. Lookup by geofence
 * id goes through an AsyncTask that the caller waits on with get(). The constructor and the task
 * use the same row-to-object mapping, including a trigger id that can be null.
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.data.dao.GeofenceTriggerDao;
import app.data.dao.GeofenceTriggerDaoImpl;
import app.tracking.model.GeofenceTrigger;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GeofenceTriggerRepository {

    public final GeofenceTriggerDao geofenceTriggerDao;
    /**
     * Filled once in the constructor; none of the write methods touch it afterwards.
     */
    public final List<GeofenceTrigger> geofenceTriggers;

    public GeofenceTriggerRepository(Application application) {
        geofenceTriggerDao = AppDatabase.Companion.getInstance(application).getGeofenceTriggerDao();
        GeofenceTriggerDaoImpl dao = (GeofenceTriggerDaoImpl) geofenceTriggerDao;
        // Zero bind arguments, since the full-table query has no placeholders. The pooled query is
        // released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence_trigger", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<GeofenceTrigger> list;
        try {
            // A missing column throws IllegalArgumentException before any row is mapped, so the
            // constructor fails as a whole.
            int geofenceTriggerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_trigger_id");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // Pre-sized to the row count; an empty table gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long locationId = cursor.getLong(locationIdIndex);
                String geofenceId = cursor.getString(geofenceIdIndex);
                String direction = cursor.getString(directionIndex);
                // Nonzero means uploaded, so a stored 0 gives false.
                boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                String timestamp = cursor.getString(timestampIndex);
                String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                // The constructor takes no id, so triggerId is filled from the same row right
                // after.
                GeofenceTrigger trigger = new GeofenceTrigger(locationId, geofenceId, direction, isUploaded, timestamp,
                        statusUpdateUrl);
                // The isNull check keeps a NULL id as a null Long rather than 0. For example, a
                // stored 42 gives Long 42 and NULL gives null.
                trigger.triggerId = cursor.isNull(geofenceTriggerIdIndex)
                        ? null : Long.valueOf(cursor.getLong(geofenceTriggerIdIndex));
                list.add(trigger);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Assigned after the cursor is closed; a failed read leaves the constructor throwing
        // instead of storing a partial list.
        geofenceTriggers = list;
    }

    public final void insertGeofenceTrigger(GeofenceTrigger geofenceTrigger) {
        GeofenceTrigger[] triggers = {geofenceTrigger};
        GeofenceTriggerDaoImpl dao = (GeofenceTriggerDaoImpl) geofenceTriggerDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The transaction is marked successful only after insert returns. If insert throws,
            // endTransaction discards the write.
            dao.__insertionAdapterOfGeofenceTrigger.insert(triggers);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public final void updateGeofenceTrigger(GeofenceTrigger geofenceTrigger) {
        GeofenceTrigger[] triggers = {geofenceTrigger};
        GeofenceTriggerDaoImpl dao = (GeofenceTriggerDaoImpl) geofenceTriggerDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The adapter finds the row by primary key and returns how many rows changed. That
            // count is dropped, so updating a trigger with no stored row is silent.
            dao.__updateAdapterOfGeofenceTrigger.handleMultiple(triggers);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Deletes the trigger row with this trigger's id.
     */
    public final void deleteGeofenceTrigger(GeofenceTrigger geofenceTrigger) {
        GeofenceTrigger[] items = {geofenceTrigger};
        GeofenceTriggerDaoImpl dao = (GeofenceTriggerDaoImpl) geofenceTriggerDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // As with update, zero matching rows is not an error, and the count is discarded.
            dao.__deletionAdapterOfGeofenceTrigger.handleMultiple(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public final List<GeofenceTrigger> getGeofenceTriggersByGeofenceId(String geofenceId) {
        try {
            // Blocks until the background query finishes and hands its list to the caller.
            return new GetGeofenceTriggerByIdAsyncTask(geofenceTriggerDao).execute(geofenceId).get();
        } catch (InterruptedException | ExecutionException e) {
            // The ExecutionException or InterruptedException is thrown unchanged; a failure inside
            // doInBackground is the ExecutionException's cause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast and the inferred RuntimeException let a checked exception pass without
        // being declared; the method never returns.
        throw (T) thrown;
    }

    // Runs the query on a background thread
    public static final class GetGeofenceTriggerByIdAsyncTask
            extends AsyncTask<String, Void, List<GeofenceTrigger>> {

        public final GeofenceTriggerDao geofenceTriggerDao;

        public GetGeofenceTriggerByIdAsyncTask(GeofenceTriggerDao geofenceTriggerDao) {
            this.geofenceTriggerDao = geofenceTriggerDao;
        }

        @Override
        public List<GeofenceTrigger> doInBackground(String... params) {
            // Only params[0] is read. Calling execute with no argument throws
            // ArrayIndexOutOfBoundsException inside the task, which reaches the caller as an
            // ExecutionException.
            String geofenceId = params[0];
            GeofenceTriggerDaoImpl dao = (GeofenceTriggerDaoImpl) geofenceTriggerDao;
            // LIMIT 2 returns at most two triggers. For example, three stored triggers for one
            // geofence still give a list of two.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence_trigger WHERE geofence_id = ? LIMIT 2", 1);
            // NULL never equals anything in SQL, so a null geofence id returns an empty list.
            if (geofenceId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, geofenceId);
            }
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            ArrayList<GeofenceTrigger> list;
            try {
                int geofenceTriggerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_trigger_id");
                int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
                int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
                int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
                int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long locationId = cursor.getLong(locationIdIndex);
                    String rowGeofenceId = cursor.getString(geofenceIdIndex);
                    String direction = cursor.getString(directionIndex);
                    boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                    String timestamp = cursor.getString(timestampIndex);
                    String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                    GeofenceTrigger trigger = new GeofenceTrigger(locationId, rowGeofenceId, direction, isUploaded,
                            timestamp, statusUpdateUrl);
                    // Same nullable-id handling as the constructor: NULL stays null instead of
                    // becoming 0.
                    trigger.triggerId = cursor.isNull(geofenceTriggerIdIndex)
                            ? null : Long.valueOf(cursor.getLong(geofenceTriggerIdIndex));
                    list.add(trigger);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // Never null; it is empty when nothing matched.
            return list;
        }
    }

}
