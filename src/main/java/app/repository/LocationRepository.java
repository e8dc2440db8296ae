/*
 * Takes the location DAO from the app database and casts it to LocationDaoImpl to reach its
 * database handle and generated adapters. Construction reads the whole location table on the
 * calling thread into the locations list. insertLocation and deleteLocation each run one adapter
 * on a single entity inside a transaction, and neither one updates the list.
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.tracking.model.LocationEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LocationRepository {

    public final LocationDao locationDao;
    /**
     * A snapshot from construction time; the insert and delete methods below change only the
     * table.
     */
    public final List<LocationEntity> locations;

    public LocationRepository(Application application) {
        locationDao = AppDatabase.Companion.getInstance(application).getLocationDao();
        LocationDaoImpl dao = (LocationDaoImpl) locationDao;
        // No placeholders, so zero arguments. The query comes from Room's pool and goes back in
        // the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<LocationEntity> list;
        try {
            // All thirteen columns are resolved up front. Any missing name, matched exactly as
            // written, throws IllegalArgumentException before the first row.
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            int accuracyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int altitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int utcTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "utc_timestamp");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentId");
            int shipmentOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_origin");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // Sized to the row count; an empty table gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int accuracy = cursor.getInt(accuracyIndex);
                int altitude = cursor.getInt(altitudeIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String source = cursor.getString(sourceIndex);
                String utcTimestamp = cursor.getString(utcTimestampIndex);
                // Nonzero counts as uploaded, so a stored 0 gives false and 1 gives true.
                boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                String timestamp = cursor.getString(timestampIndex);
                String direction = cursor.getString(directionIndex);
                long shipmentId = cursor.getLong(shipmentIdIndex);
                int shipmentOrigin = cursor.getInt(shipmentOriginIndex);
                String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                LocationEntity location = new LocationEntity(accuracy, altitude, latitude, longitude, source, utcTimestamp,
                        isUploaded, timestamp, direction, shipmentId, shipmentOrigin, statusUpdateUrl);
                // LocationEntity's constructor takes no id, so it is set afterwards with getLong
                // and no isNull check.
                location.locationId = cursor.getLong(locationIdIndex);
                list.add(location);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Assigned only after cleanup; if the read throws, the constructor throws and no list is
        // stored.
        locations = list;
    }

    public final void insertLocation(LocationEntity location) {
        LocationEntity[] locations = {location};
        LocationDaoImpl dao = (LocationDaoImpl) locationDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the write back.
            dao.__insertionAdapterOfLocationEntity.insert(locations);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * Deletes the location row with this location's id.
     */
    public final void deleteLocation(LocationEntity location) {
        LocationEntity[] items = {location};
        LocationDaoImpl dao = (LocationDaoImpl) locationDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // The adapter matches the location by primary key and returns the number of rows
            // deleted. That count is ignored, so deleting a location with no stored row raises
            // nothing.
            dao.__deletionAdapterOfLocationEntity.handleMultiple(items);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

}
