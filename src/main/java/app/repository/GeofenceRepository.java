/*
 * Takes the geofence DAO from the app database and casts it to GeofenceDaoImpl to reach its
 * database handle and generated adapters. At construction it reads every geofence row on the
 * calling thread and maps each one to a Geofence. Update, insert and delete each wrap one entity
 * in a one-element array and run the matching adapter inside a transaction. The lookup by stop and
 * shipment runs in an AsyncTask, but the caller waits on get(), so from the outside it returns
 * synchronously.
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.data.dao.GeofenceDao;
import app.data.dao.GeofenceDaoImpl;
import app.tracking.model.Geofence;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GeofenceRepository {

    public final GeofenceDao geofenceDao;
    /**
     * Filled once in the constructor; updateGeofence, insertGeofence and deleteGeofence write the
     * table but never change this list, so it can fall behind the stored rows.
     */
    public final List<Geofence> geofences;

    public GeofenceRepository(Application application) {
        geofenceDao = AppDatabase.Companion.getInstance(application).getGeofenceDao();
        GeofenceDaoImpl dao = (GeofenceDaoImpl) geofenceDao;
        // Takes a pooled query with zero arguments because the full-table SELECT has no
        // placeholders; the finally block below returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Geofence> list;
        try {
            // Any missing column throws IllegalArgumentException here, before the first row is
            // read.
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int stopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int geofenceRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_radius");
            int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Sized to the row count. An empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String geofenceId = cursor.getString(geofenceIdIndex);
                long shipmentId = cursor.getLong(shipmentIdIndex);
                long stopId = cursor.getLong(stopIdIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double geofenceRadius = cursor.getDouble(geofenceRadiusIndex);
                // Nonzero means completed; a stored 0 gives false.
                boolean completed = cursor.getInt(completedIndex) != 0;
                String timestamp = cursor.getString(timestampIndex);
                list.add(new Geofence(geofenceId, shipmentId, stopId, longitude, latitude, geofenceRadius, completed,
                        timestamp));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Assigned only after the cursor is closed; if the read throws, the exception escapes the
        // constructor and no repository is built.
        geofences = list;
    }

    public final List<Geofence> getGeofencesByStopAndShipment(String stopId, String shipmentId) {
        try {
            // get() blocks this caller until doInBackground finishes, so the query runs on the
            // task's thread while the calling thread waits for the list.
            return new GetGeofenceByIdAsyncTask(geofenceDao).execute(stopId, shipmentId).get();
        } catch (InterruptedException | ExecutionException e) {
            // The ExecutionException is rethrown as it is, so a failure inside doInBackground
            // reaches the caller as its cause. An interrupt is rethrown the same way.
            throw sneakyThrow(e);
        }
    }

    public final void updateGeofence(Geofence geofence) {
        Geofence[] geofences = {geofence};
        GeofenceDaoImpl dao = (GeofenceDaoImpl) geofenceDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The adapter matches each geofence to its row by primary key and returns the number
            // of rows changed. That count is dropped, so an update that matches no row passes
            // without error.
            dao.__updateAdapterOfGeofence.handleMultiple(geofences);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Inserts one geofence; one with a stored id is left as it is.
     */
    public final void insertGeofence(Geofence geofence) {
        Geofence[] items = {geofence};
        GeofenceDaoImpl dao = (GeofenceDaoImpl) geofenceDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // An exception from insert skips setTransactionSuccessful, so endTransaction discards
            // the write.
            dao.__insertionAdapterOfGeofence.insert(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Deletes the geofence row with this geofence's id.
     */
    public final void deleteGeofence(Geofence geofence) {
        Geofence[] items = {geofence};
        GeofenceDaoImpl dao = (GeofenceDaoImpl) geofenceDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The count of deleted rows is ignored, so a geofence whose id has no row deletes
            // nothing and raises nothing.
            dao.__deletionAdapterOfGeofence.handleMultiple(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception escapes with no throws clause. The method never returns normally; its
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // Runs the query on a background thread
    public static final class GetGeofenceByIdAsyncTask extends AsyncTask<String, Void, List<Geofence>> {

        public final GeofenceDao geofenceDao;

        public GetGeofenceByIdAsyncTask(GeofenceDao geofenceDao) {
            this.geofenceDao = geofenceDao;
        }

        @Override
        public List<Geofence> doInBackground(String... params) {
            // params must hold the stop id and then the shipment id. With fewer than two values,
            // this throws ArrayIndexOutOfBoundsException on the background thread, which get()
            // reports as an ExecutionException.
            String stopId = params[0];
            String shipmentId = params[1];
            GeofenceDaoImpl dao = (GeofenceDaoImpl) geofenceDao;
            // LIMIT 1 caps the result at one geofence even when several rows match. Both ids are
            // bound as text, though the columns are read back with getLong.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence WHERE stop_id = ? AND shipment_id = ? LIMIT 1", 2);
            // A null id binds SQL NULL, and stop_id = NULL is never true, so any null argument
            // yields an empty list.
            if (stopId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, stopId);
            }
            if (shipmentId == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, shipmentId);
            }
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            ArrayList<Geofence> list;
            try {
                int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
                int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
                int stopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int geofenceRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_radius");
                int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String geofenceId = cursor.getString(geofenceIdIndex);
                    // Named apart from the string parameters because these hold the row's stored
                    // values.
                    long rowShipmentId = cursor.getLong(shipmentIdIndex);
                    long rowStopId = cursor.getLong(stopIdIndex);
                    double longitude = cursor.getDouble(longitudeIndex);
                    double latitude = cursor.getDouble(latitudeIndex);
                    double geofenceRadius = cursor.getDouble(geofenceRadiusIndex);
                    boolean completed = cursor.getInt(completedIndex) != 0;
                    String timestamp = cursor.getString(timestampIndex);
                    list.add(new Geofence(geofenceId, rowShipmentId, rowStopId, longitude, latitude, geofenceRadius,
                            completed, timestamp));
                }
            } finally {
                cursor.close();
                query.release();
            }
            // An empty list, not null, when nothing matches.
            return list;
        }
    }
}
