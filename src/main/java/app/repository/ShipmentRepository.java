/*
 * Takes the shipment DAO from the app database and casts it to ShipmentDaoImpl to reach its
 * database handle, generated adapters and SharedSQLiteStatement fields. Construction reads every
 * shipment row on the calling thread into the shipments list. Entity writes go through the
 * adapters. The id-based delete and the tracking updates go through shared statements, which must
 * be acquired, bound, executed and released in that order. Each write runs in its own transaction.
 * getShipmentById runs its query in an AsyncTask and blocks on get().
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.data.dao.ShipmentDao;
import app.data.dao.ShipmentDaoImpl;
import app.tracking.model.ShipmentEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShipmentRepository {

    public final ShipmentDao shipmentDao;
    /**
     * Filled once in the constructor; no method here adds to it or removes from it, so it does not
     * follow later writes.
     */
    public final List<ShipmentEntity> shipments;

    public ShipmentRepository(Application application) {

        shipmentDao = AppDatabase.Companion.getInstance(application).getShipmentDao();
        ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
        // The full-table query has no placeholders, so it is acquired with zero arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<ShipmentEntity> list;
        try {
            // Twelve column lookups, each throwing IllegalArgumentException if its column is
            // absent, so a schema mismatch fails construction before mapping.
            int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int bolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bol");
            int carrierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carrier");
            int customerImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_image_url");
            int customerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_name");
            int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            int statusReasonCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_reason_code");
            int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int trackingOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_on");
            int shipmentOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_origin");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // Sized to the row count; an empty table yields an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Unlike the other entities, the id is a constructor argument read straight from
                // the row, with getLong and no isNull check.
                long shipmentId = cursor.getLong(shipmentIdIndex);
                String bol = cursor.getString(bolIndex);
                String carrier = cursor.getString(carrierIndex);
                String customerImageUrl = cursor.getString(customerImageUrlIndex);
                String customerName = cursor.getString(customerNameIndex);
                String statusCode = cursor.getString(statusCodeIndex);
                String statusReasonCode = cursor.getString(statusReasonCodeIndex);
                int sortIndex = cursor.getInt(sortIndexIndex);
                String timestamp = cursor.getString(timestampIndex);
                int trackingOn = cursor.getInt(trackingOnIndex);
                int shipmentOrigin = cursor.getInt(shipmentOriginIndex);
                String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                list.add(new ShipmentEntity(shipmentId, bol, carrier, customerImageUrl, customerName, statusCode,
                        statusReasonCode, sortIndex, timestamp, trackingOn, shipmentOrigin, statusUpdateUrl));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Assigned after the cursor and query are released; a failed read makes the constructor
        // throw instead of storing a partial list.
        shipments = list;
    }

    public final void deleteShipment(String shipmentId) {
        ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
        dao.__db.assertNotSuspendingTransaction();
        // acquire hands out the DAO's cached statement when it is free, or a new one when it is in
        // use. Either way it must be released afterwards.
        SupportSQLiteStatement statement = dao.deleteShipmentStatement.acquire();
        // Bound as text to placeholder 1 before the transaction begins.
        statement.bindString(1, shipmentId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.__db.endTransaction();
            dao.deleteShipmentStatement.release(statement);
            throw e;
        }
        // On the success path the transaction was marked successful, so ending it commits the
        // delete.
        dao.__db.endTransaction();
        // Releases the shared statement so it can be acquired again
        // A statement other than the shared instance leaves the shared state untouched.
        dao.deleteShipmentStatement.release(statement);
    }

    /**
     * Writes one shipment; a stored row with the same id is replaced.
     */
    public final void insertShipment(ShipmentEntity shipment) {
        ShipmentEntity[] items = {shipment};
        ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // If insert throws, the transaction is never marked successful, and endTransaction
            // discards it.
            dao.__insertionAdapterOfShipmentEntity.insert(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Deletes the shipment row with this shipment's id.
     */
    public final void deleteShipmentData(ShipmentEntity shipment) {
        ShipmentEntity[] items = {shipment};
        ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The adapter matches the shipment by primary key. The returned count of deleted rows
            // is dropped, so a shipment with no stored row deletes nothing and does not fail.
            dao.__deletionAdapterOfShipmentEntity.handleMultiple(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    // Sets tracking_on to 0 on the shipments of origin 1
    public final void clearTrackingOrigin1() {
        // Passing null makes runShared execute the statement without binding anything; the two
        // clear methods below do the same.
        runShared(((ShipmentDaoImpl) shipmentDao).clearTrackingOrigin1, null);
    }

    // Sets tracking_on to 0 on the shipments of origin 2
    public final void clearTrackingOrigin2() {
        runShared(((ShipmentDaoImpl) shipmentDao).clearTrackingOrigin2, null);
    }

    // Sets tracking_on to 0 on every shipment
    public final void clearAllTracking() {
        runShared(((ShipmentDaoImpl) shipmentDao).clearAllTracking, null);
    }

    // Marks the shipment completed and stops tracking it
    public final void complete(String shipmentId) {
        // Passes the id so runShared binds it to placeholder 1 before executing.
        runShared(((ShipmentDaoImpl) shipmentDao).markShipmentCompleted, shipmentId);
    }

    /**
     * Runs one of the DAO's shared statements in a transaction, the shipment id bound first when
     * given, and hands the statement back.
     */
    private void runShared(SharedSQLiteStatement sharedStatement, String shipmentId) {
        ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
        dao.__db.assertNotSuspendingTransaction();
        // Same acquire rule as in deleteShipment: the cached statement if it is free, otherwise a
        // fresh one, so the release in finally is required.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // null skips binding. clearAllTracking passes null and runs the statement as it is, while
        // complete("7") binds "7" at index 1.
        if (shipmentId != null) {
            statement.bindString(1, shipmentId);
        }
        dao.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so an update that matches no shipment is not
            // reported.
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction, committing only if it was marked successful, and releases the
            // statement whether execution succeeded or threw.
            dao.__db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    public final ShipmentEntity getShipmentById(String shipmentId) {
        try {
            // Blocks until the background query returns. The result is null when no shipment has
            // this id.
            return new GetShipmentByIdAsyncTask(shipmentDao).execute(shipmentId).get();
        } catch (InterruptedException | ExecutionException e) {
            // The ExecutionException or InterruptedException escapes unchanged; a failure in
            // doInBackground is the ExecutionException's cause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast and the inferred RuntimeException type let a checked exception through
        // undeclared; the method itself never returns.
        throw (T) thrown;
    }

    // Runs the query on a background thread
    public static final class GetShipmentByIdAsyncTask extends AsyncTask<String, Void, ShipmentEntity> {

        public final ShipmentDao shipmentDao;

        public GetShipmentByIdAsyncTask(ShipmentDao shipmentDao) {
            this.shipmentDao = shipmentDao;
        }

        @Override
        public ShipmentEntity doInBackground(String... params) {
            // Stays null unless a row is found, so a missing id produces null rather than an
            // exception.
            ShipmentEntity shipment = null;
            // Only params[0] is read; an empty argument list throws inside the task and reaches
            // get() as an ExecutionException.
            String shipmentId = params[0];
            ShipmentDaoImpl dao = (ShipmentDaoImpl) shipmentDao;
            // LIMIT 1 together with moveToFirst below reads at most one row.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment WHERE shipment_id = ? LIMIT 1", 1);
            // A null id binds SQL NULL, and shipment_id = NULL never matches, so the task returns
            // null.
            if (shipmentId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, shipmentId);
            }
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
                int bolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bol");
                int carrierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carrier");
                int customerImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_image_url");
                int customerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_name");
                int statusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
                int statusReasonCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_reason_code");
                int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int trackingOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_on");
                int shipmentOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_origin");
                int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
                // moveToFirst is false on an empty cursor, so no entity is built and shipment
                // stays null.
                if (cursor.moveToFirst()) {
                    long rowShipmentId = cursor.getLong(shipmentIdIndex);
                    String bol = cursor.getString(bolIndex);
                    String carrier = cursor.getString(carrierIndex);
                    String customerImageUrl = cursor.getString(customerImageUrlIndex);
                    String customerName = cursor.getString(customerNameIndex);
                    String statusCode = cursor.getString(statusCodeIndex);
                    String statusReasonCode = cursor.getString(statusReasonCodeIndex);
                    int sortIndex = cursor.getInt(sortIndexIndex);
                    String timestamp = cursor.getString(timestampIndex);
                    int trackingOn = cursor.getInt(trackingOnIndex);
                    int shipmentOrigin = cursor.getInt(shipmentOriginIndex);
                    String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                    shipment = new ShipmentEntity(rowShipmentId, bol, carrier, customerImageUrl, customerName, statusCode,
                            statusReasonCode, sortIndex, timestamp, trackingOn, shipmentOrigin, statusUpdateUrl);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // The mapped shipment, or null when nothing matched.
            return shipment;
        }
    }
}
