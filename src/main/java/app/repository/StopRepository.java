/*
 * Gives access to stop rows in the app's Room database by calling members of the generated
 * StopDaoImpl directly. The constructor reads every row of the stop table on the calling thread
 * into the stops list, which insert and deleteStop do not update afterwards. insert and deleteStop
 * each run in their own transaction. getStopById runs its lookup on an AsyncTask but waits for it,
 * so callers block until the rows return. The row-to-Stop mapping appears in both the constructor
 * and GetStopByIdTask, and both copies must follow the Stop constructor's argument order.
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import app.data.dao.StopDao;
import app.data.dao.StopDaoImpl;
import app.tracking.model.Stop;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Abstracted Repository for the stops stored in the Room database.
 */

public final class StopRepository {
    /**
     * Taken from the database singleton. Every method casts it to StopDaoImpl to reach its
     * database and adapters, so any other StopDao implementation fails with ClassCastException.
     */
    public final StopDao stopDao;
    /**
     * Snapshot of the stop table taken at construction; later inserts and deletes through this
     * repository leave it unchanged.
     */
    public final List<Stop> stops;

    public StopRepository(Application application) {
        AppDatabase appDatabase = AppDatabase.Companion.getInstance(application);
        stopDao = appDatabase.getStopDao();
        StopDaoImpl stopDaoImpl = (StopDaoImpl) stopDao;
        // The second argument is the number of bind parameters, zero here because the query has no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stop", 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        stopDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(stopDaoImpl.__db, query, false, null);
        List<Stop> list;
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException.
            int stopIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
            int shipmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int accuracyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy_in_meters");
            int address1Column = CursorUtil.getColumnIndexOrThrow(cursor, "address1");
            int address2Column = CursorUtil.getColumnIndexOrThrow(cursor, "address2");
            int address3Column = CursorUtil.getColumnIndexOrThrow(cursor, "address3");
            int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int stopNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_name");
            int stopNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_number");
            int timeZoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "local_time_zone_identifier");
            int trackingIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_interval");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int geofenceRadiusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_radius");
            int completedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Sized to the row count so the list does not grow while it fills; an empty table
            // gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the Stop constructor's order. completed is stored as an
                // integer, and any nonzero value maps to true.
                list.add(new Stop(cursor.getLong(stopIdColumn), cursor.getLong(shipmentIdColumn),
                        cursor.getDouble(accuracyColumn), cursor.getString(address1Column),
                        cursor.getString(address2Column), cursor.getString(address3Column),
                        cursor.getString(cityColumn), cursor.getString(stateColumn),
                        cursor.getString(stopNameColumn), cursor.getInt(stopNumberColumn),
                        cursor.getString(timeZoneColumn), cursor.getString(trackingIntervalColumn),
                        cursor.getDouble(longitudeColumn), cursor.getDouble(latitudeColumn),
                        cursor.getDouble(geofenceRadiusColumn), cursor.getInt(completedColumn) != 0,
                        cursor.getString(timestampColumn)));
            }
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws; in that
            // case the constructor fails and stops is never assigned.
            cursor.close();
            query.release();
        }
        stops = list;
    }

    // Inserts the stop inside a database transaction.
    public final void insert(Stop stop) {
        StopDaoImpl stopDaoImpl = (StopDaoImpl) stopDao;
        stopDaoImpl.__db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only after the insert succeeds; endTransaction in the finally
        // block runs either way.
        stopDaoImpl.__db.beginTransaction();
        try {
            // The insertion adapter takes an array, so the single stop is wrapped in a one-element
            // array.
            stopDaoImpl.__insertionAdapterOfStop.insert(new Stop[]{stop});
            stopDaoImpl.__db.setTransactionSuccessful();
        } finally {
            stopDaoImpl.__db.endTransaction();
        }
    }

    /**
     * Deletes the stop row with this stop's id.
     */
    public final void deleteStop(Stop stop) {
        // handleMultiple takes an array, so the single stop is wrapped; if no row matches, nothing
        // is deleted.
        Stop[] items = {stop};
        StopDaoImpl dao = (StopDaoImpl) stopDao;
        dao.__db.assertNotSuspendingTransaction();
        // As in insert, the transaction commits only if the delete completes; an exception ends it
        // without committing.
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfStop.handleMultiple(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Looks up one stop by stop id and shipment id. execute starts the task and get waits for
     * doInBackground, so the caller blocks. A failure inside the query surfaces as
     * ExecutionException, and an interrupt as InterruptedException. The list holds at most one
     * stop and is empty when nothing matches.
     */
    public final List<Stop> getStopById(String stopId, String shipmentId) throws InterruptedException, ExecutionException {
        return new GetStopByIdTask(stopDao).execute(stopId, shipmentId).get();
    }

    /**
     * Background task that holds the DAO; it expects exactly the stop id and then the shipment id
     * as parameters.
     */
    public static final class GetStopByIdTask extends AsyncTask<String, Void, List<Stop>> {
        public final StopDao stopDao;

        public GetStopByIdTask(StopDao stopDao) {
            this.stopDao = stopDao;
        }

        @Override
        public List<Stop> doInBackground(final String... params) {
            // Fewer than two parameters throws ArrayIndexOutOfBoundsException; getStopById always
            // passes both.
            String stopId = params[0];
            String shipmentId = params[1];
            StopDaoImpl stopDaoImpl = (StopDaoImpl) stopDao;
            // LIMIT 1 caps the result at one row; the 2 is the number of placeholders bound below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stop WHERE stop_id = ? AND shipment_id = ? LIMIT 1", 2);
            // Bind indexes start at 1. A null id is bound as SQL NULL, and since a comparison with
            // NULL is never true in SQL, such a lookup returns no rows.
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
            stopDaoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(stopDaoImpl.__db, query, false, null);
            List<Stop> list;
            try {
                // Uses the same name-based column lookup and mapping as the constructor, so both
                // must change together if Stop changes.
                int stopIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_id");
                int shipmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
                int accuracyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy_in_meters");
                int address1Column = CursorUtil.getColumnIndexOrThrow(cursor, "address1");
                int address2Column = CursorUtil.getColumnIndexOrThrow(cursor, "address2");
                int address3Column = CursorUtil.getColumnIndexOrThrow(cursor, "address3");
                int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int stopNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_name");
                int stopNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stop_number");
                int timeZoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "local_time_zone_identifier");
                int trackingIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_interval");
                int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int geofenceRadiusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_radius");
                int completedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(new Stop(cursor.getLong(stopIdColumn), cursor.getLong(shipmentIdColumn),
                            cursor.getDouble(accuracyColumn), cursor.getString(address1Column),
                            cursor.getString(address2Column), cursor.getString(address3Column),
                            cursor.getString(cityColumn), cursor.getString(stateColumn),
                            cursor.getString(stopNameColumn), cursor.getInt(stopNumberColumn),
                            cursor.getString(timeZoneColumn), cursor.getString(trackingIntervalColumn),
                            cursor.getDouble(longitudeColumn), cursor.getDouble(latitudeColumn),
                            cursor.getDouble(geofenceRadiusColumn), cursor.getInt(completedColumn) != 0,
                            cursor.getString(timestampColumn)));
                }
            } finally {
                // The cursor and pooled query are released before returning, even if mapping
                // throws.
                cursor.close();
                query.release();
            }
            return list;
        }
    }

}
